package com.gmail.grasslandmouse.popupcalc.util;

import android.os.Handler;
import android.text.Layout;
import android.widget.Toast;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MyApp extends MultiDexApplication {

    public static MyApp instance = null;
    public static Layout layout = null;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        instance = this;
    }

    // Returns the last non-whitespace character, or an empty string if there is none.
    public static String lastChar(String string) {
        string = string.replaceAll("\\s", "");
        int last = string.length()-1;
        string = last != -1 ? string.substring(last) : "";
        return string;
    }

    public static void showToast(final String message) {
        // Posting to the main looper lets callers on any thread show a toast. Needs instance to
        // have been set in onCreate first.
        new Handler(instance.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                Toast.makeText(MyApp.instance.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static String removeWhitespace(String string) {
        string = string.replaceAll("\\s", "");
        return string;
    }

    public static String normalizeSpaces(String string) {
        // Spaces right after "(" are removed before runs are collapsed, so "(  1   +2" becomes "(1
        // +2".
        string = string.replaceAll("\\( +", "(");
        string = string.replaceAll(" +", " ");
        return string;
    }

    // Groups the integer part with thousands separators and keeps the fractional part as typed.
    public static String formatNumber(String number) {
        // The limit -1 keeps an empty fraction, so "12." stays "12.".
        String[] splitNumber = number.split("\\.", -1);
        // An integer part that is empty or only a sign, as in ".5" or "-.5", reads as zero.
        if (splitNumber[0].matches("-?")) {
            splitNumber[0] += "0";
        }
        // DecimalFormat would drop the sign of "-0", so it is kept as typed.
        boolean isNegativeZero = (splitNumber[0].equals("-0"));

        DecimalFormat decimalFormat = new DecimalFormat("#,##0;-#,##0");
        // Operator symbols are stripped because BigDecimal throws on them.
        splitNumber[0] = splitNumber[0].replaceAll("[+×÷]", "");
        // Existing commas are removed so formatted input can be regrouped, e.g. "1234567.50" gives
        // "1,234,567.50".
        number = decimalFormat.format(new BigDecimal(splitNumber[0].replace(",", "")));
        if (isNegativeZero) {
            number = "-0";
        }
        if (splitNumber.length == 2) {
            number = number.concat(".").concat(splitNumber[1]);
        }
        return number;
    }
}
