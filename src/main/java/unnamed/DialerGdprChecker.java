package unnamed;

import android.app.Activity;
import android.content.Context;

/** The dialer's privacy (GDPR) consent state. */
public final class DialerGdprChecker {
    /** Remote-config column holding the privacy statement's version as JSON. */
    public static final String GDPR_INFO_KEY = "os_dialer_gdpr_info";

    private DialerGdprChecker() {}

    /** Handled once reporting is allowed or the user accepted the dialer's privacy statement. */
    public static boolean isConsentHandled(boolean reportEnabled, Context context) {
        return reportEnabled || PreferenceHelper.getInstance().getBoolean("agreed_privacy", false);
    }

    /** Stores the user's answer to the dialer's privacy statement. */
    public static class Callback extends PrivacyDialogCallback {
        @Override
        public void onPositiveCallback(Activity activity) {
            setAgreed(true);
        }

        @Override
        public void onNegativeCallback(Activity activity) {
            setAgreed(false);
        }

        private static void setAgreed(boolean agreed) {
            PreferenceHelper.getInstance().putBoolean("agreed_privacy", agreed);
            FocusTimer.state.agreedPrivacy = agreed;
        }
    }
}
