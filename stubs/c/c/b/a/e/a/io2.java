// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.e.a;

import c.c.b.a.a.w.b_2;
import c.c.b.a.a.w.c_2;

/** Tells a listener that the initialization completed. */
public class io2 implements Runnable {
    private final c_2 listener;

    public io2(go2 manager, c_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new b_2());
    }
}
