// Stand-in for the mobile ads SDK (not served): no network, ever.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.c.b.a.e.a.bo2;

/** A banner ad's view. */
public class AdView extends View {
    public final bo2 b = new bo2();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad. */
    public void loadAd(AdRequest request) {
        b.a(request);
    }
}
