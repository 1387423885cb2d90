/*
 * Handles the outcome of the ad consent form shown for MainActivity. When the form loads it is
 * shown, and when it closes the chosen ad personalization is stored as a boolean in the private
 * "DATA_AD" preferences before overlay permission is requested. Any other consent status, or a
 * form error, ends the process.
 */
package app.popup;

import android.content.Context;
import android.content.SharedPreferences;

import com.gmail.grasslandmouse.popupcalc.MainActivity;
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

        // Both known choices write the same key, so the latest choice overwrites any earlier one.
        switch (consentStatus) {
            case PERSONALIZED:
                // User prefers personalized ads.
                SharedPreferences.Editor personalized = context.getSharedPreferences("DATA_AD", Context.MODE_PRIVATE).edit();
                personalized.putBoolean("KEY_AD_PERSONALIZED", true); personalized.apply();
                break;
            case NON_PERSONALIZED:
                // User prefers non-personalized ads.
                SharedPreferences.Editor nonPersonalized = context.getSharedPreferences("DATA_AD", Context.MODE_PRIVATE).edit();
                nonPersonalized.putBoolean("KEY_AD_PERSONALIZED", false); nonPersonalized.apply();
                break;
            // Any other status, such as UNKNOWN, exits the process, so overlay permission is never
            // requested.
            default:
                System.exit(0);
                return;
        }

        // Reached only after one of the two known statuses has been saved.
        MainActivity.requestOverlayPermission(activity);
    }

    @Override
    public void onConsentFormError(String errorDescription) {
        System.exit(0);
    }

    @Override
    public void onConsentFormLoaded() {
        // The activity's consentForm must already be assigned when loading finishes, because it is
        // dereferenced here.
        activity.consentForm.show();
    }

}
