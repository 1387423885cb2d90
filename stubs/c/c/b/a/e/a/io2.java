// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.e.a;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Tells a listener that the initialization completed. */
public class io2 implements Runnable {
    private final OnInitializationCompleteListener listener;

    public io2(go2 manager, OnInitializationCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
