/*
 * Keeps a process-wide registry of connections to bound services and content providers, and hands
 * them out as ApiObservable streams. Builder collects a context, a target (ComponentName or Uri)
 * and a Config, then asks the lazily created singleton for the subscribe object stored under the
 * target's string, creating one if needed. The shared connection map drives the rest: the screen
 * and user-present receivers stay registered only while some entry asks for them, and broadcast
 * actions and app foreground/background events go to every entry. Disconnect callbacks notify
 * listeners at once and remove the entry 200 ms later.
 */
package com.transsion.common.service.conn;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.transsion.common.rxandroid.ApiFunction;
import com.transsion.common.rxandroid.ApiObservable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TranService {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile TranService instance;
    /**
     * When true, every run of onServiceDisconnect ends by killing the current process, whether or
     * not an entry was removed.
     */
    private static boolean killProcessWhileNullService = false;

    /**
     * Keyed by ComponentName.toString() for binder entries and Uri.toString() for provider
     * entries. A ConcurrentHashMap lets the receivers and the lifecycle observer iterate while
     * entries are added or removed, without ConcurrentModificationException.
     */
    private final Map<String, BaseObservableOnSubscribe<?>> connection;
    /**
     * Recomputes which broadcast receivers are needed. Callers always remove a pending copy before
     * posting it, so a burst of changes runs only one check.
     */
    private final Runnable checkReceiverState;
    private final BinderStateListener binderState;
    private final ProviderStateListener providerState;
    private final ScreenStateReceiver screenStateReceiver;
    private final UserPresenterReceiver userPresenterReceiver;
    private final Context context;

    /**
     * The Runnable below reads the receiver fields only when it runs, which is after this
     * constructor has assigned them.
     */
    private TranService(@NonNull Context context) {
        this.context = context;
        connection = new ConcurrentHashMap<>(4);
        binderState = new BinderStateListener();
        providerState = new ProviderStateListener();
        checkReceiverState = new Runnable() {
            @Override
            public void run() {
                // With no entries left, both receivers are unregistered, because nothing could
                // consume their actions.
                if (connection.size() == 0) {
                    screenStateReceiver.checkShouldRegister(TranService.this.context, false);
                    userPresenterReceiver.checkShouldRegister(TranService.this.context, false);
                    return;
                }
                // The flags are ORed across entries. With two entries where only one wants screen
                // events, screen ends up true and the receiver stays registered.
                boolean screen = false;
                boolean present = false;
                Iterator<Map.Entry<String, BaseObservableOnSubscribe<?>>> iterator = connection.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, BaseObservableOnSubscribe<?>> entry = iterator.next();
                    if (entry == null) {
                        continue;
                    }
                    BaseObservableOnSubscribe<?> subscribe = entry.getValue();
                    if (subscribe == null) {
                        continue;
                    }
                    if (subscribe.shouldRegisterScreenStateReceiver()) {
                        screen = true;
                    }
                    if (subscribe.shouldRegisterUserPresentReceiver()) {
                        present = true;
                    }
                }
                ToggleUtils.logInfo("checkReceiverState:: shouldRegisterScreenStateReceiver " +
                        screen + " shouldRegisterUserPresentReceiver " + present);
                screenStateReceiver.checkShouldRegister(TranService.this.context, screen);
                userPresenterReceiver.checkShouldRegister(TranService.this.context, present);
            }
        };

        screenStateReceiver = new ScreenStateReceiver();
        userPresenterReceiver = new UserPresenterReceiver();

        initTranServer();
    }

    /**
     * Counts only entries whose subscribe reports isConnected. For example, three entries with two
     * connected return 2.
     */
    private int connectedCount() {
        int count = 0;
        Iterator<Map.Entry<String, BaseObservableOnSubscribe<?>>> iterator = connection.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, BaseObservableOnSubscribe<?>> entry = iterator.next();
            if (entry == null) {
                continue;
            }
            BaseObservableOnSubscribe<?> subscribe = entry.getValue();
            if (subscribe == null || !subscribe.isConnected()) {
                continue;
            }
            count += 1;
        }
        return count;
    }

    /**
     * Returns 0 before the singleton exists and never creates it.
     */
    public static int connectedServer() {
        if (instance == null || instance.connection == null) {
            return 0;
        }
        return instance.connectedCount();
    }

    /**
     * Counts every entry, connected or not, so it is always at least connectedServer().
     */
    public static int countServer() {
        if (instance == null || instance.connection == null) {
            return 0;
        }
        return instance.connection.size();
    }

    /**
     * Returns null when the key is absent or holds a provider entry; the instanceof check guards
     * the unchecked cast.
     */
    private BinderApiObservableOnSubscribe currentBinderSubscribe(ComponentName component) {
        BaseObservableOnSubscribe<IBinder> subscribe = (BaseObservableOnSubscribe<IBinder>) connection.get(component.toString());
        if (!(subscribe instanceof BinderApiObservableOnSubscribe)) {
            return null;
        }
        return (BinderApiObservableOnSubscribe) subscribe;
    }

    private ProviderApiObservableOnSubscribe currentProviderSubscribe(Uri uri) {
        BaseObservableOnSubscribe<ContentResolver> subscribe = (BaseObservableOnSubscribe<ContentResolver>) connection.get(uri.toString());
        if (!(subscribe instanceof ProviderApiObservableOnSubscribe)) {
            return null;
        }
        return (ProviderApiObservableOnSubscribe) subscribe;
    }

    /**
     * Sends an action to every entry. Each call is wrapped in its own try block, so one entry that
     * throws is logged and the rest still receive the action.
     */
    private void dispatchReceiveAction(String action) {
        int count = connection.size();
        ToggleUtils.logInfo("BaseActionReceiver action = " + action +
                " countSize " + count);
        if (count == 0) {
            return;
        }
        Iterator<Map.Entry<String, BaseObservableOnSubscribe<?>>> iterator = connection.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, BaseObservableOnSubscribe<?>> entry = iterator.next();
            BaseObservableOnSubscribe<?> subscribe = entry.getValue();
            if (subscribe == null) {
                continue;
            }
            try {
                subscribe.onReceiveAction(action);
            } catch (Throwable t) {
                ToggleUtils.logError("BaseActionReceiver action = " + action +
                        " throwable " + t.getMessage());
            }
        }
    }

    /**
     * Only the first caller's context is used; later context arguments are ignored. The
     * application context is preferred so the long-lived singleton does not keep an Activity
     * alive.
     */
    private static TranService getInstance(Context context) {
        if (instance == null) {
            synchronized (TranService.class) {
                if (instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null) {
                        instance = new TranService(applicationContext);
                    } else {
                        instance = new TranService(context);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Reuses the stored entry only if it is a binder subscribe; otherwise a new one overwrites
     * whatever was under that key. config and bundle apply here only on creation, and existing
     * entries get them through updateServiceConfig.
     */
    private BaseObservableOnSubscribe<IBinder> getSubscribe(ComponentName component, Config config, Bundle bundle) {
        BaseObservableOnSubscribe<IBinder> subscribe = (BaseObservableOnSubscribe<IBinder>) connection.get(component.toString());
        if (!(subscribe instanceof BinderApiObservableOnSubscribe)) {
            subscribe = new BinderApiObservableOnSubscribe(context, component, binderState, config, bundle);
            connection.put(component.toString(), subscribe);
        }
        return subscribe;
    }

    /**
     * Adding an observer to ProcessLifecycleOwner's lifecycle must happen on the main thread, so
     * calls from other threads are posted through ToggleUtils.postRunnable instead of running
     * directly.
     */
    private void initTranServer() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ToggleUtils.postRunnable(() -> {
                registerProcess();
            });
        } else {
            registerProcess();
        }
    }

    /**
     * Does not create the singleton, and returns false for an unknown component or a disconnected
     * entry.
     */
    public static boolean isConnected(ComponentName component) {
        if (instance != null && instance.connection != null) {
            BaseObservableOnSubscribe<IBinder> subscribe = (BaseObservableOnSubscribe<IBinder>) instance.connection.get(component.toString());
            if (subscribe == null || !subscribe.isConnected()) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs 200 ms after a disconnect callback. The entry is destroyed and dropped only if it
     * agrees through shouldRemoveDisconnect. The receiver check is then rescheduled, because the
     * set of entries that need broadcasts has changed.
     */
    private static void onServiceDisconnect(String key) {
        if (instance == null) {
            return;
        }
        Map<String, BaseObservableOnSubscribe<?>> connection = instance.connection;

        BaseObservableOnSubscribe<?> subscribe = connection.get(key);
        if (subscribe != null && subscribe.shouldRemoveDisconnect()) {
            subscribe.onDestroy();
            connection.remove(key);
            ToggleUtils.removeWorkRunnable(instance.checkReceiverState);
            ToggleUtils.postWorkRunnable(instance.checkReceiverState);
        }
        if (killProcessWhileNullService) {
            int pid = android.os.Process.myPid();
            ToggleUtils.logWarn("onServiceDisconnect: kill process " + pid);
            android.os.Process.killProcess(pid);
        }
    }

    /**
     * Creates the singleton if needed, so listeners can be registered before any bind.
     */
    public static void registerBinderStateListener(Context context, ConnectStateListener<ComponentName> listener) {
        getInstance(context).binderState.register(listener);
    }

    private void registerProcess() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ProcessObserver());
    }

    public static void registerProviderStateListener(Context context, ConnectStateListener<Uri> listener) {
        getInstance(context).providerState.register(listener);
    }

    public static void setKillProcessWhileNullService(boolean killProcess) {
        TranService.killProcessWhileNullService = killProcess;
    }

    public static void unRegisterBinderStateListener(Context context, ConnectStateListener<ComponentName> listener) {
        getInstance(context).binderState.unRegister(listener);
    }

    public static void unRegisterProviderStateListener(Context context, ConnectStateListener<Uri> listener) {
        getInstance(context).providerState.unRegister(listener);
    }

    /**
     * New settings reach only connected entries. The receiver check is posted either way, since
     * the caller may have just added the entry to the map.
     */
    private void updateServiceConfig(BaseObservableOnSubscribe subscribe, Config config, Bundle bundle) {
        if (subscribe.isConnected()) {
            subscribe.updateConfig(config, bundle);
        }
        ToggleUtils.removeWorkRunnable(checkReceiverState);
        ToggleUtils.postWorkRunnable(checkReceiverState);
    }

    /**
     * Goes through currentProviderSubscribe, so a binder entry stored under the same string is
     * replaced by a new provider entry.
     */
    private ProviderApiObservableOnSubscribe getSubscribe(Uri uri, Config config, Bundle bundle) {
        ProviderApiObservableOnSubscribe subscribe = currentProviderSubscribe(uri);
        if (subscribe == null) {
            subscribe = new ProviderApiObservableOnSubscribe(context, uri, providerState, config, bundle);
            connection.put(uri.toString(), subscribe);
        }
        return subscribe;
    }

    /**
     * Setters such as unBindScreenOff change the current Config in place. Calling config(value)
     * afterwards replaces that object and discards those earlier settings, while calling it first
     * lets them refine the supplied Config.
     */
    public static class Builder {
        private Uri uri;
        private Context context;
        private Config config = new Config();
        private Bundle bundle;
        private ComponentName component;

        /**
         * Unlike the other provider methods, this one skips updateServiceConfig. A connected entry
         * keeps its old config, and no receiver check is posted.
         */
        public ApiObservable<ContentResolver> provider() {
            TranService service = TranService.getInstance(context);
            ProviderApiObservableOnSubscribe subscribe = service.getSubscribe(uri, config, bundle);
            return ApiObservable.create(subscribe);
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder config(Config value) {
            this.config = value;
            return this;
        }

        public Builder component(ComponentName value) {
            this.component = value;
            return this;
        }

        public Builder bundle(Bundle value) {
            this.bundle = value;
            return this;
        }

        /**
         * Each of these setters writes one field of the Config that is in use when it is called.
         */
        public Builder unBindScreenOff(int seconds) {
            config.unBindScreenOff = seconds;
            return this;
        }

        public Builder unBindBackGround(int seconds) {
            config.unBindBackGround = seconds;
            return this;
        }

        public Builder unBindAfterCall(int seconds) {
            config.unBindAfterCall = seconds;
            return this;
        }

        public Builder bindScreenOn(boolean receiveActon) {
            config.bindScreenOn = receiveActon;
            return this;
        }

        public Builder bindForeGround(boolean receiveActon) {
            config.bindForeground = receiveActon;
            return this;
        }

        public Builder bindUserPresent(boolean receiveAction) {
            config.bindUserPresent = receiveAction;
            return this;
        }

        public Builder cancelUnBindForeground(boolean cancel) {
            config.cancelUnBindForeground = cancel;
            return this;
        }

        public Builder cancelUnBindScreenOn(boolean cancel) {
            config.cancelUnBindScreenOn = cancel;
            return this;
        }

        public Builder cancelUnBindUserPresent(boolean cancel) {
            config.cancelUnBindUserPresent = cancel;
            return this;
        }

        public Builder downGradeProcess(boolean property) {
            config.downGradeProperty = property;
            return this;
        }

        public Builder uri(Uri value) {
            this.uri = value;
            return this;
        }

        /**
         * Same lookup as bind(), with the emitted IBinder mapped to T by fuc.
         */
        public <T> ApiObservable<T> bind(ApiFunction<IBinder, T> fuc) {
            TranService service = TranService.getInstance(context);
            BaseObservableOnSubscribe<IBinder> subscribe = service.getSubscribe(component, config, bundle);
            service.updateServiceConfig(subscribe, config, bundle);
            return ApiObservable.<IBinder>create(subscribe)
                    .map(fuc);
        }

        public ApiObservable<IBinder> bind() {
            TranService service = TranService.getInstance(context);
            BaseObservableOnSubscribe<IBinder> subscribe = service.getSubscribe(component, config, bundle);
            service.updateServiceConfig(subscribe, config, bundle);
            return ApiObservable.create(subscribe);
        }

        /**
         * Always returns true, even when no binder entry exists. The map entry stays in place;
         * entries leave the map only through onServiceDisconnect.
         */
        public boolean unBinder() {
            TranService service = TranService.getInstance(context);
            BinderApiObservableOnSubscribe subscribe = service.currentBinderSubscribe(component);
            if (subscribe != null) {
                subscribe.disConnectRemote();
            }
            return true;
        }

        public <T> ApiObservable<T> provider(ApiFunction<ContentResolver, T> fuc) {
            return provider(fuc, null);
        }

        /**
         * When an observer is given, it is attached with bindProvider before the observable is
         * built, so it is registered whether or not anyone subscribes.
         */
        public <T> ApiObservable<T> provider(ApiFunction<ContentResolver, T> fuc, ContentObserver observer) {
            TranService service = TranService.getInstance(context);
            ProviderApiObservableOnSubscribe subscribe = service.getSubscribe(uri, config, bundle);
            service.updateServiceConfig(subscribe, config, bundle);

            if (observer != null) {
                subscribe.bindProvider(observer, false);
            }
            return ApiObservable.<ContentResolver>create(subscribe)
                    .<T>map(fuc);
        }

        /**
         * getSubscribe always returns an entry here, creating one if needed, so the observer is
         * always attached.
         */
        public ApiObservable<ContentResolver> register(ContentObserver observer) {
            TranService service = TranService.getInstance(context);
            ProviderApiObservableOnSubscribe subscribe = service.getSubscribe(uri, config, bundle);
            if (subscribe != null) {
                service.updateServiceConfig(subscribe, config, bundle);
                subscribe.bindProvider(observer, false);
            }
            return ApiObservable.create(subscribe);
        }

        /**
         * Looks up without creating, so an unknown Uri does nothing; the return value is always
         * true.
         */
        public boolean unRegister(ContentObserver observer) {
            TranService service = TranService.getInstance(context);
            ProviderApiObservableOnSubscribe subscribe = service.currentProviderSubscribe(uri);
            if (subscribe != null) {
                subscribe.unBindProvider(observer);
            }
            return true;
        }
    }

    /**
     * The isRegistered flag makes checkShouldRegister idempotent. Unregistering a receiver that
     * was never registered makes Context.unregisterReceiver throw IllegalArgumentException, and
     * this flag prevents that.
     */
    public abstract static class BaseActionReceiver extends BroadcastReceiver {
        private boolean isRegistered = false;

        private BaseActionReceiver() {
        }

        public void checkShouldRegister(Context context, boolean should) {
            if (should) {
                if (isRegistered) {
                    return;
                }
                context.registerReceiver(this, getIntentFilter());
                isRegistered = true;
            } else {
                if (!isRegistered) {
                    return;
                }
                context.unregisterReceiver(this);
                isRegistered = false;
            }
        }

        /**
         * The action is read before posting, and dispatch runs through postWorkRunnable, so the
         * entries' handlers run outside onReceive.
         */
        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();
            ToggleUtils.postWorkRunnable(() -> {
                TranService.getInstance(context).dispatchReceiveAction(action);
            });
        }

        public abstract IntentFilter getIntentFilter();
    }

    /**
     * Turns process-wide ON_PAUSE and ON_RESUME into the two synthetic action strings. These are
     * dispatched directly on the calling thread, unlike broadcasts, which are posted.
     */
    public class ProcessObserver implements LifecycleObserver {

        private ProcessObserver() {
        }

        @SuppressWarnings("unused")
        @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
        public void onAppBackground() {
            dispatchReceiveAction("android.intent.action.ACTION_BACK_GROUND");
        }

        @SuppressWarnings("unused")
        @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
        public void onAppForeground() {
            dispatchReceiveAction("android.intent.action.ACTION_FORE_GROUND");
        }
    }

    /**
     * Filters SCREEN_OFF as well as USER_PRESENT. When both receivers are registered, every entry
     * gets screen-off once from each of them.
     */
    public class UserPresenterReceiver extends BaseActionReceiver {

        private UserPresenterReceiver() {
            super();
        }

        @Override
        public IntentFilter getIntentFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            return filter;
        }
    }

    public class ScreenStateReceiver extends BaseActionReceiver {

        private ScreenStateReceiver() {
            super();
        }

        @Override
        public IntentFilter getIntentFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            return filter;
        }
    }

    /**
     * Listeners hear about a disconnect at once, but the map cleanup in onServiceDisconnect is
     * delayed 200 ms through the work runnable.
     */
    public static class BinderStateListener extends BaseConnectStateListener<ComponentName> {

        private BinderStateListener() {
            super();
        }

        @Override
        public void onServiceConnected(final ComponentName name) {
            super.onServiceConnected(name);
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            super.onServiceDisconnected(name);
            ToggleUtils.postWorkRunnable(() -> onServiceDisconnect(name.toString()), 200L);
        }
    }

    public static class ProviderStateListener extends BaseConnectStateListener<Uri> {

        private ProviderStateListener() {
            super();
        }

        @Override
        public void onServiceConnected(Uri uri) {
            super.onServiceConnected(uri);
            ToggleUtils.logWarn("Provider connected " + uri);
        }

        @Override
        public void onServiceDisconnected(Uri uri) {
            super.onServiceDisconnected(uri);
            ToggleUtils.postWorkRunnable(() -> onServiceDisconnect(uri.toString()),
                    200L);
            ToggleUtils.logWarn("Provider disconnected " + uri);
        }
    }

    /**
     * Forwards connect and disconnect events to the registered ConnectStateListeners. Each
     * dispatch iterates over a copy of the list, so a listener may register or unregister others
     * during the callback.
     */
    public static class BaseConnectStateListener<T> implements ConnectStateListener<T> {
        private List<ConnectStateListener<T>> listeners = Collections.synchronizedList(new ArrayList<>());

        private BaseConnectStateListener() {
        }

        @CallSuper
        @Override
        public void onServiceConnected(T component) {
            ToggleUtils.logInfo("Service connected " + component);
            for (ConnectStateListener<T> listener : new ArrayList<>(listeners)) {
                if (listener == null) {
                    continue;
                }
                listener.onServiceConnected(component);
            }
        }

        @CallSuper
        @Override
        public void onServiceDisconnected(T component) {
            ToggleUtils.logInfo("Service disconnected " + component);
            for (ConnectStateListener<T> listener : new ArrayList<>(listeners)) {
                if (listener == null) {
                    continue;
                }
                listener.onServiceDisconnected(component);
            }
        }

        /**
         * Duplicates, judged by equals, are ignored, so a listener registered twice is called once
         * per event.
         */
        public void register(ConnectStateListener<T> listener) {
            if (listeners.contains(listener)) {
                return;
            }
            listeners.add(listener);
        }

        public void unRegister(ConnectStateListener<T> listener) {
            listeners.remove(listener);
        }
    }
}
