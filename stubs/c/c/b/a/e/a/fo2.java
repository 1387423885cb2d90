// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.e.a;

import android.content.Context;

/** The initialization task. */
public class fo2 {

    public fo2(go2 manager, Context context) {
    }
}
