/*
 * Central lookup of the dialer's device capabilities and user call settings. Build and hardware
 * capabilities are system properties read once while the class is initialised, so those flags hold
 * for the life of the process. Remote config, SIM operator codes and the settings providers are
 * queried again on every call. Most user settings come as a getter and setter over one
 * Settings.System, Global or Secure key, stored as 1/0 flags or small ints; most setters catch and
 * print failures instead of throwing. Composite checks such as isAiAssistantSupport,
 * isSupportSummary and isOutdoorBoostEnabled AND or OR these flags with remote config and device
 * state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.os.SystemProperties;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import com.android.dialer.binary.common.DialerApplication;
import com.android.incallui.autoanswer.AutoAnswerManager;
import com.torsario.ULife.OS.ULifeOption;
import com.torsario.ULife.OS.ULifeRemoteConfig;
import com.torsario.base.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class AppInfo {
    /**
     * Filled lazily by getSimOperator and reused afterwards; stays null while the telephony
     * service is unavailable, so the lookup is retried on the next call.
     */
    public static TelephonyManager telephonyManager;
    /**
     * Lazily cached value of the dialer all-call-record property, set by
     * isDialerAllCallRecordSupport; a null read leaves it null, so the property is read again next
     * time.
     */
    public static String dialerAllCallRecord;
    /**
     * Compares two fixed strings that differ, so it is false at class load. That makes
     * isFullOsBuild and isFullOsBuildExtra true and liteOsMode false, and leaves
     * gestureAnswerSupport resting on its property alone.
     */
    public static final boolean isNotLiteOsBuild = TextUtils.equals("fullArm64v8a", "liteOs");
    /**
     * Like the property-backed flags below, this is computed once when the class is initialised,
     * using DialerApplication.dialerInstance. Later property changes are not reflected.
     */
    public static String osVersion = getOsVersion(DialerApplication.dialerInstance);
    // Cached result of isULifeEnabled()
    public static volatile Boolean uLifeEnabled = null;
    public static final boolean isFullOsBuild = !isNotLiteOsBuild;
    public static final boolean isFullOsBuildExtra = !isNotLiteOsBuild;
    /**
     * Both event ids start at the same value. settingsEventId is the id that setVoicePanelType
     * passes to Analytics.sendEvent.
     */
    public static long baseEventId = 1014L;
    public static long settingsEventId = 1014L;
    /**
     * Property flags in this block are true only for the exact string "1" and are evaluated once,
     * in declaration order, during class initialisation.
     */
    public static final boolean videoShowSupport = SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.os.videoshow.support").equals("1");
    public static final boolean ultrasoundEllipticSupport = SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.tran_ultrasound_elliptic_support").equals("1");
    /**
     * True only when the answer-call property is "1" and the optical fingerprint property is not
     * "1"; for example "1" and "1" gives false.
     */
    public static final boolean fingerprintAnswerCallSupport = SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.os_fingerprint_answer_call_support").equals("1")
            && !SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.optical_fingerprint_support").equals("1");
    /**
     * Same pairing as fingerprintAnswerCallSupport: the in-call record property must be "1" and
     * the optical fingerprint property must not be "1".
     */
    public static final boolean fingerprintIncallRecordSupport = SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.os_fingerprint_incallrecord_support").equals("1")
            && !SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.optical_fingerprint_support").equals("1");
    public static final boolean incomingFlashlightSupport = SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.os_incoming_flashlight_support").equals("1");
    public static final boolean flipScreenSupport = SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.os_flip_screen_support").equals("1");
    /**
     * Unlike its neighbours, this flag expects the text "true"; a missing property falls back to
     * "false", which gives false.
     */
    public static final boolean vpnrSupport = SystemPropertyUtil.getStringWithDefault(DialerApplication.dialerInstance, "ro.vpnr.support", "false").equals("true");
    public static final boolean reduceNoiseSupport = SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.tran_reduce_noise_support").equals("1");
    public static final boolean voiceAiNrSupport = SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.vendor.tran.voice_ai_nr_support").equals("1");

    public static final boolean ledSupport = SystemPropertyUtil.getString(DialerApplication.dialerInstance, "persist.sys.tran_led_support").equals("1");
    public static final boolean reduceNoiseSwitchDl = SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.tran_reduce_noise_switch_dl").equals("1");
    public static final boolean liteOsMode = isNotLiteOsBuild;
    /**
     * True for every country value except exactly "IN", including an empty or unset value.
     */
    public static final boolean isNotIndia = !SystemPropertyUtil.getString(DialerApplication.dialerInstance, "persist.sys.oobe_country").equals("IN");
    public static final boolean allCallRecordSupport = SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.os.all_call_record").equals("1");
    public static final boolean videoCallEnhancerSupport = "1".equals(SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.os_video_call_enhancer"));
    public static final boolean gestureAnswerSupport = TextUtils.equals(SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.os_gesture_answer_support"), "1") && !isNotLiteOsBuild;
    public static final boolean raiseForCallSupport = TextUtils.equals(SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.os.raiseforcall.support"), "1");
    public static final boolean multiGsensorSupport = TextUtils.equals(SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.rlk_multi_gsensor_support"), "1");
    public static final boolean autoAcceptCallSupport = TextUtils.equals(SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.os.auto_accept_call_support"), "1");
    public static final boolean microIntelligenceSupport = TextUtils.equals(SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.os_microintelligence_support"), "1");
    public static final boolean gttgSupport = TextUtils.equals(SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.tran.gttg.support"), "1");
    /**
     * Accepts either "1" or "2"; any other value, including empty, gives false.
     */
    public static final boolean dynamicBarSupport = TextUtils.equals(
            SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.os_dynamicbar_support"), "1") ||
            TextUtils.equals(SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.os_dynamicbar_support"), "2");
    /**
     * Depends on ThemeResolver.osType already being set when this class initialises; the
     * comparison is exact and case-sensitive.
     */
    public static final boolean isXos = ThemeResolver.osType.equals("xos");
    /**
     * Country codes matched exactly against persist.sys.oobe_country in
     * isDialerAllCallRecordSupport; a match there turns all-call recording on regardless of the
     * property or remote config.
     */
    public static final ArrayList<String> sAllCardCountryList = new ArrayList<String>(Arrays.asList("RS", "ME", "MK", "XK", "BA", "AL", "PH"));
    /**
     * Country codes checked by isSpecialCountry.
     */
    public static final ArrayList<String> sSpecialCountryList = new ArrayList<>(Arrays.asList(new String[]{"EG"}));
    /**
     * Used as the default of the AI voice-reduction setting in isAiVoiceReductionOn. If the
     * property is 0 and the setting was never written, the feature reads as off.
     */
    public static final int reduceNoiseSwitchOn = SystemPropertyUtil.getInt(DialerApplication.dialerInstance, "ro.tran_reduce_noise_switch_on", 1);

    public static final boolean flashCallSupport = TextUtils.equals(SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.os.dialer_flash_call_support"), "1");
    public static final boolean flashCallSwitchOpen = TextUtils.equals(SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.os.dialer_flash_call_switch_open"), "1");

    /**
     * Read through SystemProperties directly rather than SystemPropertyUtil; a missing property
     * reads 0, which gives false.
     */
    public static final boolean outdoorBoostSupport = SystemProperties.getInt("ro.outdoorboost_241209_sr_sa_0003_001.support", 0) == 1;

    public static final boolean incomingRingtoneSupport = SystemPropertyUtil.getInt(DialerApplication.dialerInstance, "ro.os.caller.incoming.ringtone", 0) == 1;
    /**
     * Defaults to 1, so a device without the version property counts as version one.
     */
    public static final boolean incomingRingtoneVersionOne = SystemPropertyUtil.getInt(DialerApplication.dialerInstance, "ro.os.caller.incoming.ringtone.version", 1) == 1;

    public static boolean isVideoShowModeOn(Context context) {
        // Inverted encoding: 0 means on. The default of 1 reads as off when the key was never
        // written, and setVideoShowMode writes 0 for on to match.
        return Settings.System.getInt(context.getContentResolver(), "transsion_video_show_mode", 1) == 0;
    }

    public static boolean isCalling() {
        try {
            // Returns false without reading whenever the app may not write system settings, the
            // same permission setIsCalling needs to store this flag.
            if (!android.provider.Settings.System.canWrite(DialerApplication.dialerInstance)) {
                return false;
            }

            // Reads the flag setIsCalling stores; any exception from the permission check or the
            // read is logged and reported as false.
            return Settings.System.getInt(DialerApplication.dialerInstance.getContentResolver(), "tran_os_dialer_is_calling", 0) == 1;
        } catch (Exception e) {
            AppLogger.error("FeatureOption", "getCalling error ", e);
            return false;
        }
    }

    public static boolean isDialerAllCallRecordSupport() {
        // The property is read only while the cache is null; the country below is read fresh on
        // every call.
        if (dialerAllCallRecord == null) {
            dialerAllCallRecord = SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.os.dialer_all_call_record");
        }
        String oobeCountry = SystemPropertyUtil.getString(DialerApplication.dialerInstance, "persist.sys.oobe_country");
        if (TextUtils.isEmpty(oobeCountry)) {
            oobeCountry = SystemPropertyUtil.getString(DialerApplication.dialerInstance, "persist.sys.oobe_country");
        }
        // Remote config is consulted only when neither local rule applies. Example: property "0"
        // with country "RS" returns true by the first path; property "0" with an unlisted country
        // returns whatever RemoteConfigUtil.isRecordSupported gives.
        if (!TextUtils.equals(dialerAllCallRecord, "1") && !sAllCardCountryList.contains(oobeCountry)) {
            boolean restricted = !RemoteConfigUtil.isRecordSupported();
            if (!restricted) {
                // The two log messages tell the paths apart: "2" means remote config allowed it,
                // "1" means the property or the country list did.
                AppLogger.info("FeatureOption", " isDialerAllCallRecordSupport return true 2 ");
                return true;
            }
            return false;
        }

        AppLogger.info("FeatureOption", " isDialerAllCallRecordSupport return true 1 ");
        return true;
    }

    public static boolean isRussia() {
        String oobeCountry = SystemPropertyUtil.getString(DialerApplication.dialerInstance, "persist.sys.oobe_country");
        // Exact match on the stored country code; a null read gives false because the literal is
        // the receiver.
        return "RU".equals(oobeCountry);
    }


    public static boolean isGameModeHangUpCall() {
        boolean isHangUpCallOn = false;
        try {
            // Missing key counts as 0 (off); any exception from the settings provider also gives
            // false.
            isHangUpCallOn = 1 == Settings.Global.getInt(DialerApplication.dialerInstance.getContentResolver(), "transsion_game_mode_hang_up_call", 0);
            return isHangUpCallOn;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isGameGwsdOn() {
        boolean isGwsdOn = false;
        try {
            isGwsdOn = 1 == Settings.Global.getInt(DialerApplication.dialerInstance.getContentResolver(), "transsion_game_gwsd", 0);
            return isGwsdOn;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isInGameMode() {
        boolean isInGameMode = false;
        try {
            // True if either global flag is 1; the second read happens only when the first is not
            // 1.
            isInGameMode = Settings.Global.getInt(DialerApplication.dialerInstance.getContentResolver(), "transsion_game_mode", 0) == 1
                    || Settings.Global.getInt(DialerApplication.dialerInstance.getContentResolver(), "transsion_video_assistant", 0) == 1;
            return isInGameMode;
        } catch (Exception e) {
            AppLogger.error("FeatureOption", "isInGameMode error", e);
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isSimOperator71030() {
        // The operator string is MCC followed by MNC; an empty or null value returns false before
        // any parsing.
        String simOperator = getSimOperator();
        if (TextUtils.isEmpty(simOperator)) {
            return false;
        }
        try {
            // The first three characters are the MCC and the rest the MNC, parsed as ints, so
            // leading zeros drop. Example: "71030" gives 710 and 30, true; "710300" gives 300,
            // true; "71003" gives 3, false. Short or non-numeric strings throw and are caught as
            // false.
            int mcc = Integer.parseInt(simOperator.substring(0, 3));
            int mnc = Integer.parseInt(simOperator.substring(3));
            if (mcc != 710) {
                return false;
            }
            return mnc == 30 || mnc == 300;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isOutdoorBoostModeCallOn() {
        boolean isOn = false;
        try {
            // Defaults to 1, so this per-call switch counts as on until something writes 0;
            // isOutdoorBoostModeOn below defaults to off instead.
            isOn = 1 == Settings.System.getInt(DialerApplication.dialerInstance.getContentResolver(), "tran_outdoor_boost_mode_call", 1);
            return isOn;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isOutdoorBoostModeOn() {
        boolean isOn = false;
        try {
            isOn = 1 == Settings.System.getInt(DialerApplication.dialerInstance.getContentResolver(), "tran_outdoor_boost_mode", 0);
            return isOn;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isOutdoorBoostSupport() {
        // Returns the property value cached at class load; the live settings are checked by
        // isOutdoorBoostEnabled.
        return outdoorBoostSupport;
    }

    public static boolean isSimOperator7063() {
        String simOperator = getSimOperator();
        if (TextUtils.isEmpty(simOperator)) {
            return false;
        }
        try {
            // Same split as isSimOperator71030, but any MNC that parses to 3 matches: "70603" and
            // "706003" both give true, "70630" gives false.
            int mcc = Integer.parseInt(simOperator.substring(0, 3));
            int mnc = Integer.parseInt(simOperator.substring(3));
            if (mcc != 706) {
                return false;
            }
            return mnc == 3;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isVideoShowSupport() {
        // Needs both the build property and the remote switch; the remote switch is re-read on
        // each call.
        return videoShowSupport && RemoteConfigUtil.isVideoShowEnabled();
    }

    public static boolean isAiAssistantSupport() {
        // Short-circuits: the summary and translator checks, and their logging, run only when
        // auto-answer is not supported.
        return AutoAnswerManager.getInstance().isAutoAnswerSupported() || isSupportSummary() || isSupportTranslator();
    }

    public static boolean isAiAssistantSupport(Context context) {
        // Same as the no-argument version, but the primary-user and touch-exploration checks use
        // the given context instead of the application instance.
        return AutoAnswerManager.getInstance().isAutoAnswerSupported() || isSupportSummary(context) || isSupportTranslator(context);
    }

    public static boolean isSupportClearVoiceCall() {
        AppLogger.warn("isSupportClearVoiceCall", "isSupportClearVoiceCall: " + RemoteConfigUtil.isClearVoiceCallEnabled());
        // The remote value is logged first, then re-read inside the condition; all four conditions
        // must hold.
        return vpnrSupport && RemoteConfigUtil.isClearVoiceCallEnabled() && PopTipUtils.isPrimaryUser(DialerApplication.dialerInstance) && !DebugFlags.isRestrictedMode();
    }

    public static boolean isWhatsAppSettingOn() {
        // Defaults to 1, so the setting counts as on until setWhatsAppSetting stores 0.
        return Settings.System.getInt(DialerApplication.dialerInstance.getContentResolver(), "tran_whats_app_setting", 1) == 1;
    }

    public static boolean isChildModeOpen() {
        // Any non-zero value counts as open.
        return SystemProperties.getInt("sys.child_mode_open", 0) != 0;
    }

    public static boolean isFeatureDisabledByDefault() {
        // Fixed result; reads no property or setting.
        return false;
    }

    public static boolean isSupportReport(Context context) {
        // A null context is logged and treated as unsupported before any other check.
        if (context == null) {
            AppLogger.warn("FeatureOption", "isSupportReport: context is null, return false!");
            return false;
        }
        // The default locale is taken at call time, so the result follows the current system
        // language.
        Locale systemLocale = Locale.getDefault();
        // The default locale's language must appear in InCallAudioHelper.languageMap, and
        // several device states must all allow it.
        return incomingRingtoneSupport && InCallAudioHelper.languageMap.containsKey(systemLocale.getLanguage()) && PopTipUtils.isPrimaryUser(context) && !DebugFlags.isRestrictedMode() && !isSuperPowerSavingModeOn(context) && !AccessibilityUtils.isTouchExplorationEnabled(context);
    }

    public static String getSimOperator() {
        if (telephonyManager == null) {
            // Looked up through the application instance, not a caller's context, and kept in the
            // static field for later calls.
            telephonyManager = (TelephonyManager)DialerApplication.dialerInstance.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return null;
            }
        }
        // May return an empty string when no SIM operator is known; both isSimOperator methods
        // treat empty and null alike.
        return telephonyManager.getSimOperator();
    }

    public static boolean isSupportSummary() {
        // All five checks run eagerly, not short-circuited, so the log always shows every value
        // even when an early one is false.
        boolean res1 = PopTipUtils.isPrimaryUser(BaseApplication.getInstance());
        boolean res2 = RemoteConfigUtil.isCallSummarySupported();
        boolean res3 = DebugFlags.aiSummarySupport;
        // Summary is allowed only when all-call recording is not supported; this call re-runs the
        // full recording decision, including its logging and remote-config read.
        boolean res4 = !isDialerAllCallRecordSupport();
        boolean res5 = !AccessibilityUtils.isTouchExplorationEnabled(DialerApplication.dialerInstance);
        AppLogger.info("FeatureOption", " isSupportSummary primaryUser " + res1
                + " supportCallSummary " + res2
                + " aiSummarySupport " + res3
                + " isNotAllCallRecordSupport " + res4
                + " isNotTouchExplorationEnabled " + res5);
        // For example, a primary user with remote and local summary support, but all-call
        // recording on, gets false from the fourth flag alone.
        return res1 && res2 && res3 && res4 && res5;
    }

    public static boolean isSupportSummary(Context context) {
        // Same five checks as the no-argument version, with the primary-user and touch-exploration
        // checks taken from the given context.
        boolean res1 = PopTipUtils.isPrimaryUser(context);
        boolean res2 = RemoteConfigUtil.isCallSummarySupported();
        boolean res3 = DebugFlags.aiSummarySupport;
        boolean res4 = !isDialerAllCallRecordSupport();
        boolean res5 = !AccessibilityUtils.isTouchExplorationEnabled(context);
        AppLogger.info("FeatureOption", " isSupportSummary context primaryUser " + res1
                + " supportCallSummary " + res2
                + " aiSummarySupport " + res3
                + " isNotAllCallRecordSupport " + res4
                + " isNotTouchExplorationEnabled " + res5);
        return res1 && res2 && res3 && res4 && res5;
    }

    public static boolean isSupportTranslator() {
        // All three values are computed and logged before they are combined; each must be true.
        boolean res1 = PopTipUtils.isPrimaryUser(BaseApplication.getInstance());
        boolean res2 = RemoteConfigUtil.isCallTranslatorSupported();
        boolean syteNoSupport = DebugFlags.syteNoSupport;
        AppLogger.info("FeatureOption", " isSupportTranslator primaryUser " + res1 + " supportCallTranslator " + res2 + " syteNoSupport " + syteNoSupport);
        return res1 && res2 && syteNoSupport;
    }

    public static boolean isSupportTranslator(Context context) {
        // Same as the no-argument version, with the primary-user check using the given context.
        boolean res1 = PopTipUtils.isPrimaryUser(context);
        boolean res2 = RemoteConfigUtil.isCallTranslatorSupported();
        boolean syteNoSupport = DebugFlags.syteNoSupport;
        AppLogger.info("FeatureOption", " isSupportTranslator context primaryUser " + res1 + " supportCallTranslator " + res2 + " syteNoSupport " + syteNoSupport);
        return res1 && res2 && syteNoSupport;
    }

    public static boolean isTmpsExist(Context context) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            // getPackageInfo throws NameNotFoundException when the package is not installed, so
            // callers must handle that rather than expect false.
            PackageInfo info = packageManager.getPackageInfo("com.hoffnung", 0);
            if (info != null) {
                long longVersionCode = info.getLongVersionCode();
                AppLogger.info("FeatureOption", "isTmpsExist() VersionCode=" + longVersionCode);
                // An installed package whose version code is zero or less still yields false.
                if (longVersionCode > 0) return true;
            }
        }
        return false;
    }

    public static int getCallerRingtone(Context context) {
        // Shares the tran_caller_ringtone key with setVoicePanelType; returns 0 when the key was
        // never written.
        return Settings.System.getInt(context.getContentResolver(), "tran_caller_ringtone", 0);
    }

    public static boolean isAiSummaryCall(Context context) {
        boolean isOn = false;
        try {
            // Only the exact value 1 counts as on; the key is written by setAiSummaryCall.
            int val = Settings.System.getInt(context.getContentResolver(), "os_incall_ai_summary_call", 0);
            if (val == 1) {
                isOn = true;
            }
            return isOn;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void setVoicePanelType(Context context, int type) {
        try {
            // The analytics event is sent before the write, so it is recorded even if the write
            // then fails; either failure is caught and printed.
            Analytics.sendEvent(AppInfo.settingsEventId, "setting_voice_panel", Pair.create("type", String.valueOf(type)));
            Settings.System.putInt(context.getContentResolver(), "tran_caller_ringtone", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getAiSummaryLanguageName(Context context) {
        try {
            String language = Settings.System.getString(context.getContentResolver(), "os_incall_ai_summary_language_code");
            DebugLogger.debug("getAiSummaryLanguageByCode", " language " + language);
            // A null or empty stored code falls back to "en", unlike getAiSummaryLanguageCode,
            // which returns an empty stored value as is.
            if (TextUtils.isEmpty(language)) {
                language = "en";
            }
            Locale locale = new Locale(language);
            Locale defaultLocale = Locale.getDefault();
            // When the default locale's text contains "Qaag", the name is rendered for a locale
            // built from the default language with that tag as country, and returned without
            // changing its case.
            if (defaultLocale.toString().contains("Qaag")) {
                Locale displayLocale = new Locale(defaultLocale.getLanguage(), "Qaag");
                return locale.getDisplayLanguage(displayLocale);
            } else {
                String capName = locale.getDisplayLanguage();
                // Upper-cases only the first character in the default locale. Example: code "en"
                // under a French default gives "anglais", returned as "Anglais". Any exception
                // here falls back to "English".
                return capName.substring(0, 1).toUpperCase(Locale.getDefault()) + capName.substring(1);
            }
        } catch (Exception ex) {
            DebugLogger.error("getAiSummaryLanguageByCode", " Exception is " + ex);
            return "English";
        }

    }

    public static void setAiSummaryCall(Context context, boolean enable) {
        try {
            // Stores 1 or 0, the encoding isAiSummaryCall reads back.
            Settings.System.putInt(context.getContentResolver(), "os_incall_ai_summary_call", enable ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getAiSummaryLanguageCode(Context context) {
        try {
            String res = Settings.System.getString(context.getContentResolver(), "os_incall_ai_summary_language_code");
            // Returns the stored code, or "en" when the key is unset or the read fails.
            return res == null ? "en" : res;
        } catch (Exception e) {
            e.printStackTrace();
            return "en";
        }
    }

    public static void setAiSummaryLanguage(Context context, String type) {
        try {
            // Writes os_incall_ai_summary_language, a different key from the language code that
            // getAiSummaryLanguageName and getAiSummaryLanguageCode read.
            Settings.System.putString(context.getContentResolver(), "os_incall_ai_summary_language", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAutoAcceptCall(Context context) {
        // Any positive value counts as on; setAutoAcceptCall stores 1 or 0.
        return Settings.System.getInt(context.getContentResolver(), "os_incall_auto_accept_call", 0) > 0;
    }

    public static void setAiSummaryLanguageCode(Context context, String code) {
        try {
            // Stores the code read by getAiSummaryLanguageName and getAiSummaryLanguageCode;
            // failures are caught and printed.
            Settings.System.putString(context.getContentResolver(), "os_incall_ai_summary_language_code", code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAllAutoRecord(Context context) {
        // Only the exact value 1 counts as on; setAllAutoRecord writes 1 or 0.
        return Settings.System.getInt(context.getContentResolver(), "ALL_AUTO_RECORD", 0) == 1;
    }

    public static void setAutoAcceptCall(Context context, boolean enable) {
        try {
            Settings.System.putInt(context.getContentResolver(), "os_incall_auto_accept_call", enable ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getCallTimeRemindering(Context context) {
        // Defaults to 1 when unset; this key differs from CALL_TIME_REMINDER, read by
        // getCallTimeReminder.
        return Settings.System.getInt(context.getContentResolver(), "call_time_remindering", 1);
    }

    public static void setCallTimeRemindering(Context context, int time) {
        try {
            Settings.System.putInt(context.getContentResolver(), "call_time_remindering", time);
        } catch (Exception ex) {
            // Only the exception message is logged; the caller gets no signal that the write
            // failed.
            DebugLogger.error("FeatureOption", "ex.getMessage() = " + ex.getMessage());
        }
    }

    public static int getCallTimeReminder(Context context) {
        // Defaults to -1, letting callers tell an unset reminder from any stored value.
        return Settings.System.getInt(context.getContentResolver(), "CALL_TIME_REMINDER", -1);
    }

    public static void setCallTimeReminder(Context context, int time) {
        try {
            Settings.System.putInt(context.getContentResolver(), "CALL_TIME_REMINDER", time);
        } catch (Exception ex) {
            DebugLogger.error("FeatureOption", "ex.getMessage() = " + ex.getMessage());
        }
    }

    public static boolean isFingerprintListenCall(Context context) {
        // Only the exact value 1 counts as on; setFingerprintListenCall writes 1 or 0.
        return Settings.System.getInt(context.getContentResolver(), "fingerprint_listen_call", 0) == 1;
    }

    public static void setShowingIncallUi(Context context, boolean showing) {
        try {
            // Stores 1 while the in-call UI is showing and 0 otherwise; failures are caught and
            // printed.
            Settings.System.putInt(context.getContentResolver(), "tran_os_dialer_is_showing_incall_ui", showing ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isFingerprintRecordIncall(Context context) {
        return Settings.System.getInt(context.getContentResolver(), "fingerprint_record_incall", 0) == 1;
    }

    public static void setFingerprintListenCall(Context context, boolean enable) {
        try {
            Settings.System.putInt(context.getContentResolver(), "fingerprint_listen_call", enable ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isIncomingCallFlashLight(Context context) {
        // Devices with LED support turn the incoming call flash light off
        if (ledSupport) {
            try {
                // A failed write is printed and the method still returns false.
                Settings.System.putInt(context.getContentResolver(), "INCOMING_CALL_FLASH_LIGHT", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } else {
            // Without LED support the stored value is read and only the exact value 1 counts as
            // on.
            return Settings.System.getInt(context.getContentResolver(), "INCOMING_CALL_FLASH_LIGHT", 0) == 1;
        }
    }

    public static void setFingerprintRecordIncall(Context context, boolean enable) {
        try {
            Settings.System.putInt(context.getContentResolver(), "fingerprint_record_incall", enable ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isFlipOpenEnd(Context context) {
        return Settings.System.getInt(context.getContentResolver(), "flip_open_end", 0) == 1;
    }

    public static void setFlipOpenEnd(Context context, boolean value) {
        try {
            // Each flip setting is a 1/0 flag with default 0, written by its setter and read back
            // by the matching getter.
            Settings.System.putInt(context.getContentResolver(), "flip_open_end", value ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isFlipOpenAnswer(Context context) {
        return Settings.System.getInt(context.getContentResolver(), "flip_open_answer", 0) == 1;
    }

    public static void setFlipOpenAnswer(Context context, boolean v) {
        try {
            Settings.System.putInt(context.getContentResolver(), "flip_open_answer", v ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setFlipOpenCloseSpeaker(Context context, boolean v) {
        try {
            Settings.System.putInt(context.getContentResolver(), "flip_open_close_speaker", v ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isFlipOpenCloseSpeaker(Context context) {
        return Settings.System.getInt(context.getContentResolver(), "flip_open_close_speaker", 0) == 1;
    }

    public static boolean isIncallVibration(Context context) {
        // Any positive value counts as on, and a missing key defaults to 1, so vibration reads as
        // on until setIncallVibration stores 0.
        return Settings.System.getInt(context.getContentResolver(), "os_incall_call_vibration", 1) > 0;
    }

    public static void setIncallVibration(Context context, boolean value) {
        try {
            Settings.System.putInt(context.getContentResolver(), "os_incall_call_vibration", value ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getIncallVibration(Context context) {
        // Same key as isIncallVibration, but returns -1 when the key is unset instead of treating
        // it as on.
        return Settings.System.getInt(context.getContentResolver(), "os_incall_call_vibration", -1);
    }

    public static void setIsCalling(boolean call) {
        try {
            // Writes the flag isCalling reads, through the application's resolver; failures are
            // logged and printed, not thrown.
            Settings.System.putInt(DialerApplication.dialerInstance.getContentResolver(), "tran_os_dialer_is_calling", call ? 1 : 0);
        } catch (Exception e) {
            AppLogger.error("FeatureOption", "setIsCall error", e);
            e.printStackTrace();
        }
    }

    public static boolean isItelAutoRecord(Context context) {
        // Only the exact value 1 counts as on.
        return Settings.System.getInt(context.getContentResolver(), "ITEL_AUTO_RECORD", 0) == 1;
    }

    public static void setIncallPowerButtonBehavior(boolean on) {
        // Does nothing when no delegator instance is available. The result arrives asynchronously
        // and the callbacks only log it.
        if (TpmsDelegator.getInstance() != null) {
            // Encodes on as "2" and off as "1", the values isIncallPowerButtonBehavior compares
            // against.
            TpmsDelegator.getInstance().synchronizeSetting(1, "incall_power_button_behavior", String.valueOf(on ? 2 : 1), new TpmsDelegator.Callback() {
                @Override
                public void onError(int errorCode) {
                    AppLogger.info("FeatureOption", "onFail:" + errorCode);
                }

                @Override
                public void onSuccess() {
                    AppLogger.info("FeatureOption", "onSuccess");
                }
            });
        }
    }

    public static boolean isLongBatteryMode(Context context) {
        // Only the exact value 1 counts as on.
        return Settings.System.getInt(context.getContentResolver(), "tran_settings_long_battery_mode", 0) == 1;
    }

    public static void setAllAutoRecord(Context context, boolean isAuto) {
        try {
            // Stores 1 or 0 under ALL_AUTO_RECORD, read by isAllAutoRecord.
            Settings.System.putInt(context.getContentResolver(), "ALL_AUTO_RECORD", isAuto ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getOsVersion(Context context) {
        // The second property is consulted only when the first is empty.
        String prop = SystemPropertyUtil.getString(context, "ro.tranos.version");
        if (TextUtils.isEmpty(prop)) {
            prop = SystemPropertyUtil.getString(context, "ro.os_product.version");
        }
        // Never returns null: an empty or null result from both properties becomes "".
        return TextUtils.isEmpty(prop) ? "" : prop;
    }

    public static void setAiVoiceReduction(Context context, boolean isAiVoiceReduction) {
        try {
            // Writes through the application instance's resolver; the value is read back by
            // isAiVoiceReductionOn.
            Settings.System.putInt(DialerApplication.dialerInstance.getContentResolver(), "tran_ai_voice_reduction_setting", isAiVoiceReduction ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isIncallPowerButtonBehavior(Context context) {
        // Reads the secure setting, default 1; only 2 counts as on, matching the value
        // setIncallPowerButtonBehavior sends for on.
        return Settings.Secure.getInt(context.getContentResolver(), "incall_power_button_behavior", 1) == 2;
    }

    public static void setVideoShowMode(Context context, boolean on) {
        try {
            // Inverted encoding: on stores 0 and off stores 1, as isVideoShowModeOn expects.
            Settings.System.putInt(DialerApplication.dialerInstance.getContentResolver(), "transsion_video_show_mode", on ? 0 : 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isPowerSaveMode(Context context) {
        // Asks PowerManager for the platform battery saver state at call time; nothing is cached.
        return ((PowerManager)context.getSystemService(Context.POWER_SERVICE)).isPowerSaveMode();
    }

    public static void setWhatsAppSetting(boolean enabled) {
        try {
            // Stores 1 or 0 for isWhatsAppSettingOn.
            Settings.System.putInt(DialerApplication.dialerInstance.getContentResolver(), "tran_whats_app_setting", enabled ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAiVoiceReductionOn(Context context) {
        // When the key is unset, reduceNoiseSwitchOn decides; only a final value of 1 counts as
        // on.
        return Settings.System.getInt(context.getContentResolver(), "tran_ai_voice_reduction_setting", reduceNoiseSwitchOn) == 1;
    }

    public static boolean isOutdoorBoostEnabled() {
        // All three checks must pass: the property cached at load, the global mode (default off)
        // and the per-call switch (default on).
        return isOutdoorBoostSupport() && isOutdoorBoostModeOn() && isOutdoorBoostModeCallOn();
    }

    public static boolean isFeatureEnabledByDefault() {
        // Fixed result; reads no property or setting.
        return true;
    }

    public static boolean isRepairModeOn(Context context) {
        try {
            // Global setting, default 0; any provider exception is logged and treated as off.
            return Settings.Global.getInt(context.getContentResolver(), "os_reboot_to_repair_mode", 0) == 1;
        } catch (Exception ex) {
            AppLogger.warn("FeatureOption", " getRepairModeModeOn Exception is " + ex);
            return false;
        }
    }

    public static boolean isSuperPowerSavingModeOn(Context context) {
        try {
            // Secure setting, default 0; any provider exception is logged and treated as off.
            return Settings.Secure.getInt(context.getContentResolver(), "super_power_saving_mode", 0) == 1;
        } catch (Exception ex) {
            AppLogger.warn("FeatureOption", " getSuperPowerSavingModeOn Exception is " + ex);
            return false;
        }
    }

    public static boolean isExtraFeatureDisabled() {
        // Fixed result; reads no property or setting.
        return false;
    }

    public static boolean isSpecialCountry() {
        String country = SystemPropertyUtil.getString(DialerApplication.dialerInstance, "persist.sys.oobe_country");
        // Reads the country on every call and matches it exactly against sSpecialCountryList.
        return sSpecialCountryList.contains(country);
    }

    public static boolean isDualMicEnabled(Context context) {
        // The global controller defaults to 1 (on), and noise-reduction support must also hold.
        return Settings.Global.getInt(context.getContentResolver(), "tran_tdd_dual_mic_controller", 1) == 1 && isReduceNoiseSupport(context);
    }

    public static boolean isReduceNoiseSupport(Context context) {
        // && binds before ||, so this is (reduceNoiseSupport && reduceNoiseSwitchDl) ||
        // voiceAiNrSupport. Example: noise support true, switch false, AI flag true gives true.
        return reduceNoiseSupport && reduceNoiseSwitchDl || voiceAiNrSupport;
    }

    public static Boolean isULifeEnabled() {
        // Once computed, the answer is reused for the rest of the process, so later remote-config
        // changes are not seen.
        if (uLifeEnabled != null) {
            return uLifeEnabled;
        }
        // && binds before ||, so the debug option alone enables it; otherwise the remote switch
        // must be on and the build must not be lite.
        uLifeEnabled = ULifeOption.IS_DEBUG || ULifeRemoteConfig.getUlifeRemoteEnable() && !isNotLiteOsBuild;
        return uLifeEnabled;
    }

    /** The ring flashlight setting is not offered on lite OS builds. */
    public static final boolean flashlightHidden = liteOsMode;

    /** The automatic call-recording settings are not offered on lite OS builds. */
    public static boolean isAutoRecordHidden() {
        return liteOsMode;
    }

    /** The noise-reduction setting is not offered on lite OS builds. */
    public static boolean isReduceNoiseHidden() {
        return liteOsMode;
    }

    /** The BoomColor ringtone and call-show app is on the device. */
    public static boolean useBoomColor() {
        // Read on every call rather than cached at class load; only the exact value "1" counts.
        return TextUtils.equals(SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.os.boomcolor.support"), "1");
    }

    public static boolean isGwsdSupported() {
        // Re-read on every call; only the exact value "1" counts.
        return TextUtils.equals(SystemPropertyUtil.getString(DialerApplication.dialerInstance, "ro.vendor.mtk_gwsd_support"), "1");
    }

    public static boolean isLocationEnabled() {
        android.location.LocationManager lm = DialerApplication.dialerInstance.getSystemService(android.location.LocationManager.class);
        // A missing LocationManager service counts as disabled.
        return lm != null && lm.isLocationEnabled();
    }

    /** The phone's work mode switch. */
    public static boolean isWorkModeEnabled(Context context) {
        // Secure setting, default 0; only the exact value 1 counts as on.
        return Settings.Secure.getInt(context.getContentResolver(), "work_mode", 0) == 1;
    }

    /** Running in a managed (work) profile. */
    public static boolean isWorkProfileEnabled(Context context) {
        android.os.UserManager um = context.getSystemService(android.os.UserManager.class);
        // A missing UserManager service counts as not being a managed profile.
        return um != null && um.isManagedProfile();
    }

    /** How the AI assistant reports a call: 0 off, otherwise the chosen mode. */
    public static int getAiReportMode(Context context) {
        // Returns 0 when the key was never written.
        return Settings.System.getInt(context.getContentResolver(), "ai_report_mode", 0);
    }

    public static void setAiReportMode(Context context, int mode) {
        // Unlike most setters here, the write is not wrapped in a try block, so a provider
        // exception reaches the caller.
        Settings.System.putInt(context.getContentResolver(), "ai_report_mode", mode);
    }
}
