// Stand-in for the mobile ads SDK (not served): no network, ever.
package com.google.android.gms.ads;

/** An ad request. */
public class AdRequest {

    /**
     * Keeps nothing from the builder, so every request is alike.
     */
    public AdRequest(Builder builder) {
    }

    /** Builds an ad request. */
    public static class Builder {
    }
}
