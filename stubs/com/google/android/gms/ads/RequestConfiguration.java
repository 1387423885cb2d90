// Stand-in for the mobile ads SDK (not served): no network, ever.
package com.google.android.gms.ads;

import java.util.List;

/** The request configuration: child and under-age tags, content rating and test devices. */
public class RequestConfiguration {
    /**
     * Stores none of these values, unlike the SDK's class, which keeps them for its getters.
     */
    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating,
                                List<String> testDeviceIds, String unused) {
    }
}
