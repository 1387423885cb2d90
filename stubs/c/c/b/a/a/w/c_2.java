// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.a.w;

/** Told when the initialization completes. */
public interface c_2 {
    void a(b_2 status);
}
