package com.android.dialer.dialpadview;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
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
import java.util.Map;

import unnamed.AppLog;
import unnamed.CarrierFlags;
import unnamed.ImsCapabilityState;

/**
 监听各 SIM 卡的 IMS 能力变化，更新到 ImsCapabilityState 中并通过 EventBus 发送
 */
public class DialerImsMmTelManager {

    /**
     * Keyed by slot position (1 for the first active subscription, 2 for the second), not by
     * subscription id. The subscription id travels inside each ImsCapabilityState instead. Only
     * the reference is volatile; the map itself is a plain HashMap.
     */
    public static volatile HashMap<Integer, ImsCapabilityState> capabilityCache = new HashMap<>();

    public int firstSubId;
    public int secondSubId;
    public TelephonyManager telephonyManager;
    public Class<TelephonyManager> telephonyManagerClass;

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.S)
    public DialerImsMmTelManager() {
        // Field initializers, including both callbacks and subscriptionManager, have already run
        // by this point. Registration happens on a background task, so the constructor returns
        // before any callback is registered.
        registerCapabilityCallbacks();
    }

    public HashMap<Integer, ImsMmTelManagerInfo> mmTelManagerInfos = new HashMap<>();

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.S)
    public void registerCapabilityCallbacks() {
        ThreadUtils.execute(new ThreadUtils.Task<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                try {
                    // Unregistering first means running this again does not leave a callback
                    // registered twice on the same ImsMmTelManager.
                    unregisterAllCallbacks();
                    List<SubscriptionInfo> activeSubscriptions = subscriptionManager.getActiveSubscriptionInfoList();
                    if (activeSubscriptions == null) {
                        return null;
                    }
                    telephonyManagerClass = TelephonyManager.class;
                    // Builds a TelephonyManager bound to one subscription id through reflection.
                    // Any failure lands in the catch below and ends registration for the remaining
                    // subscriptions.
                    Constructor<TelephonyManager> throwableDeclaredConstructor = telephonyManagerClass.getConstructor(Context.class,int.class);
                    throwableDeclaredConstructor.setAccessible(true);

                    // Only the first two active subscriptions get callbacks; any further entries
                    // are skipped.
                    for (int i = 0; i < activeSubscriptions.size(); i++) {
                        SubscriptionInfo subscriptionInfo = activeSubscriptions.get(i);
                        if (i == 0) {
                            ImsMmTelManager mmTelManager = createMmTelManager(subscriptionInfo.getSubscriptionId());
                            // A null manager ends the whole task, so when the first subscription
                            // fails the second is never registered.
                            if (mmTelManager==null) {
                                return null;
                            }
                            // Both callbacks derive a per-subscription instance from this single
                            // field using their own subscription id.
                            telephonyManager = throwableDeclaredConstructor.newInstance(BaseApplication.instance,subscriptionInfo.getSubscriptionId());
                            firstSubId = subscriptionInfo.getSubscriptionId();
                            // Callbacks run on the main executor, so cache writes and EventBus
                            // posts happen on the main thread.
                            mmTelManager.registerMmTelCapabilityCallback(BaseApplication.instance.getMainExecutor(), firstCallback);
                            mmTelManagerInfos.put(subscriptionInfo.getSubscriptionId(), new ImsMmTelManagerInfo(mmTelManager, firstCallback));
                        } else if (i == 1) {
                            ImsMmTelManager mmTelManager = createMmTelManager(subscriptionInfo.getSubscriptionId());
                            if (mmTelManager==null) {
                                return null;
                            }
                            telephonyManager = throwableDeclaredConstructor.newInstance(BaseApplication.instance,subscriptionInfo.getSubscriptionId());
                            secondSubId = subscriptionInfo.getSubscriptionId();
                            mmTelManager.registerMmTelCapabilityCallback(BaseApplication.instance.getMainExecutor(), secondCallback);
                            mmTelManagerInfos.put(subscriptionInfo.getSubscriptionId(), new ImsMmTelManagerInfo(mmTelManager, secondCallback));
                        }
                    }
                } catch (Exception exception) {
                    // Entries added to mmTelManagerInfos before a failure stay registered until
                    // the next unregisterAllCallbacks.
                    AppLog.w("ImsMmTelManagerUtil", "Exception: " + exception.getMessage());
                }
                return null;
            }
            @Override
            public void onSuccess(@Nullable Object o) {
            }
        });
    }

    @SuppressLint({"MissingPermission"})
    public static boolean hasAnyCapability() {
        // Video is reported only when one of the carrier flags passes. It is true if any cached
        // entry is video capable. Null entries are skipped, and an empty cache gives false.
        if (CarrierFlags.enabled||CarrierFlags.isSupported()||CarrierFlags.isAllowed()) {
            boolean has_video = false;
            for (Map.Entry<Integer, ImsCapabilityState> entry : capabilityCache.entrySet()) {
                ImsCapabilityState capabilityState = entry.getValue();
                if (capabilityState==null) {
                    continue;
                }
                boolean b = capabilityState.isVideoCapable();
                if (!has_video) {
                    has_video = b;
                }
            }
            return has_video;
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    public final ImsMmTelManager createMmTelManager(int subscribeId) {
        // Returns null for invalid or placeholder subscription ids, which stops registration in
        // the caller.
        if (!SubscriptionManager.isUsableSubscriptionId(subscribeId)) {
            return null;
        }
        ImsManager manager = BaseApplication.instance.getSystemService(ImsManager.class);
        if (manager!=null) {
            return manager.getImsMmTelManager(subscribeId);
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    public final ImsMmTelManager.CapabilityCallback firstCallback=new ImsMmTelManager.CapabilityCallback() {
        @Override
        public void onCapabilitiesStatusChanged(@NonNull MmTelFeature.MmTelCapabilities capabilities) {
            boolean video = capabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_VIDEO);
            AppLog.e("ImsMmTelManagerUtil","isVideo = "+video+"subId1 = "+firstSubId);
            boolean volte = capabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_VOICE);
            Method isWifiCallingAvailable = null;
            boolean wifiCallingInvoke = false;
            try {
                // isWifiCallingAvailable is looked up by name. If lookup or invocation throws,
                // Wi-Fi calling is reported as false while video and voice are still published.
                isWifiCallingAvailable = telephonyManagerClass.getDeclaredMethod("isWifiCallingAvailable");
                isWifiCallingAvailable.setAccessible(true);
                wifiCallingInvoke = (boolean) isWifiCallingAvailable.invoke(telephonyManager.createForSubscriptionId(firstSubId));
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppLog.e("ImsMmTelManagerInit","isVideo = "+video+"---isVolte = "+volte+"---isVoWiFi = "+wifiCallingInvoke+"---subId1 = "+firstSubId);
            ImsCapabilityState imsCapabilityState = new ImsCapabilityState(video, volte, wifiCallingInvoke);
            imsCapabilityState.setSubId(firstSubId);
            // Replaces the previous state for slot 1 before posting, so readers of the cache see
            // the same values subscribers receive.
            capabilityCache.put(1, imsCapabilityState);
            EventBus.getDefault().post(imsCapabilityState);
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.S)
    public final ImsMmTelManager.CapabilityCallback secondCallback=new ImsMmTelManager.CapabilityCallback() {
        @Override
        public void onCapabilitiesStatusChanged(@NonNull MmTelFeature.MmTelCapabilities capabilities) {
            boolean video = capabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_VIDEO);
            boolean volte = capabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_VOICE);
            Method isWifiCallingAvailable = null;
            boolean wifiCallingInvoke = false;
            try {
                isWifiCallingAvailable = telephonyManagerClass.getDeclaredMethod("isWifiCallingAvailable");
                isWifiCallingAvailable.setAccessible(true);
                wifiCallingInvoke = (boolean) isWifiCallingAvailable.invoke(telephonyManager.createForSubscriptionId(secondSubId));
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppLog.e("ImsMmTelManagerInit","isVideo = "+video+"---isVolte = "+volte+"---isVoWiFi = "+wifiCallingInvoke+"---subId2 = "+secondSubId);
            ImsCapabilityState imsCapabilityState = new ImsCapabilityState(video, volte, wifiCallingInvoke);
            imsCapabilityState.setSubId(secondSubId);
            // Slot 2 is used for the second subscription regardless of its id.
            capabilityCache.put(2, imsCapabilityState);
            EventBus.getDefault().post(imsCapabilityState);
        }
    };

    public SubscriptionManager subscriptionManager = SubscriptionManager.from(BaseApplication.instance);

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.S)
    public void unregisterAllCallbacks() {
        if (mmTelManagerInfos==null) {
            return;
        }
        for (Map.Entry<Integer, ImsMmTelManagerInfo> entry : mmTelManagerInfos.entrySet()) {
            ImsMmTelManagerInfo mmTelManagerInfo = entry.getValue();
            mmTelManagerInfo.mmTelManager.unregisterMmTelCapabilityCallback(mmTelManagerInfo.callback);
            // Fields are cleared after unregistering so the stored info no longer refers to the
            // manager or callback.
            mmTelManagerInfo.mmTelManager=null;
            mmTelManagerInfo.callback=null;
        }
        mmTelManagerInfos.clear();
    }

    public static class ImsMmTelManagerInfo implements Serializable {
        public ImsMmTelManager mmTelManager;
        public ImsMmTelManager.CapabilityCallback callback;

        public ImsMmTelManagerInfo(ImsMmTelManager mmTelManager, ImsMmTelManager.CapabilityCallback callback) {
            this.mmTelManager = mmTelManager;
            this.callback = callback;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    public static class InstanceHolder {
        /**
         * Holder idiom: the instance, and therefore callback registration, is created on the first
         * getInstance call.
         */
        public static final DialerImsMmTelManager INSTANCE = new DialerImsMmTelManager();

        public static DialerImsMmTelManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * NewApi is suppressed here even though InstanceHolder requires API level S. Callers must
     * check the API level themselves.
     */
    @SuppressLint("NewApi")
    public static final DialerImsMmTelManager getInstance() {
        return InstanceHolder.getInstance();
    }
}
