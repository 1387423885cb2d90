// Stand-in for AndroidX RecyclerView: the served one keeps exceptionLabel() to its own package, so a
// plain View holds that description call here.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class RecyclerView extends View {

    public RecyclerView(Context context) {
        super(context);
    }

    /** A short description of the view, for messages. */
    public String exceptionLabel() {
        // Returns only the blank and View.toString(); the AndroidX method also appends the
        // adapter, layout manager and context.
        return " " + super.toString();
    }
}
