/*
 * Static helpers for blocked numbers. isSupported always returns false, and hasPermission returns
 * whatever BlockedNumberUtils.isBlocked reports for the number.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.telecom.TelecomManager;

public class TelecomHelper {

    public static boolean isSupported() {
        return false;
    }

    public static boolean hasPermission(Context context, String phoneNumber) {
        return BlockedNumberUtils.isBlocked(context, phoneNumber);
    }

    public static Intent createBlockedNumbersIntent(Context context) {
        // Asks the TelecomManager system service for its manage-blocked-numbers intent.
        return context.getSystemService(TelecomManager.class).createManageBlockedNumbersIntent();
    }

}
