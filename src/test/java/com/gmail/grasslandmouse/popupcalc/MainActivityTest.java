/*
 * Launches MainActivity under Robolectric and follows each path of its start-up. The paths are the
 * consent form for users in the EEA, a failed consent update with and without airplane mode, the
 * overlay-permission dialog, and the settings result with and without the permission, including
 * the delayed check on Android 8.1. Each path ends in one of three outcomes the tests observe: the
 * permission dialog is showing, the service is started, or the activity is finishing. The last
 * test shows a PopupDialogFragment directly to check how it hides empty parts.
 */
package com.gmail.grasslandmouse.popupcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.popup.dialog.PopupDialogFragment;

import com.gmail.grasslandmouse.popupcalc.util.MyApp;
import com.google.ads.consent.ConsentInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * NATIVE graphics draws real bitmaps, which pixel() needs in order to read colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private static void idle() {
		// Runs the tasks posted to the main looper; the dialog and toast checks come after it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private MainActivity launch() {
		// setup() takes the activity through create, start, resume and visible before idling.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static int pixel(Dialog dialog, int id) {
		// The top-left pixel of the image's bitmap tells which image resource was loaded; a
		// drawable other than BitmapDrawable would throw.
		return ((BitmapDrawable) ((ImageView) dialog.findViewById(id)).getDrawable()).getBitmap().getPixel(0, 0);
	}

	private void assertPermissionDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(app.getString(R.string.permission_fragment_title), text(dialog, R.id.title));
	}

	@Test
	public void launchShowsPermissionDialog() {
		MainActivity activity = launch();
		assertSame(app, MyApp.instance);
		assertPermissionDialog();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.permission_fragment_description), text(dialog, R.id.description_text1));
		// Compared with the colour expected in the Japanese-locale test, this tells which locale's
		// image loaded.
		assertEquals(0xFF1565C0, pixel(dialog, R.id.switch_img));
		// The permission dialog offers no cancel.
		assertEquals(View.GONE, dialog.findViewById(R.id.cancel_button).getVisibility());
		assertFalse(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void japaneseLocaleShowsJapaneseImage() {
		launch();
		assertEquals(0xFFC62828, pixel(ShadowDialog.getLatestDialog(), R.id.switch_img));
	}

	private void chooseInConsentForm(int button, boolean personalized) {
		// Being in the EEA makes the app show the consent form before the permission dialog.
		ConsentInformation.getInstance(app).setLocationInEea(true);
		launch();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
		assertEquals(personalized, app.getSharedPreferences("DATA_AD", Context.MODE_PRIVATE)
				.getBoolean("KEY_AD_PERSONALIZED", !personalized));
		assertPermissionDialog();
	}

	@Test
	public void consentFormPersonalizedIsStored() {
		chooseInConsentForm(AlertDialog.BUTTON_POSITIVE, true);
	}

	@Test
	public void consentFormNonPersonalizedIsStored() {
		chooseInConsentForm(AlertDialog.BUTTON_NEGATIVE, false);
	}

	@Test
	public void failedUpdateInAirplaneModeGoesOn() {
		ConsentInformation.getInstance(app).setUpdateError("offline");
		// With airplane mode on, the failed update is passed over and start-up goes on to the
		// permission dialog.
		Settings.System.putInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
		launch();
		assertPermissionDialog();
	}

	@Test
	public void failedUpdateShowsNetworkDialogWhoseOkFinishes() {
		ConsentInformation.getInstance(app).setUpdateError("offline");
		// Without airplane mode, the same failure brings up the network dialog, whose OK finishes
		// the activity.
		MainActivity activity = launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.dialog_confirm_title), text(dialog, R.id.title));
		assertEquals(app.getString(R.string.dialog_network_connections_description1), text(dialog, R.id.description_text1));
		dialog.findViewById(R.id.okay_button).performClick();
		assertTrue(activity.isFinishing());
	}

	private ShadowActivity.IntentForResult pressOkOnPermissionDialog(MainActivity activity) {
		ShadowDialog.getLatestDialog().findViewById(R.id.okay_button).performClick();
		// OK must request the overlay settings screen for this package, with a result.
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
		assertEquals("package:" + app.getPackageName(), request.intent.getDataString());
		return request;
	}

	@Test
	public void settingsResultWithPermissionStartsService() {
		MainActivity activity = launch();
		ShadowActivity.IntentForResult request = pressOkOnPermissionDialog(activity);
		// Granted before the result arrives, so the check made on return finds the permission.
		ShadowSettings.setCanDrawOverlays(true);
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
		assertEquals(PopupCalcService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsResultOnOreoMr1WaitsBeforeChecking() {
		MainActivity activity = launch();
		ShadowActivity.IntentForResult request = pressOkOnPermissionDialog(activity);
		int sdk = Build.VERSION.SDK_INT;
		// SDK_INT is a static field, so it is restored in finally to keep the forced O_MR1 value
		// from reaching later code in this run.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O_MR1);
		try {
			activity.onActivityResult(request.requestCode, Activity.RESULT_OK, null);
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
		idle();
		// On O_MR1 the first check only shows the R.string.oreo_wait toast. The permission is
		// granted afterwards, and the delayed re-check, run by idling 5 seconds, starts the
		// service.
		assertEquals(app.getString(R.string.oreo_wait), ShadowToast.getTextOfLatestToast());
		ShadowSettings.setCanDrawOverlays(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(PopupCalcService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsResultWithoutPermissionToastsAndFinishes() {
		MainActivity activity = launch();
		// canDrawOverlays stays false, so the result brings the denial toast and the activity
		// finishes.
		shadowOf(activity).receiveResult(pressOkOnPermissionDialog(activity).intent, Activity.RESULT_CANCELED, null);
		idle();
		assertEquals(app.getString(R.string.permission_denial_message), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backOnPermissionDialogFinishes() {
		MainActivity activity = launch();
		// Back on the permission dialog finishes the activity too.
		ShadowDialog.getLatestDialog().onBackPressed();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void dialogHidesEmptyPartsAndReportsCancel() {
		MainActivity activity = launch();
		Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		PopupDialogFragment fragment = PopupDialogFragment.newInstance(1000);
		// With empty strings, a null image and one image given, the title, first text and first
		// image are hidden and the borderline turns transparent; only the second text and image
		// stay visible.
		fragment.setArguments(fragment.createArgs("", "", "second", null, image));
		fragment.show(activity.getSupportFragmentManager(), "SHOW_CANCEL_BUTTON");
		idle();
		Dialog dialog = fragment.dialog;
		assertEquals(View.GONE, dialog.findViewById(R.id.title).getVisibility());
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) dialog.findViewById(R.id.borderline).getBackground()).getColor());
		assertEquals(View.GONE, dialog.findViewById(R.id.description_text1).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.switch_img).getVisibility());
		assertEquals("second", text(dialog, R.id.description_text2));
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.description_text2).getVisibility());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.switch_img2).getVisibility());
		assertFalse(activity.isFinishing());
		// Cancel on this dialog finishes the activity as well.
		dialog.findViewById(R.id.cancel_button).performClick();
		assertTrue(activity.isFinishing());
	}
}
