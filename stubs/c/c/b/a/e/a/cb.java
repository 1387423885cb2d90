// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.e.a;

/** The adapter creator. */
public class cb {
}
