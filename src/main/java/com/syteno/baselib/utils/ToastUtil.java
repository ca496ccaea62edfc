/*
 * Shows short toasts, at most one at a time. Each call cancels the last toast kept in a static
 * field before showing the new one, and the overloads without a context use the Application held
 * by BaseApp.
 */
package com.syteno.baselib.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.MainThread;

import com.syteno.baselib.base.BaseApp;

public class ToastUtil {
    private static Toast sToast;

    @MainThread
    public static void showToast(Context context, String text) {
        if (context == null) {
            return;
        }

        if (sToast == null) {
            sToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            // Cancels the previous toast so fast repeated calls replace each other instead of
            // queueing.
            sToast.cancel();
            sToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        }
        sToast.show();
    }

    @MainThread
    public static void showToast(String text) {
        showToast(BaseApp.instance, text);
    }

    @MainThread
    public static void showToast(int stringId) {
        // Looks up the string in the Application's resources before it reaches the main overload.
        showToast(BaseApp.instance,
                BaseApp.instance.getResources().getString(stringId));
    }
}
