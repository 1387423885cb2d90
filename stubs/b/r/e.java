// Stand-in for AndroidX MultiDex under its shrunk name (not served as a jar).
package b.r;

import android.content.Context;

public class e {

    /** Installs secondary dex files: Android 5.0 and later load them natively, so nothing is left to do. */
    public static void e(Context context) {
    }
}
