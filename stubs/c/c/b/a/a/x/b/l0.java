// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.a.x.b;

/** Argument checks. */
public class l0 {

    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
