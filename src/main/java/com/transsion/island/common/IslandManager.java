/*
 * Keeps one process-wide connection to a remote island service and forwards IslandState updates to
 * it. sendIsland fills defaults and filters states on the calling thread. It then hands accepted
 * states to a single worker thread, which records resident states and calls the proxy, or queues
 * the update and schedules a bind retry when no proxy is connected. ServiceConnection events are
 * re-posted to the worker thread, and listener notifications from the service go to the main
 * thread. On connect, the client stub is registered, resident states are resent and queued updates
 * are replayed; an idle connection is unbound after a delay.
 */
package com.transsion.island.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.transsion.island.common.bean.IslandState;
import com.transsion.island.common.utils.InternalResID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.DeviceUtils;
import unnamed.IslandClickListener;
import unnamed.IslandFeatureConfig;
import unnamed.IslandProxy;
import unnamed.IslandServiceCallback;
import unnamed.IslandShareProxy;
import unnamed.IslandViewCallback;

/**
 * IslandManager is a class that manages island-related operations and communication
 * between the client and the island service. It handles binding/unbinding of the
 * service, sending island state updates, and managing pending tasks.
 *
 * <p>This class is designed as a singleton. Binding to the island service, running pending
 * tasks and dispatching updates to the service are done on a background thread.</p>
 */
public class IslandManager {

    /**
     * Evaluated once when the class loads, so changing the log level later has no effect on this
     * process.
     */
    private final static boolean DEBUG = Log.isLoggable("IslandManager", Log.DEBUG);
    /**
     * Idle time in milliseconds, 30 000 ms, before a connection with no resident states is
     * released.
     */
    private final static Long UNBIND_DELAY_MS = 30000L;

    /**
     * Kept as fields so removeCallbacks and postDelayed use the same Runnable instance; a new
     * method reference at each call would not match, and the queued run could not be cancelled.
     */
    @Keep
    private final Runnable mConnectionRunnable = this::bindIslandService;
    @Keep
    private final Runnable mUnbindRunnable = this::unbindIsland;
    /**
     * Updates waiting for a connection; added on the worker thread and drained in handleConnected.
     */
    private final List<Runnable> pendingTasks = Collections.synchronizedList(new ArrayList<>());
    /**
     * Resident type 1 states that are not finished, unique by id plus package. Read and written
     * only on the worker thread and resent after every reconnect; while it is non-empty,
     * scheduleUnbind posts no unbind.
     */
    private final List<IslandState> residentList = new ArrayList<>();
    /**
     * Each callback only re-posts to the worker thread, so connection changes are handled in order
     * with sends and retries.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onNullBinding(ComponentName name) {
            workHandler.post(() -> handleNullBinding(name));
        }

        @Override
        public void onBindingDied(ComponentName name) {
            workHandler.post(() -> handleBindingDied(name));
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            workHandler.post(() -> handleConnected(service));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            workHandler.post(() -> handleDisconnected(name));
        }

        // The dead binding is unbound before any rebind. State is cleared and the retry budget
        // refilled, so scheduleRetry starts again from a zero delay.
        private void handleBindingDied(ComponentName name) {
            new StringBuilder().append("onBindingDied: ").append(name);
            try {
                context.unbindService(serviceConnection);
            } catch (Exception e) {
                Log.e("IslandManager", "onBindingDied: unbindService error " + e.getMessage());
            }
            // After the binding is lost, reset the binding status, restore the default value of the number of retries
            bound = false;
            proxy = null;
            retryCount = RETRY_COUNT;
            sending.set(false);
            scheduleRetry();
        }

        // Unlike the other handlers, this one does not refill retryCount, so repeated null
        // bindings use up the 11 attempts scheduleRetry allows.
        private void handleNullBinding(ComponentName name) {
            new StringBuilder().append("onNullBinding: ").append(name);
            proxy = null;
            scheduleRetry();
        }

        // The proxy is stored and the client stub registered first, so the resident states and
        // queued tasks sent afterwards find a live proxy.
        private void handleConnected(IBinder service) {
            new StringBuilder().append("onServiceConnected: Island proxy service onServiceConnected.... ")
                    .append(service);
            bound = true;
            retryCount = RETRY_COUNT;
            proxy = IslandProxy.Stub.asInterface(service);
            sending.set(false);
            if (proxy != null) {
                Bundle bundle = new Bundle();
                // Gives the service the binder of clientStub, through which the service calls back
                // into this class.
                bundle.putBinder("extra_island_view_proxy", clientStub.asBinder());
                bundle.putString("extra_ibinder_package_name", context.getPackageName());
                try {
                    proxy.dispatchBundle(bundle);
                } catch (RemoteException e) {
                    Log.e("IslandManager", "onServiceConnected: IIslandProxy onInitialize error!!!" + e.getMessage());
                }

            }
            // sendIsland re-posts each state to the worker, so residentList is not changed while
            // this loop runs.
            for (IslandState info : residentList) {
                sendIsland(context, info);
            }
            // Each task calls sendIsland again, which re-runs defaults and filtering and posts a
            // fresh send; tasks are removed as they run.
            if (!pendingTasks.isEmpty()) {
                Iterator<Runnable> iterator = pendingTasks.iterator();
                while (iterator.hasNext()) {
                    iterator.next().run();
                    iterator.remove();
                }
            }
        }

        // Clears the connection but schedules no retry; the next send with no proxy starts a bind.
        private void handleDisconnected(ComponentName name) {
            new StringBuilder().append("onServiceDisconnected: ").append(name);
            if (callback != null) {
                callback.onServiceDisconnected(name);
            }
            if (secondaryCallback != null) {
                secondaryCallback.onServiceDisconnected(name);
            }
            retryCount = RETRY_COUNT;
            bound = false;
            proxy = null;
            sending.set(false);
        }
    };
    /**
     * Remaining bind attempts. scheduleRetry counts it down from RETRY_COUNT; connect, disconnect
     * and a dead binding refill it.
     */
    private int retryCount = RETRY_COUNT;
    private final Handler workHandler;
    private final Handler mainHandler;
    /**
     * Set true only in handleConnected; bindIslandService returns early while it is true.
     */
    private volatile boolean bound;
    /**
     * Remote service interface; while it is null, sends are queued instead of dispatched.
     */
    private IslandProxy proxy;
    private AtomicBoolean sending = new AtomicBoolean(false);
    private String packageName;
    private Context context;
    private UserHandle userHandle;
    private IslandFeatureConfig featureConfig;
    private int batteryWarningLevel;
    private IslandClickListener listener;
    /**
     * Binder handed to the service on connect. Its methods run on binder threads and either
     * forward work to the worker or main handler or call the callbacks directly.
     */
    private final IslandShareProxy clientStub = new IslandShareProxy.IslandShareProxyStub() {
        @Override
        public void onIslandDataChanged(boolean isEmpty) throws RemoteException {
            new StringBuilder().append("onIslandDataChanged isEmpty ").append(isEmpty);
            if (TextUtils.equals("com.android.systemui", packageName)) {
                workHandler.removeCallbacks(mUnbindRunnable);
                if (isEmpty) {
                    workHandler.postDelayed(mUnbindRunnable, UNBIND_DELAY_MS);
                }
            }
        }

        @Override
        public void updateState(int position, IslandState islandState) throws RemoteException {
            if (DEBUG) {
                new StringBuilder().append(packageName).append(" onClick: position=").append(position)
                        .append(", islandState=").append(islandState);
            }
            if (listener != null) {
                // The listener runs on the main thread; notifyListener checks it again because
                // setListener may clear it before the post runs.
                mainHandler.post(() -> notifyListener(islandState, position));
            }
        }

        private void notifyListener(IslandState islandState, int position) {
            // A null state from the service is replaced by an empty IslandState, so the listener
            // never receives null.
            IslandState notifyIslandState = islandState != null ? islandState
                    : new IslandState();
            if (listener != null) {
                listener.updateState(position, notifyIslandState);
            }
        }

        @Override
        public void hide() throws RemoteException {
            if (callback != null) {
                callback.showLoading();
            }
        }

        // Reports the service component as disconnected to both callbacks, the secondary one
        // first, without changing the binding.
        @Override
        public void dismiss() throws RemoteException {
            if (secondaryCallback != null) {
                secondaryCallback.onServiceDisconnected(serviceComponent);
            }

            if (callback != null) {
                callback.onServiceDisconnected(serviceComponent);
            }
        }

        // The argument is not used; any call makes this client report its package name through
        // requestActiveReport.
        @Override
        public void setTitle(String auth) throws RemoteException {
            if (DEBUG) {
                new StringBuilder().append("onActiveQuery: ").append(auth);
            }
            requestActiveReport();
        }

        @Override
        public void setArea(Rect rect, int shapeId, boolean isHideStatusBar) throws RemoteException {
            new StringBuilder().append("onShowIslandView: rect=").append(rect).append(", hideStatusBar=")
                    .append(isHideStatusBar);
            if (callback != null) {
                callback.showPosition(rect, shapeId, isHideStatusBar);
            }

        }
    };
    /**
     * Eight hours, 28 800 000 ms.
     */
    private static final long EXPIRED_TIMELINE = 8 * 60 * 60 * 1000L;
    /**
     * Two minutes, 120 000 ms; the final expiry for non-resident states.
     */
    private static final long DEFAULT_EXPIRED_TIME = 2 * 60 * 1000L;
    /**
     * Together with the check in scheduleRetry, this allows 11 attempts, with retryCount going
     * from 10 down to 0.
     */
    private static final int RETRY_COUNT = 10;

    private static IslandManager instance;
    private final ComponentName serviceComponent;
    private IslandViewCallback callback;
    private IslandServiceCallback secondaryCallback;

    /**
     * Reads the platform low battery level through an internal resource id that is looked up by
     * name.
     */
    private int getLowBatteryWarningLevel(Context context) {
        return context.getResources().getInteger(
                InternalResID.getInstance().getIntegerId("config_lowBatteryWarningLevel"));
    }

    /**
     * Returns true to drop a state. That happens when the feature is off or its config is missing,
     * when the state is null, or when a phone or face-unlock state arrives while that option is
     * disabled.
     */
    private boolean interceptIslandState(IslandState islandState) {
        if (!isFeatureEnabled()) {
            return true;
        }

        if (islandState == null) {
            return true;
        }
        if ("phone".equals(islandState.getDesc()) && !isBackgroundCallEnabled()) {
            return true;
        }
        if ("face_unlocked".equals(islandState.getDesc()) && !isFaceUnlockEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * A missing featureConfig counts as disabled here and in the two checks below.
     */
    private boolean isBackgroundCallEnabled() {
        return featureConfig != null && featureConfig.isBackgroundCallEnabled();
    }

    private boolean isFaceUnlockEnabled() {
        return featureConfig != null && featureConfig.isFaceUnlockEnabled();
    }

    private boolean isFeatureEnabled() {
        return featureConfig != null && featureConfig.isFeatureEnabled();
    }

    /**
     * Created lazily with double-checked locking; the one instance lives for the rest of the
     * process.
     */
    public static IslandManager getInstance() {
        if (instance == null) {
            synchronized (IslandManager.class) {
                if (instance == null) {
                    instance = new IslandManager();
                }
            }
        }
        return instance;
    }

    /**
     * The worker thread started here is the only thread that binds, sends and replays pending
     * tasks.
     */
    private IslandManager() {
        serviceComponent = ComponentName.unflattenFromString(
                "com.transsion.dynamicbar/com.transsion.dynamicbar.DynamicIslandService");
        HandlerThread workerThread = new HandlerThread("IslandManager-work");
        workerThread.start();
        workHandler = new Handler(workerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Synchronized with unbindIsland so bind and unbind do not interleave. A queued retry is
     * dropped first, since this call is itself the attempt. A bind failure is only logged; further
     * retries come from the connection callbacks or the next send.
     */
    private synchronized void bindIslandService() {
        workHandler.removeCallbacks(mConnectionRunnable);
        if (bound) {
            return;
        }

        Intent intent = new Intent("com.transsion.island.action.DYNAMIC_ISLAND_SERVICE");
        intent.setComponent(serviceComponent);
        intent.setPackage(context.getPackageName());
        new StringBuilder().append(context.getPackageName()).append(", bindService:")
                .append(serviceComponent.getClassName());

        boolean bindResult = false;
        try {
            // Binds for a specific user only when userHandle is set; otherwise it binds through
            // the application context.
            if (userHandle != null) {
                bindResult = context.getApplicationContext().bindServiceAsUser(intent,
                        serviceConnection, Context.BIND_AUTO_CREATE, userHandle);
            } else {
                bindResult = context.getApplicationContext().bindService(intent,
                        serviceConnection, Context.BIND_AUTO_CREATE);
            }

        } catch (Exception e) {
            Log.e("IslandManager", "bindServiceAsUser error: " + e.getMessage());
        }

        new StringBuilder().append(context.getPackageName()).append(", bindService result:").append(bindResult);
    }

    /**
     * The delay grows by 1500 ms per attempt: retryCount 10 gives 0 ms, 9 gives 1500 ms, and 0
     * gives 15 000 ms. After that retryCount is -1, and no retry is posted until a connection
     * event refills it.
     */
    private void scheduleRetry() {
        if (retryCount < 0) {
            return;
        }
        bound = false;
        long retryDelayMs = (RETRY_COUNT - retryCount) * 1500L;
        workHandler.postDelayed(mConnectionRunnable, retryDelayMs);
        retryCount--;
        new StringBuilder().append("Failed to connect on attempt ").append(serviceConnection)
                .append(" will try again after ").append(retryDelayMs);
    }

    /**
     * Does nothing unless a context is set and the service is bound with a proxy, so repeated or
     * early calls have no effect.
     */
    public synchronized void unbindIsland() {
        if (context != null && bound && proxy != null) {
            new StringBuilder().append("unbindService: ").append(packageName);
            try {
                context.unbindService(serviceConnection);
            } catch (Exception e) {
                new StringBuilder().append("unbindService  error").append(e.getMessage());
            }
            proxy = null;
            bound = false;
        }
    }

    /**
     * Runs after every send made while a proxy exists. Any pending unbind is cancelled first, so
     * each send restarts the 30 s idle timer. Resident states keep the connection. Otherwise
     * System UI keeps it only when DeviceUtils disallows unbinding, and every other package is
     * unbound after the delay.
     */
    private void scheduleUnbind(String packageName) {
        workHandler.removeCallbacks(mUnbindRunnable);
        new StringBuilder().append("sendIsland mResidentList ").append(residentList);
        if (!residentList.isEmpty()) {
            return;
        }
        if (DeviceUtils.isUnbindAllowed(context)) {
            workHandler.postDelayed(mUnbindRunnable, UNBIND_DELAY_MS);
        } else if (TextUtils.equals(packageName, "com.android.systemui")) {
            // keep the connection for System UI
        } else {
            workHandler.postDelayed(mUnbindRunnable, UNBIND_DELAY_MS);
        }
    }

    /**
     * sendIslandOnWorker calls this on every send, before the state is delivered.
     */
    private void sendDataChangedBroadcast() {
        Intent intent = new Intent("com.transsion.dynamicbar.ACTION_ISLAND_DATA_CHANGED");
        intent.setPackage("com.android.systemui");
        context.sendBroadcast(intent);
    }

    /**
     * Posted to the worker so proxy is read on the same thread that sets it.
     */
    public void requestActiveReport() {
        workHandler.post(this::reportPackageName);
    }

    private void reportPackageName() {
        if (proxy != null) {
            try {
                proxy.notifyEvent(context.getPackageName());
            } catch (RemoteException e) {
                Log.e("IslandManager", "onActiveReply: " + e.getMessage());
            }
        }
    }

    public void setListener(IslandClickListener listener) {
        this.listener = listener;
    }

    /**
     * Can be called from any thread. Defaults are filled and the state is filtered on the calling
     * thread, and only accepted states reach the worker.
     */
    @Keep
    public void sendIsland(final Context context, final IslandState islandState) {
        if (context == null) {
            Log.e("IslandManager",
                    "sendIsland: error!!!!  context must not null!!!!!!");
            return;
        }
        if (DEBUG) {
            new StringBuilder().append(context.getPackageName()).append(", ").append("1.0.21")
                    .append(" sendIsland: ").append(islandState);
        }
        // Rebuilds the feature config and context on every call, so config changes take effect on
        // the next send.
        init(context.getApplicationContext());
        fillDefaultState(context.getApplicationContext(), islandState);

        if (interceptIslandState(islandState)) {
            new StringBuilder().append("sendIsland: interceptIslandState: isEnableBackgroundCall=")
                    .append(isBackgroundCallEnabled())
                    .append(", isEnableFaceUnlock=").append(isFaceUnlockEnabled()).append(", ")
                    .append(islandState);
            return;
        }

        workHandler.post(() -> sendIslandOnWorker(islandState, context));
    }

    /**
     * Example: a resident state with id 5 from package a replaces any earlier id 5 from a. If it
     * is finished, the old entry is removed and nothing is added, which lets scheduleUnbind post
     * an unbind once the list is empty.
     */
    private void sendIslandOnWorker(IslandState islandState, final Context context) {
        // The queued task goes back through sendIsland, so a retried state is filled and filtered
        // again.
        final Runnable pendingRunnable = () -> dispatchIsland(context, islandState);
        sendDataChangedBroadcast();
        if (islandState.getIslandType() == 1) { //常驻显示
            Iterator<IslandState> iterator = residentList.iterator();
            while (iterator.hasNext()) {
                IslandState info = iterator.next();
                if (info.getId() == islandState.getId()
                        && TextUtils.equals(info.getPkg(), islandState.getPkg())) {
                    iterator.remove();
                }
            }
            if (!islandState.isFinished()) {
                residentList.add(islandState);
            }
        }

        if (proxy != null) {
            try {
                proxy.setIslandState(islandState);
                sending.set(false);
            } catch (RemoteException e) {
                Log.e("IslandManager", "sendIsland: " + e.getMessage());
                proxy = null;
                pendingTasks.add(pendingRunnable);
                scheduleRetry();
            }
            // Runs after success and after failure, and the state's package decides whether System
            // UI keeps the connection.
            scheduleUnbind(islandState.getPkg());
        } else {
            pendingTasks.add(pendingRunnable);
            scheduleRetry();
        }

    }

    /**
     * Stores the application context rather than the caller's context and refreshes packageName,
     * which the client stub compares against System UI.
     */
    private void init(Context applicationContext) {
        featureConfig = new IslandFeatureConfig(applicationContext.getApplicationContext());
        this.context = applicationContext.getApplicationContext();
        batteryWarningLevel = getLowBatteryWarningLevel(this.context);
        packageName = this.context.getPackageName();
    }

    /**
     * Changes the caller's state in place. An empty package becomes the caller's package, the user
     * id field gets the caller's app uid, and a create time of zero or less becomes the current
     * time.
     */
    private void fillDefaultState(Context context, IslandState islandState) {
        if (islandState == null) {
            return;
        }
        String pkg = islandState.getPkg();
        if (TextUtils.isEmpty(pkg)) {
            pkg = context.getPackageName();
            islandState.setPkg(pkg);
        }
        int uid = context.getApplicationInfo().uid;
        islandState.setUseId(uid);
        if (islandState.getCreateTime() <= 0) {
            islandState.setCreateTime(System.currentTimeMillis());
        }
        // The branch below sets the final value: resident states get -1, and all others get
        // DEFAULT_EXPIRED_TIME.
        islandState.setExpiredTime(
                islandState.isResident() ? EXPIRED_TIMELINE : DEFAULT_EXPIRED_TIME);

        if (islandState.isResident()) { //常驻
            islandState.setExpiredTime(-1L);
        } else {
            islandState.setExpiredTime(DEFAULT_EXPIRED_TIME);
        }
        // A non-resident phone state becomes type 1, so sendIslandOnWorker tracks it in
        // residentList.
        if ("phone".equals(islandState.getDesc())
                && !islandState.isResident()) {
            islandState.setIslandType(1);
        }

        // A phone state that is neither enabled nor showing is marked finished, which removes it
        // from residentList.
        if ("phone".equals(islandState.getDesc())
                && !islandState.isEnable()
                && !islandState.isShowing()) {
            islandState.setFinished(true);
        }
        // For a face-unlock state whose unlocked state is 1, a right repeat count of 0 becomes -1.
        if ("face_unlocked".equals(islandState.getDesc())
                && islandState.getFaceUnlockedState() == 1) {
            if (islandState.getRightAnimaRepeatCount() == 0) {
                islandState.setRightAnimaRepeatCount(-1);
            }
        }

    }

    /**
     * Target of the queued tasks; each replay goes through the full sendIsland path.
     */
    private void dispatchIsland(Context context, IslandState islandState) {
        sendIsland(context, islandState);
    }
}
