// Stand-in for AppCompat's WindowDecorActionBar under its shrunk name (not served as a jar): lands on
// the activity's framework action bar.
package b.b.c;

import android.app.ActionBar;

public class u extends a_2 {
    public final ActionBar e;

    public u(ActionBar bar) {
        e = bar;
    }

    /** Sets the display options under the mask. */
    public void e(int options, int mask) {
        e.setDisplayOptions(options, mask);
    }
}
