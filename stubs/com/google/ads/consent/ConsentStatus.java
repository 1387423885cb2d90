// Stand-in for the ad consent SDK (not served): no network, ever.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
