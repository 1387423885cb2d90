// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.b.l;

import android.util.Log;

/** The SDK's log. */
public class a_2 {
    private static final String TAG = "Ads";

    public static void E1(String message) {
        Log.i(TAG, message);
    }

    public static void t1(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void A1(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void n1(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
