/*
 * Decides whether to show a banner offering another way to communicate when the phone has no
 * usable cellular service, and remembers the user's choice. The constructor first checks a
 * persisted flag, then process-wide static state. With no active SIM it shows the banner at once;
 * otherwise it registers a signal-strength listener for each of the first two subscriptions. Each
 * listener records only its first report into static fields and then asks to stop receiving
 * events. The banner appears when the single SIM, or both SIMs, lack service. onDestroy
 * unregisters the listeners, sets the destroyed flag that blocks later inflation, and drops the
 * view reference.
 */
package com.android.dialer.app.calllog;

import org.greenrobot.eventbus.EventBus;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.sh.smart.caller.R;
import com.trans.phone.extuitls.util.PermissionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AppLogger;
import unnamed.MmkvStore;
import unnamed.SimStateHandler;
import unnamed.ThemeResolver;

public class NoNetWorkCommunicationManager implements DefaultLifecycleObserver {
    public SubscriptionManager subscriptionManager;
    /**
     * Set only by startListening, so it stays null when listening never started; onDestroy checks
     * for that.
     */
    public TelephonyManager telephonyManager;
    /**
     * Weak so a listener waiting for a signal report does not keep the activity's views alive.
     */
    public WeakReference<View> viewRef;
    /**
     * Non-null once the banner has been inflated, which stops a second inflation of the same stub.
     */
    public ViewStub noNetworkStub;
    public boolean destroyed = false; // 销毁标志
    /**
     * Each SignalStrengthListener adds itself here in its constructor; entries stay until
     * onDestroy.
     */
    private final List<SignalStrengthListener> listeners = new ArrayList<>();

    /**
     * Static, so later instances in the same process know to show the banner again.
     */
    public static boolean bannerShown = false;

    /**
     * These flags are shared by every instance, so SIM detection runs at most once per process.
     */
    public static boolean initialized = false;
    public static boolean sim1Reported = false;
    public static boolean sim2Reported = false;

    /**
     * -1 until the matching SIM's first signal report arrives.
     */
    public static int sim1SignalLevel = -1;
    public static int sim2SignalLevel = -1;
    public static int sim1SimState, sim1ServiceState, sim2SimState, sim2ServiceState;

    /**
     * Constructor for NoNetworkCommunicationManager
     *
     * @param context The activity context
     * @param rootView The root view to inflate the stub into
     */
    public NoNetWorkCommunicationManager(Context context, View rootView) {
        // Null arguments leave all static flags untouched, so a later call can still initialize.
        if (context == null || rootView == null) return;

        // Skip once the user has opened or closed the banner
        if (MmkvStore.getInstance().getBooleanWithDefault("NoNetWorkCommunication", false)) {
            return;
        }

        // Already initialized: only show again if the banner was shown before
        if (initialized) {
            if (bannerShown) {
                showNoNetworkBanner(rootView);
            }
            return;
        }
        // Set before the checks below, so even if this instance cannot listen, later instances
        // will not retry detection.
        initialized = true;
        // No SIM: show the banner right away
        if (SimStateHandler.getActiveSimCount() == 0) {
            showNoNetworkBanner(rootView);
            return;
        }

        // Listening needs the phone permission group; without it, this instance leaves viewRef
        // null and never shows the banner.
        if (!sim1Reported
                // registerLister need this permission
                && PermissionUtils.isGranted(Manifest.permission_group.PHONE) &&
                SimStateHandler.getActiveSimCount() > 0) {
            // Store the view in a weak reference
            viewRef = new WeakReference<>(rootView);
            startListening(context);
        }
    }

    @SuppressLint("StringFormatInvalid")
    public final void showNoNetworkBanner(View rootView) {
        // Set before the guard, so a call that returns early still makes later instances show the
        // banner.
        bannerShown = true;
        // Don't show if already showing or activity is destroyed
        if (rootView == null || destroyed || noNetworkStub != null) return;

        // Find the stub
        noNetworkStub = rootView.findViewById(R.id.no_network_communication_view);
        View banner = noNetworkStub.inflate();
        TextView tip = banner.findViewById(R.id.tv_contact);
        Resources resources = tip.getContext().getResources();
        String tipText;
        // The same contact string is formatted with one of two name strings, chosen by
        // ThemeResolver.osType.
        if ("hios".equals(ThemeResolver.osType)) {
            tipText = resources.getString(R.string
                    .os_no_network_communication_contact, resources.getString(R.string
                    .os_no_network_communication_tecno));
        } else {
            tipText = resources.getString(R.string
                    .os_no_network_communication_contact, resources.getString(R.string
                    .os_no_network_communication));
        }
        tip.setText(tipText);
        banner.findViewById(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The activity is named explicitly; if launching throws, the steps below are
                    // skipped, so the banner stays visible and the flag stays unsaved.
                    Intent intent = new Intent();
                    intent.setClassName("com.transsion.intercom", "com.transsion.intercom.view.activity.MainActivity");
                    com.trans.phone.extuitls.util.IntentLauncher.startActivity(intent);

                    // Hiding the banner changes the available height, hence the event. The saved
                    // flag makes every later constructor return early.
                    banner.setVisibility(View.GONE);
                    //通知上层修改高度
                    EventBus.getDefault().post("update_dialpad_height");
                    MmkvStore.getInstance().putBoolean("NoNetWorkCommunication", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        banner.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the banner without launching anything, but it persists the same
                // flag, so it has the same lasting effect as opening.
                banner.setVisibility(View.GONE);
                //通知上层修改高度
                EventBus.getDefault().post("update_dialpad_height");
                MmkvStore.getInstance().putBoolean("NoNetWorkCommunication", true);
            }
        });
    }

    /**
     * Start listening for signal strength changes
     */
    @RequiresPermission(allOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    public final void startListening(Context context) {
        // Only the first two active subscriptions get a listener. Each one captures its SIM state
        // and service state once, here; service state is -1 when unavailable.
        subscriptionManager = SubscriptionManager.from(context);
        telephonyManager = context.getSystemService(TelephonyManager.class);
        List<SubscriptionInfo> subscriptionInfos = subscriptionManager.getActiveSubscriptionInfoList();
        if (subscriptionInfos != null) {
            for (int i = 0; i < subscriptionInfos.size(); i++) {
                int serviceState = -1;
                if (i == 0) {
                    int subscriptionId = subscriptionInfos.get(0).getSubscriptionId();
                    // A subscription-scoped manager, so the states and the listener refer to this
                    // SIM.
                    TelephonyManager telephonyManager = this.telephonyManager.createForSubscriptionId(subscriptionId);
                    ServiceState serviceState1 = telephonyManager.getServiceState();
                    if (serviceState1 != null) {
                        serviceState = serviceState1.getState();
                    }
                    telephonyManager.listen(new SignalStrengthListener(
                                    "sim1_signal_strength",
                                    telephonyManager.getSimState(),
                                    serviceState),
                            PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

                } else if (i == 1) {
                    int subscriptionId = subscriptionInfos.get(1).getSubscriptionId();
                    TelephonyManager telephonyManager = this.telephonyManager.createForSubscriptionId(subscriptionId);
                    ServiceState serviceState2 = telephonyManager.getServiceState();
                    if (serviceState2 != null) {
                        serviceState = serviceState2.getState();
                    }
                    this.telephonyManager.createForSubscriptionId(subscriptionId).listen(new SignalStrengthListener(
                                    "sim2_signal_strength",
                                    telephonyManager.getSimState(),
                                    serviceState),
                            PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                }
            }
        } else {
            // With no subscription list, no listener is registered and this instance never shows
            // the banner.
            AppLogger.info("NoNetWorkCommunicationManager", "startListening: subscriptionInfos is null");
        }
    }

    /**
     * Listens for one report per SIM and combines it with the states captured when it was
     * registered.
     */
    public class SignalStrengthListener extends PhoneStateListener {
        public final String tag;
        public final int simState;
        public final int serviceState;

        public SignalStrengthListener(String tag, int simState, int serviceState) {
            this.tag = tag;
            this.simState = simState;
            this.serviceState = serviceState;
            // Registration in the outer list lets onDestroy unregister listeners that never
            // received a report.
            listeners.add(this);

        }

        /**
         * Example: a ready, in-service SIM with level 0 (SIGNAL_STRENGTH_NONE_OR_UNKNOWN) gives
         * true, and level 2 gives false.
         */
        public final boolean shouldShowNoNetwork(int simState, int serviceState, int simSignalStrength) {
            // false only when the SIM is ready, in service and has a signal level
            AppLogger.debug("NoNetWorkCommunicationManager", "simState = " + simState + " ," + "state = " + serviceState + " ,simNoNetWorkCommunicationStatus = " + simSignalStrength);
            if (simState != TelephonyManager.SIM_STATE_READY) {
                return  true;
            } else if (serviceState != ServiceState.STATE_IN_SERVICE) {
                return true;
            } else
                return simSignalStrength == SignalStrength.SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            // getLevel gives a coarse level, where 0 means none or unknown.
            int sigLevel = signalStrength.getLevel();
            // Only the first reported level of each SIM is kept
            if (tag.equals("sim1_signal_strength") && !sim1Reported) {
                sim1Reported = true;
                sim1SignalLevel = sigLevel;
                sim1SimState = this.simState;
                sim1ServiceState = this.serviceState;
            } else if (tag.equals("sim2_signal_strength") && !sim2Reported) {
                sim2Reported = true;
                sim2SignalLevel = sigLevel;
                sim2SimState = this.simState;
                sim2ServiceState = this.serviceState;
            }
            AppLogger.debug("NoNetWorkCommunicationManager", "Sim1NoNetWorkCommunicationStatus = " + sim1SignalLevel + " ," + "Sim2NoNetWorkCommunicationStatus = " + sim2SignalLevel);
            if (SimStateHandler.getActiveSimCount() == 1) {


                // With one active SIM, the state of the listener that just reported is judged.
                if (shouldShowNoNetwork(this.simState, this.serviceState, sim1SignalLevel)
                        && viewRef != null && viewRef.get() != null) {
                    showNoNetworkBanner(viewRef.get());
                    AppLogger.info("NoNetWorkCommunicationManager", "onSignalStrengthsChanged: Sim1NoNetWorkCommunicationStatus = " + sim1SignalLevel);
                }
                AppLogger.debug("NoNetWorkCommunicationManager", "onSignalStrengthsChanged: SimCount = 1");

            } else if (SimStateHandler.getActiveSimCount() == 2) {
                // Only show when all sim are out of service
                if (sim1Reported && sim2Reported) {
                    if (shouldShowNoNetwork(sim1SimState, sim1ServiceState, sim1SignalLevel) && shouldShowNoNetwork(sim2SimState, sim2ServiceState, sim2SignalLevel)
                            && viewRef != null && viewRef.get() != null) {
                        showNoNetworkBanner(viewRef.get());
                        AppLogger.debug("NoNetWorkCommunicationManager", "onSignalStrengthsChanged: Sim2NoNetWorkCommunicationStatus = " + sim2SignalLevel + " Sim2NoNetWorkCommunicationStatus = " + sim2SignalLevel);
                    }
                    AppLogger.debug("NoNetWorkCommunicationManager", "onSignalStrengthsChanged: SimCount = 2");

                }
            }

            // Asks to stop events for this listener after its first callback, making detection
            // one-shot.
            telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    public void onDestroy(@NonNull @NotNull LifecycleOwner owner) {
        // Set first so a late listener callback cannot inflate the banner into a destroyed view.
        destroyed = true; // 标记为已销毁
        if (telephonyManager != null) {
            // Exceptions are caught so that the view reference below is still cleared; the static
            // flags are not reset.
            try {
                for (SignalStrengthListener listener : listeners) {
                    telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
                }
                listeners.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 清理引用
        viewRef = null;
    }


}
