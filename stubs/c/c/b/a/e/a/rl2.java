// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.e.a;

/** Holds the flag reader. */
public class rl2 {
    public static final rl2 j = new rl2();
    public final l0 f = new l0();
}
