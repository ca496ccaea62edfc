/*
 * Process-wide singleton that remembers the last SyteNoActivity given to setActivity and can later
 * finish it. Holding it through a WeakReference keeps the manager from keeping the activity alive.
 * finishSyteNoActivity does nothing before setActivity is called or after the activity has been
 * collected.
 */
package com.transsion.syteno.app.ui;

import android.util.Log;

import com.transsion.livecaption.app.ui.SyteNoActivity;

import java.lang.ref.WeakReference;

public class SyteNoActivityManager {
    private static SyteNoActivityManager instance;
    private WeakReference<SyteNoActivity> weakReference;

    public static boolean isVideoCall;

    public static SyteNoActivityManager getInstance() {
        if (instance == null) instance = new SyteNoActivityManager();
        return instance;
    }

    public void finishSyteNoActivity() {
        Log.e("SyteNoActivityManager" ,"finishSyteNoActivity 1");
        if (weakReference != null && weakReference.get() != null) {
            Log.e("SyteNoActivityManager" ,"finishSyteNoActivity 2");
            weakReference.get().finish();
        }
    }

    public void setActivity(SyteNoActivity activity) {
        weakReference = new WeakReference<>(activity);
    }
}
