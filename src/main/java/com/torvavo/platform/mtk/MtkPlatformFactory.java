/*
 * Platform hooks for HIOS, XOS and ITEL devices whose board property contains "mt". Recording
 * permission is delegated to CallRecordingChecker, and the incoming ringtone and status-bar work
 * go through the reflective Utils helpers. The fingerprint long-press answer combines a build
 * property read once at class load with a system setting read on each call. For vibration, the two
 * public key names only select which state check vibrateForFeedback applies; no preference is
 * read. The StatusBarManager is fetched on the first visibility call and then reused.
 */
package com.torvavo.platform.mtk;

import android.annotation.SuppressLint;
import android.app.StatusBarManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemProperties;
import android.os.VibrationAttributes;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.telecom.InCallService;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.os.BuildCompat;

import com.android.dialer.binary.common.DialerApplication;
import com.android.incallui.InCallPresenter;
import com.android.incallui.call.DialerCall;
import com.torvavo.incallasversion.buildcompact.Utils;
import com.torvavo.platform.PlatformFactory;
import com.torvavo.platform.sprd.SprdFlashLightTrigger;

import unnamed.CallRecordingChecker;
import unnamed.AppLogger;
import unnamed.AppInfo;

public class MtkPlatformFactory extends PlatformFactory {

    /**
     * These key names act only as selectors for vibrateForFeedback; they match the preference keys
     * that DefaultPlatformFactory stores.
     */
    public static final String VIBRATION_FEEDBACK_FOR_CONNECT_PREFERENCES_NAME =
            "call_connection_prompt_key";
    public static final String VIBRATION_FEEDBACK_FOR_DISCONNECT_PREFERENCES_NAME =
            "call_disconnection_prompt_key";

    private static final String TAG = "MtkPlatformFactory";

    /**
     * Read once at class load; only the exact value "1" enables fingerprint-triggered recording.
     */
    private static final boolean OS_FINGERPRINT_INCALLRECORD_SUPPORT =
            SystemProperties.get("ro.os_fingerprint_incallrecord_support").equals("1") ? true : false;

    /**
     * Obtained from the context passed to the first setSystemUIInCallVisibility call, then reused
     * for every later call.
     */
    private StatusBarManager mStatusBarManager;
    private static final int VIBRATE_DURATION = 100;

    @Override
    public void playIncomingRingtone(InCallService inCallService, Bundle bundle) {
        Utils.performTranAction(inCallService, bundle);
    }

    @Override
    public boolean canRecordVoice(@NonNull DialerCall call) {
        try {
            // Any exception from the checker denies recording instead of propagating.
            return CallRecordingChecker.getInstance().isRecordingAllowed(call);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void mayVibrateForCallStateChange(Context context, InCallPresenter.InCallState oldState, InCallPresenter.InCallState newState, DialerCall call) {
        if (context == null) return;
        // Vibrates only on an OUTGOING or INCOMING to INCALL transition with a non-null call that
        // is not disconnecting. This overload has no disconnect branch and no user-setting check.
        if(call != null
                && (oldState == InCallPresenter.InCallState.OUTGOING || oldState == InCallPresenter.InCallState.INCOMING)
                && newState == InCallPresenter.InCallState.INCALL) {
            if(call.getState() != DialerCall.State.DISCONNECTED && call.getState() != DialerCall.State.DISCONNECTING) {
                AppLogger.info(TAG, "mayVibrateForCallStateChange");
                vibrateForFeedback(context, call, VIBRATION_FEEDBACK_FOR_CONNECT_PREFERENCES_NAME);
            }
        }
    }

    @Override
    public void mayVibrateForCallStateChange(Context context, DialerCall call, String column) {
        if( context == null) {
            return;
        }
        // The user switch comes from AppInfo.isIncallVibration. The column argument is ignored and
        // the disconnection key is always used.
        if(AppInfo.isIncallVibration(context)) {
            vibrateForFeedback(context, call, VIBRATION_FEEDBACK_FOR_DISCONNECT_PREFERENCES_NAME);
        } else {
            AppLogger.info(TAG, "call vibration disabled by user");
        }
    }

    @Override
    public boolean isLauncherForeground(Context context) {
        return false;
    }

    @SuppressLint({"WrongConstant", "NewApi"})
    @Override
    public void setSystemUIInCallVisibility(Context context, boolean visible, String sysInCallTile, long incallduration, boolean superpower, long timerBase) {
        if (mStatusBarManager == null) {
            mStatusBarManager = (StatusBarManager) context.getSystemService("statusbar");
        }
        // Without a timer base the elapsed time is hidden
        if (BuildCompat.isAtLeastQ() && (timerBase == 0)) {
            // For example, a call on Q or later with timerBase 0 passes an incallduration of 0 to
            // Utils even if 5000 was given.
            incallduration = 0;
        }

        // Showing goes through updateInCallVisibility, which acts only in super power saving mode
        // with a call present; hiding calls the clear helper.
        if (visible) {
            Utils.updateInCallVisibility(mStatusBarManager, sysInCallTile, incallduration);
        } else {
            Utils.clearStatusBarState(mStatusBarManager);
        }
    }

    @Override
    public boolean onFingerPrintLongPressed() {
        // Returns true only when the build flag is set and the fingerprint_record_incall setting
        // is 1; if either is off, the result is false.
        if (OS_FINGERPRINT_INCALLRECORD_SUPPORT) {
            if(isFpRecordInCall()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public SprdFlashLightTrigger createFlashLightTrigger(Context context) {
        return null;
    }

    private boolean isFpRecordInCall() {
        // Reads the setting through the application's protected context, so no caller context is
        // needed.
        Context mContext = DialerApplication.getProtectedContext();
        return Settings.System.getInt(mContext.getContentResolver(), "fingerprint_record_incall", 0)== 1;
    }

    private void vibrateForFeedback(Context context, DialerCall call, String cols) {
        if(call == null) {
            return;
        }

        boolean isNeeded = false;
        // Disconnection feedback skips any state check: any non-video call vibrates. Every other
        // key requires the call to be ACTIVE.
        if (TextUtils.equals(VIBRATION_FEEDBACK_FOR_DISCONNECT_PREFERENCES_NAME, cols)) {
            if (!call.isVideoCall()) {
                AppLogger.info(TAG, "vibrate for call state changed to disconnected. call: " + call);
                isNeeded = true;
            }
        } else {
            if (call.getState() == DialerCall.State.ACTIVE && !call.isVideoCall()) {
                AppLogger.info(TAG, "vibrate for call state changed to active. call : " + call);
                isNeeded = true;
            }
        }
        if(isNeeded) {
            VibrationEffect vibrationEffect = VibrationEffect.createOneShot(VIBRATE_DURATION, VibrationEffect.DEFAULT_AMPLITUDE);
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if(vibrator != null) {
                // On API 33 and later the vibration is tagged with accessibility usage, and older
                // releases use the plain overload. A null vibrator service skips the vibration
                // entirely.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    vibrator.vibrate(vibrationEffect, VibrationAttributes.createForUsage(VibrationAttributes.USAGE_ACCESSIBILITY));
                } else {
                    vibrator.vibrate(vibrationEffect);
                }
            }
        }
    }
}
