// Stand-in for the mobile ads SDK (not served): no network, ever.
package com.google.android.gms.ads.initialization;

/** Told when the initialization completes. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
