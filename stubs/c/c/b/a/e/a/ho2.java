// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.e.a;

/** The initialization status of a session without the initialization service. */
public class ho2 {

    public ho2(go2 manager) {
    }
}
