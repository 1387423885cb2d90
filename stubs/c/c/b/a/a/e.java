// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.a;

/** An ad request. */
public class e {

    public e(a_2 builder) {
    }

    /** Builds an ad request. */
    public static class a_2 {
    }
}
