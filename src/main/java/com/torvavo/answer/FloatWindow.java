/*
 * Shows a heads-up overlay for a call, with answer and decline buttons, and can also watch the
 * front camera for hand gestures that answer or decline the call. setUp and initView inflate a
 * portrait or landscape layout into the WindowManager, and updateFloatWindow fills it with contact
 * data. When the gesture setting, license, power-save and battery checks allow it, initCamera
 * starts FloatWindowService and picks a front camera, and openCamera opens it. Once the device
 * opens, startPreview streams frames into an ImageReader that copies each one into yuv420pbuf, and
 * a track thread hands that buffer to HandTracker. The reader and tracker share yuv420pbuf through
 * mLock and the volatile ready/tracking flags. Results come back to mHandler on the main looper,
 * which answers, declines or tears down; close always releases the camera and stops tracking.
 */
package com.torvavo.answer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.StatusBarManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.AudioManager;
import android.media.Image;
import android.media.ImageReader;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemProperties;
import android.provider.Settings;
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
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.android.dialer.binary.common.DialerApplication;
import com.android.incallui.InCallPresenter;
import com.android.incallui.StatusBarNotifier;
import com.android.incallui.ContactInfoCache;
import com.android.incallui.call.DialerCall;
import com.android.incallui.call.CallManager;
import com.torvavo.incallasversion.buildcompact.Utils;
import com.torvavo.platform.PlatformSelector;
import com.torvavo.utils.InCallUiFeatureOptions;
import com.torvavo.views.MyToggleButton;
import com.sensetime.hand.model.CvHandInfo;
import com.sensetime.hand.model.CvPixelFormat;
import com.sensetime.hand.model.HandConfig;
import com.sensetime.util.HandOrientation;
import com.sh.smart.caller.R;

import java.util.Arrays;

import unnamed.LogUtil;
import unnamed.AppLogger;
import unnamed.RaiseToAnswerManager;
import unnamed.AudioStateProvider;
import unnamed.PopTipUtils;
import unnamed.AudioRouteManager;
import unnamed.LocaleTextUtils;
import unnamed.YuvImageUtil;
import unnamed.ContactPrefsHelper;
import unnamed.GestureConfig;
import unnamed.HandTracker;
import unnamed.Analytics;
import unnamed.InCallAudioHelper;
import unnamed.CallLogPermissions;

public class FloatWindow extends AbsFloatWindow {

    /**
     * Read once when the class loads: true unless the system property persist.sys.oobe_country is
     * exactly "IN". updateFloatWindow shows the location line only while this is true.
     */
    public static final boolean TRAN_LOCATION_SUPPORT = !"IN"
            .equals(SystemProperties.get("persist.sys.oobe_country"));
    private static final String TAG = "FloatWindow";
    /**
     * Settings.Global key; initView turns gesture answering on only when it reads 1 and
     * DialerApplication reports a license.
     */
    private static final String GESTURE_ANSWER_STATUS = "gesture_answer_status";
    /**
     * Message codes handled by mHandler on the main looper, so the answer, decline and view
     * changes that camera callbacks and the track thread ask for all run on the main thread.
     */
    private static final int EVENT_HAND_ANSWER = 1001;
    private static final int EVENT_HAND_REJECT = 1002;
    private static final int EVENT_CAMERA_ERROR = 1003;
    private static final int EVENT_CAMERA_OPEN = 1004;
    private static final int EVENT_CAMERA_RETRY = 1005;
    /**
     * Guards the frame handoff between the ImageReader callback and the track thread, and the
     * creation and use of mCvHandTrack inside that thread. It is static, so every instance shares
     * the one lock.
     */
    private static final Object mLock = new Object();
    /**
     * Settings.Global key read in anwserCall; a value of 1 is handled like game mode: the call is
     * routed to the speaker and the in-call screen is not opened.
     */
    public static final String IS_CALL_BACKGROUND_ENABLE = "is_call_background_enable";
    public LayoutInflater inflater;
    public ContactInfoCache.ContactCacheEntry mContactInfo;
    public TextView nameOrNumber;
    public TextView mNumber;
    public LinearLayout mFloatLayout = null;
    public TextView mLocation;
    public ImageView mProviderIcon;
    /**
     * Rotation used for the current layout; mNowOrientation holds the latest rotation seen by the
     * orientation listener, with -1 meaning none seen yet. updateFloatWindow copies the newer
     * value in once it is not -1.
     */
    public int mCurrentOrientation;
    public Context mContext;
    private Drawable mTagOrSpammerImg;
    private String mTagOrSpammerString;
    public MyToggleButton answerView;
    public ToggleButton endButton;
    public SlidingDrawer mSlidingDrawer;
    private AudioManager mAudioManager;
    public int mNowOrientation = -1;
    public OrientationEventListener mOrientationListener;
    private Drawable mPhoneAccountIcon;

    /**
     * Set by EVENT_HAND_ANSWER just before anwserCall so that anwserCall applies the gesture
     * speaker rules; anwserCall clears it again.
     */
    private boolean isAnsweredByGesture = false;
    //xos ui
    private boolean isXOS = PlatformSelector.osType == 1;
    public DialerCall mCall;
    public StatusBarNotifier statusBarNotifier;
    private WindowManager wm = null;
    private boolean isVideoCall;
    private boolean isVideoUpgradeRequest;

    private CameraManager mCameraManager;
    private String mCameraId;
    /**
     * Counts openCamera failures; a delayed retry is posted while the count is at most 10, so
     * counts 0 through 10 give eleven retries.
     */
    private int retryTimes = 0;
    private ImageReader mImageReader;
    private CameraDevice mCameraDevice;
    private Size mPreviewSize;
    /**
     * Set once initCamera has started FloatWindowService; closeCameraDevice checks it before
     * stopping the service with the stored intent.
     */
    private boolean isServiceStart = false;
    private Intent intent;

    /**
     * Target preview height (1080) and the screen short/long ratio snapped to 0.75 or 0.5625. Both
     * are set in initCamera and read by getFitPreviewSize.
     */
    private int mResolution;
    private float mPreviewScale;
    /**
     * One-shot gate shared by both gesture outcomes. A gesture answer still answers every time but
     * sends analytics only while this is true, then clears it. A gesture decline acts only while
     * it is true, so after either gesture has fired, later decline gestures do nothing.
     */
    private boolean AthenaFlag = true;
    /**
     * Frames copied into yuv420pbuf; the track thread ignores hand results until this exceeds 2,
     * so the first two copied frames can never trigger an answer or decline.
     */
    private int gestureImageCount = 0;

    /**
     * Only logs camera availability changes.
     */
    private final CameraManager.AvailabilityCallback  mAvailabilityCallback = new CameraManager.AvailabilityCallback() {
        @Override
        public void onCameraAvailable(String cameraId) {
            AppLogger.log(TAG,"onCameraAvailable cameraId: " + cameraId);
        }

        @Override
        public void onCameraUnavailable(String cameraId) {
            AppLogger.log(TAG,"onCameraUnavailable cameraId: " + cameraId);
        }
    };

    /**
     * Callback given to openCamera. onOpened stores the device and starts the preview before
     * posting EVENT_CAMERA_OPEN, so by the time the main handler switches to gesture mode the
     * capture session is already being configured.
     */
    private final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            AppLogger.log(TAG,"mStateCallback.onOpened");
            mCameraDevice = camera;
            startPreview();
            mHandler.sendEmptyMessage(EVENT_CAMERA_OPEN);
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            AppLogger.log(TAG,"mStateCallback.onDisconnected");
            // The error message is posted before the device is closed and cleared, so the handler
            // restores the normal button drawables and stops tracking; clearing the field makes
            // closeCameraDevice skip this device later.
            mHandler.sendEmptyMessage(EVENT_CAMERA_ERROR);
            camera.close();
            mCameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            AppLogger.log(TAG,"mStateCallback.onError error: " + error);
            // Same teardown as a disconnect; the error code is only logged.
            mHandler.sendEmptyMessage(EVENT_CAMERA_ERROR);
            camera.close();
            mCameraDevice = null;
        }
    };

    private HandTracker mCvHandTrack;
    private CvHandInfo[] mHandInfos;

    /**
     * Handoff flags between the reader callback and the track thread. The reader sets ready after
     * copying a frame and the tracker clears it after a pass; tracking is true during a pass, so
     * the reader drops new frames instead of replacing the buffer in use.
     */
    private volatile boolean mIsNv21DataReady;
    private volatile boolean mIsTracking;
    /**
     * Set by stopTrackThread to end the track loop; startTrackThread resets it to false.
     */
    private boolean mIsKilled;

    /**
     * Latest frame as converted by YuvImageUtil.imageToNv21, width*height*3/2 bytes, for example
     * 1920x1080 gives 3,110,400. The track thread sets it to null after each pass.
     */
    private byte[] yuv420pbuf;
    private Thread mTrackThread;

    /**
     * Runs on the main looper. Each case first removes any queued messages with the same code, so
     * the track thread, which posts once per qualifying frame, produces at most one action per
     * burst.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            AppLogger.log(TAG, "handleMessage: " + msg.what);
            switch (msg.what) {
                case EVENT_HAND_ANSWER:
                    mHandler.removeMessages(EVENT_HAND_ANSWER);
                    // Must be set before anwserCall, which reads it to force the speaker route.
                    isAnsweredByGesture = true;
                    anwserCall();
                    PopTipUtils.dismissPopTip();
                    if (AthenaFlag) {
                        Analytics.sendEvent(101460000186L, "incall_answer_cl", Pair.create("way", "gesture"));
                        AthenaFlag = false;
                    }
                    break;
                case EVENT_HAND_REJECT:
                    mHandler.removeMessages(EVENT_HAND_REJECT);
                    if (AthenaFlag) {
                        endButtonCallClick();
                        AthenaFlag = false;
                    }
                    break;
                case EVENT_CAMERA_ERROR:
                    mHandler.removeMessages(EVENT_CAMERA_ERROR);
                    // Undoes the gesture drawables applied under EVENT_CAMERA_OPEN.
                    revertTwoButtonsBackground();
                    if (isGestureStart) {
                        stopGestureRecognition();
                    }
                    break;
                case EVENT_CAMERA_RETRY:
                    mHandler.removeMessages(EVENT_CAMERA_RETRY);
                    openCamera();
                    break;
                case EVENT_CAMERA_OPEN:
                    mHandler.removeMessages(EVENT_CAMERA_OPEN);
                    // The device may have been closed and cleared between onOpened and this
                    // message, for example by close, so gesture mode starts only if it is still
                    // present.
                    boolean isInit = mCameraDevice != null;
                    AppLogger.log(TAG, "mCameraDevice inited: " + isInit);
                    if (mCameraDevice != null) {
                        answerView.setCenterDrawableById(R.drawable.notifition_btn_gesture_answer);
                        endButton.setBackgroundResource(R.drawable.notifition_btn_gesture_deline);
                        startGestureRecognition();
                    }
                    break;
            }
        }
    };
    private boolean isGestureStart;
    private boolean isInitView = false;

    /**
     * Stores the call notifier and window manager and records the starting rotation. The listener
     * compares each new rotation with the one used for the layout; on a change it rebuilds the
     * layout and refills it, and it disables itself once the overlay is no longer shown.
     */
    public FloatWindow(Context context, StatusBarNotifier statusBarNotifier) {
        this.statusBarNotifier = statusBarNotifier;
        this.mContext = context;
        wm = (WindowManager) mContext.getSystemService("window");
        mCurrentOrientation = getWmRotation();
        mOrientationListener = new OrientationEventListener(mContext) {
            @Override
            public void onOrientationChanged(int orientation) {
                mNowOrientation = getWmRotation();
                if (!isFloatWindowShowIng()) {
                    mOrientationListener.disable();
                    return;
                }
                if (mCurrentOrientation != mNowOrientation) {
                    // initView sets isInitView, which stops updateFloatWindow from skipping the
                    // refill even when the contact data has not changed.
                    initView();
                    updateFloatWindow(mContext, mCall, mContactInfo);
                }
            }
        };
    }

    /**
     * Builds a single-image YUV_420_888 reader at mPreviewSize. The listener is registered with a
     * null handler, so it runs on the looper of the calling thread, which here is the thread
     * delivering onOpened.
     */
    private void setupImageReader() {
        mImageReader = ImageReader.newInstance(mPreviewSize.getWidth(), mPreviewSize.getHeight(),
                ImageFormat.YUV_420_888, 1);
        if (mImageReader == null) {
            return;
        }
        mImageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {

                Image image = null;
                try {
                    // With maxImages 1, the next frame can only be acquired after this image is
                    // closed, which is why both the normal path and the exception path close it.
                    image = reader.acquireNextImage();
                    image.getPlanes();
                    int yuvBufSize = image.getWidth() * image.getHeight() * 3 / 2;
                    // Frames that arrive while the tracker is busy are dropped without touching
                    // the buffer, but they are still closed below.
                    if (!mIsTracking) {
                        synchronized (mLock) {
                            // A fresh buffer is allocated for each kept frame and filled under the
                            // lock, so the tracker, which also reads under mLock, never sees a
                            // half-copied frame.
                            yuv420pbuf = new byte[yuvBufSize];
                            byte[] yuv = YuvImageUtil.imageToNv21(image, 0);
                            if (yuv != null && yuv420pbuf != null) {
                                System.arraycopy(yuv, 0, yuv420pbuf, 0, yuvBufSize);
                            }
                        }
                        gestureImageCount++;
                        // Set only after the copy and the counter update, so the tracker starts on
                        // a complete buffer.
                        mIsNv21DataReady = true;
                    }
                    image.close();
                } catch (Exception e) {
                    if (image != null) {
                        image.close();
                    }
                    // If anything fails, the ready flag is dropped so the tracker does not run on
                    // a frame that failed partway.
                    mIsNv21DataReady = false;
                    AppLogger.log(TAG,"onImageAvailable exception: " + e);
                }

            }
        }, null);
    }
    /**
     * Returns null when there is no tracker or the buffer is null or empty; otherwise it passes
     * the buffer with the preview dimensions and a fixed RIGHT orientation, and logs how long the
     * call took and how many hands came back.
     */
    private CvHandInfo[] track(byte[] yuv420p) {
        if (mCvHandTrack == null) {
            AppLogger.log(TAG, "mCvHandTrack == null");
            return null;
        }

        HandOrientation orientation = HandOrientation.RIGHT;

        long startTime = System.currentTimeMillis();
        CvHandInfo[] handInfos = null;
        if (yuv420p == null || yuv420p.length == 0) {
            AppLogger.log(TAG,"track  yuv420p == null return");
        } else {
            handInfos = mCvHandTrack.track(yuv420p, CvPixelFormat.YUV420P,
                    mPreviewSize.getWidth(), mPreviewSize.getHeight(), orientation);
        }
        long endTime = System.currentTimeMillis();

        AppLogger.log(TAG,"Hand track time: " + (endTime - startTime) + ", hand count: " + (handInfos == null ? 0 : handInfos.length));
        return handInfos;
    }

    /**
     * The thread spins on the ready flag. For each ready frame it marks tracking, creates the
     * tracker if needed, runs track under mLock and checks the results, then clears the buffer and
     * both flags so the reader can deliver the next frame. It exits when mIsKilled is set or the
     * thread is interrupted.
     */
    private void startTrackThread() {
        mIsKilled = false;
        mTrackThread = new Thread() {
            @Override
            public void run() {
                while (!mIsKilled && !Thread.interrupted()) {
                    if (mIsNv21DataReady) {
                        mIsTracking = true;
                        synchronized (mLock) {
                            if (mCvHandTrack == null) {
                                // Created on the first ready frame after each start, because
                                // initTrack and stopGestureRecognition both release and null the
                                // previous tracker.
                                mCvHandTrack = new HandTracker(null, HandConfig.TrackThreadCount.DEFAULT_CONFIG);
                            }
                            mHandInfos = track(yuv420pbuf);
                            if (mHandInfos != null) {
                                for (int i = 0; i < mHandInfos.length; i++) {
                                    AppLogger.log(TAG, "track.mHandInfos[" + i + "].info: " +
                                            mHandInfos[i].toString());

                                    // A hand type outside 0..13 stops the scan, so any hands after
                                    // it in the array are not examined.
                                    if (mHandInfos[i].handType >= 14 || mHandInfos[i].handType < 0) {
                                        break;
                                    }

                                    // Acts only on a score of at least 0.7 once more than two
                                    // frames have been copied; for example, a score of 0.65, or a
                                    // match on the second frame, is ignored. Type 1 posts an
                                    // answer and type 3 posts a decline; any other type is
                                    // ignored.
                                    if (mHandInfos[i].score >= 0.7 && gestureImageCount>2) {
                                        if (1 == mHandInfos[i].handType) {
                                            Log.e("InCall", "EVENT_HAND_ANSWER 4");
                                            mHandler.sendEmptyMessage(EVENT_HAND_ANSWER);
                                        } else if (3 == mHandInfos[i].handType) {
                                            mHandler.sendEmptyMessage(EVENT_HAND_REJECT);
                                        }
                                    }
                                }
                            }
                        }
                        // Cleared after every pass, whether or not a hand was found, so each frame
                        // is tracked at most once.
                        yuv420pbuf = null;
                        mIsTracking = false;
                        mIsNv21DataReady = false;
                    }
                }
                AppLogger.log(TAG,"mTrackThread  End ");
            }
        };
        mTrackThread.start();
    }
    /**
     * Releases any tracker left from an earlier session, so the track thread builds a new one on
     * its first frame; it then logs the elapsed time.
     */
    private void initTrack(boolean enableCameraSwitchTip,
                           HandConfig.HandImageResize handImageResize, int videoChannel) {

        releaseCvFaceTrack();

        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        AppLogger.log(TAG, "initTrack create CvFaceTrack time: " + (endTime - startTime));

    }

    /**
     * Restores the non-gesture look: the answer button gets its video or voice center drawable,
     * and the decline button gets its isXOS or default background. Nothing happens until both
     * buttons exist.
     */
    private void revertTwoButtonsBackground() {
        if(answerView != null && endButton != null) {
            if (true == isVideoCall || isVideoUpgradeRequest){
                answerView.setCenterDrawable(true);
            } else {
                answerView.setCenterDrawable(false);
            }

            if (isXOS) {
                endButton.setBackgroundResource(R.drawable.ic_btn_decline_xos);
            } else {
                endButton.setBackgroundResource(R.drawable.ic_btn_decline_hios);
            }
        }
    }

    /**
     * The old tracker is released before the thread starts, and isGestureStart is set last; the
     * error, answer, decline and close paths check that flag before stopping.
     */
    private void startGestureRecognition() {
        AppLogger.log(TAG,"startGestureRecognition()");
        initTrack(false, GestureConfig.HAND_IMAGE_RESIZE, GestureConfig.VIDEO_CHANNEL);
        startTrackThread();
        isGestureStart = true;
    }

    private void stopGestureRecognition() {
        AppLogger.log(TAG,"stopGestureRecognition()");
        // The thread is stopped and joined first, so destroyTrack cannot run while a tracking pass
        // is still using the tracker.
        stopTrackThread();
        releaseCvFaceTrack();
        isGestureStart = false;
    }

    /**
     * Closes the reader, then the device, then stops the foreground service if it was started.
     * Each field is set to null after closing, so the many callers can repeat this call without
     * closing anything twice.
     */
    private void closeCameraDevice() {
        if (null != mImageReader) {
            mImageReader.close();
            mImageReader = null;
        }

        if (null != mCameraDevice) {
            AppLogger.log(TAG,"closeCameraDevice()");
            try {
                mCameraDevice.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCameraDevice = null;
        }

        if(isServiceStart) {
            AppLogger.log(TAG,"stopForegroundService");
            mContext.stopService(intent);
        }
    }

    /**
     * Interrupts the thread and joins it on the calling thread, which blocks until the current
     * tracking pass finishes and the loop sees the kill flag or the interrupt.
     */
    private void stopTrackThread() {
        mIsKilled = true;
        if (mTrackThread != null) {
            try {
                mTrackThread.interrupt();
                mTrackThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Destroys the native tracker and sets it to null, so the next track session creates a new
     * one.
     */
    private void releaseCvFaceTrack() {
        if (null != mCvHandTrack) {
            AppLogger.log(TAG, "releaseCvFaceTrack()");
            mCvHandTrack.destroyTrack();
            mCvHandTrack = null;
        }
    }


    /**
     * The foreground service is started before any camera lookup. Every camera is scanned:
     * mCameraId ends up as the last front-facing one, and mPreviewSize as that camera's fitted
     * size.
     */
    private void initCamera() {
        AppLogger.log(TAG,"startForegroundService");
        intent = new Intent(mContext, FloatWindowService.class);
        isServiceStart = true;
        mContext.startService(intent);
        AppLogger.log(TAG,"initCamera()");

        String[] ids;

        // The fixed 1080 target height and the snapped screen ratio decide which output size
        // getFitPreviewSize picks for each front camera.
        mResolution = 1080;
        float scale = getScreenScale();
        mPreviewScale = scale;

        // initView assigns mCameraManager just before calling here; without it, the service has
        // already been started but no camera is opened.
        if (mCameraManager == null) {
            return;
        }
        try {
            ids = mCameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            AppLogger.log(TAG,"getCameraIdList, CameraAccessException: " + e);
            return;
        } catch (Exception e) {
            AppLogger.log(TAG,"getCameraIdList, Exception: " + e);
            return;
        }
        // Cameras whose characteristics cannot be read are skipped; each later front-facing match
        // overwrites the id and size chosen earlier.
        for (int i = 0; i < ids.length; i++) {
            CameraCharacteristics characteristics = null;
            try {
                characteristics = mCameraManager.getCameraCharacteristics(ids[i]);
            } catch (IllegalArgumentException e) {
                AppLogger.log(TAG,"getCameraCharacteristics, IllegalArgumentException: " + e);
            } catch (CameraAccessException e) {
                AppLogger.log(TAG,"getCameraCharacteristics, CameraAccessException: " + e);
            } catch (Exception e) {
                AppLogger.log(TAG,"getCameraCharacteristics, exception: " + e);
            }
            if (characteristics == null) {
                continue;
            }
            Integer Camera_Facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            StreamConfigurationMap configs = characteristics
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

            Size[] sizes = configs.getOutputSizes(SurfaceTexture.class);

            if (Camera_Facing == CameraCharacteristics.LENS_FACING_FRONT) {
                mCameraId = ids[i];
                mPreviewSize = getFitPreviewSize(sizes);

                AppLogger.log(TAG,"mPreviewSize, width: " + mPreviewSize.getWidth() +
                        ", height: " + mPreviewSize.getHeight());
            }
        }
        // Opens whichever front camera was chosen last.
        openCamera();
    }

    /**
     * Checks camera permission for the calling uid and then opens mCameraId. Any exception
     * schedules EVENT_CAMERA_RETRY after 100 ms while retryTimes allows it, and the handler calls
     * this method again.
     */
    @SuppressLint("MissingPermission")
    private void openCamera() {
        if (mCameraManager == null) {
            return;
        }
        try {
            CallLogPermissions.checkPermission(mContext, android.Manifest.permission.CAMERA,
                    Binder.getCallingUid(), mContext.getPackageName());
            mCameraManager.openCamera(mCameraId, mStateCallback, null);
        } catch (CameraAccessException e) {
            AppLogger.log(TAG,"openCamera, access exception: " + e);
            if (retryTimes <= 10) {
                mHandler.sendEmptyMessageDelayed(EVENT_CAMERA_RETRY, 100);
                retryTimes++;
            }
        } catch (Exception e) {
            AppLogger.log(TAG,"openCamera, exception: " + e);
            if (retryTimes <= 10) {
                mHandler.sendEmptyMessageDelayed(EVENT_CAMERA_RETRY, 100);
                retryTimes++;
            }
        }
    }

    /**
     * Builds a preview request whose only target is the ImageReader surface, so frames go to
     * gesture tracking and not to any visible view. If the request or the reader cannot be
     * created, nothing is streamed and no error message is posted.
     */
    private void startPreview() {
        CaptureRequest.Builder requestBuilder = null;
        try {
            requestBuilder = mCameraDevice
                    .createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == requestBuilder) {
            return;
        }
        setupImageReader();
        if (mImageReader == null) {
            return;
        }

        Surface surface = mImageReader.getSurface();
        requestBuilder.addTarget(surface);
        requestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF); //Close the flash
        requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON); //Set automatic exposure mode
        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO); //Set autofocus mode

        // Degrees come from the current display rotation, as mapped in
        // getCameraDisplayOrientation.
        requestBuilder.set(CaptureRequest.JPEG_ORIENTATION, getCameraDisplayOrientation());


        try {
            CaptureRequest.Builder finalCaptureRequestBuilder = requestBuilder;
            mCameraDevice.createCaptureSession(Arrays.asList(surface),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession session) {
                            AppLogger.log(TAG,"onConfigured");

                            try {
                                // The repeating request keeps frames flowing into the reader until
                                // the device or session is closed.
                                session.setRepeatingRequest(finalCaptureRequestBuilder.build(),
                                        null, null);
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                            AppLogger.log(TAG,"onConfigureFailed");
                            // A failed session posts the error message, which restores the buttons
                            // and stops tracking, and releases the camera and service.
                            mHandler.sendEmptyMessage(EVENT_CAMERA_ERROR);
                            closeCameraDevice();
                        }
                    },
                    null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the camera and stops tracking before the call is touched. With no call it only
     * closes the overlay. A video upgrade request is declined and the notifier's float window
     * cancelled. An incoming call is declined through InCallPresenter; any other state is set to
     * 9, pushed through CallManager and then rejected.
     */
    private void endButtonCallClick() {
        closeCameraDevice();
        if (isGestureStart) {
            stopGestureRecognition();
        }
        if (mCall == null) {
            close(mContext);
            return;
        }
        if (isVideoUpgradeRequest) {
            mCall.getVideoTech().declineVideoRequest();
            close(mContext);
            if (statusBarNotifier != null) {
                statusBarNotifier.cancelFloatWindow();
            }
        } else {
            // state 4: incoming call
            if (mCall.getState() == 4) {
                InCallPresenter.getInstance().declineIncomingCall(mContext);
            } else {
                mCall.setState(9);
                CallManager.getInstance().onCallUpdated(mCall);
                getFloatWindowCall().reject(false, null);
            }
        }
    }

    /**
     * Reads the game-mode and background-call settings first and releases the camera, then answers
     * in a way that depends on the call type, applies the speaker rules, and closes the overlay.
     */
    @Override
    public void anwserCall() {
        boolean isPopupCallState = InCallUiFeatureOptions.getInstance().isAnyGameModeEnabled();
        boolean isPopupCall = android.provider.Settings.Global.getInt(mContext.getContentResolver(), IS_CALL_BACKGROUND_ENABLE, 0) == 1;

        closeCameraDevice();
        if (isGestureStart) {
            stopGestureRecognition();
        }
        if (mCall == null) {
            close(mContext);
            isAnsweredByGesture = false;
            return;
        }
        if (isVideoUpgradeRequest) {
            mCall.getVideoTech().acceptVideoRequest(mContext);
        } else if (isVideoCall) {
            // Video calls are answered with the combined value 3 (2 | 1), voice calls with 0.
            mCall.answer(2 | 1);
        } else {
            mCall.answer(0);
        }
        // In game mode, or when the background-call setting is 1, the call is moved to the speaker
        // unless it already uses it.
        if (isPopupCallState || isPopupCall) {
            AppLogger.log("FloatWindow.anwserCall","in game mode, set speaker");
            if (CallAudioState.ROUTE_SPEAKER != AudioStateProvider.getInstance().getAudioState().getRoute()) {
                AudioRouteManager.getInstance().setAudioRoute(CallAudioState.ROUTE_SPEAKER);
            }
        }

        if (isAnsweredByGesture) {
            AppLogger.log("FloatWindow.anwserCall","gesture answered, set speaker");
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            // After a gesture answer, an earpiece route, or a wired-headset route with no wired
            // headset actually plugged in, is switched to the speaker; the flag is then cleared.
            if (CallAudioState.ROUTE_EARPIECE == AudioStateProvider.getInstance().getAudioState().getRoute()
                    && !mAudioManager.isWiredHeadsetOn()) {
                AudioRouteManager.getInstance().setAudioRoute(CallAudioState.ROUTE_SPEAKER);
            }
            if (CallAudioState.ROUTE_WIRED_HEADSET == AudioStateProvider.getInstance().getAudioState().getRoute()
                    && !mAudioManager.isWiredHeadsetOn()) {
                AudioRouteManager.getInstance().setAudioRoute(CallAudioState.ROUTE_SPEAKER);
            }
            isAnsweredByGesture = false;
        }

        close(mContext);
        // The full in-call screen is opened directly only for a voice call that is not already
        // showing it and is outside game and background modes.
        if (!isVideoUpgradeRequest && !isVideoCall
                && InCallPresenter.getInstance().isShowingInCallUi() == false && !isPopupCallState && !isPopupCall) {
            mCall.onAnsweredFromFloatWindow();
            AppLogger.log("FloatWindow.anwserCall","click answer, directly show InCallActivity");
            InCallPresenter.getInstance().showInCall(false, false);
        }
    }

    /**
     * Maps the display rotation to degrees: ROTATION_0 gives 90, ROTATION_90 gives 0, ROTATION_180
     * gives 270 and ROTATION_270 gives 180. An unmatched value keeps the initial 90.
     */
    private int getCameraDisplayOrientation() {
        WindowManager winManager =(WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int rotation = winManager.getDefaultDisplay().getRotation();
        int degrees = 90;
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
        AppLogger.log(TAG,"getCameraDisplayOrientation, mDegrees: " + degrees);
        return degrees;
    }

    private int getWmRotation() {
        return this.wm.getDefaultDisplay().getRotation();
    }

    /**
     * Divides the short screen side by the long one and snaps the result to the nearer of 0.75 and
     * 0.5625. For example, 1080x2400 gives 0.45, which is 0.1125 from 0.5625 and 0.3 from 0.75, so
     * 0.5625; 1536x2048 gives exactly 0.75.
     */
    private float getScreenScale() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        float scale = displayMetrics.widthPixels > displayMetrics.heightPixels ?
                (float) displayMetrics.heightPixels / displayMetrics.widthPixels :
                (float) displayMetrics.widthPixels / displayMetrics.heightPixels;
        // pick the closer of 4:3 (0.75) and 16:9 (0.5625)
        if (Math.abs(scale - 0.75f) >
                Math.abs(scale - 0.5625f)) {
            scale = 0.5625f;
        } else {
            scale = 0.75f;
        }
        return scale;
    }

    /**
     * Considers only sizes whose width times mPreviewScale equals the height exactly, and among
     * them picks the one whose height is nearest 1080. With scale 0.5625, 1920x1080 matches with
     * difference 0 and returns at once, while 1280x720 matches with difference 360. If nothing
     * matches, the first size is returned.
     */
    private Size getFitPreviewSize(Size[] sizes) {
        int index = 0;
        int minSub = Integer.MAX_VALUE;
        for (int i = 0; i < sizes.length; i++) {
            Size size = sizes[i];
            if (size.getWidth() * mPreviewScale == size.getHeight()) {
                int subNum = Math.abs(mResolution - size.getHeight());
                if (subNum == 0) {
                    return size;
                }
                if (minSub > subNum) {
                    minSub = subNum;
                    index = i;
                }
            }
        }
        return sizes[index];
    }

    private boolean isLandscape() {
        int rotation = wm.getDefaultDisplay().getRotation();
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    /**
     * Reports portrait when there is no context; otherwise returns the configuration orientation,
     * which getLayoutParams uses to decide whether to offset below the status bar.
     */
    private int getNowScreenOrientation() {
        // 获取当前屏幕方向 (竖屏)
        if (this.mContext == null) {
            return Configuration.ORIENTATION_PORTRAIT;
        }
        return this.mContext.getResources().getConfiguration().orientation;
    }
    /**
     * 获取通知栏的高度
     */
    public int getStatusBarHeight() {
        // 获得状态栏高度
        int result = 0;

        if (mContext != null) {
            int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");

            if (resourceId > 0) {
                result = mContext.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }
    /**
     * A 360 dp wide, wrap-content overlay that is not focusable and not touch-modal, so touches
     * outside it and key input go to the window below. It is anchored top-center and pushed below
     * the status bar only in portrait.
     */
    private WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                InCallAudioHelper.dpToPx(mContext, 360),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_SPLIT_TOUCH,
                PixelFormat.TRANSLUCENT);

        params.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.setTitle("InCall Heads Up");
        if(getNowScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            params.y = getStatusBarHeight();
        } else {
            params.y = 0;
        }
        params.packageName = mContext.getPackageName();
        params.windowAnimations = R.style.incall_floatwindow_animation;
        return params;
    }

    /**
     * States 4 and 5 select the incoming-call text; any other state selects the ongoing-call text.
     */
    private String getContentString(DialerCall mCall) {
        boolean isCallIncoming = mCall.getState() == 4
                || mCall.getState() == 5;
        int status = isCallIncoming ? R.string.notification_incoming_call
                : R.string.notification_ongoing_call;
        return mContext.getString(status);
    }

    /**
     * Returns null when the call has no account handle or when the TelecomManager lookup throws.
     */
    private PhoneAccount getAccountForCall(DialerCall mCall) {
        PhoneAccountHandle phoneAccountHandle = mCall.getAccountHandle();
        if (phoneAccountHandle != null) {
            try {
                return InCallPresenter.getInstance().getTelecomManager().getPhoneAccount(phoneAccountHandle);
            } catch (Exception e) {
                AppLogger.logError("FloatWindow.getAccountForCall","Exception: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Returns the call's own provider icon, but only when its account has an icon and more than
     * one call-capable account exists; otherwise it returns null and the icon view is hidden.
     */
    @SuppressLint("MissingPermission")
    private Drawable getCallProviderIcon(DialerCall mCall) {
        PhoneAccount account = getAccountForCall(mCall);
        TelecomManager telecomManager = InCallPresenter.getInstance().getTelecomManager();
        if (account != null && account.getIcon() != null
                && telecomManager.getCallCapablePhoneAccounts().size() > 1) {
            return mCall.getProviderIcon();
        }
        return null;
    }

    private void startBounceOvershootAnimation(){
        AnimatorSet animatorSet = new AnimatorSet();
        // Moves the layout down 40 px and back through 10, 0 and 5 to rest at 0, over 1000 ms.
        ObjectAnimator butterflyMove = ObjectAnimator.ofFloat(mFloatLayout, "TranslationY", 0, 40, 10, 0 ,5 ,0);
        BounceInterpolator interpolator = new BounceInterpolator();
        AccelerateDecelerateInterpolator ac = new AccelerateDecelerateInterpolator();
        butterflyMove.setInterpolator(interpolator);
        butterflyMove.setInterpolator(ac);
        butterflyMove.setDuration(1000);
        animatorSet.play(butterflyMove);
        animatorSet.start();
    }

    /**
     * Prefers the display name chosen by the contact display preferences; if that is empty, it
     * uses the number wrapped for left-to-right display, and it returns null when both are empty.
     */
    private String getContentTitle(ContactInfoCache.ContactCacheEntry contactInfo) {
        String name = ContactPrefsHelper.get(mContext).getContactDisplayPreferences()
                .getDisplayName(contactInfo.namePrimary, contactInfo.nameAlternative);
        if (TextUtils.isEmpty(name)) {
            name = TextUtils.isEmpty(contactInfo.number) ? null : BidiFormatter.getInstance().unicodeWrap(
                    contactInfo.number, TextDirectionHeuristics.LTR);
        }
        return name;
    }

    /**
     * Returns early when a call is already shown and the new call is null, or has the same id and
     * force is false. Otherwise it collapses the status bar panels, stores the call, rebuilds the
     * overlay and plays the drop-in animation.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void setUp(Context context, final DialerCall call, final ContactInfoCache.ContactCacheEntry contactInfo, Boolean force) {
        LogUtil.log(this, " floatingWindow setUp ...");
        this.mContext = context;
        if (mCall != null) {
            if (call == null || (call.getId().equals(mCall.getId()) && !force)) {
                return;
            }
        }
        StatusBarManager statusBarManager =
                (StatusBarManager) mContext.getSystemService(Context.STATUS_BAR_SERVICE);
        Utils.collapseStatusBarPanels(statusBarManager);
        this.mCall = call;
        initView();
        startBounceOvershootAnimation();
    }

    /**
     * Rebuilds the overlay from scratch, then decides whether to start gesture answering. It stops
     * if power-save is on, the gesture setting or license is missing, or the battery is low;
     * otherwise it opens the camera when none is open, tracking is idle and the call is not a
     * video upgrade request.
     */
    private void initView() {
        LogUtil.log(this, " updateFloatWindow initView ");
        // close also releases the camera and stops tracking, so after a rotation rebuild the
        // gesture checks below run again and may reopen the camera.
        close(mContext);
        RaiseToAnswerManager.onUiResumeChanged(true);
        mOrientationListener.enable();
        inflater = LayoutInflater.from(mContext);
        if (mFloatLayout != null) {
            if (mFloatLayout.isShown()) {
                wm.removeView(mFloatLayout);
            }
        }
        // Forces the next updateFloatWindow to refill the new views even when the contact data has
        // not changed.
        isInitView = true;
        if (isLandscape()) {
            mFloatLayout = (LinearLayout) inflater.inflate(R.layout.view_incomming_call_land, null);
        } else {
            mFloatLayout = (LinearLayout) inflater.inflate(R.layout.view_incomming_call_port, null);
        }
        wm.addView(mFloatLayout, getLayoutParams());

        mSlidingDrawer = (SlidingDrawer) mFloatLayout.findViewById(R.id.slidingDrawer);
        mSlidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                // Sliding the drawer shut dismisses the overlay and, when the notification-bar
                // feature is on, tells InCallPresenter the float window was closed.
                close(mContext);
                if(InCallUiFeatureOptions.inCallNotificationBarSupported) {
                    InCallPresenter.getInstance().setFloatWindowClosed(true);
                }
            }
        });

        mFloatLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onClick(View view) {
                        // Tapping the card body opens the in-call screen without the dialpad and
                        // removes the overlay.
                        TelecomManager telecomManager = (TelecomManager) mContext.getSystemService(Context.TELECOM_SERVICE);
                        telecomManager.showInCallScreen(false /* showDialpad */);
                        close(mContext);
                    }
                });

        endButton = (ToggleButton) mFloatLayout.findViewById(R.id.endButton);
        if (isXOS) {
            endButton.setBackgroundResource(R.drawable.ic_btn_decline_xos);
        }
        endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endButtonCallClick();
                // endButtonCallClick may already have closed the overlay; the second close still
                // releases the camera and tracking.
                close(mContext);
            }
        });

        answerView = (MyToggleButton) mFloatLayout.findViewById(R.id.answerButton);
        answerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anwserCall();
                PopTipUtils.dismissPopTip();
                Analytics.sendEvent(101460000186L, "incall_answer_cl", Pair.create("way", "normal"));
            }
        });
        // The video flags are read once per build; revertTwoButtonsBackground and
        // getCallIsVideoCall read them later.
        if (mCall != null) {
            isVideoCall = mCall.isVideoCall();
            isVideoUpgradeRequest = mCall.hasReceivedVideoUpgradeRequest();
            if (true == isVideoCall || true == isVideoUpgradeRequest) {
                answerView.setCenterDrawable(true);
            }
        }

        nameOrNumber = (TextView) mFloatLayout.findViewById(R.id.nameOrnumber);
        mNumber = (TextView) mFloatLayout.findViewById(R.id.number);
        mLocation = (TextView) mFloatLayout.findViewById(R.id.location);
        mProviderIcon = (ImageView) mFloatLayout.findViewById(R.id.providerIcon);

        mFloatLayout.setVisibility(View.VISIBLE);
        mSlidingDrawer.open();

        // In power-save mode the overlay stays up but the camera is never opened.
        boolean isSaveMode = InCallPresenter.getInstance().isPowerSaveMode();
        if (isSaveMode) {
            AppLogger.log(TAG, "save mode is on, do not open gesture");
            return;
        }

        boolean isGesturePop = false;
        if (DialerApplication.isLicensed()) {
            isGesturePop = (1 ==
                    Settings.Global.getInt(mContext.getContentResolver(), GESTURE_ANSWER_STATUS, 0));
        }

        if (isGesturePop) {
            BatteryManager batteryManager = (BatteryManager) mContext.getSystemService(Context.BATTERY_SERVICE);
            int batteryCapacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            int batteryStatus = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
            AppLogger.log(TAG, "batteryCapacity: " + batteryCapacity + ", batteryStatus: " + batteryStatus);
            // Only a battery that is not charging and below 15 percent blocks gestures: 10 percent
            // and not charging shows the toast and returns, while 10 percent and charging
            // continues.
            if (batteryStatus != BatteryManager.BATTERY_STATUS_CHARGING && batteryCapacity < 15) {
                Toast.makeText(DialerApplication.getProtectedContext(), R.string.gesture_low_power_tips,
                        Toast.LENGTH_LONG).show();
                return;
            }
        }

        // Requiring no open device and no running tracker keeps a second build from opening the
        // camera again; video upgrade requests never use gestures.
        if (isGesturePop && mCameraDevice == null && !isGestureStart && !isVideoUpgradeRequest) {
            mCameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
            initCamera();
        }
    }

    /**
     * Skips the work when the layout was not just rebuilt, both old and new contact entries exist
     * with the same number, primary name and location, and the rotation is unchanged. Otherwise it
     * records the rotation and contact, and it updates the views only while the overlay is shown.
     */
    @Override
    public void updateFloatWindow(Context context, final DialerCall call,
                                  final ContactInfoCache.ContactCacheEntry contactInfo) {
        if (!isInitView && mContactInfo != null &&
                contactInfo != null &&
                TextUtils.equals(mContactInfo.number, contactInfo.number) &&
                TextUtils.equals(mContactInfo.namePrimary, contactInfo.namePrimary) &&
                TextUtils.equals(mContactInfo.location, contactInfo.location) &&
                mCurrentOrientation == mNowOrientation) {
            LogUtil.log(this, "updateFloatWindow same info dont't update!");
            return;
        }
        isInitView = false;
        if (mNowOrientation != -1) {
            mCurrentOrientation = mNowOrientation;
        }
        mContactInfo = contactInfo;
        if (mFloatLayout != null) {
            if (mFloatLayout.isShown()) {
                mCall = call;
                int state = mCall.getState();

                String nameString = contactInfo != null ? getContentTitle(contactInfo) : null;

                nameOrNumber.setText(nameString);

                if (contactInfo != null) {
                    // The number line is hidden when it matches the title once spaces are removed,
                    // so "12 34" and "1234" count as equal.
                    boolean isEqual = contactInfo.number != null
                            && nameString != null
                            && contactInfo.number
                            .replace(" ", "")
                            .equals(nameString
                                    .replace(" ", ""));

                    if (isEqual || TextUtils.isEmpty(contactInfo.number)) {
                        mNumber.setVisibility(View.GONE);
                    } else {
                        mNumber.setText(contactInfo.number);
                        mNumber.setVisibility(View.VISIBLE);

                        // getContentTitle wraps a bare number with BidiFormatter, and in a
                        // right-to-left locale that wrapped form may contain direction marks, so
                        // the space-stripped comparison above can miss it; this check hides the
                        // duplicate in that case.
                        if (LocaleTextUtils.isRTL()
                                && nameString.equals(BidiFormatter.getInstance().unicodeWrap(
                                contactInfo.number, TextDirectionHeuristics.LTR))) {
                            mNumber.setVisibility(View.GONE);
                        }
                    }

                    AppLogger.log("updateFloatWindow", ",location = " + contactInfo.location);
                    // Location is shown only when it is present and TRAN_LOCATION_SUPPORT is true.
                    if (!TextUtils.isEmpty(contactInfo.location) && TRAN_LOCATION_SUPPORT) {
                        mLocation.setText(contactInfo.location);
                        mLocation.setVisibility(View.VISIBLE);
                    } else {
                        mLocation.setVisibility(View.GONE);
                    }
                }

                mPhoneAccountIcon = getCallProviderIcon(mCall);
                if (mPhoneAccountIcon != null) {
                    // The provider icon is tinted with the float-window location color before it
                    // is shown.
                    mProviderIcon.setColorFilter(context.getColor(
                                    R.color.float_window_locaton_color));
                    mProviderIcon.setImageDrawable(mPhoneAccountIcon);
                    mProviderIcon.setVisibility(View.VISIBLE);
                } else {
                    mProviderIcon.setVisibility(View.GONE);
                }

                // The answer button is made visible only for state 4, the incoming state.
                if (state == 4) {
                    answerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onRefreshColor() {

    }
    /**
     * Only a video upgrade request closes the overlay here; any other call leaves it in place.
     */
    @Override
    public void maybeCloseFloatWindow() {
        if (isVideoUpgradeRequest) {
            close(mContext);
        }
    }

    @Override
    public DialerCall getFloatWindowCall() {
        return mCall;
    }

    /**
     * True for a video call or a pending video upgrade request, as read during the last build.
     */
    @Override
    public boolean getCallIsVideoCall() {
        return isVideoCall || isVideoUpgradeRequest;
    }

    @Override
    public boolean isFloatWindowShowIng() {
        // False once close has cleared the layout or the view is detached; the orientation
        // listener uses this to disable itself.
        return mFloatLayout != null && mFloatLayout.isShown();
    }

    /**
     * Removes the overlay and clears the view references and the orientation listener; a failure
     * is logged and the layout reference is left as it was. The camera is released and tracking
     * stopped whether or not a layout existed.
     */
    @Override
    public void close(Context context) {
        if(mFloatLayout != null){
            try {
                RaiseToAnswerManager.onUiResumeChanged(false);
                wm.removeView(mFloatLayout);
                mFloatLayout = null;
                mPhoneAccountIcon = null;
                mSlidingDrawer = null;
                mOrientationListener.disable();
                mTagOrSpammerString = null;
                mTagOrSpammerImg = null;
            } catch (Exception e) {
                LogUtil.logError(TAG, "close failed : " + e);
            }
        }
        closeCameraDevice();
        if (isGestureStart) {
            stopGestureRecognition();
        }
    }
}
