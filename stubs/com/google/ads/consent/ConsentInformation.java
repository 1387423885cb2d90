// Stand-in for the ad consent SDK (not served): no network, ever. The update answers the stored
// status with the location outside the EEA, unless a test's own call says otherwise.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class ConsentInformation {
    private static ConsentInformation instance;

    private final Context context;
    ConsentStatus status = ConsentStatus.UNKNOWN;
    private final ConsentData consentData = new ConsentData();
    private String error;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    /** The one instance for the application. */
    public static synchronized ConsentInformation getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new ConsentInformation(application);
        }
        return instance;
    }

    /** Whether this is a test device. */
    public boolean isTestDevice() {
        // Always false in this stub; the SDK checks this device against its test-device list.
        return false;
    }

    /** This device's id. */
    public String getHashedDeviceId() {
        // A fixed string, not derived from this device as the SDK's id is.
        return "stand-in";
    }

    /** Where the last update placed the request. */
    public ConsentData loadConsentData() {
        return consentData;
    }

    /** For tests only: puts the request in the EEA. */
    public void setLocationInEea(boolean inEea) {
        consentData.inEea = inEea;
    }

    /** For tests only: makes the next updates fail with this description. */
    public void setUpdateError(String errorDescription) {
        error = errorDescription;
    }

    public static class ConsentData {
        boolean inEea;

        /** Whether the request comes from the EEA (or an unknown place). */
        public boolean isRequestLocationInEeaOrUnknown() {
            // Defaults to false, so an unset location counts as outside the EEA.
            return inEea;
        }
    }

    public static class ConsentInfoUpdateTask {
        private final ConsentInformation information;
        private final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation information, List<String> publisherIds,
                                     ConsentInfoUpdateListener listener) {
            this.information = information;
            this.listener = listener;
        }

        /** Answers the listener later, on the main looper. */
        public void execute(Void... params) {
            // Makes no request: it posts the stored status, or the error set by setUpdateError, to
            // the main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (information.error != null) {
                    listener.onFailedToUpdateConsentInfo(information.error);
                } else {
                    listener.onConsentInfoUpdated(information.status);
                }
            });
        }
    }
}
