// Stand-in for the ad consent SDK (not served): no network, ever. The form is a plain dialog with a
// button for each option the builder enabled.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

public class ConsentForm {
    private final Builder builder;

    public ConsentForm(Builder builder, Object unused) {
        this.builder = builder;
    }

    /** Loads the form. */
    public void load() {
        // Reports the form as loaded at once, on the calling thread, and never calls
        // onConsentFormError; the SDK fetches the form over the network and reports later.
        builder.listener.onConsentFormLoaded();
    }

    /** Shows the loaded form. */
    public void show() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setTitle("Ads consent").setCancelable(false);
        if (builder.personalized) {
            dialog.setPositiveButton("Personalized ads", (d, which) -> close(ConsentStatus.PERSONALIZED));
        }
        if (builder.nonPersonalized) {
            dialog.setNegativeButton("Non-personalized ads", (d, which) -> close(ConsentStatus.NON_PERSONALIZED));
        }
        dialog.show();
        builder.listener.onConsentFormOpened();
    }

    private void close(ConsentStatus status) {
        ConsentInformation.getInstance(builder.context).status = status;
        // userPrefersAdFree is always false here, because this stub offers no ad-free choice.
        builder.listener.onConsentFormClosed(status, false);
    }

    public static class Builder {
        final Context context;
        ConsentFormListener listener;
        boolean personalized;
        boolean nonPersonalized;

        /**
         * The privacy URL is dropped, so the form here never links to it.
         */
        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        /** Sets the listener. */
        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalized ads. */
        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        /** Offers non-personalized ads. */
        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }
    }
}
