package com.torsario.ULife.util;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.torsario.ULife.DB.ULifeDatabase;
import com.torsario.ULife.OS.OSOption;
import com.torsario.ULife.OS.ULifeAthenaUtil;
import com.torsario.ULife.OS.ULifeCopyFromAppUtil;
import com.torsario.ULife.OS.ULifeOption;
import com.torsario.ULife.OS.ULifeRemoteConfig;
import com.torsario.ULife.OS.UlifeLogUtil;
import com.torsario.ULife.Merchant.TopUp.util.TopUpUtil;
import com.torsario.ULife.OS.UnencryptedSPUtils;
import com.torsario.ULife.util.ULifeConstants.ULifeInfo;
import com.torsario.ulife.R;
import com.trans.phone.extuitls.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.PreferenceHelper;

/**
 * ULife helpers: the preset USSD data in ulife_table, the lists the tab shows, the USSD history,
 * and dialling a USSD code on a SIM.
 */
public class ULifeUtil {
    public static boolean isXOS = OSOption.OsType.XOS.equals(OSOption.getOSType());
    public static boolean isHIOS = OSOption.OsType.HIOS.equals(OSOption.getOSType());

    /** Countries (MCC) that the preset USSD data covers: NG, KE, GH, PK, TZ. */
    private static final String[] PRESET_MCC = {"621", "639", "620", "410", "640"};
    private static final String PRESET_VERSION_KEY = "ulife_preset_data_version";
    private static final int[] ICON_COLORS = {0xFF2F80ED, 0xFF27AE60, 0xFFF2994A, 0xFF9B51E0, 0xFFEB5757, 0xFF00A3A3};

    /**
     * Called when the tab is offered: reads the remote config, turns analytics on and fills
     * ulife_table from the preset asset once per data version.
     */
    public static void initULife(Context context) {
        ULifeRemoteConfig.initRemoteConfig(context, ULifeRemoteConfig.ALL_REMOTE_CONFIG);
        ULifeAthenaUtil.isAthenaInit = true;
        // The quick-pay sheet (top-up payments) reports through the same Athena set-up.
        com.transsion.QuickPay.OS.QuickAthenaUtil.isAthenaInit = true;
        loadPresetUSSDData(context);
        // The top-up home's TV and electricity operators come from this preset, loaded once per version.
        if (!TextUtils.equals(UnencryptedSPUtils.getInstance().getString("merchant_top_up_vs", ""), "v1.2")) {
            TopUpUtil.updateMerchantData();
        }
    }

    /**
     * Replaces ulife_table's and ulife_merchant_table's rows with the assets' when the stored data
     * version differs.
     */
    public static void loadPresetUSSDData(Context context) {
        UnencryptedSPUtils sp = UnencryptedSPUtils.getInstance();
        if (TextUtils.equals(sp.getString(PRESET_VERSION_KEY, ""), ULifeConstants.ULIFE_PRESET_DATA_VERSION)) {
            return;
        }
        SQLiteDatabase db = ULifeDatabase.get(context).getULifeDbHelper(context).getWritableDatabase();
        try {
            JSONArray array = new JSONArray(ULifeCopyFromAppUtil.getLocalJsonString(context, ULifeConstants.ULIFE_USSD_JSON_NAME));
            JSONArray merchants = new JSONArray(ULifeCopyFromAppUtil.getLocalJsonString(context, ULifeConstants.ULIFE_MERCHANT_JSON_NAME));
            db.beginTransaction();
            try {
                db.delete(ULifeConstants.ULIFE_MERCHANT_DATA_TABLE_NAME, null, null);
                for (int i = 0; i < merchants.length(); i++) {
                    JSONObject item = merchants.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    for (String column : ULifeConstants.ULIFE_MERCHANT_TABLE_PROJECTS) {
                        if (item.has(column)) {
                            values.put(column, item.getString(column));
                        }
                    }
                    db.insert(ULifeConstants.ULIFE_MERCHANT_DATA_TABLE_NAME, null, values);
                }
                db.delete(ULifeConstants.ULIFE_TABLE_NAME, null, null);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    for (String column : ULifeConstants.ULIFE_DB_PROJECT_ARRAY) {
                        if (item.has(column)) {
                            values.put(column, item.getString(column));
                        }
                    }
                    values.put(ULifeConstants.ULIFE_DB_COLUMNS.USSD_SORT_KEY, item.optInt(ULifeConstants.ULIFE_DB_COLUMNS.USSD_SORT_KEY, i));
                    db.insert(ULifeConstants.ULIFE_TABLE_NAME, null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            sp.put(PRESET_VERSION_KEY, ULifeConstants.ULIFE_PRESET_DATA_VERSION);
        } catch (Exception e) {
            UlifeLogUtil.e(ULifeConstants.LOG_TAG, "loadPresetUSSDData ex " + e);
        }
    }

    /** True when an active SIM's country is one the preset data covers. */
    public static boolean isInPresetArray() {
        List<ULifeConstants.SimCardMccMncInfo> simList = ULifeCopyFromAppUtil.getMncMccInfo(AppUtils.getApp());
        if (simList == null) {
            return false;
        }
        for (ULifeConstants.SimCardMccMncInfo sim : simList) {
            for (String mcc : PRESET_MCC) {
                if (sim.mccMnc != null && sim.mccMnc.startsWith(mcc)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The main list of one SIM: its operator's rows and the rows its country shares by all
     * operators, grouped by level in sort_key order, each group led by its title. Data-bundle rows
     * are left out.
     */
    @SuppressLint("Range")
    public static List<ULifeInfo> getULifeUSSDMainListInfoFromDB(Context context, String mccMnc, int simIndex, String operation) {
        List<ULifeInfo> result = new ArrayList<>();
        if (TextUtils.isEmpty(mccMnc) || mccMnc.length() < 3) {
            return result;
        }
        SQLiteDatabase db = ULifeDatabase.get(context).getULifeDbHelper(context).getReadableDatabase();
        Map<String, List<ULifeInfo>> groups = new LinkedHashMap<>();
        try (Cursor cursor = db.query(ULifeConstants.ULIFE_TABLE_NAME, ULifeConstants.ULIFE_DB_PROJECT_ARRAY,
                "(mcc_mnc =?) OR (mcc_mnc =? AND operation =?)",
                new String[]{mccMnc, mccMnc.substring(0, 3), "all_operation"}, null, null, "sort_key asc")) {
            while (cursor.moveToNext()) {
                ULifeInfo info = readULifeInfo(cursor);
                if (TextUtils.equals(info.ussdLevel, "data_bundle")) {
                    continue;
                }
                info.simIndex = simIndex;
                String key = info.ussdLevel + "|" + info.operationName;
                List<ULifeInfo> group = groups.get(key);
                if (group == null) {
                    group = new ArrayList<>();
                    ULifeConstants.ULifeListTitleInfo title = new ULifeConstants.ULifeListTitleInfo();
                    title.titleName = info.ussdLevel + " Service";
                    title.ussdLevel = info.ussdLevel;
                    title.mccMnc = info.mccMnc;
                    title.operationName = info.operationName;
                    title.country = info.country;
                    title.simIndex = simIndex;
                    group.add(title);
                    groups.put(key, group);
                }
                group.add(info);
            }
        } catch (Exception e) {
            UlifeLogUtil.e(ULifeConstants.LOG_TAG, "getULifeUSSDMainListInfoFromDB ex " + e);
        }
        for (List<ULifeInfo> group : groups.values()) {
            result.addAll(group);
        }
        return result;
    }

    @SuppressLint("Range")
    private static ULifeInfo readULifeInfo(Cursor cursor) {
        ULifeInfo info = new ULifeInfo();
        info._id = cursor.getInt(cursor.getColumnIndex("_id"));
        info.country = cursor.getString(cursor.getColumnIndex("country"));
        info.operationName = cursor.getString(cursor.getColumnIndex("operation"));
        info.ussdCode = cursor.getString(cursor.getColumnIndex("ussd_code"));
        info.ussdName = cursor.getString(cursor.getColumnIndex("ussd_name"));
        info.mccMnc = cursor.getString(cursor.getColumnIndex("mcc_mnc"));
        info.ussdLevel = cursor.getString(cursor.getColumnIndex("ussd_level"));
        info.iconLink = cursor.getString(cursor.getColumnIndex("ussd_icon_link"));
        return info;
    }

    /** The first row named ussdName for mccMnc, or an empty ULifeInfo when there is none. */
    public static ULifeInfo getULifeUSSDInfoByNameFromDB(Context context, String[] projection, String ussdName, String mccMnc) {
        SQLiteDatabase db = ULifeDatabase.get(context).getULifeDbHelper(context).getReadableDatabase();
        try (Cursor cursor = db.query(ULifeConstants.ULIFE_TABLE_NAME, projection, "ussd_name =? AND mcc_mnc =?",
                new String[]{ussdName, mccMnc}, null, null, "sort_key asc")) {
            if (cursor.moveToFirst()) {
                return readULifeInfo(cursor);
            }
        } catch (Exception e) {
            UlifeLogUtil.e(ULifeConstants.LOG_TAG, "getULifeUSSDInfoByNameFromDB ex " + e);
        }
        return new ULifeInfo();
    }

    @SuppressLint("Range")
    public static List<ULifeConstants.MerchantInfo> getULifeMerchantInfoByCountryAndOp(Context context, String country, String operation) {
        List<ULifeConstants.MerchantInfo> list = new ArrayList<>();
        SQLiteDatabase db = ULifeDatabase.get(context).getULifeDbHelper(context).getReadableDatabase();
        try (Cursor cursor = db.query(ULifeConstants.ULIFE_MERCHANT_DATA_TABLE_NAME, ULifeConstants.ULIFE_MERCHANT_TABLE_PROJECTS,
                "countryCode =? AND operator =?", new String[]{country, operation}, null, null, "_id asc")) {
            while (cursor.moveToNext()) {
                String bizType = cursor.getString(cursor.getColumnIndex("bizType"));
                // The pay flow tells airtime and data packages apart by their type.
                ULifeConstants.MerchantInfo info = "m_topup".equals(bizType) ? new ULifeConstants.MoneyInfo()
                        : "data_topup".equals(bizType) ? new ULifeConstants.DataInfo() : new ULifeConstants.MerchantInfo();
                info.id = cursor.getInt(cursor.getColumnIndex("_id"));
                info.tag = cursor.getInt(cursor.getColumnIndex("tag"));
                info.countryCode = cursor.getString(cursor.getColumnIndex("countryCode"));
                info.bizType = bizType;
                info.operationName = cursor.getString(cursor.getColumnIndex("operator"));
                info.product = cursor.getString(cursor.getColumnIndex("product"));
                info.originalPrice = cursor.getString(cursor.getColumnIndex("originalPrice"));
                info.actualPrice = cursor.getString(cursor.getColumnIndex("actualPrice"));
                info.packageId = cursor.getString(cursor.getColumnIndex("packageId"));
                info.goodsDesc = cursor.getString(cursor.getColumnIndex("goodsDesc"));
                info.discountRate = cursor.getString(cursor.getColumnIndex("discountRate"));
                info.ussdLevel = "merchant";
                list.add(info);
            }
        } catch (Exception e) {
            UlifeLogUtil.e(ULifeConstants.LOG_TAG, "getULifeMerchantInfoByCountryAndOp ex " + e);
        }
        return list;
    }

    /** Recent USSD entries of one MCC/MNC, the latest first. */
    @SuppressLint("Range")
    public static List<ULifeInfo> getHistoryUSSDInfoByMccMnc(Context context, String mccMnc) {
        List<ULifeInfo> list = new ArrayList<>();
        SQLiteDatabase db = ULifeDatabase.get(context).getULifeDbHelper(context).getReadableDatabase();
        try (Cursor cursor = db.query(ULifeConstants.ULIFE_TABLE_HISTORY,
                new String[]{"_id", "operation", "name_or_number", "number", "mcc_mnc"},
                "mcc_mnc =?", new String[]{mccMnc}, null, null, "CAST(when_use AS INTEGER) DESC")) {
            while (cursor.moveToNext()) {
                ULifeConstants.HistoryInfo info = new ULifeConstants.HistoryInfo();
                info._id = cursor.getInt(cursor.getColumnIndex("_id"));
                info.operationName = cursor.getString(cursor.getColumnIndex("operation"));
                info.ussdName = cursor.getString(cursor.getColumnIndex("name_or_number"));
                info.ussdCode = cursor.getString(cursor.getColumnIndex("number"));
                info.mccMnc = cursor.getString(cursor.getColumnIndex("mcc_mnc"));
                info.ussdLevel = "history";
                list.add(info);
            }
        } catch (Exception e) {
            UlifeLogUtil.e(ULifeConstants.LOG_TAG, "getHistoryUSSDInfoByMccMnc ex " + e);
        }
        return list;
    }

    /** Recent USSD entries keyed by SIM slot; a slot with no history has no key. */
    public static Map<Integer, List<ULifeInfo>> getHistoryUSSDInfo(Context context) {
        Map<Integer, List<ULifeInfo>> map = new HashMap<>();
        List<ULifeConstants.SimCardMccMncInfo> simList = ULifeCopyFromAppUtil.getMncMccInfo(context);
        if (simList == null) {
            return map;
        }
        for (ULifeConstants.SimCardMccMncInfo sim : simList) {
            List<ULifeInfo> list = getHistoryUSSDInfoByMccMnc(context, sim.mccMnc);
            if (!list.isEmpty()) {
                map.put(sim.cardIndex, list);
            }
        }
        return map;
    }

    /**
     * Records a dialled code for mccMnc: a code already there has its use count raised and its time
     * renewed, else a row is added.
     */
    public static void writeToHistory(Context context, String nameOrNumber, String mccMnc, String number, String operation) {
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(mccMnc)) {
            return;
        }
        SQLiteDatabase db = ULifeDatabase.get(context).getULifeDbHelper(context).getWritableDatabase();
        String now = String.valueOf(System.currentTimeMillis());
        try (Cursor cursor = db.query(ULifeConstants.ULIFE_TABLE_HISTORY, new String[]{"_id", "frequency"},
                "mcc_mnc =? AND number =?", new String[]{mccMnc, number}, null, null, null)) {
            ContentValues values = new ContentValues();
            values.put("name_or_number", TextUtils.isEmpty(nameOrNumber) ? number : nameOrNumber);
            values.put("when_use", now);
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                int frequency = TextUtils.isEmpty(cursor.getString(1)) ? 0 : Integer.parseInt(cursor.getString(1));
                values.put("frequency", String.valueOf(frequency + 1));
                db.update(ULifeConstants.ULIFE_TABLE_HISTORY, values, "_id =?", new String[]{String.valueOf(id)});
            } else {
                values.put("operation", operation);
                values.put("number", number);
                values.put("mcc_mnc", mccMnc);
                values.put("frequency", "1");
                db.insert(ULifeConstants.ULIFE_TABLE_HISTORY, null, values);
            }
        } catch (Exception e) {
            UlifeLogUtil.e(ULifeConstants.LOG_TAG, "writeToHistory ex " + e);
        }
    }

    public static void dialUssd(String ussdCode, int simIndex, String ussdName, String mccMnc, Context context) {
        dialUssd(ussdCode, simIndex, ussdName, mccMnc, context, "");
    }

    /**
     * Hands the code to telephony on the SIM in slot simIndex and records it in the history. A
     * balance refresh (ULifeOption.IS_BALANCE_RUN_USSD) sends it as a USSD request and keeps the
     * reply as that SIM's "air_time_info" for the banner; any other code is placed through telecom,
     * which shows the network's USSD dialog.
     */
    @SuppressLint("MissingPermission")
    public static void dialUssd(String ussdCode, int simIndex, String ussdName, String mccMnc, Context context, String operation) {
        if (TextUtils.isEmpty(ussdCode)) {
            return;
        }
        writeToHistory(context, ussdName, mccMnc, ussdCode, operation);
        SubscriptionInfo subInfo = null;
        try {
            subInfo = SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(simIndex);
        } catch (SecurityException e) {
            UlifeLogUtil.e(ULifeConstants.LOG_TAG, "dialUssd no phone state permission");
        }
        if (ULifeOption.IS_BALANCE_RUN_USSD && subInfo != null) {
            TelephonyManager tm = context.getSystemService(TelephonyManager.class)
                    .createForSubscriptionId(subInfo.getSubscriptionId());
            tm.sendUssdRequest(ussdCode, new TelephonyManager.UssdResponseCallback() {
                @Override
                public void onReceiveUssdResponse(TelephonyManager telephonyManager, String request, CharSequence response) {
                    PreferenceHelper.getInstance().putString("air_time_info" + simIndex, String.valueOf(response));
                }
            }, new Handler(Looper.getMainLooper()));
            return;
        }
        TelecomManager telecomManager = context.getSystemService(TelecomManager.class);
        Bundle extras = new Bundle();
        List<PhoneAccountHandle> accounts = telecomManager.getCallCapablePhoneAccounts();
        PhoneAccountHandle account = findAccountForSub(accounts, subInfo);
        if (account != null) {
            extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, account);
        }
        telecomManager.placeCall(Uri.fromParts("tel", ussdCode, null), extras);
    }

    /** The call-capable account of the given subscription, or null when none matches. */
    private static PhoneAccountHandle findAccountForSub(List<PhoneAccountHandle> accounts, SubscriptionInfo subInfo) {
        if (accounts == null || subInfo == null) {
            return null;
        }
        String subId = String.valueOf(subInfo.getSubscriptionId());
        String iccId = subInfo.getIccId();
        for (PhoneAccountHandle account : accounts) {
            String id = account.getId();
            if (TextUtils.equals(id, subId) || (!TextUtils.isEmpty(iccId) && TextUtils.equals(id, iccId))) {
                return account;
            }
        }
        return null;
    }

    /** The translated name of a preset USSD entry, or "" when the name has no translation. */
    public static String getULifeUSSDStrByName(String ussdName, Context context) {
        if (ussdName == null) {
            return "";
        }
        switch (ussdName.toLowerCase()) {
            case "airtime balance":
                return context.getString(R.string.airtime_balance);
            case "data plan":
                return context.getString(R.string.data_plan);
            case "data bundles":
                return context.getString(R.string.buy_data_bundle);
            case "top up airtime":
                return context.getString(R.string.top_up_airtime);
            default:
                return "";
        }
    }

    /** A round icon whose colour follows the 1-based position, so neighbouring cells differ. */
    public static Drawable getULifeListIcon(Context context, String ussdName, int position) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(ICON_COLORS[Math.max(position - 1, 0) % ICON_COLORS.length]);
        int size = Math.round(36 * context.getResources().getDisplayMetrics().density);
        drawable.setSize(size, size);
        return drawable;
    }

    /** [start, end) of each number in str, decimals whole: "N 12.50 left" gives {2, 7}. */
    public static List<int[]> getBalanceDataIndexList(String str) {
        List<int[]> list = new ArrayList<>();
        Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(str);
        while (matcher.find()) {
            list.add(new int[]{matcher.start(), matcher.end()});
        }
        return list;
    }

    /** Usage access, which NetworkStatsManager needs for the data usage. */
    public static boolean hasPermissionReadNetworkStats(Context context) {
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
