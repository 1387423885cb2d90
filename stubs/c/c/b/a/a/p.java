// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.a;

import java.util.List;

/** The request configuration: child and under-age tags, content rating and test devices. */
public class p {
    public p(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating,
             List<String> testDeviceIds, String unused) {
    }
}
