/*
 * Fallback platform behaviour that PlatformSelector chooses for OS_OTHER devices. Several hooks do
 * nothing or return false or null; the substantive work is vibration feedback on call-state
 * changes. Both mayVibrateForCallStateChange overloads first check the system setting
 * os_incall_call_vibration and then pass a preference key to vibrateForFeedback.
 * vibrateForFeedback seeds both keys to true in the default SharedPreferences, reads the chosen
 * key, re-checks the call state and fires a 100 ms one-shot vibration.
 */
package com.torvavo.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telecom.InCallService;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.incallui.InCallPresenter;
import com.android.incallui.call.DialerCall;
import com.torvavo.platform.sprd.SprdFlashLightTrigger;
import com.torsario.base.utils.Assert;

import unnamed.AppLogger;

public class DefaultPlatformFactory extends PlatformFactory {

    /**
     * Vibration length in milliseconds, passed to VibrationEffect.createOneShot.
     */
    private static final int VIBRATE_DURATION = 100;

    private String TAG = DefaultPlatformFactory.class.getSimpleName();

    private int mCallState = TelephonyManager.CALL_STATE_OFFHOOK;

    @Override
    public void playIncomingRingtone(InCallService inCallService, Bundle bundle) {

    }

    @Override
    public boolean canRecordVoice(@NonNull DialerCall call) {
        // Recording is allowed for every call that is neither an emergency call nor a video call;
        // no other policy is consulted.
        return !call.isEmergencyCall() && !call.isVideoCall();
    }

    @Override
    public void mayVibrateForCallStateChange(Context context, InCallPresenter.InCallState oldState, InCallPresenter.InCallState newState, DialerCall call) {
        if( context == null) {
            return;
        }

        // A value of 0 disables feedback; when the setting is absent it defaults to 1, so feedback
        // stays on.
        if (Settings.System.getInt(context.getContentResolver(), "os_incall_call_vibration", 1) == 0) {
            AppLogger.info(TAG, "call vibration disabled by user");
            return;
        }
        // Only an OUTGOING or INCOMING to INCALL transition vibrates. For example, INCOMING to
        // INCALL with the call ACTIVE picks the connection key, while a call already DISCONNECTING
        // picks the disconnection key.
        if ((oldState == InCallPresenter.InCallState.OUTGOING || oldState == InCallPresenter.InCallState.INCOMING)
                && newState == InCallPresenter.InCallState.INCALL) {
            if(call != null && (call.getState() == DialerCall.State.DISCONNECTED ||
                    call.getState() == DialerCall.State.DISCONNECTING)) {
                vibrateForFeedback(context, call, "call_disconnection_prompt_key");
            } else {
                vibrateForFeedback(context, call, "call_connection_prompt_key");
            }
        }
    }

    @Override
    public void mayVibrateForCallStateChange(Context context, DialerCall call, String col) {
        if( context == null) {
            return;
        }

        // Here feedback fires only when the setting is exactly 1. The col argument is ignored and
        // the disconnection key is always used.
        if (Settings.System.getInt(context.getContentResolver(), "os_incall_call_vibration", 1) == 1) {
            vibrateForFeedback(context, call, "call_disconnection_prompt_key");
        } else {
            AppLogger.info(TAG, "call vibration disabled by user");
        }
    }

    @Override
    public boolean isLauncherForeground(Context context) {
        return false;
    }

    @Override
    public void setSystemUIInCallVisibility(Context context, boolean visible, String sysInCallTile, long incallduration, boolean superpower, long timerBase) {

    }

    @Override
    public boolean onFingerPrintLongPressed() {

        return false;
    }

    @Override
    public SprdFlashLightTrigger createFlashLightTrigger(Context context) {
        return null;
    }

    /**
     * Returns without vibrating when the preference is off, the call is null, or the call state
     * does not match the key. A failed preference read leaves vibration_feedback false.
     */
    private void vibrateForFeedback(Context context ,DialerCall call, String col) {
        boolean vibration_feedback = false;
        try {
            SharedPreferences prefs =
                    PreferenceManager.getDefaultSharedPreferences(context);
            // Both feedback options default to enabled
            if (!prefs.contains("call_disconnection_prompt_key")) {
                prefs.edit().putBoolean("call_disconnection_prompt_key",
                        true).apply();
            }
            if (!prefs.contains("call_connection_prompt_key")) {
                prefs.edit().putBoolean("call_connection_prompt_key",
                        true).apply();
            }
            // Both keys were just seeded, so the false default applies only to some other key or
            // when the read throws.
            vibration_feedback = prefs.getBoolean(col, false);
        } catch (Exception e) {
            AppLogger.error(TAG, "Exception:" + e.getMessage());
        }

        if(call != null && vibration_feedback) {
            boolean isNeeded = false;
            // The disconnection key requires DISCONNECTED or DISCONNECTING; any other key is
            // treated as connection and requires ACTIVE. Video calls never vibrate.
            if (TextUtils.equals("call_disconnection_prompt_key", col)) {
                if ((call.getState() == DialerCall.State.DISCONNECTED ||
                        call.getState() == DialerCall.State.DISCONNECTING) && !call.isVideoCall()) {
                    isNeeded = true;
                    AppLogger.info(TAG, "vibrate for call state changed to disconnected. call: " + call);
                }
            } else {
                if (call.getState() == DialerCall.State.ACTIVE && !call.isVideoCall()) {
                    isNeeded = true;
                    AppLogger.info(TAG, "vibrate for call state changed to active. call : " + call);
                }
            }
            if(isNeeded) {
                VibrationEffect vibrationEffect = VibrationEffect.createOneShot(VIBRATE_DURATION, VibrationEffect.DEFAULT_AMPLITUDE);
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                Assert.isNotNull(vibrator);
                vibrator.vibrate(vibrationEffect);
            }
        }
    }
}
