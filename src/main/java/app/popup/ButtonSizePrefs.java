/*
 * Reads and writes button height and width as ints in the private "pref" preferences of
 * MyApp.instance. Each method reloads those preferences into the shared static field before using
 * it.
 */
package app.popup;

import android.content.Context;
import android.content.SharedPreferences;

import com.gmail.grasslandmouse.popupcalc.util.MyApp;

public class ButtonSizePrefs {

    public static SharedPreferences prefs;

    public static Integer getButtonHeight() {
        prefs = MyApp.instance.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Returns 0 when no height was ever stored, so callers cannot tell an unset height from a
        // stored zero.
        return prefs.getInt("buttonHeight", 0);
    }

    public static Integer getButtonWidth() {
        prefs = MyApp.instance.getSharedPreferences("pref", Context.MODE_PRIVATE);
        return prefs.getInt("buttonWidth", 0);
    }

    public static void setButtonHeight(int buttonHeight) {
        prefs = MyApp.instance.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = prefs.edit();
        edt.putInt("buttonHeight", buttonHeight);
        // apply updates the in-memory value at once and writes to disk in the background.
        edt.apply();
    }

    public static void setButtonWidth(int buttonWidth) {
        prefs = MyApp.instance.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = prefs.edit();
        edt.putInt("buttonWidth", buttonWidth);
        edt.apply();
    }

}
