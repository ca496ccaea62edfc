package unnamed;

import android.telephony.TelephonyManager;

/** Telephony capability checks for the settings screens; a null manager supports nothing. */
public final class TelephonyHelper {

    private TelephonyHelper() {}

    public static boolean isTtyModeSupported(TelephonyManager telephonyManager) {
        return telephonyManager != null && telephonyManager.isTtyModeSupported();
    }

    public static boolean isHearingAidSupported(TelephonyManager telephonyManager) {
        return telephonyManager != null && telephonyManager.isHearingAidCompatibilitySupported();
    }

    /** One phone account per SIM slot. */
    public static int getPhoneAccountCount(TelephonyManager telephonyManager) {
        return telephonyManager == null ? 0 : telephonyManager.getPhoneCount();
    }
}
