// Stand-in for the ad consent SDK (not served): no network, ever.
package com.google.ads.consent;

public abstract class ConsentFormListener {

    /** The form closed with the user's choice. */
    public abstract void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    /** The form failed. */
    public abstract void onConsentFormError(String errorDescription);

    /** The form loaded. */
    public abstract void onConsentFormLoaded();

    /** The form opened. */
    public abstract void onConsentFormOpened();
}
