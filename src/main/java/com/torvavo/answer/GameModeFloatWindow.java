package com.torvavo.answer;

import android.annotation.SuppressLint;
import android.app.StatusBarManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telecom.CallAudioState;
import android.telecom.VideoProfile;
import android.telephony.SubscriptionManager;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.android.incallui.InCallPresenter;
import com.android.incallui.StatusBarNotifier;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.android.incallui.ContactInfoCache;
import com.android.incallui.ContactInfoCache.ContactCacheEntry;
import com.torvavo.answer.view.SwipeUpHideLayout;
import com.torvavo.incallasversion.buildcompact.Utils;
import com.torvavo.platform.PlatformSelector;
import com.torvavo.utils.InCallUiFeatureOptions;
import com.sh.smart.caller.R;

import unnamed.AudioRouteManager;
import unnamed.AudioStateProvider;
import unnamed.BaseIslandController;
import unnamed.Analytics;
import unnamed.ContactPrefsHelper;
import unnamed.AppInfo;
import unnamed.LocaleTextUtils;
import unnamed.SwitchableLogger;
import unnamed.PopTipUtils;
import unnamed.RaiseToAnswerManager;
import unnamed.SubscriptionUtil;

/**
 * Heads-up overlay for an incoming call. The constructor registers it as an AudioStateProvider
 * listener, and only onHide unregisters it, so a plain close keeps audio callbacks coming.
 */
public class GameModeFloatWindow extends AbsFloatWindow implements View.OnClickListener, SwipeUpHideLayout.onSwipeHideListener, AudioStateProvider.GestureCallListener {

    private static final String TAG = "GameModeFloatWindow";

    private LinearLayout mFloatLayout;

    private ImageView mAnwserView;

    private TextView mNameOrNumber;

    private TextView mNumber;

    private ImageView mSoundButton;

    private DialerCall mCall;

    private final WindowManager mWindowManager;

    private final AudioManager mAudioManager;

    public ContactCacheEntry mContactInfo;

    public boolean mIsRouteBT;

    private boolean isVideoCall;

    private boolean isVideoUpgradeRequest;

    private boolean isWiredHeadsetOn;

    /**
     * -1 means no orientation change has been seen yet. updateFloatWindow copies this into
     * mOldOrientation only when it is not -1.
     */
    private int mNewOrientation = -1;

    private int mOldOrientation;

    private final BaseIslandController mDynamicIsland;

    /**
     * Seconds left on the countdown. initView replaces the default of 10 with the timer value
     * converted from milliseconds.
     */
    private long mCountDownTime = 10;

    private final Context mContext;

    private final StatusBarNotifier mStatusBarNotifier;

    private TextView mCountDownTextView;

    private boolean isXOS = false;

    public GameModeFloatWindow(Context context, StatusBarNotifier mStatusBarNotifier) {
        mContext = context;
        this.mStatusBarNotifier = mStatusBarNotifier;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mAudioManager = ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE));
        mDynamicIsland = mStatusBarNotifier.getDynamicIsland();
        // This is the only registration. After onHide removes the listener, a later setUp on the
        // same instance will not add it back.
        AudioStateProvider.getInstance().addListener(this);
        mIsRouteBT = isRouteBT(AudioStateProvider.getInstance().getAudioState());
        isXOS = PlatformSelector.osType == 1;
        mOldOrientation = getNowScreenOrientation();
        // This listener is enabled in setUp each time the view is rebuilt. It disables itself as
        // soon as the window is not showing.
        mOrientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (!isFloatWindowShowIng()) {
                    mOrientationListener.disable();
                    return;
                }
                // This compares the configuration orientation, not the raw sensor degrees. Small
                // tilts that leave the configuration unchanged return early.
                mNewOrientation = getNowScreenOrientation();
                if (mOldOrientation == mNewOrientation) {
                    return;
                }
                SwitchableLogger.debug(TAG, "Orientation change need to update floatwindow");
                WindowManager.LayoutParams layoutParams = getLayoutParams();
                // The layout params are rebuilt because the width and y offset depend on
                // orientation and rotation.
                mWindowManager.updateViewLayout(mFloatLayout, layoutParams);
                // Old and new orientation now differ, so this call gets past the same-info early
                // return in updateFloatWindow.
                updateFloatWindow(mContext, mCall, mContactInfo);
            }
        };
    }

    private final OrientationEventListener mOrientationListener;

    /**
     * Rounds half up. For example, 3dp at density 2.625 gives 7.875 + 0.5 = 8.375, which becomes
     * 8px.
     */
    private int dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * With no call, the window just closes. A video upgrade request declines only the upgrade and
     * leaves the call alive.
     */
    private void endButtonCallClick() {
        if (mCall == null) {
            close(mContext);
            return;
        }
        if (isVideoUpgradeRequest) {
            mCall.getVideoTech().declineVideoRequest();
            close(mContext);
            if (null != mStatusBarNotifier)
                mStatusBarNotifier.cancelFloatWindow();
        } else {
            if (mCall.getState() == 4) {
                InCallPresenter.getInstance().declineIncomingCall(mContext);
            } else {
                // The state is set and pushed to CallManager before reject is sent.
                mCall.setState(9);
                CallManager.getInstance().onCallUpdated(mCall);
                getFloatWindowCall().reject(false, null);
            }
        }
    }

    /**
     * contactInfo must be non-null. The name follows the display-order preference. The number is
     * the fallback, wrapped LTR so digits keep their order in RTL text. Returns null when both
     * name and number are empty.
     */
    private String getContentTitle(ContactCacheEntry contactInfo) {
        String title = ContactPrefsHelper.get(mContext).getContactDisplayPreferences().getDisplayName(contactInfo.namePrimary, contactInfo.nameAlternative);
        if (TextUtils.isEmpty(title)) {
            title = TextUtils.isEmpty(contactInfo.number) ? null : BidiFormatter.getInstance().unicodeWrap(contactInfo.number, TextDirectionHeuristics.LTR);
        }
        return title;
    }


    /**
     * Not focusable, so key input stays with the foreground app. Not touch-modal, so touches
     * outside the window pass through.
     */
    private WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Point point = new Point();
        wmlp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        wmlp.format = PixelFormat.TRANSLUCENT;
        wmlp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_SPLIT_TOUCH | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        wmlp.gravity = Gravity.TOP;
        wmlp.setTitle("InCall Heads Up");
        mWindowManager.getDefaultDisplay().getRealSize(point);
        // The width follows display rotation (90/270 means landscape), while y follows
        // configuration orientation.
        wmlp.width = (int) (isLandscape() ? mContext.getResources().getDimension(R.dimen.game_mode_float_window_width_landscape) :
                mContext.getResources().getDimension(R.dimen.game_mode_float_window_width));
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // In portrait the window sits 8dp below the status bar. Otherwise it sits 8dp from the
        // top.
        wmlp.y = (getNowScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) ? (getStatusBarHeight() + dp2px(8.0f)) : dp2px(8.0f);
        wmlp.packageName = mContext.getPackageName();
        return wmlp;
    }

    /**
     * Returns a Configuration.ORIENTATION_* value. This is what gets stored in mOldOrientation and
     * mNewOrientation.
     */
    private int getNowScreenOrientation() {
        return mContext.getResources().getConfiguration().orientation;
    }


    private int getWmRotation() {
        return mWindowManager.getDefaultDisplay().getRotation();
    }

    /**
     * Any existing window is removed first, so repeated setUp calls never stack two overlays. The
     * call flags are read only here and are not refreshed later.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void initView() {
        SwitchableLogger.debug(TAG, "initView");
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (isFloatWindowShowIng()) {
            mWindowManager.removeView(mFloatLayout);
        }
        // This pairs with onUiResumeChanged(false) in close.
        RaiseToAnswerManager.onUiResumeChanged(true);
        mFloatLayout = (LinearLayout) inflater.inflate(R.layout.view_incomming_game_model, null);
        mWindowManager.addView(mFloatLayout, getLayoutParams());
        SwipeUpHideLayout content = mFloatLayout.findViewById(R.id.content);


        ImageView endButton = mFloatLayout.findViewById(R.id.endButton);
        mAnwserView = mFloatLayout.findViewById(R.id.answerButton);
        mNameOrNumber = mFloatLayout.findViewById(R.id.nameOrnumber);
        mNumber = mFloatLayout.findViewById(R.id.number);
        mSoundButton = mFloatLayout.findViewById(R.id.soundButton);
        mCountDownTextView = mFloatLayout.findViewById(R.id.countdown_view);
        if (mCall != null) {
            isVideoCall = mCall.isVideoCall();
            isVideoUpgradeRequest = mCall.hasReceivedVideoUpgradeRequest();
            isWiredHeadsetOn = mAudioManager.isWiredHeadsetOn();
            if (isVideoCall || isVideoUpgradeRequest) {
                mAnwserView.setImageDrawable(mContext.getDrawable(R.drawable.notifition_btn_video_answer));
                mSoundButton.setVisibility(View.GONE);
            }

            // This runs after the video branch, so the XOS answer icon replaces the video answer
            // icon.
            if (isXOS) {
                endButton.setImageDrawable(mContext.getDrawable(R.drawable.ic_btn_decline_xos));
                mAnwserView.setImageDrawable(mContext.getDrawable(R.drawable.ic_btn_answer_xos));
            }

            if (isWiredHeadsetOn) {
                mSoundButton.setVisibility(View.GONE);
            }

        }
        // The countdown uses CallManager's incoming call, not mCall. It appears only when the GWSD
        // feature is supported, enabled and the call is a GWSD call.
        final DialerCall call = CallManager.getInstance().getIncomingCall();
        // The GWSD calls take the SIM slot (phone id) of the call's account.
        int phoneId = call == null ? -1 : SubscriptionManager.getSlotIndex(SubscriptionUtil.getSubId(mContext, call.getAccountHandle()));
        if (mCountDownTextView != null && AppInfo.isGwsdSupported() && AppInfo.isGameGwsdOn() && call != null && Utils.isInGwsdCall(phoneId)) {
            mCountDownTextView.setVisibility(View.VISIBLE);
            // The timer is in milliseconds, for example 9500 becomes 9 seconds.
            mCountDownTime = Utils.getGwsdCallTimer(phoneId) / 1000;
            String countDown = String.format(mContext.getString(R.string.game_mode_counts), mCountDownTime);
            mCountDownTextView.setText(countDown);
            // Pending ticks are cleared first so a rebuilt view never runs two countdown chains.
            mCountDownHandler.removeMessages(0);
            mCountDownHandler.sendEmptyMessageDelayed(0, 1000);
        }

        mAnwserView.setOnClickListener(this);
        endButton.setOnClickListener(this);
        mFloatLayout.setOnClickListener(this);
        mSoundButton.setOnClickListener(this);
        content.setOnSwipeHideListener(this);
    }

    private boolean isLandscape() {
        if (null == mWindowManager)
            return false;
        int rotation = mWindowManager.getDefaultDisplay().getRotation();
        return rotation == android.view.Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    /**
     * 是否是蓝牙
     */
    private boolean isRouteBT(CallAudioState audioState) {
        // This checks the supported route mask, not the active route. Available Bluetooth counts
        // even while audio is on the earpiece.
        return (audioState.getSupportedRouteMask() & CallAudioState.ROUTE_BLUETOOTH) == CallAudioState.ROUTE_BLUETOOTH;
    }

    @Override
    public void onRefreshColor() {

    }

    /**
     * A video call is answered bidirectionally. An upgrade request accepts the video and shows the
     * in-call screen. Anything else is answered audio-only. The window closes in every case.
     */
    @Override
    public void anwserCall() {
        if (mCall == null) {
            close(mContext);
            return;
        }
        if (mCall != null) {
            if (isVideoCall) {
                mCall.answer(VideoProfile.STATE_BIDIRECTIONAL);
            } else if (isVideoUpgradeRequest) {
                //视频升级电话接听
                mCall.getVideoTech().acceptVideoRequest(mContext);
                if (!InCallPresenter.getInstance().isShowingInCallUi()) {
                    InCallPresenter.getInstance().showInCall(false, false);
                }
            } else {
                mCall.answer(VideoProfile.STATE_AUDIO_ONLY);
            }
            close(mContext);
            if (!InCallUiFeatureOptions.getInstance().isGameOrVideoAssistantEnabled()) {
                InCallPresenter.getInstance().showInCall(false, false);
            }
        }
    }

    /**
     * mFloatLayout is cleared only if removeView succeeds. On any exception the failure is logged
     * and the field keeps the old view.
     */
    @Override
    public void close(Context context) {
        if (mFloatLayout != null) {
            try {
                mWindowManager.removeView(mFloatLayout);
                mFloatLayout = null;
                mOrientationListener.disable();
                RaiseToAnswerManager.onUiResumeChanged(false);

            } catch (Exception e) {
                SwitchableLogger.error("GameFloatWindow", String.format("close failed : %s", e));
            }
        }
    }


    @Override
    public boolean getCallIsVideoCall() {
        return isVideoCall || isVideoUpgradeRequest;
    }


    @Override
    public DialerCall getFloatWindowCall() {
        return mCall;
    }


    /**
     * Returns 0 when the platform status_bar_height dimen is not found.
     */
    public int getStatusBarHeight() {
        Context c = mContext;
        int statusBarHeight = 0;
        if (null != c) {
            Resources resources = c.getResources();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return c.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    @Override
    public boolean isFloatWindowShowIng() {
        // This also requires isShown, so an attached but hidden layout counts as not showing.
        return mFloatLayout != null && mFloatLayout.isShown();
    }

    @Override
    public void maybeCloseFloatWindow() {
        if (isVideoUpgradeRequest) {
            close(mContext);
        }
    }

    @Override
    public void onAudioStateChanged(CallAudioState audioState) {
        if (isFloatWindowShowIng()) {
            // isWiredHeadsetOn is the value captured in initView, not re-queried here.
            if (isRouteBT(audioState) || isWiredHeadsetOn || getCallIsVideoCall()) {
                if (null != mSoundButton)
                    mSoundButton.setVisibility(View.GONE);
            } else {
                if (null != mSoundButton)
                    mSoundButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick() {
        close(mContext);
        InCallPresenter.getInstance().showInCall(false, false);
    }

    /**
     * Besides closing, this unregisters the audio listener, refreshes the status bar notification
     * if supported and hides the island.
     */
    @Override
    public void onHide() {
        close(mContext);
        AudioStateProvider.getInstance().removeListener(this);
        if (InCallUiFeatureOptions.inCallNotificationBarSupported) {
            mStatusBarNotifier.updateInCallNotificationToStatusBar(true, CallManager.getInstance());
        }
        if (mDynamicIsland != null) {
            mDynamicIsland.setIslandShowing(false);
        }
    }

    /**
     * forceUpdate is unboxed when call ids match, so it must be non-null then. The status bar
     * panels are collapsed before anything else.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @SuppressLint("WrongConstant")
    @Override
    public void setUp(Context context, DialerCall call, ContactInfoCache.ContactCacheEntry info, Boolean forceUpdate) {
        StatusBarManager statusBarManager = (StatusBarManager) mContext.getSystemService("statusbar");
        Utils.collapseStatusBarPanels(statusBarManager);

        // The view is rebuilt only for a new call id, a forced update, or when no call was set
        // before. A null call never replaces an existing one.
        if (mCall != null && (call == null || (call.getId().equals(mCall.getId()) && !forceUpdate))) {
            // Same call already shown and no forced update
        } else {
            mCall = call;
            initView();
            if (null != mDynamicIsland) {
                mDynamicIsland.setFloatGameWindowShow(true);
            }
            mOrientationListener.enable();
        }


    }

    /**
     * The parameter shadows the field of the same name. The info is stored even while hidden, so
     * later calls compare against it. call must be non-null while the window is showing.
     */
    @Override
    public void updateFloatWindow(Context context, DialerCall call, ContactCacheEntry mContactInfo) {
        SwitchableLogger.debug(TAG, "updateFloatWindow");
        boolean isRouteBT = isRouteBT(AudioStateProvider.getInstance().getAudioState());
        if (this.mContactInfo != null
                && mContactInfo != null
                && TextUtils.equals(this.mContactInfo.number, mContactInfo.number)
                && TextUtils.equals(this.mContactInfo.namePrimary, mContactInfo.namePrimary)
                && mIsRouteBT == isRouteBT
                && mOldOrientation == mNewOrientation) {
            SwitchableLogger.debug(TAG, "updateFloatWindow same info dont't update!");
            return;
        }

        if (mNewOrientation != -1) {
            mOldOrientation = mNewOrientation;
        }
        mIsRouteBT = isRouteBT;
        this.mContactInfo = mContactInfo;
        if (isFloatWindowShowIng()) {
            mCall = call;
            int callState = call.getState();
            if (mContactInfo != null) {
                String content = getContentTitle(mContactInfo);
                mNameOrNumber.setText(content);
                // The number row is hidden when the title already is the number, or when there is
                // no number.
                if (content == null || content.equals(mContactInfo.number) || TextUtils.isEmpty(mContactInfo.number)) {
                    mNumber.setVisibility(View.GONE);
                } else {
                    mNumber.setText(mContactInfo.number);
                    mNumber.setVisibility(View.VISIBLE);
                    // In RTL the title is the bidi-wrapped number, so the plain-number check above
                    // misses it. This check catches that case.
                    if (LocaleTextUtils.isRTL()
                            && content.equals(BidiFormatter.getInstance().unicodeWrap(mContactInfo.number, TextDirectionHeuristics.LTR))) {
                        mNumber.setVisibility(View.GONE);
                    }
                }
            }
            if (callState == 4) {
                mAnwserView.setVisibility(View.VISIBLE);
            }

            if (isRouteBT || isVideoCall || isVideoUpgradeRequest || isWiredHeadsetOn) {
                if (null != mSoundButton)
                    mSoundButton.setVisibility(View.GONE);
            } else {
                if (null != mSoundButton)
                    mSoundButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.answerButton:
                anwserCall();
                Analytics.sendEvent(101460000186L, "incall_answer_cl", Pair.create("way", "normal"));

                // Answering from the answer button moves the speaker route back to the earpiece.
                // The sound button answers and forces the speaker instead.
                if (CallAudioState.ROUTE_SPEAKER == AudioStateProvider.getInstance().getAudioState().getRoute()) {
                    AudioRouteManager.getInstance().setAudioRoute(CallAudioState.ROUTE_EARPIECE);
                }
                PopTipUtils.dismissPopTip();
                break;
            case R.id.endButton:
                endButtonCallClick();
                break;
            case R.id.soundButton:
                anwserCall();
                if (CallAudioState.ROUTE_SPEAKER != AudioStateProvider.getInstance().getAudioState().getRoute()) {
                    AudioRouteManager.getInstance().setAudioRoute(CallAudioState.ROUTE_SPEAKER);
                }
                PopTipUtils.dismissPopTip();
                break;
            default:
                break;
        }
    }

    /**
     * Ticks once per second on the main looper. It stops rescheduling at 0 but still shows 0. For
     * example, starting at 3 it shows 2, 1, 0, then stops.
     */
    private final Handler mCountDownHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (mCountDownTextView != null) {
                if (mCountDownTime > 0) {
                    mCountDownTime--;
                    mCountDownHandler.sendEmptyMessageDelayed(0, 1000);
                }
                String countDown = String.format(mContext.getString(R.string.game_mode_counts), mCountDownTime);
                mCountDownTextView.setText(countDown);
            }
            return false;
        }
    });
}
