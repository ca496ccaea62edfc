/*
 * Resolves emergency-call labels and recognises emergency numbers. getEccDisplayNameOrDefault
 * opens the com.android.phone package context and hands it to getEccDisplayName. That method uses
 * getMcc2's country code to pick an ecc_config array from that package's resources, maps the
 * dialled number to a string resource name and resolves the name to text. isEmergencyNumber works
 * on its own, deciding only from the number's length and the eccNumbers prefixes.
 */
package unnamed;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.contacts.R;

import java.util.Arrays;
import java.util.List;

public class EmergencyCallUtils {
    // Number prefixes that are always treated as emergency numbers
    public static final String[] eccNumbers = {"101", "797", "900", "783",
            "15020",
            "01130", "09008844",
            "242301853",
            "772188", "6821749",
            "6822000","6110111", "61211111", "61230505", "080",
            "19810",
            "090939881"};

    /**
     * Example: with MCC "460" the array looked up is ecc_config_460, and an entry "112,some_key"
     * matching number "112" makes some_key the resource name to resolve; a null or empty MCC
     * selects plain ecc_config.
     */
    public static String getEccDisplayName(Context mContext, String number) {
        String displayName = "emergency_call_dialog_number_for_display";
        int identify = -1;
        String mcc = getMcc2(mContext);
        SwitchableLogger.debug("Dialer_ECC", "getEccDisplayName ===- mcc = " + mcc + ",number = " + number + ",context = " + mContext);
        StringBuilder configStringBuilder = new StringBuilder("ecc_config");
        if (mcc != null && !mcc.equals("")) {
            configStringBuilder.append("_");
            configStringBuilder.append(mcc);
        }
        SwitchableLogger.debug("Dialer_ECC", "configString:" + configStringBuilder.toString() + "END");
        String[] strs = null;
        try {
            identify = mContext.getResources().getIdentifier(configStringBuilder.toString(), "array", "com.android.phone");
            if (identify > 0) {
                strs = mContext.getResources().getStringArray(identify);
            }
        } catch (Exception e) {
            SwitchableLogger.debug("Dialer_ECC", "getTsdString not find");
            displayName = "emergency_call_dialog_number_for_display";
        }
        SwitchableLogger.debug("Dialer_ECC", "strs:" + Arrays.toString(strs));
        if (strs != null) {
            for (String eccConfig : strs) {
                if (eccConfig.split(",").length < 2) {
                    AppLogger.e("Dialer_ECC", "Telephony  strs error");
                    // A malformed entry stops the scan, so later entries are never checked; among
                    // well-formed entries the last match wins.
                    break;
                }
                String eccNumber = eccConfig.split(",")[0];
                String eccDisplay = eccConfig.split(",")[1];
                if (TextUtils.equals(eccNumber, number)) {
                    displayName = eccDisplay;
                }
            }
        }
        // This resource name makes the method return the dialled number itself as the label.
        if ("emergency_call_dialog_number_for_display_null".equals(displayName)) {
            return number;
        }
        try {
            identify = mContext.getResources().getIdentifier(displayName, "string", "com.android.phone");
            // Without a matching string resource the name itself is returned as the display name.
            if (identify > 0) {
                displayName = mContext.getResources().getString(identify);
            }
        } catch (Exception e2) {
            SwitchableLogger.debug("Dialer_ECC", "getTsdString not find");
        }
        SwitchableLogger.debug("Dialer_ECC", "getTsdString --- displayName = " + displayName);
        return displayName;
    }

    public static String getEccDisplayNameOrDefault(Context context, String number) {
        try {
            Context phoneContext = context.createPackageContext("com.android.phone", 0x3);
            String eccDisplayName = getEccDisplayName(phoneContext, number);
            // Getting the raw default name back means its string resource did not resolve, so the
            // app's own emergency_call text is used; any exception, such as the phone package
            // being absent, falls back the same way.
            if ("emergency_call_dialog_number_for_display".equals(eccDisplayName)) {
                return context.getResources().getString(R.string.emergency_call);
            } else {
                return eccDisplayName;
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return context.getResources().getString(R.string.emergency_call);
    }

    /**
     * Takes the first three characters of the first non-empty source among network operator, SIM
     * operator and the persist.sys.mcc property, e.g. "46001" gives "460"; failing those, it uses
     * the first active subscription's MCC, and it may still return null or empty.
     */
    public static String getMcc2(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String numeric = tm.getNetworkOperator();
        String sim_operator;
        if (TextUtils.isEmpty(numeric)) {
            sim_operator = tm.getSimOperator();
            if (TextUtils.isEmpty(sim_operator)) {
                numeric = SystemPropertyUtil.getString(context, "persist.sys.mcc");
            } else {
                numeric = sim_operator;
            }
        }
        if (!TextUtils.isEmpty(numeric)) {
            numeric = numeric.substring(0, 3);
        }
        if (TextUtils.isEmpty(numeric)) {
            int mcc = 0;
            try {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                List<SubscriptionInfo> slist = subscriptionManager.getActiveSubscriptionInfoList();
                if (slist != null && !slist.isEmpty()) {
                    // take the MCC of the first active subscription
                    for (SubscriptionInfo subInfo : slist) {
                        mcc = subInfo.getMcc();
                        String mccString = String.valueOf(mcc);
                        // String.valueOf of an int is never empty, so an MCC of 0 is also taken,
                        // as "0".
                        if (!TextUtils.isEmpty(mccString)) {
                            numeric = mccString;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SwitchableLogger.debug("Dialer_ECC", "mcc:" + numeric);
        return numeric;
    }

    public static boolean isEmergencyNumber(String number) {
        // While FlagHolder.isReady is set, every number is reported as not an emergency number.
        if (FlagHolder.isReady) {
            return false;
        }
        if (number != null) {
            // Any number of four characters or fewer counts as emergency before the prefix list is
            // consulted; a longer one such as "1010000" matches by its "101" prefix.
            if (number.length() <= 4) {
                return true;
            }
            for (String num : eccNumbers) {
                if (number.startsWith(num)) {
                    return true;
                }
            }
        }
        return false;
    }
}
