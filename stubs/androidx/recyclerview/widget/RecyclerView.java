// Stand-in for AndroidX RecyclerView (not served as a jar): a plain View with its description call.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class RecyclerView extends View {

    public RecyclerView(Context context) {
        super(context);
    }

    /** A short description of the view, for messages. */
    public String A() {
        return " " + super.toString();
    }
}
