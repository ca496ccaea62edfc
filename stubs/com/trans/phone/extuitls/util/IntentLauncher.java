// Stand-in for the vendor utility library com.trans.phone.extuitls: starts an activity from the
// application context. Shrunk name in callers: a.a(intent) = startActivity(intent).
package com.trans.phone.extuitls.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

public final class IntentLauncher {
    private IntentLauncher() {
    }

    public static boolean startActivity(Intent intent) {
        try {
            AppUtils.getApp().startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w("IntentLauncher", "no activity for " + intent);
            return false;
        }
    }
}
