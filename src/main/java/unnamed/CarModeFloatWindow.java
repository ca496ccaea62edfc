package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.AudioManager;
import android.media.Image;
import android.media.ImageReader;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.provider.Settings;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.android.dialer.binary.common.DialerApplication;
import com.android.incallui.InCallPresenter;
import com.android.incallui.StatusBarNotifier;
import com.android.incallui.ContactInfoCache;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.android.incallui.video.impl.CheckableImageButton;
import com.torvavo.answer.AbsFloatWindow;
import com.torvavo.answer.FloatWindowService;
import com.torvavo.answer.listener.FloatWindowTouchListener;
import com.torvavo.answer.view.FloatWindowBackGround;
import com.torvavo.platform.PlatformSelector;
import com.torvavo.utils.InCallUiFeatureOptions;
import com.torvavo.views.MyToggleButton;
import com.sensetime.hand.model.CvHandInfo;
import com.sensetime.hand.model.CvPixelFormat;
import com.sensetime.hand.model.HandConfig;
import com.sensetime.util.HandOrientation;
import com.sh.smart.caller.R;

import java.util.Arrays;

/**
 * A compact call overlay with answer, decline and speaker buttons. It can also answer or reject by
 * hand gesture through the front camera, and owns the camera, reader, track thread and foreground
 * service while that runs.
 */
public class CarModeFloatWindow extends AbsFloatWindow implements View.OnClickListener, AudioStateProvider.GestureCallListener {
    private static final String TAG = "CarModeFloatWindow";
    private static final int ANSWER_ATTEMPTS = 10;
    private static final int ANSWER_CALL = 1001;
    private static final int ANSWER_TIME_INTERVAL_MILLS = 100;
    /**
     * Read once at class load; true unless the property equals "IN", so an unset property also
     * gives true.
     */
    public static final boolean IN_COUNTRY = !"IN".equals(SystemProperties.get("persist.sys.oobe_country"));
    private static final int OPEN_CAMERA_FLASH = 1005;
    private static final int OPEN_CAMERA_SUCCESS = 1004;
    private static final int REVERT_BUTTONS = 1003;
    private static final int REVERT_ORIGINAL_ANIM = 1002;

    public final BaseIslandController dynamicIsland;
    public final Context mContext;
    public int mOpenCameraAttempts = 0;
    public ConstraintLayout floatView;
    public Intent serviceIntent;
    public boolean serviceStarted = false;
    public final StatusBarNotifier notifier;
    public Drawable callProviderIcon;

    public final LayoutInflater mLayoutInflater;
    public MyToggleButton answerButton;
    public ToggleButton endButton;
    public TextView nameView;
    public TextView numberView;
    public TextView detailView;
    public TextView locationView;
    public ImageView simView;
    public FloatWindowBackGround backgroundView;
    public Chronometer timerView;
    public View numberLine;
    public CheckableImageButton speakerButton;

    @Override
    public void maybeCloseFloatWindow() {

    }

    @Override
    public boolean getCallIsVideoCall() {
        return false;
    }

    @Override
    public DialerCall getFloatWindowCall() {
        return null;
    }

    private static final int INTERVAL_FRAME = 2; // Detect interval(unit: frame)
    private static final int HAND_ANSWER = 1;
    private static final int HAND_DOWN = 3;
    public boolean answeredByGesture = true;
    public int frameCount = 0;
    public boolean hasCenterDrawable = false;
    public boolean hasVideoCapability = false;
    public final boolean xosDevice = PlatformSelector.osType == 1;
    public Size previewSize;
    public int previewTargetHeight;
    public float screenScale;
    public byte[] yuvBuffer;
    /**
     * trackRequested is set by the image listener once a frame is copied; trackBusy is set by the
     * track thread while it consumes one.
     */
    public volatile boolean trackRequested;
    public volatile boolean trackBusy;
    public boolean trackStopped;
    public CvHandInfo[] handInfos;
    public Thread trackThread;
    public HandTracker cvHandTrack;
    public CameraManager cameraManager;
    public String cameraId;
    public ImageReader imageReader;
    public CameraDevice cameraDevice;
    public boolean gestureRunning;
    /**
     * Static, so shared by every instance; it guards filling and consuming yuvBuffer.
     */
    public static final Object LOCK = new Object();

    /**
     * No handler is passed to openCamera, so these callbacks run on the looper of the thread that
     * called it. On disconnect or error the buttons are restored and gesture tracking stopped
     * through the main-thread handler.
     */
    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onDisconnected(@NonNull CameraDevice device) {
            LogUtil.i(TAG, "mStateCallback.onDisconnected");
            mHandler.sendEmptyMessage(REVERT_BUTTONS);
            device.close();
            cameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice device, int error) {
            LogUtil.i(TAG, "mStateCallback.onError error: " + error);
            mHandler.sendEmptyMessage(REVERT_BUTTONS);
            device.close();
            cameraDevice = null;
        }

        @Override
        public void onOpened(@NonNull CameraDevice device) {
            LogUtil.i(TAG, "mStateCallback.onOpened");
            // cameraDevice must be set before startPreview, which reads it; OPEN_CAMERA_SUCCESS is
            // posted afterwards so the handler sees the open device.
            cameraDevice = device;
            startPreview();
            mHandler.sendEmptyMessage(OPEN_CAMERA_SUCCESS);
        }
    };

    /**
     * Runs on the main looper. Each case first drops queued copies of its own message so a burst
     * of identical gesture hits acts once.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Null once no call is ringing, for example after it was answered, so every use checks
            // it.
            DialerCall call = CallManager.getInstance().getIncomingCall();
            LogUtil.i(TAG, "handleMessage: " + msg.what);
            switch (msg.what) {
                case ANSWER_CALL:
                    mHandler.removeMessages(ANSWER_CALL);
                    if (call != null) {
                        call.answer();
                    }
                    if (xosDevice) {
                        endButton.setBackgroundResource(R.drawable.ic_btn_decline_xos);
                    } else {
                        endButton.setBackgroundResource(R.drawable.ic_btn_decline_hios);
                    }
                    anwserCall();
                    releaseCamera();
                    if (gestureRunning) {
                        // Stopping recognition joins the track thread on the main thread, after
                        // the camera is already closed so no new frames arrive.
                        stopGestureRecognition();
                    }
                    PopTipUtils.dismissPopTip();
                    // answeredByGesture starts true and is cleared after the first report or
                    // reject, so each happens at most once per window.
                    if (answeredByGesture) {
                        Analytics.sendEvent(101460000186L, "incall_answer_cl", Pair.create("way", "gesture"));
                        answeredByGesture = false;
                    }
                    AudioManager audioManager = (AudioManager) DialerApplication.getProtectedContext().getSystemService(Context.AUDIO_SERVICE);
                    // After a gesture answer, the route is switched to 8 only from routes 4 or 1
                    // and only when no wired headset is connected; the speaker button is checked
                    // to match.
                    if (4 == AudioStateProvider.getInstance().getAudioState().getRoute() || 1 == AudioStateProvider.getInstance().getAudioState().getRoute()) {
                        if (!audioManager.isWiredHeadsetOn()) {
                            AudioRouteManager.getInstance().setAudioRoute(8);
                            if (speakerButton != null) {
                                speakerButton.setChecked(true);
                            }

                        }

                    }
                    break;
                // A down gesture rejects the ringing call, at most once per window because of
                // answeredByGesture.
                case REVERT_ORIGINAL_ANIM:
                    mHandler.removeMessages(REVERT_ORIGINAL_ANIM);
                    if (answeredByGesture) {
                        if (call != null) {
                            call.reject(false, null);
                        }
                        answeredByGesture = false;
                    }
                    break;
                case REVERT_BUTTONS:
                    mHandler.removeMessages(REVERT_BUTTONS);
                    revertTwoButtonsBackground();
                    if (gestureRunning) {
                        stopGestureRecognition();
                    }
                    break;
                case OPEN_CAMERA_SUCCESS:
                    mHandler.removeMessages(OPEN_CAMERA_SUCCESS);
                    // The device is checked again because an error or disconnect may have cleared
                    // it between posting and delivery.
                    LogUtil.i(TAG, "mCameraDevice inited: " + (cameraDevice != null));
                    if (cameraDevice != null) {
                        answerButton.setCenterDrawableById(R.drawable.notifition_btn_gesture_answer);
                        endButton.setBackgroundResource(R.drawable.notifition_btn_gesture_deline);
                        startGestureRecognition();
                    }
                    break;
                case OPEN_CAMERA_FLASH:
                    mHandler.removeMessages(OPEN_CAMERA_FLASH);
                    openCamera();
                    break;
                default:
                    break;
            }
        }
    };
    public final WindowManager mWindowManager;

    public CarModeFloatWindow(Context context, StatusBarNotifier mStatusBarNotifier) {
        this.mContext = context;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mLayoutInflater = LayoutInflater.from(context);
        this.notifier = mStatusBarNotifier;
        this.dynamicIsland = mStatusBarNotifier.getDynamicIsland();
    }

    //friendly name
    public final String getDisplayText(ContactInfoCache.ContactCacheEntry contactCache) {
        // Prefers the contact name; otherwise wraps the number as left-to-right so it keeps its
        // order in right-to-left layouts. Returns null when both are empty.
        String displayName = contactCache.namePrimary;
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        }
        if (TextUtils.isEmpty(contactCache.number)) {
            return null;
        }
        return BidiFormatter.getInstance().unicodeWrap(contactCache.number, TextDirectionHeuristics.LTR);
    }


    // setup windows
    @Override
    public void setUp(Context context, DialerCall call, ContactInfoCache.ContactCacheEntry contactCache, Boolean zoomedFloatWindow) {
        // initView must come first because bindCallInfo writes into the views it inflates; the
        // window is added only after binding so it appears with content.
        LogUtil.i(TAG, " updateFloatWindow initView ");
        initView();
        if (dynamicIsland != null) {
            dynamicIsland.setFloatWindowShow(true);
        }
        bindCallInfo(context, call, contactCache, zoomedFloatWindow);
        mWindowManager.addView(floatView, getLayoutParams());
        AudioStateProvider.getInstance().addListener(this);
        floatView.setVisibility(View.VISIBLE);

    }


    // init view
    public final void initView() {
        LogUtil.i(TAG, " updateFloatWindow initView ");
        // dismissWindow removes any earlier window and releases its camera and tracking before a
        // new view is inflated.
        dismissWindow();
        RaiseToAnswerManager.onUiResumeChanged(true);
        // Reached only when removal in dismissWindow failed and left floatView set.
        if (floatView != null && floatView.isShown()) {
            mWindowManager.removeView(floatView);
        }
        floatView = (ConstraintLayout) mLayoutInflater.inflate(R.layout.os_float_window, null);
        answerButton = floatView.findViewById(R.id.btn_car_window_answerButton);
        endButton = floatView.findViewById(R.id.btn_car_window_endButton);
        backgroundView = floatView.findViewById(R.id.float_window_button);
        speakerButton = floatView.findViewById(R.id.btn_car_window_speaker);

        DialerCall call = CallManager.getInstance().getIncomingCall();
        if (call != null) {
            hasCenterDrawable = call.isVideoCall();
            hasVideoCapability = call.hasCapability(Call.Details.CAPABILITY_SUPPORTS_VT_LOCAL_BIDIRECTIONAL);
            if (hasCenterDrawable || hasVideoCapability) {
                answerButton.setCenterDrawable(true);
            }
        }
        if (xosDevice) {
            endButton.setBackgroundResource(R.drawable.ic_btn_decline_xos);
        } else {
            endButton.setBackgroundResource(R.drawable.ic_btn_decline_hios);
        }

        answerButton.setOnClickListener(this);
        endButton.setOnClickListener(this);
        backgroundView.setListener(new FloatWindowTouchListener() {
            @Override
            public void click() {
                ((TelecomManager) mContext.getSystemService(Context.TELECOM_SERVICE)).showInCallScreen(false);
                close(mContext);
            }

            @Override
            public void MoveUp() {
                TelecomUtil.silenceRinger(mContext);
                close(mContext);
                notifier.updateInCallNotificationToStatusBar(true, CallManager.getInstance());
            }
        });
        speakerButton.setOnClickListener(this);
        if (null != CallManager.getInstance().getIncomingCall() &&   CallManager.getInstance().getIncomingCall().isVideoCall()) {
            answerButton.setBackgroundResource(R.drawable.videocall_video_button_background);
        }
        nameView = floatView.findViewById(R.id.window_name);
        numberView = floatView.findViewById(R.id.window_number);
        numberLine = floatView.findViewById(R.id.window_number_line);
        detailView = floatView.findViewById(R.id.car_window_detail);
        locationView = floatView.findViewById(R.id.window_location);
        nameView.setSelected(true);
        simView = floatView.findViewById(R.id.car_window_sim);
        timerView = floatView.findViewById(R.id.car_window_chronometer);
        // Gesture answering is offered only when licensed, the full in-call screen is not showing
        // and the global setting equals 1.
        if (DialerApplication.isLicensed() && !InCallPresenter.getInstance().isShowingInCallUi()) {
            boolean gesture_anwser_open = Settings.Global.getInt(this.mContext.getContentResolver(), "gesture_answer_status", 0) == 1;
            if (gesture_anwser_open) {
                BatteryManager batteryManager = (BatteryManager) mContext.getSystemService(Context.BATTERY_SERVICE);
                int batteryCapacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                int batteryStatus = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
                LogUtil.i(TAG, "batteryCapacity: " + batteryCapacity + ", batteryStatus: " + batteryStatus);
                // When not charging and below 15 percent, a toast is shown and the camera is
                // skipped; the views are already bound by this point.
                if (batteryStatus != BatteryManager.BATTERY_STATUS_CHARGING) {
                    if (batteryCapacity < 15) {
                        Toast.makeText(DialerApplication.getProtectedContext(), R.string.gesture_low_power_tips, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
            // Skipped while a camera or tracking is already running.
            if (gesture_anwser_open && cameraDevice == null && !gestureRunning) {
                cameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
                initCamera();
            }
        }


    }


    // bind call info
    public final void bindCallInfo(Context context, DialerCall call, ContactInfoCache.ContactCacheEntry contactCache, Boolean zoomedFloatWindow) {
        // Returns without touching the views when either argument is null.
        if (call == null || contactCache == null) {
            return;
        }
        String displayName = getDisplayText(contactCache);
        nameView.setText(BidiText.wrap(displayName));
        // The separate number line is shown only when both name and number exist; otherwise the
        // name view already carries the number.
        if (TextUtils.isEmpty(contactCache.namePrimary) || TextUtils.isEmpty(contactCache.number)) {

        } else {
            numberView.setText(InCallAudioHelper.wrapLtr(contactCache.number));
            numberView.setVisibility(View.VISIBLE);
            numberLine.setVisibility(View.VISIBLE);
        }
        callProviderIcon = getCallProviderIcon(call);
        // The SIM icon and location appear only while the speaker button is gone; anwserCall makes
        // it visible.
        if (callProviderIcon != null && speakerButton.getVisibility() == View.GONE) {
            callProviderIcon.setColorFilter(context.getColor(R.color.float_window_locaton_color), PorterDuff.Mode.SRC_IN);
            simView.setBackground(callProviderIcon);
            simView.setVisibility(View.VISIBLE);

        }

        if (!TextUtils.isEmpty(contactCache.location) && IN_COUNTRY && speakerButton.getVisibility() == View.GONE) {
            locationView.setText(contactCache.location);
            locationView.setVisibility(View.VISIBLE);
        }
        // The timer starts for any state other than INCOMING.
        if (call.getState() != DialerCall.State.INCOMING) {
            // The visibility check keeps repeated updates from resetting a running timer.
            if (timerView.getVisibility() != View.VISIBLE) {
                // Converts the wall-clock connect time into an elapsedRealtime base: for a call
                // connected 30 s ago, time is 30000 and the chronometer shows 00:30.
                long connectTime = call.getConnectTimeMillis();
                long time = System.currentTimeMillis() - connectTime;
                long timeBase = SystemClock.elapsedRealtime() - time;
                timerView.setBase(timeBase);
                timerView.start();
                timerView.setVisibility(View.VISIBLE);
            }
            detailView.setVisibility(View.GONE);


        }
    }


    @Override
    public void updateFloatWindow(Context context, DialerCall call, ContactInfoCache.ContactCacheEntry contactCache) {
        // A null call closes the window instead of binding.
        if (call != null) {
            bindCallInfo(context, call, contactCache, false);
        } else {
            close(context);
        }
    }

    @Override
    public boolean isFloatWindowShowIng() {
        return floatView != null && floatView.isShown();
    }

    /**
     * Unlike close, this also releases the camera and gesture tracking, and it leaves the dynamic
     * island untouched. If removeView throws, floatView stays set.
     */
    public void dismissWindow() {
        LogUtil.i(TAG, "Disconnect close this window");
        if (floatView != null) {
            try {
                RaiseToAnswerManager.onUiResumeChanged(false);
                mWindowManager.removeView(floatView);
                floatView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AudioStateProvider.getInstance().removeListener(this);
        closeCameraDevice();
        if (gestureRunning) {
            stopGestureRecognition();
        }
    }

    @Override
    public void close(Context context) {
        LogUtil.i(TAG, "close this window");
        if (floatView != null) {
            try {
                RaiseToAnswerManager.onUiResumeChanged(false);
                mWindowManager.removeView(floatView);
                floatView = null;
                if (mContext != null && serviceIntent != null && serviceStarted) {
                    mContext.stopService(serviceIntent);
                    serviceStarted = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AudioStateProvider.getInstance().removeListener(this);
        closeCameraDevice();
        if (gestureRunning) {
            stopGestureRecognition();
        }
        // The island is told the window is gone; if it is still showing, the status bar icon is
        // hidden and the island sent again.
        if (dynamicIsland != null) {
            dynamicIsland.setFloatWindowShow(false);
            if (dynamicIsland.isIslandShowing()) {
                dynamicIsland.updateIsland(true);
            }
        }
    }

    @SuppressLint("MissingPermission")
    public final Drawable getCallProviderIcon(DialerCall call) {
        PhoneAccount phoneAccount = getAccountForCall(call);
        TelecomManager tm = InCallPresenter.getInstance().getTelecomManager();
        // An icon is returned only when the account has one and more than one call-capable account
        // exists.
        if (phoneAccount != null && phoneAccount.getIcon() != null && tm.getCallCapablePhoneAccounts().size() > 1) {
            return call.getProviderIcon();

        } else {
            LogUtil.i("getCallProviderIcon", "not icon");
            return null;
        }

    }


    /**
     * Returns null for a call without an account handle or when the lookup throws.
     */
    public final PhoneAccount getAccountForCall(DialerCall call) {
        PhoneAccountHandle phoneAccountHandle = call.getAccountHandle();
        if (phoneAccountHandle == null) {
            return null;
        }
        try {
            return InCallPresenter.getInstance().getTelecomManager().getPhoneAccount(phoneAccountHandle);
        } catch (Exception e) {
            LogUtil.e("FloatWindow.getAccountForCall", "Exception: " + e.getMessage());
            return null;
        }
    }

    @Override
    public void anwserCall() {
        LogUtil.i(TAG, "Call State is not incoming, show the active state window");
        answerButton.setVisibility(View.GONE);
        speakerButton.setVisibility(View.VISIBLE);
        locationView.setVisibility(View.GONE);
        simView.setVisibility(View.GONE);
        if (endButton != null) {
            if (xosDevice) {
                endButton.setBackgroundResource(R.drawable.ic_btn_decline_xos);
            } else {
                endButton.setBackgroundResource(R.drawable.ic_btn_decline_hios);
            }
        }

        boolean gameMode = InCallUiFeatureOptions.getInstance().isAnyGameModeEnabled();
        boolean needForce = Settings.Global.getInt(mContext.getContentResolver(), "is_call_background_enable", 0) == 1;
        // Game mode or the background-call setting forces route 8 unless it is already active.
        if (gameMode || needForce) {
            LogUtil.i(TAG, "in game mode, set speaker");
            if (8 != AudioStateProvider.getInstance().getAudioState().getRoute()) {
                AudioRouteManager.getInstance().setAudioRoute(8);
            }
        }
    }


    @Override
    public void onClick(View v) {
        DialerCall call = CallManager.getInstance().getIncomingCall();

        switch (v.getId()) {
            case R.id.float_window_button:
                LogUtil.i(TAG, "click this window, show InCallActivity");
                InCallPresenter.getInstance().showInCall(false, false);
                dismissWindow();
                break;
            case R.id.btn_car_window_answerButton:
                if (call != null) {
                    LogUtil.i(TAG, "answer call click, answer");
                    // Auto (driving) mode chooses between answer(0) and the default answer.
                    if (InCallAudioHelper.isAutoModeOn(mContext)) {
                        call.answer(0);
                    } else {
                        call.answer();
                    }
                    // For video calls the incoming layout is kept after answering.
                    if (hasCenterDrawable) {
                        return;
                    } else {
                        anwserCall();
                    }
                }
                break;
            case R.id.btn_car_window_endButton:
                // Without a ringing call the button ends the active call instead.
                if (call == null) {
                    DialerCall activeCall = CallManager.getInstance().getActiveCall();
                    if (activeCall != null) {
                        activeCall.disconnect();
                    }
                } else {
                    call.reject(false, null);
                }
                LogUtil.i(TAG, "end call click, disconnect");
                dismissWindow();
                break;

            case R.id.btn_car_window_speaker:
                if (v instanceof CheckableImageButton) {
                    LogUtil.i(TAG, "speaker click");
                    CheckableImageButton speakerButton = (CheckableImageButton) v;
                    // The route is chosen from the current checked state; onAudioStateChanged then
                    // updates the check from the new route.
                    if (speakerButton.isChecked()) {
                        AudioRouteManager.getInstance().setAudioRoute(CallAudioState.ROUTE_WIRED_OR_EARPIECE);
                    } else {
                        AudioRouteManager.getInstance().setAudioRoute(CallAudioState.ROUTE_SPEAKER);

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps display rotation to degrees: 0 gives 90, 90 gives 0, 180 gives 270, 270 gives 180.
     * Without a WindowManager, or for any other rotation, the result is 90.
     */
    public final int getCameraDisplayOrientation() {
        int degrees = 90;
        if (mWindowManager != null) {
            int rotation =
                    mWindowManager.getDefaultDisplay()
                            .getRotation();
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 90;
                    break;
                case Surface.ROTATION_90:
                    degrees = 0;
                    break;
                case Surface.ROTATION_180:
                    degrees = 270;
                    break;
                case Surface.ROTATION_270:
                    degrees = 180;
                    break;
            }
        }
        LogUtil.i(TAG, "getCameraDisplayOrientation, mDegrees: " + degrees);
        return degrees;
    }

    /**
     * Restores the incoming-call button looks after gesture mode changed them; does nothing before
     * the views exist.
     */
    public final void revertTwoButtonsBackground() {
        if (answerButton == null || endButton == null) {
            return;
        }
        if (hasCenterDrawable || hasVideoCapability) {
            answerButton.setCenterDrawable(true);
        } else {
            answerButton.setCenterDrawable(false);
        }
        if (xosDevice) {
            endButton.setBackgroundResource(R.drawable.ic_btn_decline_xos);
        } else {
            endButton.setBackgroundResource(R.drawable.ic_btn_decline_hios);
        }
    }

    @Override
    public void onAudioStateChanged(CallAudioState state) {

        // Keeps the speaker toggle in step with the actual route, whoever changed it.
        if (speakerButton != null) {
            speakerButton.setChecked(state.getRoute() == CallAudioState.ROUTE_SPEAKER);
        }
    }

    /**
     * Re-resolves theme colors; each view is null-checked because this may run before initView.
     * The SIM icon is recolored only while visible.
     */
    @Override
    public void onRefreshColor() {
        if (mContext == null) {
            return;
        }
        if (backgroundView != null) {
            backgroundView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.float_window_bg));
        }
        if (nameView != null) {
            nameView.setTextColor(ContextCompat.getColor(mContext, R.color.os_primary_text_color));
        }
        if (numberView != null) {
            numberView.setTextColor(ContextCompat.getColor(mContext, R.color.float_window_locaton_color));
        }
        if (timerView != null) {
            timerView.setTextColor(ContextCompat.getColor(mContext, R.color.float_window_locaton_color));
        }
        if (detailView != null) {
            detailView.setTextColor(ContextCompat.getColor(mContext, R.color.float_window_locaton_color));
        }
        if (locationView != null) {
            locationView.setTextColor(ContextCompat.getColor(mContext, R.color.float_window_locaton_color));
        }
        if (simView != null && simView.getVisibility() == View.VISIBLE && callProviderIcon != null) {
            callProviderIcon.setColorFilter(mContext.getColor(R.color.float_window_locaton_color), PorterDuff.Mode.SRC_IN);
            simView.setBackground(callProviderIcon);
        }


    }

    /**
     * Requires cameraDevice to be open. A failed builder leaves no preview and reports nothing. A
     * new ImageReader replaces imageReader on every call.
     */
    public final void startPreview() {
        CaptureRequest.Builder builder = null;
        try {
            builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (builder != null) {
            setupImageReader();
            ImageReader reader = imageReader;
            if (reader != null) {
                final Surface surface = reader.getSurface();
                builder.addTarget(surface);
                builder.set(CaptureRequest.FLASH_MODE, 0);
                builder.set(CaptureRequest.CONTROL_AE_MODE, 1);
                builder.set(CaptureRequest.CONTROL_AF_MODE, 1);
                int orientation = this.getCameraDisplayOrientation();
                builder.set(CaptureRequest.JPEG_ORIENTATION, orientation);

                try {
                    final CaptureRequest.Builder finalBuilder = builder;
                    cameraDevice.createCaptureSession(Arrays.asList(surface), new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                            LogUtil.i(TAG, "onConfigureFailed");
                        }

                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession session) {
                            LogUtil.i(TAG, "onConfigured");

                            try {
                                // The repeating request keeps frames flowing into the reader until
                                // the session or device closes.
                                session.setRepeatingRequest(finalBuilder.build(), null, null);
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, null);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public final void initCamera() {
        LogUtil.i(TAG, "startForegroundService");
        // The foreground service is started before camera access; serviceStarted lets
        // closeCameraDevice, close and the openCamera failure path stop it once.
        serviceIntent = new Intent(mContext, FloatWindowService.class);
        serviceStarted = true;
        mContext.startService(serviceIntent);
        LogUtil.i(TAG, "initCamera()");
        // previewTargetHeight and screenScale must be set before getFitPreviewSize runs in the
        // loop below.
        previewTargetHeight = 1080;
        screenScale = getScreenScale();
        if (cameraManager != null) {
            String[] cameraIds = null;
            try {
                cameraIds = cameraManager.getCameraIdList();
            } catch (CameraAccessException e) {
                LogUtil.i(TAG, "getCameraIdList, CameraAccessException: " + e);
                return;
            } catch (Exception e) {
                LogUtil.i(TAG, "getCameraIdList, Exception: " + e);
                return;
            }

            for (int i = 0; i < cameraIds.length; i++) {
                CameraCharacteristics characteristics = null;

                try {
                    characteristics = cameraManager.getCameraCharacteristics(cameraIds[i]);
                } catch (IllegalArgumentException e) {
                    LogUtil.i(TAG, "getCameraCharacteristics, IllegalArgumentException: " + e);
                } catch (CameraAccessException e) {
                    LogUtil.i(TAG, "getCameraCharacteristics, CameraAccessException: " + e);
                } catch (Exception e) {
                    LogUtil.i(TAG, "getCameraCharacteristics, exception: " + e);
                }

                if (characteristics != null) {

                    StreamConfigurationMap map;
                    int facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    previewSize = getFitPreviewSize(map.getOutputSizes(SurfaceTexture.class));
                    LogUtil.i(TAG, "mPreviewSize, width: " + previewSize.getWidth() + ", height: " + previewSize.getHeight());

                    // cameraId ends as the last front-facing camera in list order.
                    if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                        cameraId = cameraIds[i];

                    }
                }
            }

        }
        openCamera();

    }

    @SuppressLint("MissingPermission")
    public final void openCamera() {
        if (cameraManager != null) {
            try {
                // The permission check runs before opening; any exception it throws takes the same
                // retry path as an open failure.
                CallLogPermissions.checkPermission(mContext, Manifest.permission.CAMERA, Binder.getCallingUid(), mContext.getPackageName());
                cameraManager.openCamera(cameraId, stateCallback, null);
            } catch (CameraAccessException e) {
                LogUtil.i(TAG, "openCamera, access exception: " + e);
                // Retries run while the counter is at most ANSWER_ATTEMPTS, so up to 11 retries
                // spaced 100 ms apart, counted on this instance.
                if (mOpenCameraAttempts <= ANSWER_ATTEMPTS) {
                    mHandler.sendEmptyMessageDelayed(OPEN_CAMERA_FLASH, ANSWER_TIME_INTERVAL_MILLS);
                    mOpenCameraAttempts++;
                }
            } catch (Exception e) {
                LogUtil.i(TAG, "openCamera, exception: " + e);
                if (mOpenCameraAttempts <= ANSWER_ATTEMPTS) {
                    mHandler.sendEmptyMessageDelayed(OPEN_CAMERA_FLASH, ANSWER_TIME_INTERVAL_MILLS);
                    mOpenCameraAttempts++;
                }
                // Unlike an access failure, any other failure also stops the foreground service
                // started in initCamera.
                if (mContext != null && serviceIntent != null && serviceStarted) {
                    mContext.stopService(serviceIntent);
                    serviceStarted = false;
                }
            }
        }
    }

    /**
     * Only sizes whose width times screenScale equals the height exactly are considered; among
     * them the height closest to previewTargetHeight wins and an exact match returns at once. With
     * scale 0.75, 1440x1080 matches (1440 * 0.75 = 1080). If no size matches, the first entry is
     * returned; an empty array throws.
     */
    public final Size getFitPreviewSize(Size[] sizeArr) {
        int diff = Integer.MAX_VALUE;
        int tempIndex = 0;
        for (int i = 0; i < sizeArr.length; i++) {
            final Size size = sizeArr[i];
            if (!(size.getWidth() * screenScale == size.getHeight())) {
                continue;
            }

            int tempDiff = Math.abs(previewTargetHeight - size.getHeight());
            if (tempDiff == 0)
                return size;
            if (diff > tempDiff) {
                tempIndex = i;
                diff = tempDiff;
            }
        }
        return sizeArr[tempIndex];
    }

    /**
     * The short-to-long side ratio is snapped to the nearer of 0.75 and 0.5625, ties going to
     * 0.75. A 1080x2400 screen gives 0.45, which is 0.1125 from 0.5625 and 0.3 from 0.75, so
     * 0.5625.
     */
    public final float getScreenScale() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        float scale;
        if (width > height) {
            scale = height / (float) width;
        } else {
            scale = width / (float) height;
        }
        if (Math.abs(scale - 0.75f) > Math.abs(scale - 0.5625f)) {
            scale = 0.5625f;
        } else {
            scale = 0.75f;
        }

        return scale;

    }

    public final void setupImageReader() {
        // A maximum of one image means each frame must be closed before the next can be acquired,
        // so both the success and the exception paths close it.
        imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), 35, 1);
        if (imageReader == null) {
            return;
        }
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                Image image = null;
                try {
                    image = reader.acquireNextImage();
                    image.getPlanes();
                    // One full frame in 4:2:0 layout takes width*height*3/2 bytes; for 1440x1080
                    // that is 1,555,200 * 3 / 2 = 2,332,800 bytes.
                    int size = image.getWidth() * image.getHeight() * 3 / 2;
                    // Frames that arrive while the track thread is busy are dropped, not queued.
                    // The buffer is refilled under LOCK so the track thread, which reads under the
                    // same lock, never sees a half-copied frame.
                    if (!isTrackBusy()) {
                        synchronized (CarModeFloatWindow.this.getLock()) {
                            CarModeFloatWindow.this.yuvBuffer = new byte[size];
                            byte[] nv21 = YuvImageUtil.imageToNv21(image, 0);
                            if (nv21 != null && CarModeFloatWindow.this.yuvBuffer != null) {
                                System.arraycopy(nv21, 0, CarModeFloatWindow.this.yuvBuffer, 0, size);
                            }
                        }
                        // frameCount counts only frames handed to the tracker, and gesture hits
                        // are ignored until it passes INTERVAL_FRAME.
                        CarModeFloatWindow.this.frameCount++;
                        CarModeFloatWindow.this.trackRequested = true;
                    }
                    image.close();
                } catch (Exception e) {
                    if (image != null) {
                        image.close();
                    }
                    trackRequested = false;
                    LogUtil.i(TAG, "onImageAvailable exception: " + e);
                }

            }
        }, null);
    }

    /**
     * Only releases any previous tracker; a new one is created on first use in the track thread.
     */
    public final void initTrack(boolean switchModel, HandConfig.HandImageResize imageResize, int instanceNum) {
        releaseCvFaceTrack();
        long start = System.currentTimeMillis();
        LogUtil.i(TAG, "initTrack create CvFaceTrack time: " + (System.currentTimeMillis() - start));
    }

    public final void startTrackThread() {
        trackStopped = false;
        trackThread = new Thread() {
            @Override
            public void run() {
                // The loop polls the volatile flags and ends once trackStopped is set or the
                // thread is interrupted.
                while (!CarModeFloatWindow.this.isTrackStopped() && !Thread.interrupted()) {
                    if (CarModeFloatWindow.this.isTrackRequested()) {
                        CarModeFloatWindow.this.setTrackBusy(true);
                        synchronized (getLock()) {
                            // The tracker is created lazily here, on the track thread and under
                            // LOCK, because initTrack only releases any previous instance.
                            if (CarModeFloatWindow.this.getCvHandTrack() == null) {
                                CarModeFloatWindow.this.setCvHandTrack(new HandTracker(null, HandConfig.TrackThreadCount.DEFAULT_CONFIG));
                            }
                            CarModeFloatWindow.this.setHandInfos(CarModeFloatWindow.this.trackFrame(CarModeFloatWindow.this.getYuvBuffer()));
                            if (CarModeFloatWindow.this.getHandInfos() != null) {
                                for (int i = 0; i < CarModeFloatWindow.this.getHandInfos().length; i++) {
                                    // Scanning stops at the first hand whose type is outside
                                    // 0..13; later entries are not looked at.
                                    if (CarModeFloatWindow.this.getHandInfos()[i].handType >= 14 || CarModeFloatWindow.this.getHandInfos()[i].handType < 0) {
                                        break;
                                    }

                                    LogUtil.i(TAG, "track.mHandInfos[" + i + "].handType: " + CarModeFloatWindow.this.getHandInfos()[i].handType);
                                    LogUtil.i(TAG, "track.mHandInfos[" + i + "].score: " + CarModeFloatWindow.this.getHandInfos()[i].score);
                                    // A hit needs a score of at least 0.7 and more than
                                    // INTERVAL_FRAME handed-over frames. This may post ANSWER_CALL
                                    // or REVERT_ORIGINAL_ANIM on many frames in a row; the handler
                                    // removes queued duplicates.
                                    if (0.7 <= CarModeFloatWindow.this.getHandInfos()[i].score && CarModeFloatWindow.this.getFrameCount() > INTERVAL_FRAME) {
                                        if (HAND_ANSWER == CarModeFloatWindow.this.getHandInfos()[i].handType) {
                                            Log.e("InCall", "EVENT_HAND_ANSWER 2");
                                            CarModeFloatWindow.this.getHandler().sendEmptyMessage(ANSWER_CALL);
                                        } else if (HAND_DOWN == CarModeFloatWindow.this.getHandInfos()[i].handType) {
                                            CarModeFloatWindow.this.getHandler().sendEmptyMessage(REVERT_ORIGINAL_ANIM);
                                        }
                                    }
                                }
                            }
                        }

                        // Dropping the buffer and clearing both flags hands the next frame back to
                        // the image listener, which only fills yuvBuffer while trackBusy is false.
                        CarModeFloatWindow.this.setYuvBuffer(null);
                        CarModeFloatWindow.this.setTrackBusy(false);
                        CarModeFloatWindow.this.setTrackRequested(false);
                    }
                }

                LogUtil.i(TAG, "mTrackThread  End ");
            }
        };
        trackThread.start();
    }


    public final void stopTrackThread() {
        trackStopped = true;
        if (trackThread != null) {
            try {
                trackThread.interrupt();
                // join blocks the caller until the loop ends; from the handler this holds the main
                // thread for at most the frame in progress.
                trackThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private CvHandInfo[] trackFrame(byte[] yuv) {

        return track(yuv);
    }

    public final CvHandInfo[] track(byte[] yuv) {
        if (cvHandTrack == null) {
            LogUtil.i(TAG, "mCvHandTrack == null");
            return null;
        } else {

            int orientation = this.getCameraDisplayOrientation();

            // Orientation 90 maps to RIGHT, 180 to DOWN, 0 to UP and anything else to LEFT.
            HandOrientation handOrientation
                    = orientation == 90 ? HandOrientation.RIGHT : (orientation == 180 ? HandOrientation.DOWN : (orientation == 0 ? HandOrientation.UP : HandOrientation.LEFT));
            long start = System.currentTimeMillis();
            CvHandInfo[] result;

            // The buffer is assumed to be in the previewSize dimensions; a null or empty buffer
            // yields null, which the track thread treats as no hands.
            if (yuv != null && yuv.length != 0) {
                result = cvHandTrack.track(yuv, CvPixelFormat.YUV420P, previewSize.getWidth(), previewSize.getHeight(), handOrientation);
            } else {
                LogUtil.i(TAG, "track  yuv420p == null return");
                result = null;
            }

            long end = System.currentTimeMillis();
            LogUtil.i(TAG, "Hand track time: " + (end - start) + ", hand count: " + (result == null ? 0 : result.length));
            return result;
        }
    }

    public final void releaseCvFaceTrack() {
        if (cvHandTrack != null) {
            LogUtil.i(TAG, "releaseCvFaceTrack()");
            cvHandTrack.destroyTrack();
            cvHandTrack = null;
        }

    }

    /**
     * The reader is closed before the device and the service stopped last; each step is guarded,
     * so repeated calls do nothing.
     */
    public final void closeCameraDevice() {
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (cameraDevice != null) {
            LogUtil.i(TAG, "closeCameraDevice()");
            try {
                cameraDevice.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            cameraDevice = null;
        }

        if (serviceStarted) {
            LogUtil.i(TAG, "stopForegroundService");
            mContext.stopService(serviceIntent);
            serviceStarted = false;
        }


    }

    private void releaseCamera() {
        this.closeCameraDevice();
    }

    public final void startGestureRecognition() {
        LogUtil.i(TAG, "startGestureRecognition()");
        this.initTrack(false, GestureConfig.HAND_IMAGE_RESIZE, GestureConfig.VIDEO_CHANNEL);
        this.startTrackThread();
        // gestureRunning guards callers against starting or stopping recognition twice.
        this.gestureRunning = true;
    }

    public final void stopGestureRecognition() {
        LogUtil.i(TAG, "stopGestureRecognition()");
        // The thread is joined before the tracker is released, so release never runs while a frame
        // is still being tracked.
        stopTrackThread();
        this.releaseCvFaceTrack();
        this.gestureRunning = false;
    }

    private Object getLock() {
        return LOCK;
    }

    private int getFrameCount() {
        return frameCount;
    }

    private HandTracker getCvHandTrack() {
        return cvHandTrack;
    }

    private CvHandInfo[] getHandInfos() {
        return handInfos;
    }

    private Handler getHandler() {
        return mHandler;
    }

    private boolean isTrackStopped() {
        return trackStopped;
    }

    private boolean isTrackRequested() {
        return trackRequested;
    }

    private boolean isTrackBusy() {
        return trackBusy;
    }

    private byte[] getYuvBuffer() {
        return yuvBuffer;
    }

    private void setCvHandTrack(HandTracker cvHandTrack) {
        this.cvHandTrack = cvHandTrack;
    }

    private void setHandInfos(CvHandInfo[] handInfos) {
        this.handInfos = handInfos;
    }

    private void setTrackRequested(boolean trackRequested) {
        this.trackRequested = trackRequested;
    }

    private void setTrackBusy(boolean trackBusy) {
        this.trackBusy = trackBusy;
    }

    private void setYuvBuffer(byte[] yuvBuffer) {
        this.yuvBuffer = yuvBuffer;
    }

    /**
     * A 372x110 dp overlay that never takes focus, so touches outside it reach the app below. It
     * is centered at the top, offset 22 dp in landscape and 28 dp in portrait.
     */
    public final WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                (int) DpConverter.dpToPx(mContext, 372), (int) DpConverter.dpToPx(mContext, 110),
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_SPLIT_TOUCH,
                PixelFormat.TRANSLUCENT);
        params.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.setTitle("InCall Heads Up");
        if (isLandscape()) {
            params.y = (int) DpConverter.dpToPx(mContext, 22);
        } else {
            params.y = (int) DpConverter.dpToPx(mContext, 28);
        }
        params.packageName = mContext.getPackageName();
        params.windowAnimations = R.style.incall_floatwindow_animation;
        return params;
    }

    public final boolean isLandscape() {
        int rotate = mWindowManager.getDefaultDisplay().getRotation();
        return rotate == Surface.ROTATION_90 || rotate == Surface.ROTATION_270;
    }


}
