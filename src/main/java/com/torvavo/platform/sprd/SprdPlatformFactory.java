/*
 * Supplies platform-specific in-call behaviour by overriding PlatformFactory. It returns no flash
 * trigger, allows voice recording only for plain calls, checks whether one of two named launchers
 * is the top task, reads fingerprint-recording settings, vibrates briefly on call connect or
 * disconnect, and pushes call details to the status bar. Both mayVibrateForCallStateChange
 * overloads lead into vibrateForFeedback, which seeds two preference keys to true on first use and
 * vibrates only for matching call states. mCallState carries the last seen call state between
 * calls of the four-argument overload, and the StatusBarManager is cached after its first lookup.
 */
package com.torvavo.platform.sprd;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telecom.Call.Details;
import android.telecom.InCallService;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.os.BuildCompat;

import com.android.dialer.binary.common.DialerApplication;
import com.android.incallui.InCallPresenter;
import com.android.incallui.call.DialerCall;
import com.torvavo.incallasversion.buildcompact.Utils;
import com.torvavo.platform.PlatformFactory;
import com.torsario.base.utils.Assert;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfo;
import unnamed.AppLogger;

public class SprdPlatformFactory extends PlatformFactory {

    /**
     * Returns null, so this factory provides no SprdFlashLightTrigger.
     */
    @Override
    public SprdFlashLightTrigger createFlashLightTrigger(Context context) {
        return null;
    }

    private String TAG = "SPRDPlatformFactory";
    public static final String HIOS_LAUNCHER_NAME = "com.transsion.hilauncher";
    public static final String XOS_LAUNCHER_NAME = "com.transsion.xlauncher";

    /**
     * Keys in the default SharedPreferences; vibrateForFeedback writes both as true when they are
     * absent, so they default to enabled.
     */
    public static final String VIBRATION_FEEDBACK_FOR_CONNECT_PREFERENCES_NAME =
            "call_connection_prompt_key";
    public static final String VIBRATION_FEEDBACK_FOR_DISCONNECT_PREFERENCES_NAME =
            "call_disconnection_prompt_key";
    /**
     * Length in milliseconds of the one-shot feedback vibration.
     */
    private static final int VIBRATE_DURATION = 100;


    /**
     * True only when this secure setting equals 1; a missing key reads as 0.
     */
    private boolean FPSwitchForSPRD() {
        return Settings.Secure
                .getInt(DialerApplication.getProtectedContext().getContentResolver(),
                        "itel_fingerprint_record_call", 0) == 1;
    }

    /**
     * Collects the package of every activity that answers a MAIN intent with the HOME category;
     * the list is empty if none resolve.
     */
    private static List<String> getLaunchers(Context context) {
        List<String> list = new ArrayList<String>();
        PackageManager packageManager = context.getPackageManager();
        Intent homeIntent = new Intent("android.intent.action.MAIN");
        homeIntent.addCategory("android.intent.category.HOME");
        // Only activities that take the default category are listed.
        for (ResolveInfo info : packageManager.queryIntentActivities(homeIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
            if (info.activityInfo != null) {
                list.add(info.activityInfo.packageName);
                AppLogger
                        .logDebug("InCallPresenter.isLuncherForeground",
                                "packageName=" + info.activityInfo.packageName);
            }
        }
        return list;
    }

    /**
     * Reads the setting twice, once for the log line and once for the result.
     */
    private boolean isFpRecordInCall() {
        AppLogger.logDebug("isFpRecordInCall",
                "res" + (Settings.System
                        .getInt(DialerApplication.getProtectedContext().getContentResolver(),
                                "fingerprint_record_incall", 0) == 1));
        return Settings.System
                .getInt(DialerApplication.getProtectedContext().getContentResolver(),
                        "fingerprint_record_incall", 0) == 1;
    }

    /**
     * Looked up lazily in setSystemUIInCallVisibility and reused afterwards.
     */
    private StatusBarManager mStatusBarManager;


    /**
     * Last call state seen by the four-argument overload, starting at 2; a changed call whose
     * state equals the stored value is skipped.
     */
    private int mCallState = 2;

    /**
     * Works from a device-protected storage context, creating one if the given context is not
     * already one, and returns if that yields null. It then broadcasts the show flag, call time
     * and video flag as extras.
     */
    private void sendInCallUIBroadcast(Context context, int showCall, boolean isVideo,
            long callTime) {
        if (!ContextCompat.isDeviceProtectedStorage(context)) {
            context = ContextCompat.createDeviceProtectedStorageContext(context);
        }
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("com.android.dialer.remind_statusbar");
        intent.putExtra("showcall", showCall);
        intent.putExtra("callTime", callTime);
        intent.putExtra("isVideo", isVideo);
        context.sendBroadcast(intent);
    }

    /**
     * A video call or a conference call returns false; a plain voice call returns true.
     */
    @Override
    public boolean canRecordVoice(@NonNull DialerCall call) {
        return !call.isVideoCall() && !call.isConferenceCall();
    }

    /**
     * True only when the base activity of the first running task belongs to a home app and its
     * package is one of the two launcher constants. Other home apps return false, and only the
     * first of up to three tasks is read.
     */
    @Override
    public boolean isLauncherForeground(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        List<String> luncherName = getLaunchers(context);
        List<ActivityManager.RunningTaskInfo> appTask = mActivityManager.getRunningTasks(3);
        if (appTask.size() > 0) {
            ComponentName componentInfo = appTask.get(0).baseActivity;
            AppLogger.logDebug("SprdPlaformFactory.isLuncherForeground",
                    "baseActivity=" + componentInfo.getPackageName());
            if (luncherName.contains(componentInfo.getPackageName()) && (
                    componentInfo.getPackageName().equals(XOS_LAUNCHER_NAME) ||
                            componentInfo.getPackageName().equals(HIOS_LAUNCHER_NAME)
            )) {
                return true;
            }
        }
        return false;
    }

    /**
     * Missing preference keys are first seeded to true, and then the key given by name is read
     * with a default of false. An exception leaves enable false. A null call returns after the
     * seeding.
     */
    private void vibrateForFeedback(Context context, DialerCall call, String name) {
        boolean enable = false;

        try {
            //whether the setting is useful
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            if (!sharedPref.contains(VIBRATION_FEEDBACK_FOR_DISCONNECT_PREFERENCES_NAME)) {
                sharedPref.edit().putBoolean(VIBRATION_FEEDBACK_FOR_DISCONNECT_PREFERENCES_NAME,
                        true).apply();
            }
            if (!sharedPref.contains(VIBRATION_FEEDBACK_FOR_CONNECT_PREFERENCES_NAME)) {
                sharedPref
                        .edit().putBoolean(VIBRATION_FEEDBACK_FOR_CONNECT_PREFERENCES_NAME, true)
                        .apply();
            }
            enable = sharedPref.getBoolean(name, false);
        } catch (Exception e) {
            AppLogger.logError(TAG, "Exception:" + e.getMessage());
        }


        if (call == null) {
            return;
        }

        if (enable) {
            boolean shouldVibrate = false;
            // With the disconnect key, vibration happens for states 10 and 9; with any other key,
            // only for state 3. Conference calls never vibrate here.
            if (TextUtils.equals(VIBRATION_FEEDBACK_FOR_DISCONNECT_PREFERENCES_NAME, name)) {
                // 10: disconnected, 9: disconnecting
                if ((call.getState() == 10
                        || call.getState() == 9)
                        && !call.isConferenceCall()) {
                    shouldVibrate = true;
                    AppLogger.logDebug(TAG,
                            "vibrate for call state changed to disconnected. call: " + call);
                }
            } else {
                // 3: active
                if (call.getState() == 3 && !call.isConferenceCall()) {
                    shouldVibrate = true;
                    AppLogger.logDebug(TAG, "vibrate for call state changed to active. call : " + call);
                }
            }

            if (shouldVibrate) {
                VibrationEffect vibeEffect =
                        VibrationEffect.createOneShot(VIBRATE_DURATION,
                                VibrationEffect.DEFAULT_AMPLITUDE);

                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                Assert.notNull(vibrator);
                vibrator.vibrate(vibeEffect);
            }
        }
    }

    /**
     * Always uses the disconnect key, so vibration happens only when the call is in state 10 or 9
     * and is not a conference.
     */
    @Override
    public void mayVibrateForCallStateChange(Context context, DialerCall call, String event) {
        if (context == null) {
            return;
        }
        if (AppInfo.isIncallVibration(context)) {
            vibrateForFeedback(context, call, VIBRATION_FEEDBACK_FOR_DISCONNECT_PREFERENCES_NAME);
        } else {
            AppLogger.logDebug(TAG, "call vibration disabled by user");
        }
    }

    /**
     * vibrate when callstate changed.
     */
    @Override
    public void mayVibrateForCallStateChange(Context context,
            InCallPresenter.InCallState oldState, InCallPresenter.InCallState newState,
            DialerCall changedCall) {
        if (context == null) {
            return;
        }
        if (!AppInfo.isIncallVibration(context)) {
            AppLogger.logDebug(TAG, "call vibration disabled by user");
            return;
        }
        // On OUTGOING or INCOMING to INCALL, the disconnect key is used if the call is in state 10
        // or 9, and the connect key otherwise. For example, an answered incoming call in state 3
        // with the connect key enabled gives a 100 ms vibration.
        if ((oldState == InCallPresenter.InCallState.OUTGOING
                || oldState == InCallPresenter.InCallState.INCOMING)
                && newState == InCallPresenter.InCallState.INCALL) {
            //incall
            if (changedCall != null && (changedCall.getState() == 10
                    || changedCall.getState() == 9)) {
                vibrateForFeedback(context, changedCall,
                        VIBRATION_FEEDBACK_FOR_DISCONNECT_PREFERENCES_NAME);
            } else {
                vibrateForFeedback(context, changedCall,
                        VIBRATION_FEEDBACK_FOR_CONNECT_PREFERENCES_NAME);
            }

        } else {
            // Other transitions act only on a state change. A call with PROPERTY_CONFERENCE
            // entering 10 or 9 is passed to vibrateForFeedback, which applies its own conference
            // check. The stored state means repeated reports of the same state are ignored.
            if (changedCall != null && changedCall.getState() != mCallState) {
                if (changedCall.hasProperty(Details.PROPERTY_CONFERENCE) &&
                        (changedCall.getState() == 10
                                || changedCall.getState() == 9)) {
                    vibrateForFeedback(context, changedCall,
                            VIBRATION_FEEDBACK_FOR_DISCONNECT_PREFERENCES_NAME);
                }
                mCallState = changedCall.getState();
            }
        }
    }

    @Override
    public boolean onFingerPrintLongPressed() {
        // True if either fingerprint-recording setting equals 1.
        return FPSwitchForSPRD() || isFpRecordInCall();
    }

    @Override
    public void playIncomingRingtone(InCallService context, Bundle extras) {
        // Delegates to Utils.performTranAction with the service and the extras.
        Utils.performTranAction(context, extras);
    }

    @Override
    @SuppressLint({"NewApi", "WrongConstant"})
    public void setSystemUIInCallVisibility(Context context, boolean consume, String number,
            long callItemTime, boolean isVideo, long offSet) {
        // Looked up by the "statusbar" service name once, then cached.
        if (mStatusBarManager == null) {
            mStatusBarManager = (StatusBarManager) context.
                    getSystemService("statusbar");
        }
        long callTime = callItemTime;
        // On Q or later with offSet 0, the time sent is 0. For example, callItemTime 5000 with
        // offSet 0 sends 0, while offSet 10 sends 5000.
        if (BuildCompat.isAtLeastQ() && offSet == 0) {
            callTime = 0;
        }
        // When consume is true the status bar gets the number and time; otherwise its in-call
        // state is cleared.
        if (consume) {
            Utils.updateInCallVisibility(mStatusBarManager, number, callTime);
        } else {
            Utils.clearStatusBarState(mStatusBarManager);
        }
    }
}
