package app.popup;

import android.content.Context;
import android.content.SharedPreferences;

import com.gmail.grasslandmouse.popupcalc.MainActivity;
import com.gmail.grasslandmouse.popupcalc.util.MyApp;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

public class AdConsentListener extends ConsentFormListener {

    public final MainActivity activity;

    public AdConsentListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onConsentFormOpened() {

    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        Context context = activity.getApplicationContext();

        // Branches on the ordinal, so reordering the ConsentStatus constants changes which branch
        // runs.
        switch (consentStatus.ordinal()) {
            case 2:
                // User prefers personalized ads.
                SharedPreferences.Editor p = context.getSharedPreferences("DATA_AD", Context.MODE_PRIVATE).edit();
                // apply writes asynchronously.
                p.putBoolean("KEY_AD_PERSONALIZED", true); p.apply();
                break;
            case 1:
                // User prefers non-personalized ads.
                SharedPreferences.Editor nonPersonalized = context.getSharedPreferences("DATA_AD", Context.MODE_PRIVATE).edit();
                nonPersonalized.putBoolean("KEY_AD_PERSONALIZED", false); nonPersonalized.apply();
                break;
            default:
                // Any other status ends the whole process, so the overlay permission request is
                // never reached.
                System.exit(0);
                return;
        }

        // Reached only after the ad preference has been saved.
        MainActivity.requestOverlayPermission(activity);
    }

    @Override
    public void onConsentFormError(String errorDescription) {
        String logTag = MainActivity.logTag;
        MyApp app = MyApp.instance;
        // A form error also ends the process.
        System.exit(0);
    }

    @Override
    public void onConsentFormLoaded() {
        activity.consentForm.show();
    }

}
