/*
 * Collects call statistics and sends them as one Athena event. A caller gets the lazily created
 * singleton and calls init with a Context so the AthenaTool behind it can set up its event
 * manager. It then calls postSyteNoEvent, which packs its arguments into a Bundle under the
 * Constant key names and hands it to the tool. The tool is fixed to AthenaTool in the private
 * constructor, and postSyteNoEvent does not call init itself.
 */
package com.transsion.syteno.statistics;

import android.content.Context;
import android.os.Bundle;

import com.transsion.syteno.statistics.tool.AthenaTool;
import com.transsion.syteno.statistics.tool.IStatisticalTool;

public class Statistics {
    private static final String TAG = "Statistics";
    /**
     * Volatile so that a thread reading a non-null reference in the unsynchronized first check
     * also sees the fully constructed instance.
     */
    private volatile static Statistics sAnalytics;
    private IStatisticalTool mStatisticalTool;

    private Statistics() {
        mStatisticalTool = new AthenaTool();
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each building an instance.
     */
    public static Statistics getInstance() {
        if (sAnalytics == null) {
            synchronized (Statistics.class) {
                if (sAnalytics == null) {
                    sAnalytics = new Statistics();
                }
            }
        }
        return sAnalytics;
    }

    public void init(Context context) {
        mStatisticalTool.init(context);
    }

    /**
     * mstServiceDuration is stored with putInt and muteMyVoice with putBoolean, all other
     * arguments with putString, so a null string is kept as a null value; the Bundle goes out
     * under the event id mst_call_statistics with its tid.
     */
    public  void postSyteNoEvent(final String langauge,
                                       final String sdkVersion,
                                       final String appVersion,
                                       final String uplinkLanguageSet,
                                       final String downlinkLanguageSet,
                                       final String mstServiceStartTime,
                                       final String countryName,
                                       final String modelDownloadDuration,
                                       final int mstServiceDuration,
                                       final boolean muteMyVoice,
                                       final String calMode,
                                       final String reserved1,
                                       final String reserved2,
                                       final String reserved3,
                                       final String reserved4){
        Bundle bundle = new Bundle();
        bundle.putString(Constant.ATHENA_KEY_LANGAUGE, langauge);
        bundle.putString(Constant.ATHENA_KEY_SDK_VERSION, sdkVersion);
        bundle.putString(Constant.ATHENA_KEY_APP_VERSION, appVersion);
        bundle.putString(Constant.ATHENA_KEY_UPLINK_LANGUAGE_SET, uplinkLanguageSet);
        bundle.putString(Constant.ATHENA_KEY_DOWNLINK_LANGUAGE_SET, downlinkLanguageSet);
        bundle.putString(Constant.ATHENA_KEY_MST_SERVICE_START_TIME, mstServiceStartTime);
        bundle.putString(Constant.ATHENA_KEY_COUNTRY_NAME, countryName);
        bundle.putString(Constant.ATHENA_KEY_MODEL_DOWNLOAD_DURATION, modelDownloadDuration);
        bundle.putInt(Constant.ATHENA_KEY_MST_SERVICE_DURATION, mstServiceDuration);
        bundle.putBoolean(Constant.ATHENA_KEY_MUTE_MY_VOICE, muteMyVoice);
        bundle.putString(Constant.ATHENA_KEY_TCALL_MODE, calMode);
        bundle.putString(Constant.ATHENA_KEY_MST_RESERVED_1, reserved1);
        bundle.putString(Constant.ATHENA_KEY_MST_RESERVED_2, reserved2);
        bundle.putString(Constant.ATHENA_KEY_MST_RESERVED_3, reserved3);
        bundle.putString(Constant.ATHENA_KEY_MST_RESERVED_4, reserved4);

        mStatisticalTool.postVirtualEvent(Constant.ATHENA_EVENT_ID_MST_CALL, Constant.ATHENA_EVENT_TID_MST_CALL, bundle);
    }
}
