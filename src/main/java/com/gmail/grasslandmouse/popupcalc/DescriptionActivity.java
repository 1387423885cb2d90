/*
 * Shows a description screen with a tappable privacy-policy link and a banner ad, and puts the app
 * name and version in the action bar. onCreate runs the mobile ads setup under the manager's lock,
 * installs a request configuration that carries the test device IDs, then loads the banner.
 * onPause, onResume and onDestroy forward to the banner's inner service only when one exists. A
 * menu close button and the up arrow both leave the screen.
 */
package com.gmail.grasslandmouse.popupcalc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import c.c.b.a.e.a.b0;
import c.c.b.a.e.a.bo2;
import c.c.b.a.e.a.cb;
import c.c.b.a.e.a.fo2;
import c.c.b.a.e.a.gl;
import c.c.b.a.e.a.go2;
import c.c.b.a.e.a.ho2;
import c.c.b.a.e.a.io2;
import c.c.b.a.e.a.jm2;
import c.c.b.a.e.a.l0;
import c.c.b.a.e.a.rl2;
import c.c.b.a.e.a.wa;
import c.c.b.a.e.a.zm2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DescriptionActivity extends AppCompatActivity {
	public static final String logTag = "MyLog-" + DescriptionActivity.class.getSimpleName();

	/**
	 * Kept in a field so the lifecycle methods can reach the banner; they check it for null
	 * because it is only set near the end of onCreate.
	 */
	public AdView adView;
	public TextView policyView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_description);

		policyView = findViewById(R.id.policyText);
		policyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The address comes from the policy_url string resource and is opened with
				// ACTION_VIEW, so whichever app handles that URI shows the page.
				Uri uri = Uri.parse(DescriptionActivity.this.getResources().getString(R.string.policy_url));

				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				DescriptionActivity.this.startActivity(intent);
			}
		});

		//広告の初期化
		OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus status) {
			}
		};
		// Setup runs inside the lock on b, so the checks of d and e and the write of d happen as
		// one step.
		go2 adsManager = go2.e();
		synchronized (adsManager.b) {
			// When d is already set, setup began earlier, so the listener is only queued in list a
			// and nothing starts again.
			if (adsManager.d) {
				go2.e().a.add(initListener);
			} else if (adsManager.e) {
				adsManager.a();
			} else {
				// d is set before any remote call, so a RemoteException below still leaves d true,
				// and later calls only queue their listener.
				adsManager.d = true;
				go2.e().a.add(initListener);
				try {
					if (wa.b == null) {
						wa.b = new wa();
					}
					wa.b.a(this, null);
					adsManager.d(this);
					adsManager.c_4.n1(adsManager.new a_2(null));
					adsManager.c_4.B2(new cb());
					adsManager.c_4.z0();
					zm2 settingService = adsManager.c_4;
					fo2 initTask = new fo2(adsManager, this);
					settingService.o6(null, new ObjectWrapper<>(initTask));
					l0.a(this);
					b0<Boolean> initFlag = l0.a3;
					// When the flag l0.a3 reads false and b() does not end in "0", a ho2 is stored
					// in h and io2 is posted to gl.b with the listener.
					if (!rl2.j.f.a(initFlag).booleanValue() && !adsManager.b().endsWith("0")) {
						c.c.b.a.b.l.a_2.E1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
						adsManager.h = new ho2(adsManager);
						gl.b.post(new io2(adsManager, initListener));
					}
				} catch (RemoteException ex) {
					c.c.b.a.b.l.a_2.t1("MobileAdsSettingManager initialization failed", ex);
				}
			}
		}

		// Important: テストデバイスにこの端末を追加する場合の記述
		// Note: In order to receive Test Ads,
		// add your device as a test device.

		final List<String> testDeviceIds = Arrays.asList("DB045799550410CDC8F5BA36F54529C3", "73456769EC765840D2159EA3219F4751",
				"12BE481DF6EA0ABF79C393C7077C9169", "9ED0EB74868514D67BF3DF226DD35F7A",
				"6D4D3095521DBC43EBE9A93FD85A1DB9");

		ArrayList<String> deviceIds = new ArrayList<>();
		if (testDeviceIds != null) {
			deviceIds.addAll(testDeviceIds);
		}
		// The test device list is handed to RequestConfiguration, and -1 and null fill the remaining arguments.
		RequestConfiguration configuration = new RequestConfiguration(-1, -1, null, deviceIds, null);

		go2 configManager = go2.e();
		c.c.b.a.a.x.b.l0.b(true, "Null passed to setRequestConfiguration.");
		// The configuration is written under the same lock on b that guards the setup above.
		synchronized (configManager.b) {
			configManager.g = configuration;
		}

		//広告
		adView = findViewById(R.id.adView);
		final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		final AdRequest adRequest = new AdRequest(adRequestBuilder);
		// The request is built from an untouched builder, so it carries no extra targeting.
		adView.loadAd(adRequest);


	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The inner service h stays null until the banner has one, so this check avoids a
		// NullPointerException; a failed remote call is only logged.
		if (adView != null) {
			bo2 adManager = adView.b;
			try {
				jm2 adService = adManager.h;
				if (adService != null) {
					adService.destroy();
				}
			} catch (RemoteException ex) {
				c.c.b.a.b.l.a_2.A1("#007 Could not call remote method.", ex);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Uses the same null checks as onDestroy, but calls p() on the service.
		if (adView != null) {
			bo2 adManager = adView.b;
			try {
				jm2 adService = adManager.h;
				if (adService != null) {
					adService.p();
				}
			} catch (RemoteException ex) {
				c.c.b.a.b.l.a_2.A1("#007 Could not call remote method.", ex);
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();

		ActionBar bar = getSupportActionBar();
		Context application = getApplication();
		PackageManager packageManager = application.getPackageManager();
		String versionName;
		try {
			// The flag value 0 asks for no extra package details, because only versionName is
			// used.
			versionName = packageManager.getPackageInfo(application.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException ex) {
			ex.printStackTrace();
			// If the package lookup fails, the title ends with "[Ver ]".
			versionName = "";
		}
		bar.setTitle("  " + getString(R.string.app_name) + " [Ver " + versionName + "]");
		// The mask limits the change to DISPLAY_SHOW_HOME, so other display flags keep their
		// values and the icon set next is shown.
		bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
		bar.setIcon(R.drawable.icon_white);

		// Mirrors onPause, but calls F() on the service when the screen returns.
		if (adView != null) {
			bo2 adManager = adView.b;
			try {
				jm2 adService = adManager.h;
				if (adService != null) {
					adService.F();
				}
			} catch (RemoteException ex) {
				c.c.b.a.b.l.a_2.A1("#007 Could not call remote method.", ex);
			}
		}

	}

	@Override
	public void onStop() {
		super.onStop();

	}

	/*
	 * ユーザーがDescriptionActivityに操作中のみ、menu_layoutのClose（X）をクリックして閉じる。close_buttonのid.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// finish() closes the screen for the close button, yet the item is still passed to super.
		if (item.getItemId() == R.id.close_button) {
			this.finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onSupportNavigateUp() {
		// The up arrow acts like back, and returning true tells the framework the navigation was
		// handled here.
		onBackPressed();
		return true;
	}
}
