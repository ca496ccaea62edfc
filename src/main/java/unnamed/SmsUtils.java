package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/** Whether this device can send text messages. */
public final class SmsUtils {
    private SmsUtils() {
    }

    public static boolean isSmsAvailable(Context context) {
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        return telephony != null && telephony.isSmsCapable();
    }
}
