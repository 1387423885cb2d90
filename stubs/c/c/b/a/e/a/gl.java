// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler. */
public class gl {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
