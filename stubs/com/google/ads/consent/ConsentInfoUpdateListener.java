// Stand-in for the ad consent SDK (not served): no network, ever.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    /** The consent status was updated. */
    void b(ConsentStatus consentStatus);

    /** The update failed. */
    void a(String errorDescription);
}
