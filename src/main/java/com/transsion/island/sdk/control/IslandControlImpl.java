/*
 * Manages the binding to the island service in com.transsion.dynamicbar and sends island
 * notifications, cancellations and settings switches through islandProxy. The public post methods
 * hop onto the given handler. Each try method, synchronized on this object, either calls the proxy
 * at once or, when islandProxy is null, queues a retry in pendingTasks and starts a connection if
 * none is bound. Binding goes through connectRunnable with a 5 s timeout and exponential backoff
 * on failure. shownIslands records islands of certain show types so that checkUnbindIsland can
 * schedule an unbind 5 s after a call finds it empty, except when running inside
 * com.android.systemui.
 */
package com.transsion.island.sdk.control;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;

import com.transsion.island.sdk.IIslandProxy;
import com.transsion.island.sdk.IslandServiceConnection;
import com.transsion.island.sdk.bean.Island;
import com.transsion.island.sdk.tuner.IslandEnableConfig;
import com.transsion.island.sdk.utils.Debug;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public final class IslandControlImpl {
    private static final String TAG = "IslandControlImpl";
    public final Handler handler;
    /**
     * Holds islands whose showType is 1, -100 or -200, one per pkg and id; while it is non-empty,
     * checkUnbindIsland schedules no idle unbind.
     */
    public final List shownIslands = Collections.synchronizedList(new ArrayList<Island>());
    /**
     * Work deferred while islandProxy is null; tryCancel may drop keyed entries from it.
     */
    public final List pendingTasks = Collections.synchronizedList(new ArrayList<Runnable>());
    public volatile boolean isBound;
    public IIslandProxy islandProxy = null;
    /**
     * Exponent for the backoff delay, raised by one for each retry that is scheduled.
     */
    public volatile int retryCount = 0;
    /**
     * When null, binding uses bindService for the calling user; otherwise bindServiceAsUser
     * targets this user.
     */
    public UserHandle userHandle = null;
    public final Context context;
    public final String pkg;
    public final Runnable connectRunnable = this::startConnectionToCurrentUserRunnable;
    public final Runnable checkUnbindRunnable = this::disconnectIslandService;
    public final IslandServiceConnection connection = new IslandServiceConnection(this);
    public final Runnable connectTimeoutRunnable = this::onConnectionTimeout;
    public final IslandEnableConfig config;

    public IslandControlImpl(Context context, Handler handler, IslandEnableConfig config) {
        this.context = context;
        this.config = config;
        this.pkg = context.getPackageName();
        this.handler = handler;
    }

    public final void postNotifyIsland(Island island) {
        handler.post(() -> tryNotifyIsland(island));
    }

    public final void postNotifySettingsSwitch(int switchType, boolean on) {
        handler.post(() -> tryNotifySettingsSwitch(switchType, on));
    }

    public final void postStartConnectIsland() {
        handler.post(this::startConnectIsland);
    }

    /**
     * Drops queued and tracked work, then posts exactly one disconnect, removing any delayed one
     * first, so the unbind runs on the handler thread.
     */
    public final void onDestroy() {
        Log.i(TAG, "onDestroy mIsBound " + isBound);
        pendingTasks.clear();
        shownIslands.clear();
        handler.removeCallbacks(checkUnbindRunnable);
        handler.post(checkUnbindRunnable);
    }

    public final void postCancelIsland(int id) {
        handler.post(() -> tryCancel(pkg, id));
    }

    public final void postCancelAll() {
        handler.post(() -> tryCancelAll(pkg));
    }

    /**
     * Cancels any pending idle unbind first, so an explicit request keeps an existing connection
     * alive; a new bind starts only when the object is neither bound nor holding a proxy.
     */
    public final void startConnectIsland() {
        Log.i(TAG, "startConnectIsland mIsBound " + isBound);
        handler.removeCallbacks(checkUnbindRunnable);
        if (!isBound && islandProxy == null) {
            startConnectionToCurrentUser();
        }
    }

    public final void onConnectionTimeout() {
        Log.w(TAG, "Binder supposed established connection but" +
                " actual  connection to service timed out, trying again");
        retryConnectionWithBackoff();
    }

    public final void startConnectionToCurrentUser() {
        Log.i(TAG, "startConnectionToCurrentUser callers  " + Debug.getCallers(3, "    "));
        handler.post(connectRunnable);
    }

    public final void startConnectionToCurrentUserRunnable() {
        // This also drops every pending timeout, retry and idle unbind on this handler before a
        // new bind.
        disconnectIslandService();
        synchronized (IslandControlImpl.this) {
            Log.i(TAG, "internalConnectToCurrentUser");
            handler.removeCallbacks(connectRunnable);
            // The intent carries this app's package name as the "source" extra.
            Intent intent = new Intent("com.transsion.island.action.ISLAND_SERVICE")
                    .setPackage("com.transsion.dynamicbar").putExtra("source", pkg);
            try {
                if(userHandle != null) {
                    isBound = context.bindServiceAsUser(intent, connection, Context.BIND_AUTO_CREATE, userHandle);
                } else {
                    isBound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                }
            } catch (SecurityException ex) {
                Log.e(TAG, "Unable to bind because of security error " + ex);
            } catch (Exception ex){
                Log.w(TAG, "internalConnectToCurrentUser exception error: "+ex);
            }
            Log.i(TAG, "internalConnectToCurrentUser mIsBound "+ isBound);
            if (isBound) {
                // Unless it is removed first, the timeout fires after 5000 ms and schedules a
                // backoff retry.
                handler.postDelayed(connectTimeoutRunnable, 5000L);
            } else {
                retryConnectionWithBackoff();
            }
        }
    }

    public final synchronized void disconnectIslandService() {
        Log.i(TAG, "disconnectIslandService mIsBound "+ isBound +" mPkg "+pkg);
        // islandProxy and isBound are reset only when unbindService succeeds; if it throws, both
        // keep their values.
        if (isBound) {
            try {
                context.unbindService(connection);
                islandProxy = null;
                isBound = false;
            } catch (Exception e) {
                Log.w(TAG, "unbind service exception"+ e);
            }
        }
        // This clears only the connection runnables on the handler, so notifications posted
        // through the post methods that have not run yet still run.
        handler.removeCallbacks(connectTimeoutRunnable);
        handler.removeCallbacks(connectRunnable);
        handler.removeCallbacks(checkUnbindRunnable);
    }

    public final synchronized void tryNotifySettingsSwitch(int switchType, boolean on) {
        if (islandProxy != null) {
            try {
                checkUnbindIsland();
                islandProxy.notifySettingsSwitch(pkg, switchType, on);
            } catch (Exception e) {
                Log.w(TAG, "tryNotifySettingsSwitch error: " + e);
            }
        } else {
            pendingTasks.add((Runnable) () -> tryNotifySettingsSwitch(switchType, on));
            if (!isBound) {
                startConnectionToCurrentUser();
            }
        }
    }

    public final synchronized void tryNotifyIsland(Island island) {
        Log.i(TAG, "tryNotifyIsland mIslandProxy not null: " + (islandProxy != null));
        if (islandProxy != null) {
            try {
                // Only these show types are tracked. Removing the old entry first keeps a single
                // record per pkg and id when an island is sent again.
                if (island.getShowType() == 1
                        || island.getShowType() == -100
                        || island.getShowType() == -200) {
                    removeShownIsland(island.getPkg(), island.getId());
                    shownIslands.add(island);
                }
                // Runs after the list update, so an island that was just tracked stops the idle
                // unbind from being scheduled.
                checkUnbindIsland();
                islandProxy.notifyIsland(island);
            } catch (Exception e) {
                Log.w(TAG, "tryNotifyIsland error: " + e);
            }
        } else {
            // The key is pkg followed by id, so pkg "a.b" with id 7 gives "a.b7", the same string
            // tryCancel matches.
            pendingTasks.add(new NotifyIslandRunnable(this, island.getPkg() + island.getId(), island));
            if (!isBound) {
                startConnectionToCurrentUser();
            }
        }
    }
    public final synchronized void tryCancelAll(String pkg) {
        if (islandProxy != null) {
            try {
                shownIslands.clear();
                checkUnbindIsland();
                islandProxy.cancelAll(pkg);
            } catch (Exception e) {
                Log.w(TAG, "tryCancelAll error: " + e);
            }
        } else {
            pendingTasks.add((Runnable) () -> tryCancelAll(pkg));
            if (!isBound) {
                startConnectionToCurrentUser();
            }
        }
    }

    public final synchronized void tryCancel(String pkg, int id) {
        try {
            // A cancel makes a notify for the same island that is still queued pointless, so keyed
            // runnables whose key equals pkg + id are removed before the cancel is sent or queued.
            if (!pendingTasks.isEmpty()) {
                pendingTasks.removeIf((Predicate<Runnable>) runnable -> runnable instanceof KeyedRunnable && ((KeyedRunnable) runnable).key.equals(pkg + id));
            }
            if (islandProxy != null) {
                removeShownIsland(pkg, id);
                checkUnbindIsland();
                islandProxy.cancel(pkg, id);
            } else {
                // The shown record is removed even while disconnected, so a later
                // checkUnbindIsland treats the island as gone.
                removeShownIsland(pkg, id);
                pendingTasks.add((Runnable) () -> tryCancel(pkg, id));
                if (!isBound) {
                    startConnectionToCurrentUser();
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "tryCancel error: " + e);
        }
    }

    public final void checkUnbindIsland() {
        Log.i(TAG, "checkUnbindIsland mPkg "+pkg);
        // Inside com.android.systemui this method never schedules an idle unbind.
        if (!TextUtils.equals("com.android.systemui", pkg)) {
            handler.removeCallbacks(checkUnbindRunnable);
            // Disconnect after a delay once no island is shown any more
            if (shownIslands.isEmpty()) {
                handler.postDelayed(checkUnbindRunnable, 5000L);
            }
        }
    }

    public final void removeShownIsland(String pkg, int id) {
        for (Iterator iterator = shownIslands.iterator(); iterator.hasNext(); ) {
            Island island = (Island) iterator.next();
            if (island != null && TextUtils.equals(island.getPkg(), pkg) && island.getId() == id) {
                iterator.remove();
            }
        }
    }

    public final void retryConnectionWithBackoff() {
        Log.i(TAG, "retryConnectionWithBackoff");
        // A retry that is already pending is left alone, so repeated failures neither stack
        // retries nor raise retryCount twice.
        if (handler.hasCallbacks(connectRunnable)) {
            return;
        }
        // scalb(1000, n) is 1000 × 2^n, giving 1000 ms, then 2000, 4000 and so on; at retryCount
        // 10 the result would be 1,024,000, so the delay is capped at 600,000 ms.
        long delay = (long) Math.min(Math.scalb(1000f, retryCount), 600000.0F);
        handler.postDelayed(connectRunnable, delay);
        retryCount++;
        Log.i(TAG, "Failed to connect on attempt " + retryCount + " will try again in " + delay + "ms");
    }
}
