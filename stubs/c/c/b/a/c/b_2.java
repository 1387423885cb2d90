// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.c;

/** Wraps an object for a binder call. */
public class b_2<T> {
    public b_2(T object) {
    }
}
