package unnamed;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.torsario.base.BaseApplication;

import java.util.List;

/** Reads the device's active SIM subscriptions; without the phone-state permission there are none. */
public final class SimStateHandler {
    private SimStateHandler() {}

    static List<SubscriptionInfo> activeSubscriptions() {
        Context context = BaseApplication.instance;
        if (context == null || !TelecomUtil.hasReadPhoneStatePermission(context)) {
            return null;
        }
        return context.getSystemService(SubscriptionManager.class).getActiveSubscriptionInfoList();
    }

    public static int getActiveSimCount() {
        List<SubscriptionInfo> list = activeSubscriptions();
        return list == null ? 0 : list.size();
    }

    /** The ICCID of the active subscription whose id is given as text, or null. */
    public static String getIccIdBySubscriptionId(String subscriptionId) {
        List<SubscriptionInfo> list = activeSubscriptions();
        if (list == null || subscriptionId == null) {
            return null;
        }
        for (SubscriptionInfo info : list) {
            if (subscriptionId.equals(String.valueOf(info.getSubscriptionId()))) {
                return info.getIccId();
            }
        }
        return null;
    }

    /** The SIM count last set by updateSimCount (CallAccountCache), else the active count. */
    private static volatile int simCount = -1;

    public static void updateSimCount(int count) {
        simCount = count;
    }

    public static int getSimCount() {
        return simCount >= 0 ? simCount : getActiveSimCount();
    }

    /** The ICCID of a call's phone account id (a subscription id or already an ICCID). */
    public static String normalize(String accountId) {
        String iccId = getIccIdBySubscriptionId(accountId);
        return iccId != null ? iccId : accountId == null ? "" : accountId;
    }
}
