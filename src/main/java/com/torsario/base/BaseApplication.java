/*
 * Application subclass that sets process-wide state during onCreate, except in the one named
 * process where it returns before doing anything. There it sets the static instance, loads system
 * properties and registers a SIM-state receiver plus a listener. It then tracks activities,
 * initializes dialer modules, applies work-profile handling and adapts screen density. Public
 * static collections and maps hold state shared across the process. getInstance and initMMKV
 * depend on onCreate having set instance first, and onTerminate undoes the listener, lifecycle and
 * receiver registrations.
 */
package com.torsario.base;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.UserManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsario.base.main.SimStateReceive;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.DialerModules;
import unnamed.DualSimDialingManager;
import unnamed.DebugFlags;
import unnamed.FontScaleHelper;
import unnamed.DefaultTagLogger;
import unnamed.MmkvStore;
import unnamed.RomInfo;

public class BaseApplication extends Application {

    //application 全局上下文
    public static BaseApplication instance;
    /**
     * Each single call on these synchronized views locks the collection, but iterating one
     * requires holding its lock manually for the whole loop.
     */
    public static final List<Long> callTimes = Collections.synchronizedList(new ArrayList<>());
    public static final Set<String> callLogNumbers = Collections.synchronizedSet(new HashSet<>());
    public static final Set<String> formattedNumbers = Collections.synchronizedSet(new HashSet<>());
    public static final Set<String> phoneAccountIds = Collections.synchronizedSet(new HashSet<>());
    //语音邮箱
    public static final Set<VoiceMailNumber> voiceMailNumbers = Collections.synchronizedSet(new HashSet<>());
    /**
     * Cleared on every SIM status change, so anything stored here must be recomputable after a
     * card is inserted or removed.
     */
    public static final ConcurrentHashMap<String, String> stringCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Long, CallRecord> recordsById = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Boolean> flagCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, CharSequence> textCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> valueCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Boolean> booleanCache = new ConcurrentHashMap<>();
    public SimStateReceive simStateReceiver;
    public SimStateReceive.SimStateListener simStateListener;
    /**
     * Only creation and destruction are handled, so activityStack holds the live activities in
     * creation order; start, resume, pause and stop are ignored.
     */
    public ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
    /**
     * Activity栈 管理activity
     */
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            activityStack.add(activity);

        }
        @Override
        public void onActivityStarted(@NonNull Activity activity) {

        }
        @Override
        public void onActivityResumed(@NonNull Activity activity) {

        }
        @Override
        public void onActivityPaused(@NonNull Activity activity) {

        }
        @Override
        public void onActivityStopped(@NonNull Activity activity) {

        }
        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }
        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            activityStack.remove(activity);
        }
    };

    /**
     * Plain ArrayList changed only by the lifecycle callbacks; the last element is the most
     * recently created activity still alive.
     */
    public static ArrayList<Activity> activityStack = new ArrayList<>();

    /**
     * "Top" means most recently created, not necessarily resumed: after A and B are created and B
     * is destroyed, A is returned. Returns null when the list is empty or reading it throws.
     */
    public static Activity getTopActivity() {
        //始终获取最顶层的Activity
        try {
            if (!activityStack.isEmpty()) {
                Activity topActivity = activityStack.get(activityStack.size() - 1);
                if (topActivity != null) {
                    return topActivity;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public String workProfileName = null;

    /**
     * MMKV is initialized in device-protected storage, so it can be opened before the user unlocks
     * the device. It needs instance to be set; if onCreate has not run, the resulting exception is
     * caught and logged.
     */
    public static void initMMKV(){
            try {
                MMKV.initialize(getInstance().getApplicationContext().createDeviceProtectedStorageContext());
                MmkvStore.getInstance();
            } catch (Exception e) {
                DefaultTagLogger.error("initMMKY", "initMMKY error");
                e.printStackTrace();
            }
    }

    /**
     * 判断是否在 work profile 环境
     */
    public final void initWorkProfile() {
        // isManagedProfile is recorded for every profile, but the component change below only
        // applies to a managed, non-system user.
        UserManager userManager = (UserManager) getSystemService(USER_SERVICE);
        int sdk = Build.VERSION.SDK_INT;
        isManagedProfile = userManager.isManagedProfile();
        DefaultTagLogger.info("initDialerModule", "isManagedProfile:" + isManagedProfile);
        if (isManagedProfile && userManager != null && !userManager.isSystemUser()) {
            // Below API 33 workProfileName stays null, so the emptiness check below skips the
            // component change.
            if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                workProfileName = userManager.getUserName();
            }
            if (!TextUtils.isEmpty(workProfileName)) {
                // The match is case-sensitive: a name such as "Work profile" disables the
                // component, while "work profile" does not.
                if (workProfileName.contains("Work")) {
                    DefaultTagLogger.info("initDialerModule", "modify for work profile");
                    ComponentName activityComponentName = new ComponentName("com.sh.smart.caller",
                            "com.android.dialer.main.impl.MainActivity");
                    // DONT_KILL_APP keeps the running process alive while the fixed main activity
                    // component is disabled.
                    getPackageManager().setComponentEnabledSetting(activityComponentName,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                }
            }
        }
    }
    /**
     * Stays false until initWorkProfile runs from onCreate, and in the excluded process.
     */
    public static boolean isManagedProfile = false;


    /**
     * 主要是监听配置变化，重新计算屏幕密度。
     */
    public final void initScreenDensityAdapter(){
        // Density is applied once at startup; the callback below reapplies it on each
        // configuration change, such as a font-scale change.
        FontScaleHelper.setCustomDensity(this);
        try{
            this.registerComponentCallbacks(new ComponentCallbacks2() {
                @Override
                public void onTrimMemory(int level) {

                }

                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    FontScaleHelper.setCustomDensity(getApplicationContext());
                }

                @Override
                public void onLowMemory() {

                }
            });
        }catch (Exception e){
            DefaultTagLogger.error("OSScreenDensityAdapter","initOSScreenDensityAdapter error");
        }
    }
    //注册SIM变更广播
    public final void registerSimStateReceiver(){
        // The receiver is kept in a field so onTerminate can unregister the same object.
        IntentFilter filterI = new IntentFilter();
        filterI.addAction("android.telephony.action.MULTI_SIM_CONFIG_CHANGED");
        filterI.addAction("android.intent.action.SIM_STATE_CHANGED");
        simStateReceiver = new SimStateReceive();
        registerReceiver(simStateReceiver, filterI, RECEIVER_EXPORTED);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        //获取当前进程名称
        String name = Application.getProcessName();
        //在 com.torbedex.aegis 进程中不做初始化
        if ("com.torbedex.aegis".equals(name)) return;

        // Set first so that any later step calling getInstance gets this object.
        instance = this;

        RomInfo.loadSystemProperties(this);
        //注册广播接收器
        registerSimStateReceiver();
        //注册SIM 广播状态
        simStateListener = new SimStateReceive.SimStateListener() {
            @Override
            public void onSimStatusChanged(int simState) {
                DualSimDialingManager.getInstance().reloadSimInfo();
                DebugFlags.init();
                //与卡槽状态有关的信息清空
                stringCache.clear();
            }
        };
        SimStateReceive.addSubListener(simStateListener);
        //注册Activity生命周期监听器
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        DialerModules.init();
        //Work Profile
        initWorkProfile();
        //屏幕密度适配
        initScreenDensityAdapter();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        // The listener is removed only if it was created, which happens only when onCreate ran
        // fully.
        if (simStateListener != null){
            SimStateReceive.removeSubListener(simStateListener);
        }
        unregisterReceiver(simStateReceiver);
    }

    /*
    * 语音信箱号码 bean*/
    public static class VoiceMailNumber {

        public String componentName;
        public String accountId;
        public String number;

        public VoiceMailNumber(String componentName, String accountId, String number) {
            this.componentName = componentName;
            this.accountId = accountId;
            this.number = number;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getComponentName() {
            return componentName;
        }

        public String getNumber() {
            return number;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            VoiceMailNumber that = (VoiceMailNumber) o;
            return Objects.equals(componentName, that.componentName) &&
                    Objects.equals(accountId, that.accountId) &&
                    Objects.equals(number, that.number);
        }

        @Override
        public int hashCode() {
            // Null fields count as 0, and the 31 multiplier folds in each field in the same order
            // as equals compares them.
            int result = componentName != null ? componentName.hashCode() : 0;
            result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
            result = 31 * result + (number != null ? number.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "VoiceMailNumberBean{" +
                    "componentName='" + componentName + '\'' +
                    ", accountId='" + accountId + '\'' +
                    ", number='" + number + '\'' +
                    '}';
        }
    }

    /**
     * Holder stored in recordsById; every field may be null because the constructor accepts
     * whatever it is given.
     */
    public static class CallRecord {
        public Long timestamp;

        public String label;

        public String text;

        public CallRecord(Long timestamp, String label, String text) {
            this.timestamp = timestamp;
            this.label = label;
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
