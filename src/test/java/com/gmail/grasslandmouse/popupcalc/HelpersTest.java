/*
 * Checks the shared helpers one at a time under Robolectric. These are MyApp's text rules that the
 * calculator display relies on, its toast posting, the stored button sizes, StringHelper's string
 * building and its Android calls, and the Java version value.
 */
package com.gmail.grasslandmouse.popupcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Xml;

import androidx.recyclerview.widget.RecyclerView;

import app.platform.version.JavaVersion;
import app.popup.AppConstants;
import app.popup.ButtonSizePrefs;
import app.text.StringHelper;

import com.gmail.grasslandmouse.popupcalc.util.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	@Test
	public void myAppTextRules() {
		assertEquals("+", MyApp.lastChar("12 + "));
		// Trailing blanks are skipped, so after "12 + " the last character is the operator; blank
		// text gives "".
		assertEquals("", MyApp.lastChar("   "));
		assertEquals("", MyApp.lastChar(""));
		assertEquals("1+2", MyApp.removeWhitespace(" 1 +\t2 "));
		assertEquals("(1 +2", MyApp.normalizeSpaces("(  1   +2"));
		assertEquals("1,234,567.50", MyApp.formatNumber("1234567.50"));
		// Commas already present are dropped and the digits regrouped.
		assertEquals("1,234", MyApp.formatNumber("12,34"));
		assertEquals("-0.5", MyApp.formatNumber("-0.5"));
		// Characters outside a number are dropped.
		assertEquals("12", MyApp.formatNumber("12×"));
		// A trailing point is kept so a fraction can still be typed, and a bare leading point
		// gains a zero, with or without a sign.
		assertEquals("1,234.", MyApp.formatNumber("1234."));
		assertEquals("0.5", MyApp.formatNumber(".5"));
		assertEquals("-0.5", MyApp.formatNumber("-.5"));
	}

	@Test
	public void showToastPostsToMainLooper() {
		MyApp.showToast("hello");
		// Nothing shows until the main looper runs, so showToast posts its work rather than
		// showing at once.
		assertNull(ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buttonSizesAreStored() {
		// Width starts at 0 before any set.
		assertEquals(0, ButtonSizePrefs.getButtonWidth().intValue());
		ButtonSizePrefs.setButtonWidth(120);
		ButtonSizePrefs.setButtonHeight(48);
		assertEquals(120, ButtonSizePrefs.getButtonWidth().intValue());
		assertEquals(48, ButtonSizePrefs.getButtonHeight().intValue());
	}

	@Test
	public void stringHelperRules() {
		assertEquals(10f, StringHelper.scaleFloat(5, 2, 3, 1), 0f);
		assertEquals(10, StringHelper.scaleInt(5, 2, 3, 1));
		// null joins as the text "null".
		assertEquals("anullb", StringHelper.concatWithFragment("a", null, "b"));
		assertEquals("ab", StringHelper.concat("a", "b"));
		assertEquals("abc", StringHelper.concat3("a", "b", "c"));
		assertEquals("xab", StringHelper.appendAndGet(new StringBuilder("x"), "a", "b"));
		assertEquals("abcd", StringHelper.buildStringBuilder(1, "a", "b", "c", "d").toString());
		assertEquals("abc", StringHelper.joinToBuilder("a", "b", "c").toString());
		assertEquals(5, StringHelper.lengthPlus(null, 1));
		assertEquals("a1b2", StringHelper.buildWithTwoInts(0, "a", 1, "b", 2));
		assertEquals("a1", StringHelper.buildWithInt(0, "a", 1));
		assertEquals("abc", StringHelper.buildThreeStrings(0, "a", "b", "c"));
		assertEquals("ab", StringHelper.buildTwoStrings(0, "a", "b"));
		assertEquals("MyLog-AppConstants", AppConstants.logTag);
	}

	@Test
	public void stringHelperAndroidCalls() throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader("<a/>"));
		parser.next();
		// The expected value reads the parser's position description after next(), so the helper
		// must append that and then the suffix.
		assertEquals(parser.getPositionDescription() + "!", StringHelper.appendPositionDescription(parser, new StringBuilder(), "!"));

		assertTrue(StringHelper.remoteException("failed", new IllegalStateException()) instanceof RemoteException);

		Binder binder = new Binder();
		Parcel parcel = Parcel.obtain();
		parcel.writeStrongBinder(binder);
		// Rewinding to 0 lets the helper read the binder just written, and the returned interface
		// wraps that same Binder.
		parcel.setDataPosition(0);
		assertSame(binder, StringHelper.readBinderInterface(parcel).asBinder());

		RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
		// Expects the prefix followed by exceptionLabel() unchanged.
		assertEquals("list:" + view.exceptionLabel(), StringHelper.appendRecyclerText(view, new StringBuilder("list:")));
	}

	@Test
	public void javaVersionIsTheRunningFeatureVersion() {
		// feature() is the running Java release, for example 17 under Java 17.
		assertEquals(Runtime.version().feature(), JavaVersion.majorVersion);
	}
}
