/*
 * Gathers static helpers for a usage screen: package checks, byte and duration text, call-log
 * query building, month boundaries, listing SIM MCC/MNC values, keyboard control and date text. No
 * state is kept between calls. The two MAIN_PAGE constants choose the item kind. formatItemUsage
 * sends traffic to convertTraffic and call time to formatAllUsageTime, and getDetailActivity maps
 * the same two values to SMCPublicApiHelper intents. fetchCallLogs takes its upper date bound from
 * getTimesMonthNight.
 */
package com.torsario.ULife.OS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ulife.R;
import com.transsion.common.SMCPublicApiHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ULifeCopyFromAppUtil {

    /**
     * Item kinds read by formatItemUsage and getDetailActivity: 0 routes to traffic handling and 1
     * to call-time handling.
     */
    public static final int MAIN_PAGE_TRAFFIC = 0;
    public static final int MAIN_PAGE_CALL =1;

    public static boolean checkAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        PackageInfo packageInfo = null;
        // An unknown package throws NameNotFoundException, which leaves packageInfo null and so
        // returns false. The stack trace is printed and not rethrown.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static String convertTraffic(long traffic) {
        // Units are binary: 0x40000000 is 1024³ and 0x100000 is 1024². For example, 1,572,864
        // falls in the MB branch and gives "1.5 MB", while 500 gives "500 B". Locale.US keeps the
        // decimal separator a dot on every device.
        if (traffic >= 0x40000000L) {
            return String.format(Locale.US, "%.1f GB", (float) traffic / 0x40000000L);
        } else if (traffic >= 0x100000) {
            return String.format(Locale.US, "%.1f MB", (float) traffic / 0x100000);
        } else if (traffic >= 1024) {
            return String.format(Locale.US, "%.1f kB", (float) traffic / 1024);
        } else {
            return String.format(Locale.US, "%d B", traffic);
        }
    }
    /**
     * Builds a call-log selection and its arguments but does not run the query. It returns them in
     * a Bundle under "selection" and "selectionArgs", with the arguments in placeholder order. For
     * example, state 1, startTime 0 and subId "89" skip the lower date clause and give the
     * arguments {"1", end of month, "89%"}.
     */
    public static Bundle fetchCallLogs(String subId, int state, long startTime, Context context) {

        StringBuilder sb = new StringBuilder();
        List<String> arr = new ArrayList<>();
        //  记录指定类型的通话日志
        sb.append(CallLog.Calls.TYPE);
        sb.append(" = ?");
        arr.add(String.valueOf(state));

        // A zero or negative startTime means there is no lower date bound.
        if (startTime > 0) {
            sb.append(" AND ");
            sb.append(CallLog.Calls.DATE);
            sb.append(" > ?");
            arr.add(Long.toString(startTime));
        }

        // only calls before the end of the current month
        sb.append(" AND ");
        sb.append(CallLog.Calls.DATE);
        sb.append(" < ?");
        arr.add(Long.toString(getTimesMonthNight()));

        //  筛选卡槽所对应的通话日志
        sb.append(" AND ");
        sb.append("subscription_id");
        sb.append(" LIKE? ");
        // This is a prefix match, so subId "8" also matches a stored id such as "81".
        arr.add(subId + "%");

        String selection = sb.length() > 0 ? sb.toString() : null;
        String[] arrStr = arr.toArray(new String[arr.size()]);
        Bundle bundle = new Bundle();
        bundle.putString("selection", selection);
        bundle.putStringArray("selectionArgs", arrStr);
        return bundle;
    }

    public static void forceOpenKeyboardFrom(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly. Because this call
        // toggles, it hides a keyboard that is already showing.
        inputMethodManager.toggleSoftInputFromWindow(view.getApplicationWindowToken(),InputMethodManager.SHOW_FORCED, 0);
    }

    public static String formatAllUsageTime(Context context, long millseconds) {
        StringBuilder sb = new StringBuilder();
        // Anything above zero and below one second is shown as "1" plus the second label. Zero
        // goes to the else branch and gives "0 " plus that label.
        if (millseconds > 0 && millseconds < 1000) {
            sb.append(1).append(context.getString(R.string.second));
            return sb.toString();
        } else {
            long dayMs = 24 * 60 * 60 * 1000;
            long dayN = millseconds / dayMs; // 天数
            long hourMs = millseconds - dayN * dayMs; // 时钟走针ms数
            long hourN = hourMs / (60 * 60 * 1000); // 小时数
            long minuteMs = hourMs - hourN * (60 * 60 * 1000);
            long minuteN = minuteMs / (60 * 1000);
            long secondMs = minuteMs - minuteN * (60 * 1000);
            Long secondN = secondMs / 1000;//秒数
            // flag counts the units appended, and the method returns as soon as two are written.
            // Units are not required to be next to each other: 86,405,000 ms has no hour or
            // minute, so it shows days and then seconds. 90,061,000 ms (1 day, 1 hour, 1 minute, 1
            // second) stops after the hour. Only the seconds unit has a space before its label.
            int flag = 0;
            if (dayN > 0) {
                sb.append(dayN);
                sb.append(context.getString(R.string.day));
                ++flag;
            }

            if (hourN > 0) {
                ++flag;
                sb.append(hourN).append(context.getString(R.string.hour));
                if (flag == 2) {
                    return sb.toString();
                }
            }

            if (minuteN > 0) {
                sb.append(minuteN).append(context.getString(R.string.minute));
                ++flag;
                if (flag == 2) {
                    return sb.toString();
                }
            }

            if (secondN >= 0) {
                sb.append(secondN).append(" ").append(context.getString(R.string.second));
                ++flag;
                if (flag == 2) {
                    return sb.toString();
                }
            }

            return sb.toString();
        }
    }

    /**
     * format uii item usage unit
     *
     * @param context context
     * @param usage usage
     * @param itemType traffic/calltime
     * @return usage string
     */
    public static String formatItemUsage(Context context, long usage, int itemType){
        // Stays empty for any itemType other than the two MAIN_PAGE values.
        String usageStr = "";
        switch (itemType) {
            case ULifeCopyFromAppUtil.MAIN_PAGE_TRAFFIC:
                usageStr = ULifeCopyFromAppUtil.convertTraffic(usage);
                break;
            case ULifeCopyFromAppUtil.MAIN_PAGE_CALL:
                // Call usage is taken to be in seconds and is scaled to milliseconds for
                // formatAllUsageTime.
                usageStr = ULifeCopyFromAppUtil.formatAllUsageTime(context, usage * 1000);
                break;
        }
        return usageStr;
    }

    public static boolean getApplicationEnabled(Context context, String packageName) {
        int state;
        boolean enabled;
        PackageManager pms = context.getPackageManager();
        state = pms.getApplicationEnabledSetting(packageName);
        // Only the three DISABLED states count as off. DEFAULT, ENABLED and any unlisted state
        // count as on.
        switch (state) {
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER:
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED:
                enabled = false;
                break;
            case PackageManager.COMPONENT_ENABLED_STATE_DEFAULT:
            case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
            default:
                enabled = true;
                break;
        }
        return enabled;
    }

    public static Uri getCallLogUri(Context context) {
        return CallLog.Calls.CONTENT_URI;
    }

    public static Intent getDetailActivity(int position, Context context) {
        // A position other than the two MAIN_PAGE values returns this empty Intent, which has no
        // target.
        Intent intent = new Intent();
        switch (position) {
            case MAIN_PAGE_TRAFFIC:
                intent = SMCPublicApiHelper.getInstance().getTrafficActivityIntent(context);
                break;
            case MAIN_PAGE_CALL:
                intent = SMCPublicApiHelper.getInstance().getCallDetailIntent(context);
                break;
            default:
                break;
        }
        return intent;
    }

    /**
     * 获取上几个月起始点
     */
    public static long getLastFewMonthStart(int amount) {
        // Moves back amount months from now, then to day 1 at 00:00:01. Milliseconds keep the
        // value they had when Calendar.getInstance() was called. For example, in mid-May amount 2
        // gives 1 March at 00:00:01.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -amount);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 1);
        return calendar.getTimeInMillis();
    }

    public static String getLocalJsonString(Context context, String assetsFile) {
        StringBuilder result = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        String line;

        // readLine drops line breaks, so multi-line JSON comes back as one line. On an IOException
        // the text read so far, which may be empty, is returned.
        try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(assetManager.open(assetsFile)))) {
            while ((line = bufReader.readLine()) != null) {
                result.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    @SuppressLint("MissingPermission")
    public static List<ULifeConstants.SimCardMccMncInfo> getMncMccInfo(Context context) {
        SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
        List<SubscriptionInfo> subInfoList = subscriptionManager.getActiveSubscriptionInfoList();
        // Returns null, not an empty list, when there is no active subscription.
        if (subInfoList == null || subInfoList.size() == 0) {
            return null;
        }
        Set<String> mccMncSet = new HashSet<>();
        List<ULifeConstants.SimCardMccMncInfo> simCardMccMncList = new ArrayList<>();
        for (int i = 0; i < subInfoList.size(); i++) {
            SubscriptionInfo subscriptionInfo = subInfoList.get(i);
            // getMcc and getMnc return ints, so leading zeros are lost. A one-digit MNC is padded
            // back to two digits; for example, MCC 621 with MNC 3 gives "62103".
            String mcc = String.valueOf(subscriptionInfo.getMcc());
            String mnc = String.valueOf(subscriptionInfo.getMnc());
            if(mnc.length() == 1) {
                mnc = "0" + mnc;
            }
            String mccMnc = mcc + mnc;

            // In debug builds the real value is replaced with a stored test value. The first entry
            // defaults to "62120" and every later entry defaults to "62130".
            if(ULifeOption.IS_DEBUG) {
                if(i == 0) {
                    mccMnc = UnencryptedSPUtils.getInstance().getString("test_mcc_mnc1","62120");
                } else {
                    mccMnc = UnencryptedSPUtils.getInstance().getString("test_mcc_mnc2","62130");
                }
            }

            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "mccMnc" + mccMnc);
            mccMncSet.add(mccMnc);
            // The slot stored is i, the position in the active-subscription list, not a value read
            // from SubscriptionInfo.
            ULifeConstants.SimCardMccMncInfo simCardMccMncInfo = new ULifeConstants.SimCardMccMncInfo(i, mccMnc);
            simCardMccMncList.add(simCardMccMncInfo);
        }
        return simCardMccMncList;
    }

    public static String getPhoneNum(String number) {
        // The number is wrapped in U+200E left-to-right marks so it keeps its order inside
        // right-to-left text. Input containing Hebrew, Arabic or Myanmar block letters is returned
        // unchanged, and null passes through.
        if (number != null && !isContainRtlLetter(number) && !isContainMyanmarLetter(number)) {
            StringBuilder sb = new StringBuilder();
            sb.append('\u200E');
            sb.append(number);
            sb.append('\u200E');
            number = sb.toString();
        }
        return number;
    }

    public static String getSubscriberId(int slotId, Context context){
        String subId = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Found by reflection as getSubscriberId(int). Any failure, including a missing method
            // or a denied permission wrapped by invoke, prints the trace and returns null.
            Method method = TelephonyManager.class.getMethod("getSubscriberId", int.class);
            subId = (String) method.invoke(tm, slotId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subId;
    }

    public static long getTimesMonthMorning() {
        Calendar cal = Calendar.getInstance();
        // The time is set to 00:00:00 and the day is then moved to the month's first. Milliseconds
        // are not reset.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        return cal.getTimeInMillis();
    }

    public static long getTimesMonthNight() {
        Calendar cal = Calendar.getInstance();
        // The day is moved to getActualMaximum, so 28-, 29-, 30- and 31-day months all end on
        // their real last day at 23:59:59 local time.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 23,59,59);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTimeInMillis();
    }

    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static boolean isContainMyanmarLetter(String str) {
        Pattern pattern = Pattern.compile("[\u1000-\u109f\uaa60-\uaa7f\ua9e0-\ua9ff]+");
        Matcher matcher = pattern.matcher(str);
        // One matching character anywhere is enough, because find() does not need the whole string
        // to match.
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    private static boolean isContainRtlLetter(String str) {
        // Covers the Hebrew, Arabic, Arabic Supplement and the alphabetic and Arabic
        // presentation-form blocks. The pattern is compiled on every call.
        Pattern pattern = Pattern.compile("[\u0600-\u06ff\ufb50-\ufdff\u0750-\u077f\ufe70-\ufeff\u0590-\u05ff\ufb00-\ufb4f]+");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    public static String transferMillisToDate(long millses) {
        // Uses a 24-hour pattern in the device's default time zone.
        return transferMillisToDate("yyyy-MM-dd HH:mm:ss", millses);
    }

    public static String transferMillisToDate(String format, long millses) {
        // Uses the FORMAT-category default locale, so digits and text follow the user's format
        // settings. A new SimpleDateFormat is made per call because that class is not thread-safe.
        Locale locale = Locale.getDefault(Locale.Category.FORMAT);
        SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
        Date date = new Date(millses);
        return sdf.format(date);
    }
}
