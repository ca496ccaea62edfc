/*
 * Handles the open_gesture_call_switch broadcast by logging it and writing 1 to the global setting
 * gesture_answer_status. Any other action is ignored, and an exception from the settings write is
 * printed rather than propagated.
 */
package com.torvavo.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import unnamed.AppLogger;

public class CardGuideReceiver extends BroadcastReceiver {

    public static String OPEN_GESTURE_CALL_SWITCH = "open_gesture_call_switch";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Comparing from the constant side means a null action simply fails the check instead of
        // throwing.
        if (OPEN_GESTURE_CALL_SWITCH.equals(action) ) {
            AppLogger.e("CardGuideReceiver","receive: OPEN_GESTURE_CALL_SWITCH");
            try {
                Settings.Global.putInt(context.getContentResolver(), "gesture_answer_status", 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
