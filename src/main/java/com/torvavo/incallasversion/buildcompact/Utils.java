/*
 * Static helpers that reach hidden platform APIs through reflection and read a few system settings
 * for the in-call UI. Each reflective helper looks its target method up by name at call time and
 * invokes it. On any exception it logs through SwitchableLogger and falls back to a default
 * (nothing done, false or 0), so exceptions are not thrown to callers. The status-bar helpers work
 * on a StatusBarManager the caller supplies; MtkPlatformFactory passes its cached instance. No
 * state is kept between calls.
 */
package com.torvavo.incallasversion.buildcompact;

import android.annotation.SuppressLint;
import android.app.StatusBarManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telecom.Call;
import android.telecom.InCallService;

import androidx.annotation.RequiresApi;

import com.android.dialer.binary.common.DialerApplication;
import com.android.incallui.InCallPresenter;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.transsion.telephony.TranTelephonyManagerEx;

import java.lang.reflect.Method;

import transsion.telecom.TranTelecomHelper;

import unnamed.AppLogger;
import unnamed.SwitchableLogger;
import unnamed.AppInfo;

public class Utils {
    @SuppressLint("NewApi")
    public static void collapseStatusBarPanels(StatusBarManager statusBarManager) {
        try {
            // The lookup happens on every call; if the method does not exist, the
            // NoSuchMethodException is caught below and only logged.
            Method method = StatusBarManager.class.getMethod("collapsePanels");
            method.invoke(statusBarManager);
        } catch (Exception e) {
            SwitchableLogger.error("as_sys_compact", "collapsePanels error" + e.toString());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void updateInCallVisibility(StatusBarManager statusBarManager, String sysInCallTile, long incallduration) {
        DialerCall call = CallManager.getInstance().getFirstCall();
        boolean superpower = AppInfo.isSuperPowerSavingModeOn(DialerApplication.appContext);
        // The in-call UI is shown only when a first call exists and super power saving mode is on;
        // any other case returns without doing anything.
        if(call == null || !superpower){
            return;
        }
        InCallPresenter.getInstance().showInCall(false, false);
    }

    @SuppressLint("NewApi")
    public static void clearStatusBarState(StatusBarManager statusBarManager) {
    }

    /**
     * Any nonzero value of the global zen_mode setting counts as do-not-disturb on. A missing
     * setting reads as 0 (off), and a null context gives false.
     */
    public static boolean isZenModeOn(Context context) {
        if (context == null) {
            return false;
        }
        int mode = Settings.Global.getInt(context.getContentResolver(), "zen_mode", 0);
        return mode != 0;
    }

    public static void replayIncomingCallRingtone(Call call) {
        try {
            Method method = Call.class.getMethod("replayIncomingCallRingtone");
            method.invoke(call);
        } catch (Exception e) {
            SwitchableLogger.error("as_sys_compact", "replayIncomingCallRingtone error  " + e.toString());
        }
    }

    /**
     * Builds a fresh TranTelephonyManagerEx by reflection and calls its getGwsdCallTimer for
     * phoneId. It returns 0 when any step throws, so a result of 0 can also mean failure.
     */
    public static long getGwsdCallTimer(int phoneId) {
        long gwsdCallTime = 0;
        try {
            TranTelephonyManagerEx telephonyManagerEx = TranTelephonyManagerEx.class.newInstance();
            Method mgetGwsdCallTimer =
                    TranTelephonyManagerEx.class.getMethod("getGwsdCallTimer", int.class);
            mgetGwsdCallTimer.setAccessible(true);
            // The cast unboxes the returned Long; a null result would throw here, and that is
            // caught like any other failure.
            gwsdCallTime = (long)mgetGwsdCallTimer.invoke(telephonyManagerEx,phoneId);
            AppLogger.info("Utils ", ",getGwsdCallTimer: " + gwsdCallTime);
        } catch (Exception e) {
            SwitchableLogger.error("as_sys_compact", "getGwsdCallTimer error" + e.toString());
        }
        return gwsdCallTime;
    }

    /**
     * Uses the same reflective pattern as getGwsdCallTimer; false comes back both for a real false
     * and for any failure.
     */
    public static boolean isInGwsdCall(int phoneId) {
        boolean isInGwsdCall = false;
        try {
            TranTelephonyManagerEx telephonyManagerEx = TranTelephonyManagerEx.class.newInstance();
            Method misInGwsdCall =
                    TranTelephonyManagerEx.class.getMethod("isInGwsdCall", int.class);
            misInGwsdCall.setAccessible(true);
            isInGwsdCall = (boolean)misInGwsdCall.invoke(telephonyManagerEx,phoneId);
            AppLogger.info("Utils ", ",isInGwsdCall: " + isInGwsdCall);
        } catch (Exception e) {
            SwitchableLogger.error("as_sys_compact", "isInGwsdCall error" + e.toString());
        }
        return isInGwsdCall;
    }

    /**
     * Invokes shouldRingForContact on a new TranTelecomHelper instance; any failure during
     * creation or invocation yields false.
     */
    public static boolean shouldRingForContact() {
        boolean isGwsd = false;
        try {
            TranTelecomHelper tranTelecomHelper = TranTelecomHelper.class.newInstance();
            Method misGwsd = TranTelecomHelper.class.getMethod("shouldRingForContact");
            misGwsd.setAccessible(true);
            isGwsd = (boolean)misGwsd.invoke(tranTelecomHelper);
            AppLogger.info("Utils ", ",shouldRingForContact: " + isGwsd);
        } catch (Exception e) {
            SwitchableLogger.error("as_sys_compact", "shouldRingForContact error" + e.toString());
        }
        return isGwsd;
    }

    /**
     * Forwards extras to InCallService.doTranAction by reflection. MtkPlatformFactory uses this as
     * its incoming-ringtone hook, and errors are only logged.
     */
    public static void performTranAction(InCallService inCallService , Bundle extras) {
        try {
            Method method = InCallService.class.getMethod("doTranAction", Bundle.class);
            method.invoke(inCallService,extras);
        } catch (Exception e) {
            SwitchableLogger.error("as_sys_compact", "doTranAction error" + e.toString());
        }
    }

}
