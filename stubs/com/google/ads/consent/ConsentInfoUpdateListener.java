// Stand-in for the ad consent SDK (not served): no network, ever.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    /** The consent status was updated. */
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    /** The update failed. */
    void onFailedToUpdateConsentInfo(String errorDescription);
}
