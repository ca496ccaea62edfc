/*
 * Tracks IMS MmTel capabilities for the first two active subscriptions and answers static queries
 * about them. A lazily created singleton registers one capability callback per subscription on a
 * background task. Each callback reads video and voice capability on a further background task and
 * derives a VoWiFi flag from a reflectively read registration value. It then stores a
 * CapabilityState in the shared static map under key 1 or 2 and posts it on the default EventBus.
 * Static readers access that map under its own monitor, and the VoLTE queries return false unless
 * a debug flag is on.
 */
package com.torsario.base.main;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.ims.ImsManager;
import android.telephony.ims.ImsMmTelManager;
import android.telephony.ims.feature.MmTelFeature;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.torsario.base.BaseApplication;
import com.trans.phone.extuitls.util.ThreadUtils;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map.Entry;

import unnamed.CapabilityState;
import unnamed.DebugFlags;
import unnamed.SwitchableLogger;
import unnamed.AppLogger;

/**
 * Tracks the IMS MmTel capabilities (video, VoLTE, VoWiFi) of the first two active subscriptions.
 */
public class DialerImsMmTelManager {

    /**
     * The JVM initializes this holder once, thread-safely, on first access, so the constructor and
     * its callback registration run on the first getInstance call.
     */
    @RequiresApi(api = VERSION_CODES.S)
    public static class InstanceHolder {

        public static final DialerImsMmTelManager INSTANCE = new DialerImsMmTelManager();

        public static DialerImsMmTelManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Holds entries only under keys 1 and 2 (slot order, not subscription id), and each value
     * carries its subscription id. Writers and readers lock the map itself; volatile covers only
     * the reference.
     */
    public static volatile HashMap<Integer, CapabilityState> capabilities = new HashMap<>();
    /**
     * Returned by every background task; their onSuccess handlers ignore it.
     */
    public static final Object NULL_RESULT = null;

    /**
     * Keyed by subscription id; unregisterCallbacks uses it to remove each registered callback and
     * then empties it.
     */
    public HashMap<Integer, com.torsario.base.main.DialerImsMmTelManager.ImsMmTelManagerInfo> managerInfos = new HashMap<>();
    public Class<TelephonyManager> telephonyClass;
    /**
     * The id and manager of the first active subscription, set before its callback is registered
     * because subscription1Callback reads both; subId2 and telephonyManager2 play the same role
     * for the second.
     */
    public int subId1;
    public TelephonyManager telephonyManager1;
    public int subId2;
    public TelephonyManager telephonyManager2;
    public SubscriptionManager subscriptionManager;

    @SuppressLint("MissingPermission")
    @RequiresApi(api = VERSION_CODES.S)
    public DialerImsMmTelManager() {
        // Registration runs on a background task, so construction returns before any callback is
        // registered and the map may still be empty.
        subscriptionManager = SubscriptionManager.from(BaseApplication.instance);
        registerCallbacks();
    }

    @RequiresApi(api = VERSION_CODES.S)
    public static final DialerImsMmTelManager getInstance() {
        return DialerImsMmTelManager.InstanceHolder.getInstance();
    }

    @SuppressLint("MissingPermission")
    public static boolean isVolteCapableForSub(int subscriptionId) {
        // Without debug enabled or overridden, VoLTE is reported as unavailable regardless of
        // stored state.
        if (!DebugFlags.debugEnabled && !DebugFlags.isDebugOverride()) {
            return false;
        }
        CapabilityState capability;
        synchronized (capabilities) {
            capability = capabilities.get(subscriptionId);
        }
        // No entry under the given key, e.g. before any callback has fired, counts as not capable.
        if (capability == null) return false;
        return capability.isVolteCapable();
    }

    @SuppressLint("MissingPermission")
    public static boolean isAnyVideoCapable() {
        boolean isAnyVideoCapable = false;
        for (Entry<Integer, CapabilityState> entry : snapshotCapabilities().entrySet()) {
            CapabilityState state = entry.getValue();
            if (state != null) {
                boolean isVideoCapable = state.isVideoCapable();
                // Once true the result stays true, so slot 1 false and slot 2 true gives true
                // whatever the iteration order.
                if (!isAnyVideoCapable) {
                    isAnyVideoCapable = isVideoCapable;
                }
            }
        }
        return isAnyVideoCapable;
    }

    @SuppressLint("MissingPermission")
    public static boolean isAnyVolteCapable() {
        if (!DebugFlags.debugEnabled && !DebugFlags.isDebugOverride()) {
            return false;
        }
        boolean isAnyVolteCapable = false;
        for (Entry<Integer, CapabilityState> entry : snapshotCapabilities().entrySet()) {
            CapabilityState state = entry.getValue();
            if (state != null) {
                boolean isVolteCapable = state.isVolteCapable();
                if (!isAnyVolteCapable) {
                    isAnyVolteCapable = isVolteCapable;
                }
            }
        }
        return isAnyVolteCapable;
    }

    /**
     * Copying under the lock lets callers iterate outside it while callbacks keep writing.
     */
    private static HashMap<Integer, CapabilityState> snapshotCapabilities() {
        synchronized (capabilities) {
            return new HashMap<>(capabilities);
        }
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(api = VERSION_CODES.S)
    public void registerCallbacks() {
        ThreadUtils.execute(new ThreadUtils.SimpleTask<Object>() {
            @androidx.annotation.Nullable
            @Override
            public Object doInBackground() throws Throwable {
                try {
                    // Clearing earlier registrations first means a repeated call does not leave
                    // stale callbacks registered.
                    unregisterCallbacks();
                    List<SubscriptionInfo> subInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                    if (subInfoList == null) {
                        return NULL_RESULT;
                    }
                    telephonyClass = TelephonyManager.class;
                    // A TelephonyManager is built per subscription through its (Context, int)
                    // constructor; if that public constructor cannot be found, the exception is
                    // caught below and nothing is registered.
                    Constructor<TelephonyManager> telephonyConstructor = telephonyClass.getConstructor(new Class[] { Context.class, int.class });
                    telephonyConstructor.setAccessible(true);
                    // Only indices 0 and 1 are handled; any third active subscription is ignored.
                    for (int i = 0; i < subInfoList.size(); i++) {
                        SubscriptionInfo subInfo = subInfoList.get(i);
                        if (i == 0) {
                            ImsMmTelManager imsMmTelManager = fetchImsMmTelManager(subInfo.getSubscriptionId());
                            // A null manager (unusable id or no ImsManager) ends the whole task,
                            // so the second subscription is not registered either.
                            if (imsMmTelManager == null) {
                                return NULL_RESULT;
                            }
                            telephonyManager1 = telephonyConstructor.newInstance(BaseApplication.instance, subInfo.getSubscriptionId());
                            subId1 = subInfo.getSubscriptionId();
                            // Callbacks are delivered on the main executor; each one moves its
                            // work to a background task.
                            imsMmTelManager.registerMmTelCapabilityCallback(BaseApplication.instance.getMainExecutor(), subscription1Callback);
                            // Recorded so unregisterCallbacks can pair this manager with the exact
                            // callback instance.
                            managerInfos.put(subInfo.getSubscriptionId(), new com.torsario.base.main.DialerImsMmTelManager.ImsMmTelManagerInfo(imsMmTelManager, subscription1Callback));
                        } else if (i == 1) {
                            ImsMmTelManager imsMmTelManager = fetchImsMmTelManager(subInfo.getSubscriptionId());
                            if (imsMmTelManager == null) {
                                return NULL_RESULT;
                            }
                            telephonyManager2 = telephonyConstructor.newInstance(BaseApplication.instance, subInfo.getSubscriptionId());
                            subId2 = subInfo.getSubscriptionId();
                            imsMmTelManager.registerMmTelCapabilityCallback(BaseApplication.instance.getMainExecutor(), subscription2Callback);
                            managerInfos.put(subInfo.getSubscriptionId(),
                                    new com.torsario.base.main.DialerImsMmTelManager.ImsMmTelManagerInfo(imsMmTelManager, subscription2Callback));
                        }
                    }
                } catch (Exception e) {
                    // Any reflection or registration failure is only logged; callbacks registered
                    // before it stay in place.
                    SwitchableLogger.warn("ImsMmTelManagerUtil", "Exception: " + e.getMessage());
                }
                return NULL_RESULT;
            }

            @Override
            public void onSuccess(@androidx.annotation.Nullable Object o) {
            }
        });
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(api = VERSION_CODES.S)
    public void unregisterCallbacks() {
        if (managerInfos == null) {
            return;
        }
        try {
            for (Entry<Integer, com.torsario.base.main.DialerImsMmTelManager.ImsMmTelManagerInfo> entry : managerInfos.entrySet()) {
                com.torsario.base.main.DialerImsMmTelManager.ImsMmTelManagerInfo managerInfo = entry.getValue();
                // References are dropped after unregistering so the entry holds no manager or
                // callback.
                if (managerInfo.imsMmTelManager != null) {
                    managerInfo.imsMmTelManager.unregisterMmTelCapabilityCallback(managerInfo.capabilityCallback);
                }
                managerInfo.imsMmTelManager = null;
                managerInfo.capabilityCallback = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        managerInfos.clear();
    }

    @RequiresApi(api = VERSION_CODES.S)
    public final ImsMmTelManager fetchImsMmTelManager(int subscriptionId) {
        // Invalid ids return null before the system service is consulted.
        if (!SubscriptionManager.isUsableSubscriptionId(subscriptionId)) {
            return null;
        }
        ImsManager imsManager = BaseApplication.instance.getSystemService(ImsManager.class);
        if (imsManager != null) {
            return imsManager.getImsMmTelManager(subscriptionId);
        }
        return null;
    }

    /**
     * Field initializers run before the constructor body, so both callbacks exist when
     * registerCallbacks schedules its task.
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    public final ImsMmTelManager.CapabilityCallback subscription1Callback = new ImsMmTelManager.CapabilityCallback() {
        @Override
        public void onCapabilitiesStatusChanged(@NonNull final MmTelFeature.MmTelCapabilities mmTelCapabilities) {
            ThreadUtils.execute(new ThreadUtils.SimpleTask<Object>() {
                @androidx.annotation.Nullable
                @Override
                public Object doInBackground() throws Throwable {
                    boolean isVideo = mmTelCapabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_VIDEO);
                    boolean isVolte = mmTelCapabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_VOICE);
                    boolean isVoWiFi = false;
                    try {
                        // The registration value comes from a method looked up by name; if lookup
                        // or invocation fails, isVoWiFi stays false but the state is still stored.
                        Method getImsRegTechnologyForMmTel = telephonyClass.getDeclaredMethod("getImsRegTechnologyForMmTel");
                        getImsRegTechnologyForMmTel.setAccessible(true);
                        int regTech1 = (int) getImsRegTechnologyForMmTel.invoke(telephonyManager1);

                        // With && binding tighter than ||, this is true only when voice is capable
                        // and the value is 1 or 2; a value of 0, or voice not capable, leaves it
                        // false.
                        if (regTech1 == 1 && isVolte || regTech1 == 2 && isVolte) {
                            isVoWiFi = true;
                        }
                        AppLogger.e("ImsMmTelManagerInit", "regTech1 = " + regTech1 + "-----isVoWiFi = " + isVoWiFi);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppLogger.e("ImsMmTelManagerInit", "isVideo = " + isVideo +
                            "---isVolte = " + isVolte + "---isVoWiFi = " + isVoWiFi +
                            "---subId1 = " + subId1);
                    final CapabilityState state = new CapabilityState(isVideo, isVolte, isVoWiFi);
                    state.setSubId(subId1);
                    synchronized (capabilities) {
                        // Stored under key 1 whatever subId1 is; the subscription id travels
                        // inside the state.
                        capabilities.put(Integer.valueOf(1), state);
                    }
                    // Posted after the map update, so subscribers that call the static queries see
                    // the new state.
                    EventBus.getDefault().post(state);
                    return NULL_RESULT;
                }

                @Override
                public void onSuccess(@androidx.annotation.Nullable Object o) {
                }
            });
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.S)
    public final ImsMmTelManager.CapabilityCallback subscription2Callback = new ImsMmTelManager.CapabilityCallback() {
        @Override
        public void onCapabilitiesStatusChanged(@NonNull final MmTelFeature.MmTelCapabilities mmTelCapabilities) {
            ThreadUtils.execute(new ThreadUtils.SimpleTask<Object>() {
                @Nullable
                @Override
                public Object doInBackground() throws Throwable {
                    boolean isVideo = mmTelCapabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_VIDEO);
                    boolean isVolte = mmTelCapabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_VOICE);
                    boolean isVoWiFi = false;
                    try {
                        Method getImsRegTechnologyForMmTel = telephonyClass.getDeclaredMethod("getImsRegTechnologyForMmTel");
                        getImsRegTechnologyForMmTel.setAccessible(true);
                        int regTech2 = (int) getImsRegTechnologyForMmTel.invoke(telephonyManager2);
                        if (regTech2 == 1 && isVolte || regTech2 == 2 && isVolte) {
                            isVoWiFi = true;
                        }
                        AppLogger.e("ImsMmTelManagerInit", "regTech2 = " + regTech2 + "-----isVoWiFi = " + isVoWiFi);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    AppLogger.e("ImsMmTelManagerInit", "isVideo = " + isVideo +
                            "---isVolte = " + isVolte + "---isVoWiFi = " + isVoWiFi +
                            "---subId2 = " + subId2);
                    final CapabilityState state = new CapabilityState(isVideo, isVolte, isVoWiFi);
                    state.setSubId(subId2);
                    synchronized (capabilities) {
                        // Key 2 always means the second subscription in registration order.
                        capabilities.put(Integer.valueOf(2), state);
                    }
                    EventBus.getDefault().post(state);
                    return NULL_RESULT;
                }

                @Override
                public void onSuccess(@Nullable Object o) {

                }
            });
        }
    };

    /**
     * Pairs a manager with the callback registered on it; both fields stay mutable so
     * unregisterCallbacks can null them.
     */
    public static class ImsMmTelManagerInfo implements Serializable {

        public ImsMmTelManager imsMmTelManager;
        public ImsMmTelManager.CapabilityCallback capabilityCallback;

        public ImsMmTelManagerInfo(ImsMmTelManager imsMmTelManager, ImsMmTelManager.CapabilityCallback capabilityCallback) {
            this.imsMmTelManager = imsMmTelManager;
            this.capabilityCallback = capabilityCallback;
        }
    }
}
