// Stand-in for AndroidX DialogFragment under its shrunk names (not served as a jar), on the framework's
// DialogFragment: the dialog is t0's, back reaches onCancel, O() runs when the view is destroyed.
package b.l.b;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class c_2 extends DialogFragment {
    /** Arguments, fragment manager, target fragment and its who, target request code, tag, theme. */
    public Bundle f;
    public r r_2;
    public Fragment h;
    public String g_3;
    public int i;
    public Fragment u;
    public String x;
    public int Y;
    /** Set once the view is destroyed. */
    public boolean C;

    public void n0(Bundle args) {
        f = args;
        setArguments(args);
    }

    public void v0(r manager, String tag) {
        r_2 = manager;
        x = tag;
        show(manager.a, tag);
    }

    public e g() {
        return (e) getActivity();
    }

    public Context i0() {
        return getContext();
    }

    public Resources t() {
        return getResources();
    }

    public Dialog t0(Bundle savedInstanceState) {
        return new Dialog(i0(), Y);
    }

    public void O() {
        C = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return t0(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        O();
    }
}
