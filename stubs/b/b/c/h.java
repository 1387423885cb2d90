// Stand-in for AppCompatActivity under its shrunk name (not served as a jar): a framework Activity.
package b.b.c;

import android.app.Activity;

public class h extends Activity {

    /** The action bar. */
    public a_2 q() {
        return new u(getActionBar());
    }

    /** Navigate up. */
    public boolean t() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return t();
    }
}
