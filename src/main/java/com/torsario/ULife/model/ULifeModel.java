/*
 * Gathers per-SIM data for the ULife screens: USSD entries read from a database, merchant entries,
 * recent USSD history, and a banner holding this month's mobile data and outgoing call time.
 * loadAllULifeInfo, queryBannerMainPageInfo and queryULifeListInfo each walk the active SIMs and
 * key results by slot index, while loadMoreULifeInfo hands off to MoreULifeUtils. Each SIM's
 * MCC/MNC string, built by appending the MNC to the MCC, selects rows through the ULifeUtil
 * lookups. Usage figures come from two private helpers that return 0 on any failure, so a blank
 * reading and zero usage look the same.
 */
package com.torsario.ULife.model;

import android.annotation.SuppressLint;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.provider.CallLog;
import android.telephony.PhoneNumberUtils;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.torsario.ULife.More.MoreULifeUtils;
import com.torsario.ULife.OS.ULifeCopyFromAppUtil;
import com.torsario.ULife.OS.ULifeOption;
import com.torsario.ULife.OS.UlifeLogUtil;
import com.torsario.ULife.OS.UnencryptedSPUtils;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ULife.util.ULifeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CallLogQuery;

/**
 * Holds no instance state, so one instance can serve repeated loads, and each call re-reads
 * subscriptions, usage stats and the database.
 */
public class ULifeModel implements IULifeModel {
    private static final String TAG = ULifeModel.class.getSimpleName();
    /**
     * Maps an integer formed from MCC digits followed by MNC digits to an operator display name,
     * filled once in the static block below; several keys can share a name, as the two "Jazz"
     * entries do.
     */
    private static final HashMap<Integer, String> presetMncMccOperationName =
            new HashMap<>();

    static {
        presetMncMccOperationName.put(62120, "Airtel NG");
        presetMncMccOperationName.put(62160, "9mobile");
        presetMncMccOperationName.put(62130, "MTN NG");
        presetMncMccOperationName.put(62150, "GLO NG");

        presetMncMccOperationName.put(63902, "Safaricom");
        presetMncMccOperationName.put(63907, "Telkom");
        presetMncMccOperationName.put(63903, "Airtel");

        presetMncMccOperationName.put(62003, "TIGO GH");
        presetMncMccOperationName.put(62002, "Vodafone GH");
        presetMncMccOperationName.put(62001, "MTN GH");
        presetMncMccOperationName.put(62007, "GLO GH");

        presetMncMccOperationName.put(41003, "Ufone");
        presetMncMccOperationName.put(41006, "Telenor");
        presetMncMccOperationName.put(41004, "Zong");
        presetMncMccOperationName.put(41001, "Jazz");
        presetMncMccOperationName.put(41007, "Jazz");

        presetMncMccOperationName.put(64002, "TIGO");
        presetMncMccOperationName.put(64005, "Airtel");
        presetMncMccOperationName.put(64003, "Zantel");
        presetMncMccOperationName.put(64007, "TTCL");
        presetMncMccOperationName.put(64004, "VodaCom");
        presetMncMccOperationName.put(64009, "Halotel");
    }

    /**
     * Returns a new list of operator names for a country ISO code; the comparisons are
     * case-sensitive and null-tolerant, so null, lowercase or any unlisted code all fall to the
     * last branch.
     */
    public static List<String> chooseRightOperationNameByCountry(String countryIso) {
        List<String> operationList = new ArrayList<>();
        if ("NG".equals(countryIso)) {
            operationList.add("Airtel NG");
            operationList.add("9mobile");
            operationList.add("MTN NG");
            operationList.add("GLO NG");
        } else if ("KE".equals(countryIso)) {
            operationList.add("Safaricom");
            operationList.add("Telkom");
            operationList.add("Airtel");
        } else if ("GH".equals(countryIso)) {
            operationList.add("AirtelTigo");
            operationList.add("Vodafone GH");
            operationList.add("MTN GH");
            operationList.add("GLO GH");
        } else if ("PK".equals(countryIso)) {
            operationList.add("Ufone");
            operationList.add("Telenor");
            operationList.add("Zong");
            operationList.add("Jazz");
        } else {
            operationList.add("TIGO");
            operationList.add("Airtel");
            operationList.add("Zantel");
            operationList.add("TTCL");
            operationList.add("VodaCom");
            operationList.add("Halotel");
        }

        return operationList;
    }

    /**
     * 查询通话时长
     * */
    private Long queryCallDuration( Context context, SubscriptionInfo subscriptionInfo){
        // The URI is taken from the helper and rebuilt unchanged, and the filter itself comes from
        // fetchCallLogs.
        Uri callUri =  ULifeCopyFromAppUtil.getCallLogUri(context).buildUpon().build();
        String id ="";
        // Builds the account id the call-log filter matches on: above Android S it is the
        // subscription id as text, otherwise the ICC ID; if reading the id throws, it stays "".
        if ( Build.VERSION.SDK_INT  > Build.VERSION_CODES.S){
            try {
                id = String.valueOf(subscriptionInfo.getSubscriptionId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            id = subscriptionInfo.getIccId();
        }

        // Asks for outgoing calls only, from the start time that getLastFewMonthStart gives for 0,
        // and reads the resulting WHERE clause and arguments from the returned bundle.
        BaseBundle extras =  ULifeCopyFromAppUtil.fetchCallLogs(id, CallLog.Calls.OUTGOING_TYPE, ULifeCopyFromAppUtil.getLastFewMonthStart(0),  context);

        String selection = extras.getString("selection");
        String[] selectionArgs = extras.getStringArray("selectionArgs");

        // try-with-resources closes the cursor on every path; the sort order does not change a
        // sum.
        try(Cursor cursor = context.getContentResolver().query(callUri, CallLogQuery.PROJECTION, selection, selectionArgs, "date DESC")) {
            long allDayCallDuration = 0;
            if (cursor != null && cursor.getCount() != 0) {

                // Rewinds before the first row so the moveToNext loop visits every row, the first
                // one included.
                cursor.moveToPosition(-1);
                // Sums column 3 (duration) of CallLogQuery's projection over every matching row. Both
                // "no rows" and a failed query return 0, so callers cannot tell them apart.
                while (cursor.moveToNext()){
                    // 时长
                    long duration= cursor.getLong(3);
                    allDayCallDuration += duration;
                }
                return allDayCallDuration;
            }
            // An empty result gives 0 just as a thrown query does below.
            return 0L;
        } catch (Exception e) {

            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "UlifeModel queryCallDuration error : "+e.toString());
        }
        return 0L;
    }


    /**
     * 查询流量
     * */
    private Long queryDataUsage(SubscriptionInfo subscriptionInfo, NetworkStatsManager networkStatsManager, Context context){

        try {
            // The window runs from the time given by getTimesMonthMorning up to now, summed across
            // the whole device for this subscriber on mobile networks.
            long start = ULifeCopyFromAppUtil.getTimesMonthMorning();
            long end = System.currentTimeMillis();

            NetworkStats.Bucket bucket = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, ULifeCopyFromAppUtil.getSubscriberId(subscriptionInfo.getSubscriptionId(),context), start, end);
            long received = bucket.getRxBytes();
            long transmitted = bucket.getTxBytes();
            // Usage counts both directions, e.g. 1,000 bytes received plus 500 sent gives 1,500;
            // any exception, such as a missing permission, gives 0.
            long bucketConsume = received + transmitted;
            return bucketConsume;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     *从数据库加载ULifeInfo 数据* */
    @SuppressLint("MissingPermission")
    @Override
    public Map<Integer,List<ULifeConstants.ULifeInfo>> loadAllULifeInfo(Context mContext) {
        // Builds the full main-page list for each active SIM, in this order: main USSD entries,
        // merchant entries, one banner, then recent USSD history.
        SubscriptionManager mSubscriptionManager = SubscriptionManager.from(mContext);
        NetworkStatsManager networkStatsManager = ( NetworkStatsManager) mContext.getSystemService( Context.NETWORK_STATS_SERVICE);

        List<SubscriptionInfo> subList =  mSubscriptionManager.getActiveSubscriptionInfoList();

        Map<Integer,List<ULifeConstants.ULifeInfo>>  ULifeInfoMap =  new HashMap<>();

        // With no active subscription the map comes back empty, never null.
        if (subList ==null || subList.size() == 0){
            return ULifeInfoMap;
        }

        for (SubscriptionInfo subscriptionInfo : subList) {
            int simIndex = subscriptionInfo.getSimSlotIndex();

            String Mcc = String.valueOf(subscriptionInfo.getMcc());
            String Mnc = String.valueOf(subscriptionInfo.getMnc());
            // Pads a one-digit MNC to two, e.g. MCC 621 with MNC 2 gives "62102" and MNC 20 gives
            // "62120"; longer MNCs are left unchanged.
            if (String.valueOf(Mnc).length() == 1) {
                Mnc = "0" + Mnc;
            }

            String mccMnc = Mcc + Mnc;

            // Debug builds replace the real code with one from shared preferences: slot 0 reads
            // test_mcc_mnc1, every other slot test_mcc_mnc2.
            if (ULifeOption.IS_DEBUG){
                if (simIndex ==0){
                    mccMnc = UnencryptedSPUtils.getInstance().getString("test_mcc_mnc1", "62120");

                }else {
                    mccMnc = UnencryptedSPUtils.getInstance().getString("test_mcc_mnc2", "62130");
                }
            }
            // A SIM whose display name contains any entry of removeList is skipped entirely, so
            // its slot gets no key in the map.
            String[] removeList = {"Equitel"};
            // 卡槽的画就不要显示
            String cardName = (String) subscriptionInfo.getDisplayName();
            boolean shouldBanner = false;
            for (int i = 0; i < 1; i++) {
                if (cardName.contains(removeList[i])) {
                    shouldBanner = true;
                    break;
                }
            }
            // 卡槽ui不要显示,例如 Equitel
            if (shouldBanner) {
                continue;
            }
            // Declared as a raw List so merchant, banner and history objects can share it with the
            // database rows.
            List ULifeInfoList = ULifeUtil.getULifeUSSDMainListInfoFromDB(mContext, mccMnc, simIndex, "");


            if (!ULifeInfoList.isEmpty()){
                // Merchant lookup uses the country and operator of the first database row only, so
                // it is skipped when the database has no rows for this code.
                ULifeConstants.ULifeInfo dbULifeInfo =  (ULifeConstants.ULifeInfo) ULifeInfoList.get(0);
                String dbCountry = dbULifeInfo.country;
                String dbOperation = dbULifeInfo.operationName;

                // Only the lookup value is renamed; the stored row still says "Glo".
                if (TextUtils.equals(dbOperation, "Glo")) {
                    dbOperation = "Globacom";
                }

                List<ULifeConstants.MerchantInfo> merchantInfoList = ULifeUtil.getULifeMerchantInfoByCountryAndOp(mContext, dbCountry, dbOperation);
                if (!merchantInfoList.isEmpty()) {
                    ULifeInfoList.addAll(merchantInfoList);
                }
            }

            // 添加banner 进列表中
            String phoneNumber = subscriptionInfo.getNumber();

            // Falls back to the IMS-sourced number when the SIM record has none (Android 13+).
            if (TextUtils.isEmpty(phoneNumber) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                phoneNumber = mSubscriptionManager.getPhoneNumber(subscriptionInfo.getSubscriptionId(), SubscriptionManager.PHONE_NUMBER_SOURCE_IMS);
            }

            ULifeConstants.ULifeBannerMainPageInfo ULifeBannerMainPageInfo = new ULifeConstants.ULifeBannerMainPageInfo();

            String dialNumber = "";
            // dialNumber stays "" when createTtsSpannable returns null.
            if (PhoneNumberUtils.createTtsSpannable(phoneNumber) != null) {
                dialNumber = PhoneNumberUtils.createTtsSpannable(phoneNumber).toString();
            }

            // 流量
            long dataUsage = queryDataUsage(subscriptionInfo, networkStatsManager, mContext);
            // 通话时长
            long callDuration =   queryCallDuration(mContext, subscriptionInfo);

            // The banner's operator, USSD code, name and country come from this code's "Airtime
            // balance" row, while the usage figures come from the SIM itself.
            ULifeConstants.ULifeInfo airTimeUSSDInfo =  ULifeUtil.getULifeUSSDInfoByNameFromDB(mContext, ULifeConstants.ULIFE_DB_PROJECT_ARRAY, "Airtime balance",mccMnc);
            ULifeBannerMainPageInfo.simIndex = simIndex;
            ULifeBannerMainPageInfo.callDuration = callDuration;
            ULifeBannerMainPageInfo.dataUsage = dataUsage;
            ULifeBannerMainPageInfo.phoneNumber = dialNumber;
            ULifeBannerMainPageInfo.operationName = airTimeUSSDInfo.operationName;
            ULifeBannerMainPageInfo.ussdCode = airTimeUSSDInfo.ussdCode;
            ULifeBannerMainPageInfo.ussdName = airTimeUSSDInfo.ussdName;
            ULifeBannerMainPageInfo.mccMnc = mccMnc;
            ULifeBannerMainPageInfo.country = airTimeUSSDInfo.country;
            // Adding the banner after the merchants keeps it between the catalogue entries and the
            // history.
            ULifeInfoList.add(ULifeBannerMainPageInfo);
            // 所有的卡槽的推荐列表中，都包含最近拨打
            ULifeInfoList.addAll(ULifeUtil.getHistoryUSSDInfoByMccMnc(mContext, mccMnc));
            // Keyed by slot index, so a later subscription reporting the same slot replaces the
            // earlier list.
            ULifeInfoMap.put(simIndex,  ULifeInfoList);
        }

        return ULifeInfoMap;
    }

    /**
     * Plain holder for a slot index, country and operator; its toString prints the label
     * "TemParamInfo".
     */
    public static class COInfo {
        public int simIndex;
        public String country;
        public String operation;

        @Override
        public String toString() {
            return "TemParamInfo{" +
                    "simIndex=" + simIndex +
                    ", country='" + country + '\'' +
                    ", operation='" + operation + '\'' +
                    '}';
        }
    }

    /**
     * 加载各个roll page 的数据
     * */
    @Override
    public List<ULifeConstants.ULifeInfo> loadMoreULifeInfo(
            Context context, String mccMnc, String ussdLevel, String operation, int simIndex) {
        // Passes every argument through unchanged, so ordering and empty results are decided by
        // queryULifeInfoByLevel.
        return MoreULifeUtils.queryULifeInfoByLevel(context, mccMnc, ussdLevel, operation, simIndex);
    }

    // 加载main page data 流量和通话时长
    @SuppressLint("MissingPermission")
    @Override
    public List<ULifeConstants.ULifeBannerMainPageInfo> queryBannerMainPageInfo(Context context) {
        // Builds only the banner entries, one per active SIM, in the order the subscription list
        // gives; unlike loadAllULifeInfo it skips no display names and leaves country unset.
        SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
        NetworkStatsManager networkStatsManager = ( NetworkStatsManager) context.getSystemService( Context.NETWORK_STATS_SERVICE);

        List<ULifeConstants.ULifeBannerMainPageInfo>  bannerULifeInfoList =  Lists.newArrayList();
        List<SubscriptionInfo> sublist = subscriptionManager.getActiveSubscriptionInfoList();
        // No active subscription gives an empty list, never null.
        if (sublist ==null || sublist.size() == 0){
            return bannerULifeInfoList;
        }

        for (SubscriptionInfo subscriptionInfo : sublist) {
         String   phoneNumber = subscriptionInfo.getNumber();
            if (TextUtils.isEmpty(phoneNumber) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                phoneNumber = subscriptionManager.getPhoneNumber(subscriptionInfo.getSubscriptionId(), SubscriptionManager.PHONE_NUMBER_SOURCE_IMS);
            }

            int cardIndex = subscriptionInfo.getSimSlotIndex();
            String dialNumber = "";
            if (PhoneNumberUtils.createTtsSpannable(phoneNumber) != null) {
                dialNumber = PhoneNumberUtils.createTtsSpannable(phoneNumber).toString();
            }

            // 流量
            long dataUsage = queryDataUsage(subscriptionInfo, networkStatsManager, context);
            // 通话时长
            long callDuration =   queryCallDuration(context, subscriptionInfo);
            // Same MCC/MNC padding and debug override as in loadAllULifeInfo, so both paths query
            // the database with the same string for a given slot.
            String Mcc = String.valueOf(subscriptionInfo.getMcc());
            String Mnc = String.valueOf(subscriptionInfo.getMnc());
            if (String.valueOf(Mnc).length() == 1) {
                Mnc = "0" + Mnc;
            }

            String mccMnc = Mcc + Mnc;

            if (ULifeOption.IS_DEBUG){
                if (cardIndex ==0){
                    mccMnc = UnencryptedSPUtils.getInstance().getString("test_mcc_mnc1", "62120");

                }else {
                    mccMnc = UnencryptedSPUtils.getInstance().getString("test_mcc_mnc2", "62130");
                }

            }

            // Only this "Airtime balance" row supplies the operator and USSD fields of the banner.
            ULifeConstants.ULifeInfo ULifeUSSDInfo =  ULifeUtil.getULifeUSSDInfoByNameFromDB(context, ULifeConstants.ULIFE_DB_PROJECT_ARRAY, "Airtime balance",mccMnc);

            ULifeConstants.ULifeBannerMainPageInfo ULifeBannerMainPageInfo = new ULifeConstants.ULifeBannerMainPageInfo();
            ULifeBannerMainPageInfo.simIndex = cardIndex;
            ULifeBannerMainPageInfo.callDuration = callDuration;
            ULifeBannerMainPageInfo.dataUsage = dataUsage;
            ULifeBannerMainPageInfo.phoneNumber = dialNumber;
            ULifeBannerMainPageInfo.operationName = ULifeUSSDInfo.operationName;
            ULifeBannerMainPageInfo.ussdCode = ULifeUSSDInfo.ussdCode;
            ULifeBannerMainPageInfo.ussdName = ULifeUSSDInfo.ussdName;
            ULifeBannerMainPageInfo.mccMnc = mccMnc;
            bannerULifeInfoList.add(ULifeBannerMainPageInfo);

        }
        return bannerULifeInfoList;

    }

    /**
     * 加载数据
     * */
    @Override
    public Map<Integer, List<ULifeConstants.ULifeInfo>> queryULifeListInfo(Context context) {
        // Slots and codes here come from getMncMccInfo, not from SubscriptionManager, and each
        // list holds only main USSD rows, with no merchants, banner or history.
        List<ULifeConstants.SimCardMccMncInfo> mccMncInfoList = ULifeCopyFromAppUtil.getMncMccInfo(context);
        Map<Integer, List<ULifeConstants.ULifeInfo>> ULifeListInfoMap = new HashMap<>();
        // A null or empty result is logged and gives an empty map.
        if (mccMncInfoList ==null || mccMncInfoList.size() == 0){
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "can not match mncmcc");
            return ULifeListInfoMap;
        }

        for (ULifeConstants.SimCardMccMncInfo mccMncSub: mccMncInfoList) {
            String MccMnc = mccMncSub.mccMnc;
            int cardIndex = mccMncSub.cardIndex;

            List<ULifeConstants.ULifeInfo> ULifeInfoList = ULifeUtil.getULifeUSSDMainListInfoFromDB(context, MccMnc, cardIndex, "");


            // A repeated cardIndex overwrites the earlier slot's list.
            ULifeListInfoMap.put(cardIndex, ULifeInfoList);
        }
        return ULifeListInfoMap;
    }
}
