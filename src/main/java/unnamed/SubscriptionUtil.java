package unnamed;

import android.content.Context;
import android.telecom.PhoneAccountHandle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

/** The SIM subscription behind a call's phone account (whose id is the subscription id or ICCID). */
public final class SubscriptionUtil {
  private SubscriptionUtil() {}

  private static SubscriptionInfo find(Context context, PhoneAccountHandle handle) {
    if (handle == null || !TelecomUtil.hasReadPhoneStatePermission(context)) {
      return null;
    }
    java.util.List<SubscriptionInfo> list =
        context.getSystemService(SubscriptionManager.class).getActiveSubscriptionInfoList();
    if (list == null) {
      return null;
    }
    for (SubscriptionInfo info : list) {
      String id = handle.getId();
      if (id.equals(info.getIccId()) || id.equals(String.valueOf(info.getSubscriptionId()))) {
        return info;
      }
    }
    return null;
  }

  /** The subscription id, or -1 when the account is no active SIM. */
  public static int getSubId(Context context, PhoneAccountHandle handle) {
    SubscriptionInfo info = find(context, handle);
    return info == null ? SubscriptionManager.INVALID_SUBSCRIPTION_ID : info.getSubscriptionId();
  }

  /** The SIM's display name, or null. */
  public static String getSubNumber(Context context, PhoneAccountHandle handle) {
    SubscriptionInfo info = find(context, handle);
    return info == null || info.getDisplayName() == null ? null : info.getDisplayName().toString();
  }
}
