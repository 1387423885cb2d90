/*
 * Starts the floating calculator service after ad consent and the overlay permission are settled.
 * onCreate asks for the consent status; its listener either loads the consent form, shows a
 * no-network dialog, or calls requestOverlayPermission. That method starts the service at once
 * when overlays are allowed, or shows an explanation dialog. An OK there opens the system overlay
 * settings with REQUEST_CODE_RDF, and onActivityResult then checks the permission again and starts
 * or stops the service. startPopupService and stopPopupService both finish this activity.
 */
package com.gmail.grasslandmouse.popupcalc;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;

import app.popup.AdConsentListener;
import app.popup.dialog.DialogResultListener;
import app.popup.dialog.PopupDialogFragment;

import androidx.fragment.app.FragmentActivity;

import com.gmail.grasslandmouse.popupcalc.util.MyApp;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Locale;

public class MainActivity extends FragmentActivity
		implements DialogResultListener {
	public static final String logTag = "MyLog-"
			+ MainActivity.class.getSimpleName();

	public ConsentForm consentForm;

	/**
	 * These codes tag the overlay dialog and settings screen (1000) and the no-network dialog
	 * (2000), so onDialogResult and onActivityResult can tell them apart.
	 */
	private static final int REQUEST_CODE_RDF = 1000;
	private static final int REQUEST_CODE_NC = 2000;

	/**
	 * Below Android M overlays need no runtime grant, so the service starts directly; from M on it
	 * starts only if canDrawOverlays already holds, and otherwise the explanation dialog is shown.
	 */
	public static void requestOverlayPermission(MainActivity activity) {

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
			activity.startPopupService();

		} else {
			PopupDialogFragment dialogFragment = PopupDialogFragment.newInstance(REQUEST_CODE_RDF);
			Bitmap bitmap = null;
			//日本語の場合は日本語の画像を表示する
			if ("ja_JP".equals(Locale.getDefault().toString())) {
				bitmap = BitmapFactory.decodeResource(MyApp.instance.getResources(),
						R.drawable.permission_jp);
			}
			//英語の場合は英語の画像を表示する
			else {
				bitmap = BitmapFactory.decodeResource(MyApp.instance.getResources(),
						R.drawable.permission_us);
			}
			Bundle args = dialogFragment.createArgs(
					activity.getString(R.string.permission_fragment_title),
					activity.getString(R.string.permission_fragment_description),
					null, bitmap, null
			);
			dialogFragment.setArguments(args);
			// The request code given to newInstance is the one onDialogResult checks for this
			// dialog.
			dialogFragment.show(activity.getSupportFragmentManager(), null);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// One ConsentInformation instance serves both the logging and the update task below.
		final ConsentInformation consentInformation = ConsentInformation.getInstance(MainActivity.this);
		String[] publisherIds = {"pub-0000000000000000"};
		ConsentInfoUpdateListener consentInfoUpdateListener = new ConsentInfoUpdateListener() {
			@Override
			public void onConsentInfoUpdated(ConsentStatus consentStatus) {
				// User's consent status successfully updated.
				if (ConsentInformation.getInstance(getApplicationContext()).loadConsentData().isRequestLocationInEeaOrUnknown()) {
					// The form is shown only when the location is in the EEA (or unknown) and the status
					// is neither NON_PERSONALIZED nor PERSONALIZED. Returning skips the overlay request,
					// and in every other case it follows.
					// ordinal 1, 2 以外の場合は同意フォームを表示する
					if (consentStatus != ConsentStatus.NON_PERSONALIZED && consentStatus != ConsentStatus.PERSONALIZED) {
						URL privacyUrl = null;
						try {
							privacyUrl = new URL("http://policy.example/privacy_policy.html");
						} catch (MalformedURLException e) {
							e.printStackTrace();
						}
						ConsentForm.Builder builder = new ConsentForm.Builder(MainActivity.this, privacyUrl);
						// The listener receives this activity, so the form's outcome is handled by
						// AdConsentListener, not here.
						builder.withListener(new AdConsentListener(MainActivity.this));
						builder.withPersonalizedAdsOption();
						builder.withNonPersonalizedAdsOption();
						consentForm = new ConsentForm(builder, null);
						consentForm.load();
						return;
					}
				}
				//次の処理に進む。
				requestOverlayPermission(MainActivity.this);
			}

			@Override
			public void onFailedToUpdateConsentInfo(String errorDescription) {
				//端末が機内モードかそうでないかをチェックする。
				boolean isAirplaneMode = 1 == Settings.System.getInt(getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
				if (isAirplaneMode) {
					//SDKのバージョンが6以上の場合、機内モードでも起動できるように、オーバーレイを許可するかの確認ダイアログを出す
					requestOverlayPermission(MainActivity.this);
				} else {
					//ネットワークの接続が出来ませんダイアログを出す。
					PopupDialogFragment dialogFragment = PopupDialogFragment.newInstance(REQUEST_CODE_NC);
					Bundle args = dialogFragment.createArgs(
							getString(R.string.dialog_confirm_title),
							getString(R.string.dialog_network_connections_description1),
							null, null, null
					);
					dialogFragment.setArguments(args);
					dialogFragment.show(getSupportFragmentManager(), null);
				}
			}
		};
		String message;
		// The log line either confirms a test device or prints the hashed ID that would register
		// this one.
		if (consentInformation.isTestDevice()) {
			message = "This request is sent from a test device.";
		} else {
			String deviceId = consentInformation.getHashedDeviceId();
			message = "Use ConsentInformation.getInstance(context).addTestDevice(\"" + deviceId
					+ "\") to get test ads on this device.";
		}
		Log.i("ConsentInformation", message);
		// The consent outcome arrives only through consentInfoUpdateListener; nothing later in
		// onCreate depends on it.
		new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors",
				consentInformation, Arrays.asList(publisherIds), consentInfoUpdateListener).execute();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		int sdkVersion = Build.VERSION.SDK_INT;
		// Only the overlay settings request is handled here; below M nothing happens, because the
		// settings screen is never opened there.
		if (requestCode == REQUEST_CODE_RDF) {
			// On Oreo (O and O_MR1) only, the check waits 5000 ms, ignores the 1000 ms ticks, and runs
			// once in onFinish.
			if (sdkVersion == Build.VERSION_CODES.O || sdkVersion == Build.VERSION_CODES.O_MR1) {
				MyApp.showToast(getString(R.string.oreo_wait));
				new CountDownTimer(5000, 1000) {

					@TargetApi(Build.VERSION_CODES.M)
					@Override
					public void onTick(long millisUntilFinished) {
						// 許可の確認は onFinish で行う
					}

					@TargetApi(Build.VERSION_CODES.M)
					@Override
					public void onFinish() {
						if (Settings.canDrawOverlays(getApplicationContext())) {
							startPopupService();
						} else {
							MyApp.showToast(getString(R.string.permission_denial_message));
							stopPopupService();
						}
					}

				}.start();

			} else if (sdkVersion >= Build.VERSION_CODES.M) {
				// On M and later, except Oreo, the permission is checked at once.
				if (Settings.canDrawOverlays(this)) {
					startPopupService();
				} else {
					MyApp.showToast(getString(R.string.permission_denial_message));
					stopPopupService();
				}
			}
		}
	}

	public void startPopupService() {
		// The service is started through MyApp.instance, then finish() closes this activity.
		Intent serviceIntent = new Intent(MyApp.instance, PopupCalcService.class);
		MyApp.instance.startService(serviceIntent);
		finish();
	}

	public void stopPopupService() {
		ActivityManager manager = (ActivityManager) MyApp.instance.getSystemService(ACTIVITY_SERVICE);
		boolean running = false;
		// The running services are scanned by class name, so stopService is sent only when
		// PopupCalcService is listed; Integer.MAX_VALUE removes the count limit.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (PopupCalcService.class.getName().equals(service.service.getClassName())) {
				running = true;
				break;
			}
		}
		if (running) {
			Intent serviceIntent = new Intent(MyApp.instance, PopupCalcService.class);
			MyApp.instance.stopService(serviceIntent);
		}
		// finish() runs whether or not the service was found.
		finish();
	}

	@Override
	public void onDialogResult(int requestCode, int resultCode, Object data) {
		// OK on the no-network dialog stops the service and closes; any other result leaves the
		// activity open.
		if (requestCode == REQUEST_CODE_NC) {
			if (resultCode == RESULT_OK) {
				stopPopupService();
			}
		}
		if (requestCode == REQUEST_CODE_RDF) {
			if (resultCode == RESULT_OK) {
				// Below M there is no overlay settings screen to open, so OK does nothing.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
					return;
				}
				Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
				intent.setData(Uri.parse("package:" + getPackageName()));
				// Reusing REQUEST_CODE_RDF routes the return from the settings screen into the
				// permission check in onActivityResult.
				startActivityForResult(intent, REQUEST_CODE_RDF);
			} else if (resultCode == RESULT_CANCELED) {
				// Cancel on the permission dialog stops any running service and closes the
				// activity.
				stopPopupService();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
