// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.a.w;

/** The initialization status. */
public class b_2 {
}
