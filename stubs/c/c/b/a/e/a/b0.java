// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.e.a;

/** A flag with its default value. */
public class b0<T> {
    public final T a;

    public b0(T defaultValue) {
        a = defaultValue;
    }
}
