package unnamed;

import android.content.Context;
import android.provider.CallLog.Calls;

/** Whether a call went over Wi-Fi, from its call log feature bits. */
public final class WifiCallUtils {
  private WifiCallUtils() {}

  public static boolean isWifiCall(Context context, int features) {
    return (features & Calls.FEATURES_WIFI) == Calls.FEATURES_WIFI;
  }
}
