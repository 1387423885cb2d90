// Stand-in for AppCompat's ActionBar under its shrunk name (not served as a jar).
package b.b.c;

public abstract class a_2 {
}
