/*
 * Sends analytics events through AthenaEventManager and tags each one with an OS version. Both log
 * methods are gated on the static isAthenaInit flag. While that flag is false they only write a
 * debug line and drop the event. Otherwise each call builds a new TrackData that holds "os_v" and
 * then its payload, and tracks it under the given key and app id. setIsEnableAthena switches the
 * manager itself, separately from that gate.
 */
package com.torsario.ULife.OS;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.transsion.athena.data.TrackData;

import unnamed.AthenaEventManager;

public class ULifeAthenaUtil {

    public static int ATHENA_ID_DEFAULT = 1014;
    public static String TAG = "AthenaLog";
    public static boolean isAthenaInit = false;
    public static boolean ATHENA_DEBUG = false;

    public static void logBundleEvent(Long appId, String key, Bundle bundle) {
        if(!isAthenaInit) {
            UlifeLogUtil.d(TAG, "error：  Athena not init");
            return;
        }
        TrackData mTrackData = new TrackData();
        // The version is read from com.transsion.QuickPay.OS.OSOption, whose static initializer
        // runs on first use.
        mTrackData.add("os_v", com.transsion.QuickPay.OS.OSOption.OS_VERSION);
        mTrackData.add("d", bundle);
        AthenaEventManager.getInstance(appId).track(key, mTrackData, appId);
    }

    public static void logEvent(Long appId, String key, Pair<String, String> pair) {
        if(!isAthenaInit) {
            UlifeLogUtil.d(TAG, "error：  Athena not init");
            return;
        }
        TrackData mTrackData = new TrackData();
        mTrackData.add("os_v", com.transsion.QuickPay.OS.OSOption.OS_VERSION);
        // If the pair is null, or its key or value is null or empty, the payload is skipped, but
        // the event is still sent with only "os_v".
        if(pair != null && !TextUtils.isEmpty(pair.first) && !TextUtils.isEmpty(pair.second)) {
            mTrackData.add(pair.first, pair.second);
        }
        AthenaEventManager.getInstance(appId).track(key, mTrackData, appId);
    }
    /**
     * This does not change isAthenaInit; ULifeUtil.initULife sets that flag.
     */
    public static void setIsEnableAthena(boolean enable) {
        UlifeLogUtil.i(TAG, "setIsEnableAthena:" + enable);
        AthenaEventManager.setEnable(enable);
    }
}
