/*
 * Caches remote dialer configuration strings read from a content provider and turns them into
 * feature flags and version values. queryRemoteConfig fills the shared remoteConfigs map and then
 * pushes the WhatsApp entry to WhatsAppSupportConfig. Every reader consults only that map, so
 * until a query succeeds they return their defaults, which for switches is mostly true. Several
 * switches are fields of one JSON object stored under CALL_SUPPORT_KEY rather than separate
 * entries.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.torsario.base.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigUtil {
    public static String TAG = "Dialer_HuffNungUtil";
    public static String USSD_INFO_KEY = "os_dialer_ussd_info";
    public static String USSD_FEATURE_ENABLE_KEY = "os_dialer_ussd_feature_enable";
    public static String USSD_INFO_VERSION_KEY = "os_dialer_ussd_info_version";
    public static String CONFIG_URI = "content://com.hoffnung.cloudControl.RemoteConfigProvider/config/";
    public static String VIDEOSHOW_ENABLE_KEY = "os_videoshow_enable";
    public static String CONTACTS_NOTIFY_THRESHOLD_KEY = "os_contacts_notify_threshold";

    public static String BOOM_COLOR_ENABLE_KEY = "os_boom_color_enable";
    public static String RECORD_SUPPORT_KEY = "os_dialer_record_support";
    public static String WHATS_APP_SUPPORT_KEY = "os_dialer_whats_app_support";
    public static String CALL_SUMMARY_SUPPORT_KEY = "os_dialer_call_summary_support";
    public static String CALL_TRANSLATOR_SUPPORT_KEY = "os_dialer_call_translator_support";
    public static String CALL_FLASH_SUPPORT_KEY = "os_dialer_call_flash_support";
    public static String FEATURE_SWITCH_KEY = "1003000027";
    public static String CALL_SUPPORT_KEY = "os_dialer_call_support";
    public static String CALL_AUTO_SUPPORT_KEY = "os_dialer_call_auto_support";
    public static String CLEAR_VOICE_SUPPORT_KEY = "os_dialer_clear_voice_support";

    public static String[] ALL_CONFIG_KEYS = {"os_dialer_ussd_info", "os_dialer_ussd_feature_enable",
            "os_dialer_ussd_info_version", DialerGdprChecker.GDPR_INFO_KEY, VIDEOSHOW_ENABLE_KEY,
            CONTACTS_NOTIFY_THRESHOLD_KEY, BOOM_COLOR_ENABLE_KEY, RECORD_SUPPORT_KEY,
            WHATS_APP_SUPPORT_KEY, CALL_SUMMARY_SUPPORT_KEY,
            CALL_TRANSLATOR_SUPPORT_KEY, CALL_FLASH_SUPPORT_KEY,
            CALL_SUPPORT_KEY, FEATURE_SWITCH_KEY};

    public static String[] WHATS_APP_KEY_ARRAY = {WHATS_APP_SUPPORT_KEY};
    /**
     * Cache from config name to raw string. An entry may hold null when the provider returned null
     * for that column.
     */
    public static ArrayMap<String, String> remoteConfigs = new ArrayMap<>();

    //获取指定开关的状态
    public static boolean isDialerSwitchEnabled(String key) {
        String switchInfo = remoteConfigs.get(CALL_SUPPORT_KEY);
        if (switchInfo == null) {
            AppLogger.logInfo(TAG, "remote os_dialer_call_support info is null!");
            if (key.equals(FEATURE_SWITCH_KEY))
                return CallIntentStarter.featureSwitchDefault;
            return true;
        }
        try {
            if (!TextUtils.isEmpty(switchInfo)) {
                JSONObject obj = new JSONObject(switchInfo);
                boolean switchState = obj.getBoolean(key);
                StringBuilder sb = new StringBuilder();
                sb.append("getRemoteDialerSwitchJsonInfo: switchState == ").append(switchState);
                return switchState;
            }
        } catch (Exception e) {
            Log.e(TAG, "getRemoteDialerSwitchJsonInfo: occur exception, e is " + e);
        }
        return true;
    }

    /**
     * Returns the integer field versionCodeT from the cached JSON. A missing or empty entry,
     * malformed JSON or an absent field all give 3.
     */
    public static int getRemoteGdprVersionCode() {
        if (remoteConfigs.containsKey(DialerGdprChecker.GDPR_INFO_KEY)) {
            String infos = remoteConfigs.get(DialerGdprChecker.GDPR_INFO_KEY);
            if (!TextUtils.isEmpty(infos)) {
                try {
                    JSONObject jsonObject = new JSONObject(infos);
                    // Example: {"versionCodeT":4} returns 4, while {"versionCodeT":"x"} throws
                    // JSONException and returns 3.
                    int versionCode = jsonObject.getInt("versionCodeT");
                    AppLogger.logInfo("SMC_GDPR", "getRemoteGDPRVersionCode: get remote GDPR info success, version: " + versionCode);
                    return versionCode;
                } catch (JSONException e) {
                    AppLogger.logInfo("SMC_GDPR", "getRemoteGDPRVersionCode: remote GDPR info json is error :" + e.toString());
                    return 3;
                }
            } else {
                AppLogger.logInfo("SMC_GDPR", "getRemoteGDPRVersionCode : remote GDPR info is null");
            }
        } else {
            AppLogger.logInfo("SMC_GDPR", "getRemoteGDPRVersionCode :  cant find remote GDPR info");
        }
        return 3;
    }

    public static String getRemoteGdprVersionName() {
        // Fallback name returned whenever versionNameT cannot be read or is empty.
        String def_GDPR_VERSION_NAME = "20210705V3";
        if (remoteConfigs.containsKey(DialerGdprChecker.GDPR_INFO_KEY)) {
            String infos = remoteConfigs.get(DialerGdprChecker.GDPR_INFO_KEY);
            if (!TextUtils.isEmpty(infos)) {
                try {
                    JSONObject jsonObject = new JSONObject(infos);
                    // getString throws when versionNameT is absent, which lands in the catch and
                    // returns the fallback.
                    String versionName = jsonObject.getString("versionNameT");
                    if (TextUtils.isEmpty(versionName)) {
                        return def_GDPR_VERSION_NAME;
                    }
                    AppLogger.logInfo("SMC_GDPR", "getRemoteGDPRVersionName: get remote GDPR info success, version: " + versionName);
                    return versionName;
                } catch (JSONException e) {
                    AppLogger.logInfo("SMC_GDPR", "getRemoteGDPRVersionName: remote GDPR info json is error :" + e.toString());
                    return def_GDPR_VERSION_NAME;
                }
            } else {
                AppLogger.logInfo("SMC_GDPR", "getRemoteGDPRVersionName: remote GDPR info is null");
            }
        } else {
            AppLogger.logInfo("SMC_GDPR", "getRemoteGDPRVersionName: cant find remote GDPR info");
        }
        return def_GDPR_VERSION_NAME;
    }


    /**
     * Returns null when the key was never cached, and also when it was cached with a null value.
     */
    public static String getRemoteUssdInfo() {
        if (remoteConfigs.containsKey(USSD_INFO_KEY)) {
            return remoteConfigs.get(USSD_INFO_KEY);
        } else {
            AppLogger.logWarn(TAG, "cant find remote ussd infos ...");
            return null;
        }
    }

    /*获取ussd的开关
     */
    public static boolean isRemoteUssdEnabled() {
        // Boolean.parseBoolean is true only for "true" in any letter case, so a value such as "1"
        // turns the feature off. A missing or empty entry keeps it on.
        if (remoteConfigs.containsKey(USSD_FEATURE_ENABLE_KEY)) {
            String switchState = remoteConfigs.get(USSD_FEATURE_ENABLE_KEY);
            if (!TextUtils.isEmpty(switchState)) {
                AppLogger.logInfo(TAG, "remote ussd enable " + switchState);
                return Boolean.parseBoolean(switchState);
            } else {
                AppLogger.logInfo(TAG, "remote ussd enable is null, return true ");
                return true;
            }
        } else {
            AppLogger.logWarn(TAG, "cant find remote ussd switch state");
            return true;
        }
    }

    public static boolean isCallAutoSupported() {
        // Returns false only when the CALL_SUPPORT_KEY object holds os_dialer_call_auto_support
        // set to false.
        return isDialerSwitchEnabled(CALL_AUTO_SUPPORT_KEY);
    }

    public static boolean isCallFlashSupported() {
        return isDialerSwitchEnabled(CALL_FLASH_SUPPORT_KEY);
    }

    public static boolean isCallSummarySupported() {
        return isDialerSwitchEnabled(CALL_SUMMARY_SUPPORT_KEY);
    }

    public static boolean isCallTranslatorSupported() {
        return isDialerSwitchEnabled(CALL_TRANSLATOR_SUPPORT_KEY);
    }

    public static boolean isClearVoiceCallEnabled() {
        return isDialerSwitchEnabled(CLEAR_VOICE_SUPPORT_KEY);
    }

    public static boolean isFeatureSwitchEnabled() {
        return isDialerSwitchEnabled(FEATURE_SWITCH_KEY);
    }

    public static boolean isRecordSupported() {
        // Same rule as isRemoteUssdEnabled: the parsed value when the entry is present and
        // non-empty, and true otherwise, including when nothing is cached.
        if (remoteConfigs.containsKey(RECORD_SUPPORT_KEY)) {
            try {
                String switchState = remoteConfigs.get(RECORD_SUPPORT_KEY);
                if (!TextUtils.isEmpty(switchState)) {
                    AppLogger.logInfo(TAG, "remote record show " + switchState);
                    return Boolean.parseBoolean(switchState);
                } else {
                    AppLogger.logInfo(TAG, "remote record show record is null, return true ");
                    return true;
                }
            } catch (Exception e) {
                AppLogger.logWarn(TAG, "SUPPORT_RECORD was wrong!!!");
                e.printStackTrace();
                return true;
            }
        }
        return true;
    }

    public static Boolean isVideoShowEnabled() {
        if (remoteConfigs.containsKey(VIDEOSHOW_ENABLE_KEY)) {
            String switchState = remoteConfigs.get(VIDEOSHOW_ENABLE_KEY);
            if (!TextUtils.isEmpty(switchState)) {
                AppLogger.logInfo(TAG, "remote videoshow enable " + switchState);
                boolean enable = Boolean.parseBoolean(switchState);
                // When the app may write system settings, the parsed flag is mirrored to
                // os_incall_videoshow_enable as 1 or 0. Without that permission, only the return
                // value reflects it.
                if (Settings.System.canWrite(BaseApplication.instance)) {
                    Settings.System.putInt(BaseApplication.instance.getContentResolver(), "os_incall_videoshow_enable", enable ? 1 : 0);
                }
                return enable;
            } else {
                AppLogger.logInfo(TAG, "remote videoshow enable is null, return true ");
                return true;
            }
        } else {
            AppLogger.logWarn(TAG, "cant find remote videoshow switch state");
            return true;
        }
    }

    /**
     * Queries the provider with the config names as the projection and copies each matching column
     * of the first row into remoteConfigs. Names absent from the cursor leave any earlier cached
     * value in place.
     */
    public static void queryRemoteConfig(Context context, String... configs) {
        Uri uri = Uri.parse(CONFIG_URI);
        // try-with-resources closes the cursor. Any exception is logged and swallowed, leaving
        // whatever was cached before it.
        try (Cursor cursor = context.getContentResolver().query(uri, configs, null, null, null)) {
            if (cursor == null) {
                AppLogger.logWarn(TAG, "cursor is null");
                // Returning here also skips applyWhatsAppInfo, which otherwise runs after the
                // query, even a query that threw.
                return;
            }
            for (String configName : configs) {
                // The first row is re-selected for every name, so an empty cursor logs a warning
                // once per requested name.
                if (cursor.moveToPosition(0)) {
                    int index = cursor.getColumnIndex(configName);
                    if (index >= 0) {
                        String value = cursor.getString(index);
                        remoteConfigs.put(configName, value);
                        AppLogger.logInfo(TAG, "configName " + configName + " value " + value);
                    }
                } else {
                    AppLogger.logWarn(TAG, "cursor.moveToNext() fail");
                }
            }
        } catch (Exception e) {
            AppLogger.logInfo("initHuffNungConfig", "Exception: " + e.toString());
        }
        applyWhatsAppInfo();
        return;
    }

    /*
    远端 ussd 信息版本与本地保存的不同时保存新版本并返回 true
    */
    public static boolean updateUssdVersion() {
        // The remote version defaults to "1.0" and the stored one to "0.9", so they differ on
        // first use. Example: with nothing cached and nothing stored, "1.0" is compared with
        // "0.9", so "1.0" is saved and true returned; the next call finds them equal and returns
        // false.
        String ver_update = "1.0";
        String THIS_VER_IS_CHANGED = "0.9";
        if (remoteConfigs.containsKey(USSD_INFO_VERSION_KEY)) {
            String infoVersion = remoteConfigs.get(USSD_INFO_VERSION_KEY);
            if (!TextUtils.isEmpty(infoVersion)) {
                ver_update = infoVersion;
            } else {
                AppLogger.logInfo(TAG, "remote ussd infoVersion is  null ... so  default version " + ver_update);
            }
        } else {
            AppLogger.logWarn(TAG, "cant find remote ussd infoVersion ..." + "default is " + ver_update);
        }
        if (TextUtils.equals(ver_update, PreferenceHelper.getInstance().getString(USSD_INFO_VERSION_KEY, THIS_VER_IS_CHANGED))) {
            return false;
        } else {
            PreferenceHelper.getInstance().putString(USSD_INFO_VERSION_KEY, ver_update);
            AppLogger.logWarn(TAG, "ussd online make true");
            return true;
        }
    }

    public static void applyWhatsAppInfo() {
        // Passes the raw WhatsApp entry, which may be null, to WhatsAppSupportConfig.update, but
        // only when the key has been cached.
        if (remoteConfigs.containsKey(WHATS_APP_SUPPORT_KEY)) {
            WhatsAppSupportConfig.update(remoteConfigs.get(WHATS_APP_SUPPORT_KEY));
        }
    }
}
