// Stand-in for AndroidX Fragment (not served as a jar); the project uses it only as a type.
package androidx.fragment.app;

public class Fragment {
}
