// Stand-in for the mobile ads SDK (not served): no network, ever.
package com.google.android.gms.ads.initialization;

/** The initialization status. */
public class InitializationStatus {
}
