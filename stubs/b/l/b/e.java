// Stand-in for AndroidX FragmentActivity under its shrunk name (not served as a jar): a framework Activity.
package b.l.b;

import android.app.Activity;

public class e extends Activity {

    /** The fragment manager. */
    public r l() {
        return new r(getFragmentManager());
    }
}
