/*
 * Holds process-wide state for moving an app's activity into and out of the dynamic island: a
 * lazily created singleton with its own display-priority handler thread, the current listener and
 * a toDynamicIsland flag. Animation start and end requests run on that thread and go out as
 * service intents, either to the app's own IslandAliveService or to the one in
 * com.android.systemui. enterIsland and exitIsland check the platform level and switch the
 * activity's back-to-island mode by reflection, keeping toDynamicIsland in step with the result.
 */
package com.transsion.island.sdk.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.transsion.island.sdk.EnterAnimationListener;
import com.transsion.island.sdk.IslandManager;

import java.lang.reflect.Method;

public final class EnterIslandControl {
    private static final String TAG = "EnterIslandControl";
    public static volatile EnterIslandControl instance;
    /**
     * Must be assigned before any start or end request runs, because startService calls
     * startService on it.
     */
    public Context context;
    public volatile String currentPkg = "";
    public final Handler animationHandler;
    public volatile EnterAnimationListener animationListener;
    public volatile boolean toDynamicIsland = false;

    /**
     * Gives animation intents a dedicated thread at display priority; the post methods return at
     * once, and the sends run in the order they were posted.
     */
    public EnterIslandControl() {
        HandlerThread mHandlerThread = new HandlerThread("IslandSDK-anim",
                Process.THREAD_PRIORITY_DISPLAY);
        mHandlerThread.start();
        animationHandler = new Handler(mHandlerThread.getLooper());
    }

    public static EnterIslandControl getInstance() {
        if (instance == null) {
            synchronized (EnterIslandControl.class) {
                if (instance == null) {
                    instance = new EnterIslandControl();
                }
            }
        }
        return instance;
    }

    // 带动画请求岛
    public final void postStartAppAnimation(String pkg, int type, long animationDuration) {
        animationHandler.post(() -> startAppAnimation(pkg, type, animationDuration));
    }

    /**
     * Called directly, this runs on the caller's thread; postStartAppAnimation runs it on the
     * animation thread instead. The start time comes from elapsedRealtime, which keeps counting in
     * deep sleep and ignores wall-clock changes.
     */
    public final void startAppAnimation(String pkg, int type, long animationDuration) {
        final Intent action = new Intent("com.transsion.island.action.ANIMATION_START");
        long currentTime = SystemClock.elapsedRealtime();
        Log.d(TAG, "startAppAnimation pkg " + pkg + " flag " + type
                + " animTime " + animationDuration + " currentTime " + currentTime);
        action.putExtra("extra_start_time", currentTime);
        action.putExtra("extra_animation_duration", animationDuration);
        startService(pkg, type, action);
    }

    public final void endAppAnimation(String pkg, int type) {
        animationHandler.post(() -> startService(pkg, type, new Intent("com.transsion.island.action.ANIMATION_END")));
    }

    /**
     * A null or empty pkg sends nothing. Type 1 targets IslandAliveService inside pkg itself, type
     * 2 targets it inside com.android.systemui, and any other type only logs. Failures are logged
     * and not rethrown.
     */
    public final void startService(String pkg, int type, Intent action) {
        if (!TextUtils.isEmpty(pkg)) {
            try {
                Log.d(TAG, "startService pkg " + pkg + " flag " + type + " action " + action.toString());
                action.putExtra("extra_exit_pkg", pkg);
                if (type == 1) {
                    action.setPackage(pkg);
                    action.setClassName(pkg, "com.transsion.island.sdk.IslandAliveService");
                    context.startService(action);
                } else if (type == 2) {
                    action.setPackage("com.android.systemui");
                    action.setClassName("com.android.systemui", "com.transsion.island.sdk.IslandAliveService");
                    context.startService(action);
                }
            } catch (Exception e) {
                Log.d(TAG, "startService e " + e);
            }
        }
    }

    public final synchronized boolean enterIsland(Activity activity, EnterAnimationListener listener) {
        // UPSIDE_DOWN_CAKE is API 34, so this path runs only on API 35 and later; older devices
        // get false and the listener is not stored.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.animationListener = listener;
            //预热灵动岛
            IslandManager.getInstance().startConnectIsland();
            if (activity != null)
                return setBackToDynamicIsland(activity, true);
            else{
                // Without an activity only the flag is set and no reflective call is made.
                toDynamicIsland = true;
                return true;
            }
        } else return false;
    }

    public final synchronized boolean exitIsland(Activity activity) {
        // The flag is cleared before the platform check, so it is false afterwards even where this
        // returns false.
        toDynamicIsland = false;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            animationListener = null;
            if (activity != null)
                return setBackToDynamicIsland(activity, false);
            return true;
        } else return false;
    }

    public final boolean setBackToDynamicIsland(Activity activity, boolean toDynamicIsLand) {
        Log.i(TAG, "setBackToDynamicIsland toDynamicIsLand " + toDynamicIsLand);
        try {
            // getDeclaredMethod finds the method only if this platform's Activity class declares
            // it; when it is absent or the call throws, the flag is reset to false and false is
            // returned.
            Method setBackToDynamicIslandMethod = Activity.class.getDeclaredMethod("setBackToDynamicIsland", boolean.class);
            setBackToDynamicIslandMethod.invoke(activity, toDynamicIsLand);
            toDynamicIsland = toDynamicIsLand;
        } catch (Exception e) {
            Log.w(TAG, "setBackToDynamicIsland error: " + e.getMessage());
            toDynamicIsland = false;
            return false;
        }
        return true;
    }
}
