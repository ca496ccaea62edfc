/*
 * Flashes the torch of camera "0" on and off while an incoming call rings on a locked screen. The
 * constructor registers availability and torch callbacks that record whether a camera is in use or
 * a torch is already lit. startLight checks those flags and several system settings before
 * incomingFlash starts a background thread, whose runnable toggles the torch until isStop is set.
 * stopLight, or updateState on NO_CALLS or INCALL, ends that loop and turns the torch off, and
 * tearDown unregisters both callbacks.
 */
package com.torvavo.platform.sprd;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.provider.Settings;

import com.android.incallui.InCallPresenter;
import com.android.incallui.call.CallManager;

import unnamed.AppLogger;
import unnamed.SwitchableLogger;

public class SprdFlashLightTrigger {

    private static final String TAG = "FlashLightTrigger";
    /**
     * Holds the most recent flash thread; incomingFlash creates a new one on each call.
     */
    private Thread threadFlash;
    /**
     * Set when a flash thread is started; updateState calls stopLight only while this is true.
     */
    private boolean isFlashing;
    /**
     * Exit flag polled by InComingFlashc.run; incomingFlash clears it before starting and
     * stopLight sets it.
     */
    private boolean isStop;
    private CameraManager mCameraManager;
    private boolean ledPreState = false;
    private boolean cameraOpen = false;

    /**
     * Settings.System key; flashing is allowed only when its value is exactly 1, and a missing key
     * reads as 0.
     */
    private static final String SETTING_INCOMING_CALL_FLASH_LIGHT = "INCOMING_CALL_FLASH_LIGHT";

    public SprdFlashLightTrigger(Context context) {
        isFlashing = false;
        isStop = false;
        checkCam(context);
    }

    private final CameraManager.AvailabilityCallback mAvailabilityCallback =
            new CameraManager.AvailabilityCallback() {
                @Override
                public void onCameraUnavailable(String cameraId) {
                    // Set while a camera is reported in use, so startLight does nothing until it
                    // is reported available again.
                    cameraOpen = true;
                }

                @Override
                public void onCameraAvailable(String cameraId) {
                    cameraOpen = false;
                }
            };
    private final CameraManager.TorchCallback mTorchCallback =
            new CameraManager.TorchCallback() {
                @Override
                public void onTorchModeChanged(String cameraId, boolean enabled) {
                    // Follows the last reported torch state; while a torch is on, startLight will
                    // not flash.
                    ledPreState = enabled;
                }
            };

    @SuppressLint("WrongConstant")
    private void checkCam(Context context) {
        // The manager is fetched once and reused if checkCam runs again.
        if (mCameraManager == null) {
            mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }

        // Cleared before registering so that only states reported through mTorchCallback decide
        // it.
        ledPreState = false;
        mCameraManager.registerAvailabilityCallback(mAvailabilityCallback, null);
        mCameraManager.registerTorchCallback(mTorchCallback, null);
    }

    private void incomingFlash() {
        CallManager callManager = CallManager.getInstance();
        // 4: call state of an incoming call
        if (callManager == null || callManager.getCall(4) == null) {
            return;
        }
        // Both flags are set before the thread starts, so the loop sees isStop false and
        // updateState knows a flash is running.
        isFlashing = true;
        isStop = false;
        SwitchableLogger.debug(TAG, " incomingFlash() flashing");
        try {
            // The same runnable is reused across starts until stopLight sets it back to null.
            if (mInComingFlashc == null) {
                mInComingFlashc = new InComingFlashc();
            }
            threadFlash = new Thread(mInComingFlashc);
            threadFlash.start();
        } catch (Exception e) {
            SwitchableLogger.error(TAG, "Exception:" + e);
            SwitchableLogger
                    .error(TAG, "Catch up");
        }
    }


    /**
     * Returns without flashing if a camera is in use, a torch is on, the flash setting is not 1,
     * super_power_saving_mode is 1 or zen_mode is non-zero. Otherwise it flashes only while the
     * keyguard is locked, so an unlocked screen does nothing. For example, setting 1, zen_mode 0
     * and a locked keyguard lead to incomingFlash.
     */
    public void startLight(Context context) {
        KeyguardManager kmgr =
                (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager counts as unlocked.
        boolean isKeyguard = kmgr != null && kmgr.isKeyguardLocked();
        if (cameraOpen
                || ledPreState
                || Settings.System
                .getInt(context.getContentResolver(), SETTING_INCOMING_CALL_FLASH_LIGHT,
                        0) != 1
                || Settings.Secure.getInt(context.getContentResolver(), "super_power_saving_mode",
                0) == 1
                || Settings.Global.getInt(context.getContentResolver(), "zen_mode", 0) != 0) {
            return;
        } else if (isKeyguard) {
            incomingFlash();
        }
    }


    /**
     * Acts only when a runnable exists. isStop ends the loop after its current pass, and the torch
     * is then forced off. The runnable is cleared only if setTorchMode succeeds.
     */
    public void stopLight() {
        SwitchableLogger.debug(TAG, "stopFlash() isFlashing = " + isFlashing);
        if (mInComingFlashc != null) {
            isStop = true;
            try {
                // flash off
                mCameraManager.setTorchMode("0", false);
                SwitchableLogger
                        .debug(TAG, " stopFlash and dismiss mInComingFlashc");
                mInComingFlashc = null;
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Unregisters both camera callbacks registered in checkCam.
     */
    public void tearDown(Context context) {
        AppLogger.log("StatusBarNotifier.tearDown", "cancel notification");
        if (mCameraManager != null && mAvailabilityCallback != null) {
            mCameraManager.unregisterAvailabilityCallback(mAvailabilityCallback);
        }
        if (mCameraManager != null && mTorchCallback != null) {
            mCameraManager.unregisterTorchCallback(mTorchCallback);
        }
    }

    /**
     * Stops the flash once the call is answered (INCALL) or no calls remain, but only if a flash
     * was started.
     */
    public void updateState(InCallPresenter.InCallState oldState,
            InCallPresenter.InCallState newState) {
        if ((newState == InCallPresenter.InCallState.NO_CALLS
                || newState == InCallPresenter.InCallState.INCALL) && isFlashing) {
            stopLight();
            isFlashing = false;
        }
    }


    private InComingFlashc mInComingFlashc;

    public class InComingFlashc implements Runnable {


        @Override
        public void run() {
            // Each pass keeps the torch on for 300 ms and off for 300 ms, so isStop is checked
            // once every 600 ms. A CameraAccessException is printed and the loop continues.
            while (!isStop) {
                try {
                    if (mCameraManager != null) {
                        mCameraManager.setTorchMode("0", true);
                        SystemClock.sleep(300);
                        mCameraManager.setTorchMode("0", false);
                        SystemClock.sleep(300);
                    }
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }

            }
        }
    }


}
