// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.e.a;

import android.content.Context;

/** The mediation adapter set-up. */
public class wa {
    public static wa b;

    public void a(Context context, String unused) {
    }
}
