package unnamed;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telecom.CallAudioState;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.view.Display;
import android.widget.Toast;

import com.android.dialer.binary.common.DialerApplication;
import com.android.incallui.ContactInfoCache;
import com.android.incallui.ContactInfoHelper;
import com.android.incallui.InCallActivity;
import com.android.incallui.InCallPresenter;
import com.android.incallui.ScreenStateHelper;
import com.android.incallui.autoanswer.AutoAnswerManager;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.android.incallui.dynamicisland.DynamicIslandNotificationService;
import com.torvavo.incallasversion.buildcompact.Utils;
import com.torvavo.platform.PlatformSelector;
import com.sh.smart.caller.R;
import com.transsion.island.sdk.IslandManager;
import com.transsion.island.sdk.bean.Element;
import com.transsion.island.sdk.bean.ExpandIsland;
import com.transsion.island.sdk.bean.Island;
import com.transsion.island.sdk.bean.PhoneState;
import com.transsion.island.sdk.tuner.IslandEnableConfig;
import com.transsion.island.sdk.tuner.Tunable;
import com.transsion.livecaption.service.AITranslationRes;

public class DynamicIslandController extends BaseIslandController implements GestureCallController.GestureListener,
        AudioStateProvider.GestureCallListener {
    public static final boolean DEBUG =
            AppInfo.dynamicBarSupport;

    // Action icon types handled by setActionIcon
    private static final int CALLING_ICON = 90;
    private static final int ANSWERED_ICON = 91;
    private static final int SWITCH_CALL_ICON = 92;
    private static final int TURN_ON_SPEAKER_ICON = 93;
    private static final int TURN_OFF_SPEAKER_ICON = 94;
    private static final int SMART_ANSWER_ICON = 95;
    private static final int SMART_DECLINE_ICON = 96;
    private static final int ANSWER_ICON = 97;
    private static final int HANG_UP_ICON = 98;
    private static final int DECLINE_ICON = 99;

    public final Context context;
    public final IslandEnableConfig enableConfig;
    public final Handler handler;
    public final IslandManager islandManager;
    public final DisplayManager displayManager;
    public final boolean isXos = PlatformSelector.osType == 1;
    public ContentResolver resolver;
    public boolean islandShowing;
    public boolean pendingSend;
    public Runnable sendIslandRunnable;
    public boolean screenListenerRegistered;
    public boolean pendingOnScreenOn;
    public String lastNumber;
    public int callState;
    public long callConnectTime;
    public boolean enableIsland;
    public boolean enableBackgroundCall;
    public int audioRoute;
    public boolean floatWindowShow;
    public boolean floatGameWindowShow;
    public boolean isVideoCall;
    public boolean superPowerSaving;
    public boolean dualCalls;
    public boolean gestureRegistered;
    public boolean gestureViewShown;
    public GestureCallController gestureCall;
    public boolean gestureCallOn;
    public Island island;
    public ExpandIsland expandIsland;
    public Element startElement;
    public Element endElement;
    public Tunable tunable;
    public ContentObserver superPowerObserver;
    public ScreenStateHelper.ScreenStateCallback screenStateCallback;
    public Toast lowPowerToast;

    public DynamicIslandController(Context context, boolean deviceLocked) {
        super(deviceLocked);
        this.context = context;
        islandManager = IslandManager.getInstance();
        islandManager.init(context, false);
        enableConfig = new IslandEnableConfig(context);
        handler = new Handler(Looper.getMainLooper());
        displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        initIsland();
    }

    private void onTuningChanged(String key, String newValue) {
        if (!"os_island_switch".equals(key)
                && !"os_island_background_call_switch".equals(key)) {
            return;
        }
        boolean newVal = "1".equals(newValue);
        if (newVal) {
            enableIsland = "os_island_switch".equals(key) || enableIsland;
            enableBackgroundCall =
                    "os_island_background_call_switch".equals(key) || enableBackgroundCall;
        } else {
            enableIsland =
                    !"os_island_switch".equals(key) && enableIsland;
            enableBackgroundCall = !"os_island_background_call_switch".equals(key)
                    && enableBackgroundCall;
        }
        InCallLog.e("DynamicIsland", "onTuningChanged, mEnableIsland: " + enableIsland + ", mEnableBackgroundCall: "
                + enableBackgroundCall + ", mFloatWindowShow: " + floatWindowShow + ",mFloatGameWindowShow: "
                + floatGameWindowShow);
        // nothing to update when there is no call to display
        DialerCall call = getCurrentCall(CallManager.getInstance());
        if (call == null) {
            InCallLog.e("DynamicIsland", "No call need to be displayed.");
            return;
        }
        if (!floatGameWindowShow && !floatWindowShow && !superPowerSaving) {
            boolean requestShow = enableIsland && enableBackgroundCall;
            setIslandShowing(requestShow);
            notifyInCallUi(requestShow ? false : true);
        }
    }

    private void sendIsland() {
        InCallLog.e("DynamicIsland", "sendIsland, force: unknown");
        islandManager.notifyIsland(island);
        pendingSend = false;
    }

    private void resendAfterScreenOn(boolean screenOn) {
        if (pendingOnScreenOn && screenOn && isSupportDynamicIsland()
                && !InCallPresenter.getInstance().isShowingInCallUi()) {
            InCallLog.e("DynamicIsland", "Resend intercepted messages after screen on");
            updateIsland(true /* force */);
        }
    }

    private void postResend(boolean screenOn) {
        handler.postDelayed(() -> resendAfterScreenOn(screenOn), 300);
    }

    public final DialerCall getCurrentCall(CallManager callManager) {
        if (callManager == null) {
            return null;
        }
        DialerCall call = callManager.getIncomingCall();
        if (call == null) {
            call = callManager.getPendingOutgoingCall();
        }
        if (call == null) {
            call = callManager.getOutgoingCall();
        }
        if (call == null) {
            call = callManager.getActiveCall();
        }
        if (call == null) {
            call = callManager.getBackgroundCall();
        }
        return call;
    }

    public final void initGestureCall() {
        InCallLog.e("DynamicIsland", "initGestureCall");
        InCallLog.e("DynamicIsland", "GestureInitStatus:"
                + DialerApplication.isLicensed() + "  isUltraPowerSaveOn:"
                + AppInfo.isSuperPowerSavingModeOn(context) + "  isClosed:" + FoldStateManager.isFolded);
        if ((gestureCall == null) && DialerApplication.isLicensed()
                && !AppInfo.isSuperPowerSavingModeOn(context)
                && !FoldStateManager.isFolded) {
            boolean isGestureCallOn =
                    (Settings.Global.getInt(context.getContentResolver(), "gesture_answer_status", 0) == 1);
            InCallLog.e("DynamicIsland", "isGestureCallOn:" + isGestureCallOn);
            if (isGestureCallOn) {
                BatteryManager bm = ((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE));
                int batteryCapacity = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                int batteryStatus = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
                InCallLog.e("DynamicIsland", "batteryCapacity: " + batteryCapacity + ", batteryStatus: "
                        + batteryStatus);
                // not charging and battery below 15%
                if (batteryStatus != BatteryManager.BATTERY_STATUS_CHARGING
                        && batteryCapacity < 15) {
                    if (lowPowerToast == null) {
                        lowPowerToast = Toast.makeText(DialerApplication.getProtectedContext(),
                                R.string.gesture_low_power_tips,
                                Toast.LENGTH_LONG);
                    }
                    lowPowerToast.setText(R.string.gesture_low_power_tips);
                    lowPowerToast.setDuration(Toast.LENGTH_LONG);
                    lowPowerToast.show();
                    return;
                }
            }
            if (isGestureCallOn && !GestureAvailability.isDisabled()) {
                gestureCall = new GestureCallController(context);
                gestureCall.addListener(this);
                gestureCall.initCamera2();
            }
        }
    }

    public boolean isAutoAnswerOn() {
        return AutoAnswerManager.getInstance().isAutoAnswering();
    }

    public boolean isIslandEnabled() {
        return DEBUG && enableIsland;
    }

    public final boolean isInLockTaskMode() {
        ActivityManager activityManager = DialerApplication.dialerInstance.getSystemService(ActivityManager.class);
        return activityManager != null && activityManager.isInLockTaskMode();
    }

    public final boolean isScreenOn() {
        if (displayManager != null) {
            for (Display display : displayManager.getDisplays()) {
                if (display.getState() == Display.STATE_ON) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void releaseGestureCall() {
        if (gestureCall != null) {
            InCallLog.e("DynamicIsland", "release gesture call");
            gestureCall.stop();
            gestureCall.removeListener(this);
            gestureCall = null;
            gestureCallOn = false;
        }
    }

    public void setGestureCallOn(boolean isGestureCallOn) {
        releaseGestureCall();
        gestureCallOn = isGestureCallOn;
        if (gestureCallOn != gestureViewShown) {
            // 4: incoming call
            if (callState == DialerCall.State.INCOMING) {
                refreshIslandFlags();
            }
        }
    }

    public final void setGestureCallView() {
        if (gestureRegistered) {
            AudioStateProvider.getInstance().removeListener(this);
            gestureRegistered = false;
        }
        if (gestureCallOn && (!FoldStateManager.verbose || !FoldStateManager.isFolded)) {
            // use gesture before answering
            InCallLog.e("DynamicIsland", "set gesture call view");
            gestureViewShown = true;
            setActionIcon(SMART_DECLINE_ICON, expandIsland.getAction1());
            setActionIcon(SMART_ANSWER_ICON, expandIsland.getAction2());
        } else {
            gestureViewShown = false;
            setActionIcon(DECLINE_ICON, expandIsland.getAction1());
            setActionIcon(ANSWER_ICON, expandIsland.getAction2());
        }
    }

    public final void initIsland() {
        final String packageName = context.getPackageName();
        island = new Island();
        island.setId(2);
        island.setPkg(packageName);
        island.setShowType(-100);
        island.setSourceType(1);
        island.setPhoneState(new PhoneState());

        expandIsland = new ExpandIsland();
        expandIsland.setPkg(packageName);

        Element item1 = new Element();
        item1.setFlags(0);
        expandIsland.setAction1(item1);

        Element item2 = new Element();
        item2.setFlags(0);
        expandIsland.setAction2(item2);

        startElement = new Element();
        startElement.setFlags(0);
        island.setStartElement(startElement);

        endElement = new Element();
        endElement.setFlags(0);
        island.setEndElement(endElement);

        island.setExpandIsland(expandIsland);

        final PendingIntent contentIntent = createContentIntent();
        island.setLongClickPendingIntent(contentIntent);
        expandIsland.setClickExpandCardPendingIntent(contentIntent);

        tunable = this::onTuningChanged;
        enableConfig.addTunable(tunable, "os_island_switch", "os_island_background_call_switch");
        enableIsland = enableConfig.isEnableIsland();
        enableBackgroundCall = enableConfig.isEnableBackgroundCall();

        resolver = context.getContentResolver();
        superPowerSaving = AppInfo.isSuperPowerSavingModeOn(context);

        superPowerObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                superPowerSaving = AppInfo.isSuperPowerSavingModeOn(context);
                if (superPowerSaving) {
                    AITranslationRes.getInstance().stopTranslation();
                }
                if (!isSupportDynamicIsland()) {
                    setIslandShowing(false);
                    HandlerProvider.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            notifyInCallUi(true);
                        }
                    });
                } else {
                    setIslandShowing(true);
                    notifyInCallUi(false);
                }
                InCallLog.e("DynamicIsland.onChange", "super power saving mode: " + superPowerSaving);
            }
        };
        resolver.registerContentObserver(Settings.Secure.getUriFor("super_power_saving_mode"),
                false, superPowerObserver);

        sendIslandRunnable = () -> sendIsland();

        screenStateCallback = (screenOn) -> postResend(screenOn);
    }

    public final void notifyInCallUi(boolean fullscreenIntentDisabled) {
        InCallPresenter.getInstance().refreshUi();
    }

    public final boolean isDualCallTransition(int preState, int state) {
        return (preState == DialerCall.State.ACTIVE
                || preState == DialerCall.State.ONHOLD
                || preState == 17)
                && (state == DialerCall.State.INCOMING
                || state == DialerCall.State.CONNECTING
                || state == DialerCall.State.SELECT_PHONE_ACCOUNT
                || state == DialerCall.State.DIALING
                || state == DialerCall.State.REDIALING
                || state == 15);
    }

    public void setCountdown(long countDownInMillis) {
        if (island != null) {
            island.setEndCountdownTime(countDownInMillis + SystemClock.elapsedRealtime());
        }
        if (expandIsland != null) {
            expandIsland.setDescribe(context.getString(R.string.game_mode_counts));
        }
    }

    public final void setActionIcon(int sourceType, Element e) {
        if (e == null) {
            return;
        }
        switch (sourceType) {
            case ANSWERED_ICON:
                int icon = -1;
                if (isAutoAnswerOn()) {
                    if (PlatformSelector.osType == 1) {
                        icon = R.drawable.ic_phone_xos_ai_answer_dynamiclsland;
                    } else if (PlatformSelector.osType == 2) {
                        icon = R.drawable.ic_phone_itel_ai_answer_dynamiclsland;
                    } else {
                        icon = R.drawable.ic_phone_hios_ai_answer_dynamiclsland;
                    }
                    int defaultColor = (PlatformSelector.osType == 1) ? Color.parseColor("#FF8EB3FF")
                            : (PlatformSelector.osType == 2) ? Color.parseColor("#FF9D9DFF") : Color.parseColor("#FF8EB3FF");
                    endElement.setPrimaryColor(defaultColor);
                } else {
                    icon = isXos ? R.drawable.dynamic_island_answered_xos :
                            R.drawable.dynamic_island_answered;
                }
                e.setIconRes(icon);
                e.setIconType(3);
                break;
            case SWITCH_CALL_ICON:
                e.setIconRes(R.drawable.ic_dynamic_island_switch_icon);
                e.setPendingIntent(DynamicIslandNotificationService.buildActionPendingIntent(context,
                        "com.android.incallui.ACTION_SWITCH_CALL_BY_DYNAMIC_ISLAND"));
                break;
            case TURN_ON_SPEAKER_ICON:
                e.setIconRes(R.drawable.ic_dynamic_island_speaker_close_icon);
                e.setPendingIntent(DynamicIslandNotificationService.buildActionPendingIntent(context,
                        "com.android.incallui.ACTION_TURN_ON_SPEAKER"));
                break;
            case TURN_OFF_SPEAKER_ICON:
                e.setIconRes(R.drawable.ic_dynamic_island_speaker_open_icon);
                e.setPendingIntent(DynamicIslandNotificationService.buildActionPendingIntent(context,
                        "com.android.incallui.ACTION_TURN_OFF_SPEAKER"));
                break;
            case SMART_ANSWER_ICON:
                e.setIconRes(R.drawable.notifition_btn_gesture_answer);
                if (isVideoCall) {
                    e.setPendingIntent(DynamicIslandNotificationService.buildActionPendingIntent(context,
                            "com.android.incallui.ACTION_ANSWER_VIDEO_INCOMING_CALL"));
                } else {
                    e.setPendingIntent(DynamicIslandNotificationService.buildActionPendingIntent(context,
                            "com.android.incallui.ACTION_ANSWER_VOICE_INCOMING_CALL_BY_DYNAMIC_ISLAND"));
                }
                break;
            case SMART_DECLINE_ICON:
                e.setIconRes(R.drawable.notifition_btn_gesture_deline);
                e.setPendingIntent(DynamicIslandNotificationService.buildActionPendingIntent(context,
                        "com.android.incallui.ACTION_DECLINE_INCOMING_CALL"));
                break;
            case ANSWER_ICON:
                if (isVideoCall) {
                    e.setIconRes(R.drawable.ic_dynamic_island_answered_video_icon);
                    e.setPendingIntent(DynamicIslandNotificationService.buildActionPendingIntent(context,
                            "com.android.incallui.ACTION_ANSWER_VIDEO_INCOMING_CALL"));
                } else {
                    e.setIconRes(isXos ? R.drawable.ic_dynamic_island_answered_icon_xos :
                            R.drawable.ic_dynamic_island_answered_icon);
                    e.setPendingIntent(DynamicIslandNotificationService.buildActionPendingIntent(context,
                            "com.android.incallui.ACTION_ANSWER_VOICE_INCOMING_CALL_BY_DYNAMIC_ISLAND"));
                }
                break;
            case HANG_UP_ICON:
                e.setIconRes(isXos ? R.drawable.ic_dynamic_island_declined_icon_xos :
                        R.drawable.ic_dynamic_island_declined_icon);
                e.setPendingIntent(DynamicIslandNotificationService.buildActionPendingIntent(context,
                        "com.android.incallui.ACTION_HANG_UP_ONGOING_CALL"));
                break;
            case DECLINE_ICON:
                e.setIconRes(isXos ? R.drawable.ic_dynamic_island_declined_icon_xos :
                        R.drawable.ic_dynamic_island_declined_icon);
                e.setPendingIntent(DynamicIslandNotificationService.buildActionPendingIntent(context,
                        "com.android.incallui.ACTION_DECLINE_INCOMING_CALL"));
                break;
            default:
                e.setAnimaFileName(isXos ? "dynamic_island_unanswered_xos.json" :
                        "dynamic_island_unanswered" + ".json");
                e.setIconType(1);
                break;
        }
    }

    public final PendingIntent createContentIntent() {
        final Intent intent = InCallActivity.createIntent(context, false,
                false, true, false);
        if (DebugFlags.DEBUG_IGNORE_STATE_CHANGES) {
            intent.putExtra("Show_InCall_Presentation", true);
        }
        return PendingIntent.getActivity(context, 1 /* requestCode */, intent,
                PendingIntent.FLAG_MUTABLE);
    }

    @Override
    public void refreshIslandFlags() {
        if (callState == DialerCall.State.INCOMING) {
            expandIsland.setFlags(122);
        } else {
            expandIsland.setFlags(206);
        }
        if (islandShowing) {
            updateIsland(true /* force */);
        }
    }

    @Override
    public void onHandAnswer() {
        InCallLog.e("DynamicIsland", "onGestureCallAnswered: ");
        final CallManager callManager = CallManager.getInstance();
        DialerCall call = callManager.getIncomingCall();
        if (call != null) {
            call.answer();
            int audioRoute = AudioStateProvider.getInstance().getAudioState().getRoute();
            if (!((audioRoute == CallAudioState.ROUTE_BLUETOOTH) || (audioRoute == CallAudioState.ROUTE_WIRED_HEADSET))) {
                AudioRouteManager.getInstance().setAudioRoute(CallAudioState.ROUTE_SPEAKER);
            }
            if (isVideoCall) {
                InCallPresenter.getInstance().showInCall(false, false);
            }
        }
    }

    @Override
    public void onHandHangup() {
        InCallLog.e("DynamicIsland", "onGestureCallDeclined: ");
        final CallManager callManager = CallManager.getInstance();
        DialerCall call = callManager.getIncomingCall();
        if (call != null) {
            call.reject(false, null);
        }
    }

    @Override
    public void onCameraReady() {
        InCallLog.e("DynamicIsland", "onGestureCallInitSucceed: ");
        gestureCallOn = true;
        refreshIslandFlags();
    }

    @Override
    public void onCameraError() {
        InCallLog.e("DynamicIsland", "onGestureCallInitFailed: ");
        gestureCallOn = false;
        releaseGestureCall();
        refreshIslandFlags();
    }

    public void onScreenChanged(boolean screenOn) {
        if (screenOn) {
            if (callState == DialerCall.State.INCOMING) {
                if (gestureViewShown) {
                    setGestureCallView();
                }
            }
            setIslandShowing(false);
        } else {
            if (callState == DialerCall.State.INCOMING) {
                if (gestureCallOn) {
                    // use gesture before answering
                    setGestureCallView();
                    refreshIslandFlags();
                } else {
                    initGestureCall();
                }
            }
        }
    }

    @Override
    public boolean isSupportDynamicIsland() {
        InCallLog.e("isSupportDynamicIsland", "DYNAMIC_ISLAND_SUPPORT:" + DEBUG +
                " mEnableIsland:" + enableIsland + " mEnableBackgroundCall:"
                + enableBackgroundCall + " mSuperPowerSavingMode:" + superPowerSaving
                + " mFloatWindowShow:" + floatWindowShow + " mFloatGameWindowShow"
                + floatGameWindowShow);
        return (DEBUG && enableIsland && enableBackgroundCall && !superPowerSaving
                && !floatWindowShow && !floatGameWindowShow);
    }

    @Override
    public boolean isIslandShowing() {
        return islandShowing;
    }

    @Override
    public void setFloatWindowShow(boolean show) {
        floatWindowShow = show;
    }

    @Override
    public void setFloatGameWindowShow(boolean show) {
        floatGameWindowShow = show;
    }

    @Override
    public void setIslandShowing(boolean show) {
        if (show == islandShowing) {
            InCallLog.e("DynamicIsland", "duplicate request, return");
            return;
        }

        islandShowing = show;
        if (callState == DialerCall.State.INCOMING) {
            expandIsland.setFlags(120);
        } else {
            expandIsland.setFlags(204);
        }
        updateIsland(false);
    }

    @Override
    public void onDestroy() {
        InCallLog.e("DynamicIsland", "onDestroy: ");
        if (pendingSend) {
            handler.removeCallbacks(sendIslandRunnable);
        }
        islandManager.cancelAll();
        islandManager.onDestroy();
        enableConfig.removeTunable(tunable);
        tunable = null;

        resolver.unregisterContentObserver(superPowerObserver);
        superPowerObserver = null;

        if (gestureRegistered) {
            AudioStateProvider.getInstance().removeListener(this);
        }

        if (screenListenerRegistered && InCallPresenter.getInstance().getScreenStateHelper() != null) {
            InCallPresenter.getInstance().getScreenStateHelper().removeCallback(screenStateCallback);
        }
        screenStateCallback = null;

        RaiseToAnswerManager.onUiResumeChanged(false);
        IslandManager.getInstance().removeEnterIslandAnimation(InCallPresenter.getInstance().getActivity());
        releaseGestureCall();
    }

    @Override
    public void updateIsland(boolean force) {
        if (force || !islandShowing || isScreenOn()) {
            if (isInLockTaskMode()) {
                InCallLog.e("DynamicIsland", "InLockTaskMode:on , don't send island");
                return;
            }
            if (callState == DialerCall.State.INCOMING) {
                if (gestureCallOn != gestureViewShown) {
                    setGestureCallView();
                }
                RaiseToAnswerManager.onUiResumeChanged(true);
            }
            pendingOnScreenOn = false;
            boolean showIsland = islandShowing && !InCallPresenter.getInstance().isShowingInCallUi()
                    && !AITranslationRes.getInstance().isTranslationShow()
                    && !FlashCallWindowManager.isShowing;
            if (showIsland) {
                if (callState == DialerCall.State.INCOMING
                        && expandIsland.getDescribe() == null) {
                    // Delay sending by 300 ms to wait for the island description update.
                    if (AppInfo.isNotIndia) {
                        pendingSend = true;
                        handler.postDelayed(sendIslandRunnable, 300);
                        return;
                    }
                }
                if (pendingSend) {
                    handler.removeCallbacks(sendIslandRunnable);
                }
                InCallLog.e("DynamicIsland", "sendIsland, force: " + force);
                islandManager.notifyIsland(island);
            } else {
                if (pendingSend) {
                    handler.removeCallbacks(sendIslandRunnable);
                }
                InCallLog.e("DynamicIsland", "cancelIsland, force: " + force);
                islandManager.cancel(2);
                islandShowing = false;
            }
        } else {
            InCallLog.e("DynamicIsland", "screen off, don't send island");
            if (!screenListenerRegistered && InCallPresenter.getInstance().getScreenStateHelper() != null) {
                InCallPresenter.getInstance().getScreenStateHelper().addCallback(screenStateCallback);
                screenListenerRegistered = true;
            }
            pendingOnScreenOn = true;
        }
    }

    @Override
    public void onAudioStateChanged(CallAudioState audioState) {
        if (island == null || expandIsland == null) {
            return;
        }
        if (audioRoute == audioState.getRoute()) {
            return;
        }
        audioRoute = audioState.getRoute();
        if (audioState.getRoute() == CallAudioState.ROUTE_SPEAKER) {
            setActionIcon(TURN_OFF_SPEAKER_ICON, expandIsland.getAction1());
            InCallLog.e("DynamicIsland", "onAudioStateChanged: SPEAKER_OPEN_ICON");
        } else {
            setActionIcon(TURN_ON_SPEAKER_ICON, expandIsland.getAction1());
            InCallLog.e("DynamicIsland", "onAudioStateChanged: SPEAKER_CLOSE_ICON");
        }
        refreshIslandFlags();
    }

    @Override
    public void onCallChanged(CallManager callManager, DialerCall call,
                              ContactInfoCache.ContactCacheEntry entry) {
        if (call != null && call.getState() == DialerCall.State.INCOMING) {
            initGestureCall();
        }
        islandShowing = enableIsland && enableBackgroundCall && !superPowerSaving
                && !floatWindowShow && !floatGameWindowShow
                && !InCallPresenter.getInstance().isShowingInCallUi();
        updateCallState(callManager, call);
        boolean contactInfoChange = updateContactInfo(entry, call);
        if (contactInfoChange && gestureCall == null) {
            refreshIslandFlags();
        }
    }

    @Override
    public boolean updateCallState(CallManager callManager, DialerCall call) {
        if (call == null) {
            InCallLog.e("DynamicIsland", "updateCallState: Dialer call is null");
            return true /* called */;
        }
        boolean onlyCallWaiting = false;
        if (dualCalls) {
            final DialerCall firstCall = callManager.getFirstCall();
            final DialerCall secondCall = callManager.getSecondaryCall();
            onlyCallWaiting = firstCall == null || secondCall == null;
        }
        if (!onlyCallWaiting && TextUtils.equals(call.getNumber(), lastNumber)
                && call.getState() == callState && call.getConnectTimeMillis() == callConnectTime) {
            InCallLog.e("DynamicIsland", "updateCallState: Dialer call has never changed");
            return false;
        }
        if (!dualCalls) {
            dualCalls = isDualCallTransition(callState, call.getState());
            InCallLog.e("DynamicIsland", "updateCallState: mIfDualCalls: " + dualCalls);
        }
        lastNumber = call.getNumber();
        callState = call.getState();
        isVideoCall = call.isVideoCall();
        callConnectTime = call.getConnectTimeMillis();
        long updateTime = 0;
        switch (callState) {
            case DialerCall.State.ACTIVE:
            case 17:
                setActionIcon(ANSWERED_ICON, startElement);
                updateTime = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - call.getConnectTimeMillis());
                showActiveCallActions();
                break;
            case DialerCall.State.INCOMING:
                setActionIcon(CALLING_ICON, startElement);
                setGestureCallView();
                break;
            case DialerCall.State.DIALING:
            case DialerCall.State.REDIALING:
            case DialerCall.State.SELECT_PHONE_ACCOUNT:
            case DialerCall.State.CONNECTING:
            case 15:
                setActionIcon(CALLING_ICON, startElement);
                showActiveCallActions();
                break;
            case DialerCall.State.ONHOLD:
                expandIsland.setDescribe(context.getString(R.string.incall_label_hold));
                setActionIcon(CALLING_ICON, startElement);
                showActiveCallActions();
                break;
            default:
                break;
        }

        if (dualCalls
                && (callState == DialerCall.State.ACTIVE
                || callState == DialerCall.State.ONHOLD
                || callState == 17)) {
            final DialerCall firstCall = callManager.getFirstCall();
            final DialerCall secondCall = callManager.getSecondaryCall();
            if (firstCall != null && secondCall != null) {
                showSwitchCallActions();
                if (updateTime == 0) {
                    updateTime = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - call.getConnectTimeMillis());
                }
                InCallLog.e("DynamicIsland", "updateCallState: setSwitchAndDeclinedExpandElement");
            } else {
                dualCalls = false;
            }
        }
        if (Math.abs(island.getStartActionTime() - updateTime) > 200) {
            island.setStartActionTime(updateTime);
            InCallLog.e("DynamicIsland", "updateCallState: updateTime has changed: " + updateTime);
        }
        island.getPhoneState().setCallState(callState);
        return true /* called */;
    }

    public final void showActiveCallActions() {
        if (!gestureRegistered) {
            AudioStateProvider.getInstance().addListener(this);
            gestureRegistered = true;
        }
        if (gestureCallOn) {
            releaseGestureCall();
        }
        if (CallAudioState.ROUTE_SPEAKER == AudioStateProvider.getInstance().getAudioState().getRoute()) {
            setActionIcon(TURN_OFF_SPEAKER_ICON, expandIsland.getAction1());
        } else {
            setActionIcon(TURN_ON_SPEAKER_ICON, expandIsland.getAction1());
        }
        setActionIcon(HANG_UP_ICON, expandIsland.getAction2());
    }

    public final void showSwitchCallActions() {
        if (gestureRegistered) {
            AudioStateProvider.getInstance().removeListener(this);
            gestureRegistered = false;
        }
        if (gestureCallOn) {
            releaseGestureCall();
        }
        setActionIcon(SWITCH_CALL_ICON, expandIsland.getAction1());
        setActionIcon(HANG_UP_ICON, expandIsland.getAction2());
    }

    @Override
    public boolean updateContactInfo(ContactInfoCache.ContactCacheEntry contactInfo,
                                     DialerCall call) {
        if (contactInfo == null) {
            InCallLog.e("DynamicIsland", "contactInfo is null");
            return false;
        }
        InCallLog.e("DynamicIsland", "namePrimary: " + contactInfo.namePrimary
                + ", number: " + contactInfo.number + ", location: " + contactInfo.location);
        String describe = null, title = null;
        if (TextUtils.isEmpty(contactInfo.namePrimary) || TextUtils.isEmpty(contactInfo.number)) {
            if (TextUtils.isEmpty(contactInfo.number)) {
                if (!TextUtils.isEmpty(contactInfo.namePrimary)) {
                    title = contactInfo.namePrimary;
                    describe = "";
                }
            } else {
                title = TextUtils.isEmpty(contactInfo.number) ? null :
                        BidiFormatter.getInstance().unicodeWrap(contactInfo.number, TextDirectionHeuristics.LTR);
                if (!TextUtils.isEmpty(contactInfo.location) && AppInfo.isNotIndia) {
                    describe = contactInfo.location;
                }
            }
        } else {
            title = contactInfo.namePrimary;
            describe = TextUtils.isEmpty(contactInfo.number) ? null :
                    BidiFormatter.getInstance().unicodeWrap(contactInfo.number, TextDirectionHeuristics.LTR);
        }

        if (call.isConferenceCall()) {
            title = ContactInfoHelper.getConferenceTitle(context, call.hasProperty(2));
        }
        if (callState == DialerCall.State.ONHOLD) {
            describe = context.getString(R.string.incall_label_hold);
        }
        if (TextUtils.equals(title, expandIsland.getTitle()) &&
                TextUtils.equals(describe, expandIsland.getDescribe())) {
            return false /* contactChanged */;
        }
        InCallLog.e("DynamicIsland", "update ExpandIsland describe, last describe is: "
                + expandIsland.getDescribe() + ", current describe is: " + describe
                + ", last title is: " + expandIsland.getTitle()
                + ", current title is: " + title);
        expandIsland.setTitle(title);
        DialerCall currentCall = CallManager.getInstance().getIncomingCall();
        if (AppInfo.isInGameMode()
                && AppInfo.isGameGwsdOn()
                && Utils.isInGwsdCall(SubscriptionUtil.getSubId(context, call.getAccountHandle()))
                && currentCall != null) {
            if (TextUtils.isEmpty(expandIsland.getDescribe())) {
                setCountdown(Utils.getGwsdCallTimer(SubscriptionUtil.getSubId(context, call.getAccountHandle())));
            }
        } else {
            expandIsland.setDescribe(describe);
            if (island != null) {
                island.setEndCountdownTime(0L);
            }
        }
        return true /* contactChanged */;
    }
}
