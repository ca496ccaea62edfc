/*
 * Loads remote configuration values from a content provider into a static in-memory map, then
 * answers feature questions from that map, using fixed defaults when a key is missing.
 * initRemoteConfig queries the provider for the requested column names, copies each column found
 * in the first row into the map, and then recomputes ULifeOption.ULIFE_SUPPORT. Until it has run,
 * every getter returns its default. The enable check combines the OS version, debug flags, the
 * current user, the environment, the remote flag and a preset-array check.
 */
package com.torsario.ULife.OS;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.torsario.ULife.util.ULifeUtil;
import com.torsario.base.BaseApplication;

import unnamed.PopTipUtils;
import unnamed.DebugFlags;

public class ULifeRemoteConfig {
    private static String HUFFNUNG_URL = "content://com.hoffnung.cloudControl.RemoteConfigProvider/config/";
    public static String TAG = "ULifeRemoteConfig";
    private static String ULIFE_ENABLE = "os_ulife_enable";
    private static String USE_H5_TOP_UP = "os_ulife_use_h5_top_up";
    private static String SHOW_TP_UP = "os_ulife_show_Top_up";
    private static final String ULIFE_MCCMNC_OPERATIONO_MATCH = "com_sh_smart_caller_mncmcc_operation_match";

    /**
     * Lists all four key names held here, so a caller can request them in one query.
     */
    public static String[] ALL_REMOTE_CONFIG =
            {
                    ULIFE_ENABLE, USE_H5_TOP_UP, SHOW_TP_UP,
                    ULIFE_MCCMNC_OPERATIONO_MATCH
            };

    /**
     * save remoteconfig key and value
     */
    private static ArrayMap<String, String> huffNungConfigMap =
            new ArrayMap<>();


    public static String getRemoteConfigMccMncOperationMatch() {
        // Returns null both when the key was never loaded and when its value is empty.
        if (huffNungConfigMap.containsKey(ULIFE_MCCMNC_OPERATIONO_MATCH)) {
            String config = huffNungConfigMap.get(ULIFE_MCCMNC_OPERATIONO_MATCH);
            if (!TextUtils.isEmpty(config)) {
                return config;
            }
        }
        return null;
    }

    /**
     * 远程控制是否显示topup
     */
    public static boolean getULifeShowTopUp() {
        // A missing or empty value means top-up is shown; any text other than "true", ignoring
        // case, turns it off.
        if (huffNungConfigMap.containsKey(SHOW_TP_UP)) {
            String config = huffNungConfigMap.get(SHOW_TP_UP);
            if (!TextUtils.isEmpty(config)) {
                UlifeLogUtil.i(TAG, "remote  ulife show topup " + config);
                return Boolean.parseBoolean(config);
            } else {
                UlifeLogUtil.i(TAG, "remote  ulife show topup is null, return true ");
                return true;
            }
        } else {
            UlifeLogUtil.e(TAG, "cant find remote ulife show topup  state");
            return true;
        }
    }

    public static boolean getULifeUseH5TopUp() {
        // Defaults to false when the key is missing or empty; only "true", ignoring case, turns it
        // on.
        if (huffNungConfigMap.containsKey(USE_H5_TOP_UP)) {
            String config = huffNungConfigMap.get(USE_H5_TOP_UP);
            if (!TextUtils.isEmpty(config)) {
                UlifeLogUtil.i(TAG, "remote  ulife use h5 topup " + config);
                return Boolean.parseBoolean(config);
            } else {
                UlifeLogUtil.i(TAG, "remote  ulife use h5 topup is null, return true ");
                return false;
            }
        } else {
            UlifeLogUtil.e(TAG, "cant find remote ulife use h5 topup  state");
            return false;
        }
    }

    public static boolean getUlifeRemoteEnable() {
        String osVersion = OSOption.OS_VERSION;
        // The checks run in order and the first one that fails returns false; an empty OS version,
        // or one containing "8.5", is rejected before any remote value is looked at.
        if (TextUtils.isEmpty(osVersion) || osVersion.contains("8.5")) {
            UlifeLogUtil.i(TAG, " os not support uLife :" + osVersion);
            return false;
        }
        if (DebugFlags.forceDisabled) {
            return false;
        }
        if (!PopTipUtils.isPrimaryUser(BaseApplication.getInstance())) {
            return false;
        }

        if(DebugFlags.isTestEnvironment()) {
            return false;
        }

        // A remote "true", in any case, or an empty value still needs ULifeUtil.isInPresetArray to
        // pass; only a non-empty value that is not "true" turns the feature off by itself. For
        // example, "TRUE" defers to the preset check, while "no" returns false.
        if (huffNungConfigMap.containsKey(ULIFE_ENABLE)) {
            String config = huffNungConfigMap.get(ULIFE_ENABLE);
            if (!TextUtils.isEmpty(config)) {
                UlifeLogUtil.i(TAG, "remote ulife enable " + config);
                if (Boolean.parseBoolean(config)) {
                    return ULifeUtil.isInPresetArray();
                } else {
                    return false;
                }
            } else {
                return ULifeUtil.isInPresetArray();
            }
        } else {
            UlifeLogUtil.e(TAG, "cant find remote ulife  state, so check preset data");
            return ULifeUtil.isInPresetArray();
        }
    }

    public static void initRemoteConfig(Context context, String... conf) {
        final Uri uri = Uri.parse(HUFFNUNG_URL);
        try {
            final Cursor cursor = context.getContentResolver().query(uri, conf, null, null, null);
            try {
                if (cursor != null) {
                    for (String configName : conf) {
                        // Every key is read from the first row only; an empty cursor logs once per
                        // requested key and stores nothing.
                        if (cursor.moveToPosition(0)) {
                            int index = cursor.getColumnIndex(configName);
                            // Columns the provider did not return are skipped, so any earlier
                            // value for that key stays in the map.
                            if (index >= 0) {
                                String value = cursor.getString(index);
                                huffNungConfigMap.put(configName, value);
                                UlifeLogUtil.i(TAG, "configName " + configName + " value " + value);
                            }
                        } else {
                            UlifeLogUtil.e(TAG, "cursor.moveToNext() fail");
                        }
                    }
                } else {
                    UlifeLogUtil.e(TAG, "cursor is null");
                    // Returning here skips updateULifeEnable, whereas an exception falls through
                    // to it.
                    return;
                }
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            UlifeLogUtil.i("initHuffNungConfig", "Exception: " + e.toString());
        }
        // Runs after every load that did not return early, including one that threw, so
        // ULIFE_SUPPORT reflects whatever the map now holds.
        updateULifeEnable();
    }

    /**
     * 更新远程配置标志
     */
    public static void updateULifeEnable() {
        // In debug mode the remote check is short-circuited, so getUlifeRemoteEnable is not called
        // at all.
        ULifeOption.ULIFE_SUPPORT = ULifeOption.IS_DEBUG ? true : getUlifeRemoteEnable();
    }
}
