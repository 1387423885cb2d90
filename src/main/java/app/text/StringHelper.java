/*
 * Static helpers that mostly join strings, a fragment, a parser position or a RecyclerView label
 * into a String or StringBuilder. Others scale numbers linearly, unwrap a binder from a Parcel, or
 * build a RemoteException. Each builder helper either returns a new builder or appends to the
 * caller's builder and returns its whole text.
 */
package app.text;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    /**
     * Shifts source by min, multiplies, then offsets. Example: source 5, min 2, mult 3,
     * intrinsicMin 10 gives (5-2)*3+10 = 19.
     */
    public static float scaleFloat(float source, float min, float mult, float intrinsicMin) {
        return (source - min) * mult + intrinsicMin;
    }

    /**
     * int arithmetic wraps on overflow, and the result is not clamped.
     */
    public static int scaleInt(int source, int min, int mult, int intrinsicMin) {
        return (source - min) * mult + intrinsicMin;
    }

    public static String concatWithFragment(String before, Fragment fragment, String after) {
        // The fragment is turned into text with toString, and a null fragment becomes the text
        // "null".
        return before + fragment + after;
    }

    public static String concat(String str1, String str2) {
        return str1 + str2;
    }

    public static String concat3(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    /**
     * Modifies sb in place, so the result also contains whatever sb already held.
     */
    public static String appendAndGet(StringBuilder sb, String str1, String str2) {
        sb.append(str1); sb.append(str2);
        return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String str) {
        sb.append(parser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder buildStringBuilder(int textLength, String str1, String str2, String str3, String str4) {
        return new StringBuilder(textLength).append(str1)
                .append(str2).append(str3).append(str4);
    }

    public static StringBuilder newStringBuilder(String concatStr) {
        return new StringBuilder().append(concatStr);
    }

    public static StringBuilder joinToBuilder(String str1, String str2, String str3) {
        return new StringBuilder().append(str1).append(str2).append(str3);
    }

    public static void logFragment(StringBuilder sb, Fragment fragment, String logTag) {
        sb.append(fragment);
        Log.d(logTag, sb.toString());
    }

    public static int lengthPlus(String str, int textLength) {
        // A null str counts as the four-character text "null", so lengthPlus(null, 10) returns 14.
        return String.valueOf(str).length() + textLength;
    }

    public static RemoteException remoteException(String msg, Throwable e) {
        // The returned exception carries neither msg nor e; they go only to the call above.
        c.c.b.a.b.l.a_2.n1(msg, e);
        return new RemoteException();
    }

    public static IObjectWrapper readBinderInterface(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled after reading, so the caller must not use it again.
        parcel.recycle();
        return wrapper;
    }

    /**
     * capacity only sets the starting buffer size, and longer text still fits.
     */
    public static String buildWithInt(int capacity, String str1, int num1) {
        return new StringBuilder(capacity).append(str1).append(num1).toString();
    }

    public static String buildWithTwoInts(int capacity, String str1, int num1, String str2, int num2) {
        return new StringBuilder(capacity).append(str1).append(num1).append(str2).append(num2).toString();
    }

    public static String buildTwoStrings(int capacity, String str1, String str2) {
        return new StringBuilder(capacity).append(str1).append(str2).toString();
    }

    public static String buildThreeStrings(int capacity, String str1, String str2, String str3) {
        return new StringBuilder(capacity).append(str1).append(str2).append(str3).toString();
    }

    public static String appendRecyclerText(RecyclerView v, StringBuilder sb) {
        sb.append(v.exceptionLabel());
        return sb.toString();
    }

}
