// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.e.a;

import android.content.Context;

/** The flags: none is switched on remotely, so each reads its default. */
public class l0 {
    public static final b0<Boolean> a3 = new b0<>(false);

    public static void a(Context context) {
    }

    public <T> T a(b0<T> flag) {
        return flag.a;
    }
}
