// Stand-in for AndroidX FragmentManager under its shrunk name (not served as a jar): wraps the framework's.
package b.l.b;

import android.app.FragmentManager;

public class r {
    public final FragmentManager a;

    public r(FragmentManager manager) {
        a = manager;
    }
}
