/*
 * Reads device feature flags from system properties once, when the class is initialised, into
 * static booleans, and resolves a version string using a fallback property. A lazily created
 * singleton offers two checks that read global settings through the application's protected
 * context on every call. Because nothing is cached, those two answers follow live setting changes,
 * while the static flags stay fixed for the life of the process.
 */
package com.torvavo.utils;

import android.provider.Settings;
import android.text.TextUtils;

import com.android.dialer.binary.common.DialerApplication;

public class InCallUiFeatureOptions {

    public static InCallUiFeatureOptions instance = null;

    /**
     * Each flag compares its property against an exact literal, so an unset or empty property
     * gives false.
     */
    public static final boolean inCallNotificationBarSupported = "1".equals(android.os.SystemProperties
            .get("ro.os_incall_notificationbar_support"));
    public static final boolean avatarFullscreenShow = "1".equals(android.os.SystemProperties
            .get("ro.os.avatar_fullscreen_show"));
    public static final boolean gestureAnswerSupported = "1".equals(android.os.SystemProperties.get("ro.os_gesture_answer_support"));
    /**
     * isHios and isXos read the same property with different literals, so at most one of them can
     * be true.
     */
    public static final boolean isHios = "hios".equals(android.os.SystemProperties.get("ro.tranos.type"));
    public static final boolean isXos = "xos".equals(android.os.SystemProperties.get("ro.tranos.type"));
    public static final boolean videoShowSupported = "1".equals(android.os.SystemProperties.get("ro.os.videoshow.support"));
    public static final boolean raiseForCallSupported = "1".equals(android.os.SystemProperties.get("ro.os.raiseforcall.support"));
    public static String version = getVersion();

    /**
     * Declared synchronized so that two threads making the first call cannot both create an
     * instance.
     */
    public static synchronized InCallUiFeatureOptions getInstance() {
        if (null == instance) {
            instance = new InCallUiFeatureOptions();
        }
        return instance;
    }

    public static String getVersion() {
        String version = android.os.SystemProperties.get("ro.tranos.version");
        // Falls back to the second property when the first is null or empty. The result can itself
        // be empty if neither property is set.
        if (TextUtils.isEmpty(version)) {
            version = android.os.SystemProperties.get("ro.os_product.version");
        }
        return version;
    }


    /**
     * True when any of the three global settings equals 1, and a missing setting counts as 0. The
     * || operator short-circuits, so later settings are read only while the earlier ones are not
     * 1.
     */
    public boolean isAnyGameModeEnabled() {
        return Settings.Global.getInt(DialerApplication.getProtectedContext().getContentResolver(),
                "transsion_game_mode", 0) == 1 ||
                Settings.Global.getInt(DialerApplication.getProtectedContext().getContentResolver(),
                        "is_game_phone_master", 0) == 1 ||
                Settings.Global.getInt(DialerApplication.getProtectedContext().getContentResolver(),
                        "transsion_video_assistant", 0) == 1;
    }

    /**
     * Same as isAnyGameModeEnabled but without the is_game_phone_master setting.
     */
    public boolean isGameOrVideoAssistantEnabled() {
        return Settings.Global.getInt(DialerApplication.getProtectedContext().getContentResolver(),
                "transsion_game_mode", 0) == 1 ||
                Settings.Global.getInt(DialerApplication.getProtectedContext().getContentResolver(),
                        "transsion_video_assistant", 0) == 1;
    }
}
