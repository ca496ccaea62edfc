// The vendor Dynamic Island SDK's entry point (com.transsion.island.sdk.IslandManager), which the
// tree lacks while it holds the SDK's beans and control classes: an app's island calls go through
// IslandControlImpl to the island host in the vendor's System UI (IIslandProxy). This machine has
// no island host, so sends stay queued until a service answers the bind. Callers:
// DynamicIslandController, OS86CallDisplaySettingActivity, EnterIslandControl.
package com.transsion.island.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.transsion.island.sdk.bean.Island;
import com.transsion.island.sdk.control.EnterIslandControl;
import com.transsion.island.sdk.control.IslandControlImpl;
import com.transsion.island.sdk.tuner.IslandEnableConfig;

public class IslandManager {
    private static final IslandManager INSTANCE = new IslandManager();

    private IslandControlImpl control;

    public static IslandManager getInstance() {
        return INSTANCE;
    }

    /** Sets up the client for the calling app; the flag connects to the host at once. */
    public synchronized void init(Context context, boolean connectNow) {
        Context app = context.getApplicationContext();
        if (control == null || control.context != app) {
            HandlerThread thread = new HandlerThread("IslandSDK");
            thread.start();
            control = new IslandControlImpl(app, new Handler(thread.getLooper()), new IslandEnableConfig(app));
            EnterIslandControl.getInstance().context = app;
        }
        if (connectNow) {
            control.postStartConnectIsland();
        }
    }

    /** Tells the island host whether the island of the given type is switched on. */
    public void notifySettingsSwitch(int type, boolean enabled) {
        if (control != null) {
            control.postNotifySettingsSwitch(type, enabled);
        }
    }

    /** Shows or updates the island (keyed by its package and id). */
    public void notifyIsland(Island island) {
        if (control != null) {
            control.postNotifyIsland(island);
        }
    }

    public void cancel(int id) {
        if (control != null) {
            control.postCancelIsland(id);
        }
    }

    public void cancelAll() {
        if (control != null) {
            control.postCancelAll();
        }
    }

    public void startConnectIsland() {
        if (control != null) {
            control.postStartConnectIsland();
        }
    }

    /** Drops the queued calls and lets the host connection go. */
    public void onDestroy() {
        if (control != null) {
            control.onDestroy();
        }
    }

    /** The activity no longer animates into the island when it goes to the background. */
    public void removeEnterIslandAnimation(Activity activity) {
        EnterIslandControl.getInstance().exitIsland(activity);
    }
}
