// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.e.a;

import com.google.android.gms.ads.AdRequest;

/** A banner's ad manager: h is its ad once a request loads. */
public class bo2 implements jm2 {
    public jm2 h;
    /** What last reached the ad: loaded, paused, resumed or destroyed. */
    public String state;

    public void a(AdRequest request) {
        h = this;
        state = "loaded";
    }

    @Override
    public void destroy() {
        state = "destroyed";
    }

    @Override
    public void p() {
        state = "paused";
    }

    @Override
    public void F() {
        state = "resumed";
    }
}
