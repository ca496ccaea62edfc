/*
 * Sends analytics events through AthenaEventManager, tagging each one with the cached OS version
 * and at most one extra key/value pair.
 */
package com.transsion.QuickPay.OS;

import android.text.TextUtils;
import android.util.Pair;

import com.transsion.athena.data.TrackData;

import unnamed.AthenaEventManager;
import unnamed.SwitchableLogger;
import com.torsario.ULife.OS.UlifeLogUtil;

public class QuickAthenaUtil {
    public static String TAG = ("AthenaLog");
    public static int ATHENA_ID_DEFAULT = 1014;
    public static boolean isAthenaInit = false;
    public static boolean ATHENA_DEBUG = false;

    /**
     * logEvent :
     *  athenaId: 上报athenaId
     *  action: 事件名
     *  extra: 附加的键值对
     */
    public static void logEvent(Long athenaId, String action, Pair<String, String> extra) {
        // isAthenaInit starts false and nothing in this class sets it, so events are dropped with
        // a debug log until other code sets it to true.
        if (!isAthenaInit) {
            SwitchableLogger.debug(TAG, "error：  Athena not init");
            return;
        }
        TrackData trackData = new TrackData();
        trackData.add("os_v", OSOption.OS_VERSION);
        // The extra pair is added only when both key and value are non-empty; otherwise the event
        // carries os_v alone.
        if(extra != null && !TextUtils.isEmpty(extra.first) && !TextUtils.isEmpty(extra.second)){
            trackData.add(extra.first, extra.second);
        }
        AthenaEventManager.getInstance(athenaId).track(action, trackData, athenaId);
    }

    public static void setIsEnableAthena(boolean isEnable){
        UlifeLogUtil.i(TAG, "setIsEnableAthena:" + isEnable);
        AthenaEventManager.setEnable(isEnable);
    }
}
