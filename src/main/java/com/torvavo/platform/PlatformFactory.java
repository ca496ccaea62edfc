/*
 * Abstract set of device-specific in-call hooks: recording permission, vibration on call-state
 * changes, status-bar in-call visibility, fingerprint long press, flashlight trigger and incoming
 * ringtone playback. PlatformSelector creates one subclass per process and caches it, so every
 * caller reaches these hooks through that single instance.
 */
package com.torvavo.platform;

import android.content.Context;
import android.os.Bundle;
import android.telecom.InCallService;

import androidx.annotation.NonNull;

import com.android.incallui.InCallPresenter;
import com.android.incallui.call.DialerCall;
import com.torvavo.platform.sprd.SprdFlashLightTrigger;

public abstract class PlatformFactory {

    public abstract boolean canRecordVoice(@NonNull DialerCall call);

    public abstract void mayVibrateForCallStateChange(Context context, InCallPresenter.InCallState oldState, InCallPresenter.InCallState newState, DialerCall call);

    /**
     * Second vibration entry point; the implementations shown use it for disconnection feedback.
     */
    public abstract void mayVibrateForCallStateChange(Context context, DialerCall call, String col);

    public abstract boolean isLauncherForeground(Context context);

    public abstract void setSystemUIInCallVisibility(Context context, boolean visible, String sysInCallTile, long incallduration, boolean superpower, long timerBase);

    public abstract boolean onFingerPrintLongPressed();

    public abstract SprdFlashLightTrigger createFlashLightTrigger(Context context);

    public abstract void playIncomingRingtone(InCallService inCallService, Bundle bundle);
}
