// Stand-in for AndroidX MultiDexApplication under its shrunk name (not served as a jar).
package b.r;

import android.app.Application;

public class f extends Application {
}
