/*
 * Drives camera-based hand-gesture answering and hang-up for calls. initCamera2 starts
 * FloatWindowService, picks a front camera and preview size, and opens it, retrying through the
 * main-looper handler. Once the camera opens, startPreview streams frames into an ImageReader
 * whose callback converts each frame into a byte buffer. A separate track thread runs HandTracker
 * on that buffer and posts answer or hang-up messages, which the handler turns into
 * GestureListener callbacks before releasing the camera and stopping tracking. The image callback
 * and the track thread share yuvBuffer under LOCK, and the volatile frameReady and processing
 * flags hand each frame from one to the other.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.android.incallui.call.CallManager;
import com.torvavo.answer.FloatWindowService;
import com.sensetime.hand.model.CvHandInfo;
import com.sensetime.hand.model.CvPixelFormat;
import com.sensetime.hand.model.HandConfig;
import com.sensetime.util.HandOrientation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class GestureCallController {
    /**
     * Static, so it is shared by every instance; it guards writes to yuvBuffer in the image
     * callback and the tracking pass on the track thread.
     */
    public static final Object LOCK = new Object();
    /**
     * Set by the image callback after a frame is copied and cleared by the track thread once that
     * frame is handled; volatile because the two run on different threads.
     */
    public volatile boolean frameReady;
    /**
     * True while the track thread works on a frame; the image callback checks it and drops
     * incoming frames instead of overwriting the buffer being tracked.
     */
    public volatile boolean processing;
    public String cameraId;
    /**
     * Chosen in initCamera2 and read both for the ImageReader dimensions and for the width and
     * height passed to the tracker.
     */
    public Size previewSize;
    /**
     * Written by initCamera2 before chooseBestSize runs, which reads it together with aspectRatio.
     */
    public int targetHeight;
    public float aspectRatio;
    /**
     * Replaced with a fresh array for each accepted frame and set to null by the track thread
     * after tracking.
     */
    public byte[] yuvBuffer;
    public ImageReader imageReader;

    public HandTracker cvHandTrack;
    public CvHandInfo[] handInfos;
    public Thread trackThread;
    /**
     * A plain field read by the track thread; stopTrackThread also interrupts the thread, so the
     * loop ends even if this write is seen late.
     */
    public boolean stopRequested;

    public final Context context;
    public final CameraManager cameraManager;
    public CameraDevice cameraDevice;
    public final WindowManager windowManager;
    public List<GestureListener> listeners;
    public Intent serviceIntent;
    /**
     * Counts scheduled reopen attempts; it is never reset in this class, so it carries across
     * sessions.
     */
    public int openRetryCount = 0;
    /**
     * Tracks whether FloatWindowService was started, so that releaseCamera and retryOpenCamera
     * stop it at most once per start.
     */
    public boolean serviceStarted = false;
    public boolean gestureRunning;
    /**
     * Counts frames the image callback accepted; the track thread only acts on a gesture once this
     * is above 2, which means at least three accepted frames.
     */
    public int frameCount = 0;

    /**
     * The camera delivers these callbacks on the looper of the thread that called openCamera,
     * because openCamera passes a null handler.
     */
    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            AppLogger.e("GestureCall", "mStateCallback.onOpened");
            cameraDevice = camera;
            // The capture session is set up before 1004 is posted, so the handler finds
            // cameraDevice set and starts recognition while frames are already being requested.
            startPreview();
            handler.sendEmptyMessage(1004);
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            AppLogger.e("GestureCall", "mStateCallback.onDisconnected");
            // The message is posted before the camera is closed; tracking stops later, when the
            // main looper handles 1006.
            handler.sendEmptyMessage(1006);
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            AppLogger.e("GestureCall", "mStateCallback.onError error: " + error);
            // Codes 1, 2 and 4 (camera in use, too many cameras in use, fatal device error) report
            // the camera as lost at once; other codes first release the camera and stop the
            // service, then report the camera as lost.
            if (error != 2 && error != 4 && error != 1) {
                releaseCamera();
                handler.sendEmptyMessage(1006);
            } else {
                handler.sendEmptyMessage(1006);
            }

            camera.close();
            cameraDevice = null;
        }
    };

    // 1001: answer gesture, 1002: hang-up gesture, 1003: open failure, 1004: camera opened,
    // 1005: retry opening the camera, 1006: camera lost
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper. Each case notifies every registered listener in order and then
        // stops tracking if it is running, so the track thread is joined on the main thread.
        @Override
        public void handleMessage(@NonNull Message msg) {
            AppLogger.e("GestureCall", "handleMessage: " + msg.what);
            CallManager.getInstance().refresh();
            switch (msg.what) {
                case 1001:
                    // The track thread can post 1001 on several consecutive frames; queued copies
                    // are dropped once the thread has been joined below.
                    Iterator answerIterator = GestureCallController.this.listeners.iterator();

                    while(answerIterator.hasNext()) {
                        GestureCallController.GestureListener listener = (GestureCallController.GestureListener)answerIterator.next();
                        listener.onHandAnswer();
                    }

                    // The camera is released before tracking stops; stopGestureRecognition joins
                    // the track thread on this main thread.
                    GestureCallController.this.releaseCamera();
                    if (GestureCallController.this.gestureRunning) {
                        GestureCallController.this.stopGestureRecognition();
                    }
                    this.removeMessages(1001);
                    break;
                case 1002:
                    // Removing queued 1002 copies before notifying keeps one hang-up gesture from
                    // reaching listeners several times.
                    this.removeMessages(1002);
                    Iterator hangupIterator = GestureCallController.this.listeners.iterator();

                    while(hangupIterator.hasNext()) {
                        GestureCallController.GestureListener listener = (GestureCallController.GestureListener)hangupIterator.next();
                        listener.onHandHangup();
                    }

                    GestureCallController.this.releaseCamera();
                    if (GestureCallController.this.gestureRunning) {
                        GestureCallController.this.stopGestureRecognition();
                    }
                    break;
                case 1003:
                    this.removeMessages(1003);
                    // 1003 is only posted by retryOpenCamera after the count passes 5, so
                    // listeners hear about an open failure only once retries are used up.
                    if (GestureCallController.this.openRetryCount <= 5) {
                        return;
                    }

                    Iterator failureIterator = GestureCallController.this.listeners.iterator();

                    while(failureIterator.hasNext()) {
                        GestureCallController.GestureListener listener = (GestureCallController.GestureListener)failureIterator.next();
                        listener.onCameraError();
                    }

                    if (GestureCallController.this.gestureRunning) {
                        GestureCallController.this.stopGestureRecognition();
                    }
                    break;
                case 1004:
                    // cameraDevice is checked again because the camera can be closed between the
                    // posting of 1004 and its handling.
                    this.removeMessages(1004);
                    AppLogger.e("GestureCall", "mCameraDevice inited: " + (GestureCallController.this.cameraDevice != null));
                    if (GestureCallController.this.cameraDevice != null) {
                        Iterator readyIterator = GestureCallController.this.listeners.iterator();

                        while(readyIterator.hasNext()) {
                            GestureCallController.GestureListener listener = (GestureCallController.GestureListener)readyIterator.next();
                            listener.onCameraReady();
                        }

                        GestureCallController.this.startGestureRecognition();
                    }
                    break;
                case 1005:
                    // Each 1005 runs one more openCamera attempt; a failure there calls
                    // retryOpenCamera, which may post the next 1005.
                    this.removeMessages(1005);
                    GestureCallController.this.openCamera();
                    break;
                case 1006:
                    this.removeMessages(1006);
                    Iterator errorIterator = GestureCallController.this.listeners.iterator();

                    while(errorIterator.hasNext()) {
                        GestureCallController.GestureListener listener = (GestureCallController.GestureListener)errorIterator.next();
                        listener.onCameraError();
                    }

                    if (GestureCallController.this.gestureRunning) {
                        GestureCallController.this.stopGestureRecognition();
                    }

            }

        }
    };

    /**
     * Both system services are fetched once here; a null result only disables the steps that test
     * for it.
     */
    public GestureCallController(Context appContext) {
        this.context = appContext;
        this.windowManager = (WindowManager)this.context.getSystemService("window");
        this.cameraManager = (CameraManager)this.context.getSystemService("camera");
    }

    public void addListener(GestureCallController.GestureListener listener) {
        if (this.listeners == null) {
            // The list is created on the first addListener; the handler iterates it without a null
            // check, so a listener must be added before any message is handled.
            this.listeners = new ArrayList(1);
        }

        this.listeners.add(listener);
    }

    /**
     * Releases in order: the ImageReader first, then the camera device, then FloatWindowService.
     * Each step checks its own field or flag, so repeated calls do nothing more. The track thread
     * is not stopped here; stop() does both.
     */
    public final void releaseCamera() {
        if (this.imageReader != null) {
            this.imageReader.close();
            this.imageReader = null;
        }

        if (this.cameraDevice != null) {
            AppLogger.e("GestureCall", "closeCameraDevice()");

            try {
                this.cameraDevice.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.cameraDevice = null;
        }

        if (this.serviceStarted) {
            AppLogger.e("GestureCall", "stopForegroundService");
            this.context.stopService(this.serviceIntent);
            this.serviceStarted = false;
        }

    }

    /**
     * Maps display rotation to a camera orientation in degrees: 0→90, 90→0, 180→270, 270→180.
     * Without a WindowManager it stays at 90. trackHands turns the result into a HandOrientation.
     */
    public final int getCameraDisplayOrientation() {
        int mDegrees = 90;
        if (this.windowManager != null) {
            int rotation = this.windowManager.getDefaultDisplay().getRotation();
            switch (rotation) {
                case Surface.ROTATION_0:
                    mDegrees = 90;
                    break;
                case Surface.ROTATION_90:
                    mDegrees = 0;
                    break;
                case Surface.ROTATION_180:
                    mDegrees = 270;
                    break;
                case Surface.ROTATION_270:
                    mDegrees = 180;
            }
        }

        AppLogger.e("GestureCall", "getCameraDisplayOrientation, mDegrees: " + mDegrees);
        return mDegrees;
    }

    // Picks the size with the target aspect ratio whose height is closest to the target height
    public final Size chooseBestSize(Size[] choices) {
        // index starts at 0, so when no size matches aspectRatio exactly, choices[0] is returned;
        // an empty array throws at the final choices[index].
        int smallestDiff = Integer.MAX_VALUE;
        int index = 0;

        for(int i = 0; i < choices.length; ++i) {
            Size option = choices[i];
            // The test is exact float equality. With aspectRatio 0.5625, the size 1920×1080 passes
            // (1920 × 0.5625 = 1080) and, as its height equals targetHeight 1080, it is returned
            // at once.
            if ((float)option.getWidth() * this.aspectRatio == (float)option.getHeight()) {
                int diff = Math.abs(this.targetHeight - option.getHeight());
                if (diff == 0) {
                    return option;
                }

                if (smallestDiff > diff) {
                    smallestDiff = diff;
                    index = i;
                }
            }
        }

        return choices[index];
    }

    // Returns 3:4 or 9:16, whichever is closer to the screen's aspect ratio
    public final float chooseAspectRatio() {
        WindowManager wm = (WindowManager)this.context.getSystemService("window");
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Uses short side over long side, so the result does not depend on orientation. For a
        // 1080×2340 screen, ratio ≈ 0.4615, diff1 ≈ 0.2885 and diff2 ≈ 0.1010, so 0.5625 is
        // returned.
        float ratio = (float)dm.widthPixels > (float)dm.heightPixels ? (float)dm.heightPixels / (float)dm.widthPixels : (float)dm.widthPixels / (float)dm.heightPixels;
        float diff1 = Math.abs(ratio - 0.75F);
        float diff2 = Math.abs(ratio - 0.5625F);
        return diff1 > diff2 ? 0.5625F : 0.75F;
    }

    /**
     * The service is started and serviceStarted set before any camera work, so every later exit
     * path, including retry exhaustion and releaseCamera, can stop it.
     */
    public void initCamera2() {
        AppLogger.e("GestureCall", "startForegroundService");
        this.serviceIntent = new Intent(this.context, FloatWindowService.class);
        this.serviceStarted = true;
        this.context.startService(this.serviceIntent);
        AppLogger.e("GestureCall", "initCamera()");
        // targetHeight and aspectRatio must be set before chooseBestSize runs in the loop below.
        this.targetHeight = 1080;
        this.aspectRatio = this.chooseAspectRatio();
        if (this.cameraManager != null) {
            String[] cameraIds;
            try {
                cameraIds = this.cameraManager.getCameraIdList();
            } catch (CameraAccessException e) {
                AppLogger.e("GestureCall", "getCameraIdList, CameraAccessException: " + e);
                // Returning here skips openCamera; serviceStarted stays true, so a later stop()
                // still stops the service.
                return;
            } catch (Exception e) {
                AppLogger.e("GestureCall", "getCameraIdList, Exception: " + e);
                return;
            }

            // The loop does not break, so when several cameras face front, the last one in the
            // list sets cameraId and previewSize.
            for(int i = 0; i < cameraIds.length; ++i) {
                CameraCharacteristics characteristics = null;

                try {
                    characteristics = this.cameraManager.getCameraCharacteristics(cameraIds[i]);
                } catch (IllegalArgumentException e) {
                    AppLogger.e("GestureCall", "getCameraCharacteristics, IllegalArgumentException: " + e);
                } catch (CameraAccessException e) {
                    AppLogger.e("GestureCall", "getCameraCharacteristics, CameraAccessException: " + e);
                } catch (Exception e) {
                    AppLogger.e("GestureCall", "getCameraCharacteristics, exception: " + e);
                }

                if (characteristics != null) {
                    int facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    // LENS_FACING 0 is the front camera
                    if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                        StreamConfigurationMap configurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                        Size[] choices = configurationMap.getOutputSizes(SurfaceTexture.class);
                        this.previewSize = this.chooseBestSize(choices);
                        AppLogger.e("GestureCall", "mPreviewSize, width: " + this.previewSize.getWidth() + ", height: " + this.previewSize.getHeight());
                        this.cameraId = cameraIds[i];
                    }
                }
            }
        }

        this.openCamera();
    }

    /**
     * Only releases any existing tracker and logs a timing; its parameters are not read here. The
     * tracker is built lazily on the track thread.
     */
    public final void initTrack(boolean revisionBySkew, HandConfig.HandImageResize resize, int specialType) {
        this.releaseCvFaceTrack();
        long startInitTime = System.currentTimeMillis();
        long costInitTime = System.currentTimeMillis() - startInitTime;
        AppLogger.e("GestureCall", "initTrack create CvFaceTrack time: " + costInitTime);
    }

    @SuppressLint({"MissingPermission"})
    public final void openCamera() {
        if (this.cameraManager != null) {
            try {
                CallLogPermissions.checkPermission(this.context, "android.permission.CAMERA", Binder.getCallingUid(), this.context.getPackageName());
                // A null handler means the state callbacks run on this thread's looper. Any
                // failure here goes through retryOpenCamera instead of propagating.
                this.cameraManager.openCamera(this.cameraId, this.stateCallback, (Handler)null);
            } catch (CameraAccessException e) {
                AppLogger.e("GestureCall", "openCamera, access exception: " + e);
                int reason = e.getReason();
                // Camera in use elsewhere: give up retrying
                if (reason == 4) {
                    // Raising the count above 5 makes retryOpenCamera take its give-up branch at
                    // once.
                    this.openRetryCount = 20;
                }

                retryOpenCamera();
            } catch (Exception e) {
                AppLogger.e("GestureCall", "openCamera, exception: " + e);
                retryOpenCamera();
            }
        }

    }

    /**
     * Up to six retries, 100 ms apart: the count runs from 0 to 5 before each retry is scheduled.
     * After the last retry the service is stopped and 1003 reaches listeners, since the count is
     * now above 5.
     */
    private void retryOpenCamera() {
        if (this.openRetryCount <= 5) {
            this.handler.sendEmptyMessageDelayed(1005, 100L);
            ++this.openRetryCount;
        } else {
            if (this.context != null && this.serviceIntent != null && this.serviceStarted) {
                this.context.stopService(this.serviceIntent);
                this.serviceStarted = false;
            }

            this.handler.sendEmptyMessage(1003);
        }
    }

    /**
     * Releases the camera and service first, then joins the track thread if recognition is
     * running, matching the order the handler uses after a gesture.
     */
    public void stop() {
        this.releaseCamera();
        if (this.gestureRunning) {
            this.stopGestureRecognition();
        }

    }

    /**
     * Called only after the track thread has been joined in stopGestureRecognition, so the tracker
     * is not destroyed during a track call; initTrack also calls it before a new thread starts.
     */
    public final void releaseCvFaceTrack() {
        if (this.cvHandTrack != null) {
            AppLogger.e("GestureCall", "releaseCvFaceTrack()");
            this.cvHandTrack.destroyTrack();
            this.cvHandTrack = null;
        }

    }

    public void removeListener(GestureCallController.GestureListener listener) {
        if (this.listeners != null) {
            this.listeners.remove(listener);
        }
    }

    public final void setupImageReader() {
        // Format 35 is ImageFormat.YUV_420_888, and maxImages is 1, so each image must be closed
        // before the next can be acquired; both the normal and the exception path close it.
        this.imageReader = ImageReader.newInstance(this.previewSize.getWidth(), this.previewSize.getHeight(), 35, 1);
        if (this.imageReader != null) {
            this.imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    Image image = null;

                    try {
                        image = reader.acquireNextImage();
                        Image.Plane[] planes = image.getPlanes();
                        // Bytes for one full 4:2:0 frame, e.g. 1920×1080 gives 1920 × 1080 × 3 / 2
                        // = 3,110,400.
                        int size = image.getWidth() * image.getHeight() * 3 / 2;
                        // Frames arriving while the tracker is busy are dropped
                        if (!GestureCallController.this.processing) {
                            synchronized(GestureCallController. LOCK) {
                                GestureCallController. this.yuvBuffer = new byte[size];
                                byte[] data = YuvImageUtil.imageToNv21(image, 0);
                                if (data != null && GestureCallController. this.yuvBuffer != null) {
                                    // If the converted data is shorter than size, arraycopy
                                    // throws, and the catch below clears frameReady so that frame
                                    // is never tracked.
                                    System.arraycopy(data, 0, GestureCallController. this.yuvBuffer, 0, size);
                                }
                            }

                            // frameReady is set only after the copy leaves the lock, so the track
                            // thread never sees the flag before the buffer is filled.
                            GestureCallController. this.frameCount++;
                            GestureCallController. this.frameReady = true;
                        }

                        image.close();
                    } catch (Exception e) {
                        if (image != null) {
                            image.close();
                        }

                        GestureCallController. this.frameReady = false;
                        AppLogger.e("GestureCall", "onImageAvailable exception: " + e);
                    }

                }
            }, (Handler)null);
        }

    }

    /**
     * Runs from handler message 1004 on the main thread; gestureRunning is set last, and the
     * handler cases use it to decide whether to stop the thread.
     */
    public final void startGestureRecognition() {
        AppLogger.e("GestureCall", "startGestureRecognition()");
        this.initTrack(false, GestureConfig.HAND_IMAGE_RESIZE, GestureConfig.VIDEO_CHANNEL);
        this.startTrackThread();
        this.gestureRunning = true;
    }

    public final void startPreview() {
        CaptureRequest.Builder builder = null;

        try {
            // Template 1 is TEMPLATE_PREVIEW. If the request cannot be built, nothing below runs
            // and no frames are delivered.
            builder = this.cameraDevice.createCaptureRequest(1);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (builder != null) {
            this.setupImageReader();
            if (this.imageReader != null) {
                Surface mImageSurface = this.imageReader.getSurface();
                builder.addTarget(mImageSurface);
                // FLASH_MODE 0 is OFF, CONTROL_AE_MODE 1 is ON and CONTROL_AF_MODE 1 is AUTO.
                builder.set(CaptureRequest.FLASH_MODE, 0);
                builder.set(CaptureRequest.CONTROL_AE_MODE, 1);
                builder.set(CaptureRequest.CONTROL_AF_MODE, 1);
                builder.set(CaptureRequest.JPEG_ORIENTATION, this.getCameraDisplayOrientation());

                try {
                    final CaptureRequest.Builder requestBuilder = builder;
                    // The session has the ImageReader surface as its only output; the repeating
                    // request set in onConfigured is what starts frames flowing to
                    // onImageAvailable.
                    this.cameraDevice.createCaptureSession(Arrays.asList(mImageSurface), new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession session) {
                            AppLogger.e("GestureCall", "onConfigured");

                            try {
                                session.setRepeatingRequest(requestBuilder.build(), (CameraCaptureSession.CaptureCallback)null, (Handler)null);
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                            AppLogger.e("GestureCall", "onConfigureFailed");
                        }
                    }, (Handler)null);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * The thread polls frameReady continuously. For each ready frame it sets processing, tracks
     * under LOCK, and then clears the buffer and both flags so the image callback accepts the next
     * frame.
     */
    public final void startTrackThread() {
        this.stopRequested = false;
        this.trackThread = new Thread() {
            @Override
            public void run() {
                // Thread.interrupted() lets interrupt() from stopTrackThread end the loop even if
                // the stopRequested write is not yet visible here.
                while(!GestureCallController.this.stopRequested && !Thread.interrupted()) {
                    if (GestureCallController.this.frameReady) {
                        GestureCallController.this.processing = true;
                        synchronized(GestureCallController.LOCK) {
                            // Built lazily because releaseCvFaceTrack nulls the tracker between
                            // sessions.
                            if (GestureCallController.this.cvHandTrack == null) {
                                HandConfig.TrackThreadCount count = HandConfig.TrackThreadCount.DEFAULT_CONFIG;
                                GestureCallController.this.cvHandTrack = new HandTracker(null, count);
                            }

                            GestureCallController.this.handInfos = GestureCallController.this.trackHands(GestureCallController.this.yuvBuffer);
                            if (GestureCallController.this.handInfos != null) {
                                // The range test on handType is part of the loop condition, so the
                                // scan ends at the first hand whose type falls outside 0..13. With
                                // types [1, 20, 3], only index 0 is examined.
                                for(int i = 0; i < GestureCallController.this.handInfos.length && GestureCallController.this.handInfos[i].handType < 14 && GestureCallController.this.handInfos[i].handType >= 0; ++i) {
                                    AppLogger.e("GestureCall", "track.mHandInfos[" + i + "].handType: " + GestureCallController.this.handInfos[i].handType);
                                    AppLogger.e("GestureCall", "track.mHandInfos[" + i + "].score: " + GestureCallController.this.handInfos[i].score);
                                    // A hand counts only with a score of at least 0.7 and after
                                    // more than two accepted frames. Type 1 posts 1001 (answer)
                                    // and type 3 posts 1002 (hang-up); two hands in one frame can
                                    // post both.
                                    if (GestureCallController.this.handInfos[i].score >= 0.7D && GestureCallController.this.frameCount > 2) {
                                        if (1 == GestureCallController.this.handInfos[i].handType) {
                                            Log.e("InCall", "EVENT_HAND_ANSWER 1");
                                            GestureCallController.this.handler.sendEmptyMessage(1001);
                                        } else if (3 == GestureCallController.this.handInfos[i].handType) {
                                            GestureCallController.this.handler.sendEmptyMessage(1002);
                                        }
                                    }
                                }
                            }
                        }

                        // Cleared outside LOCK; the next accepted frame allocates a new buffer in
                        // the image callback.
                        GestureCallController.this.yuvBuffer = null;
                        GestureCallController.this.processing = false;
                        GestureCallController.this.frameReady = false;
                    }
                }

                AppLogger.e("GestureCall", "mTrackThread  End ");
            }
        };
        this.trackThread.start();
    }

    public final void stopGestureRecognition() {
        AppLogger.e("GestureCall", "stopGestureRecognition()");
        // The thread is joined before the tracker is released, so destroyTrack cannot run during
        // an ongoing track call.
        this.stopTrackThread();
        this.releaseCvFaceTrack();
        this.gestureRunning = false;
    }

    public final void stopTrackThread() {
        this.stopRequested = true;
        if (this.trackThread != null) {
            try {
                this.trackThread.interrupt();
                // join blocks the caller, which is the main thread when called from the handler,
                // until the current frame finishes tracking.
                this.trackThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns null when no tracker exists. A null or empty buffer skips tracking, is logged with a
     * hand count of 0, and also returns null; the dimensions passed to track come from
     * previewSize.
     */
    public final CvHandInfo[] trackHands(byte[] yuv420p) {
        if (this.cvHandTrack == null) {
            AppLogger.e("GestureCall", "mCvHandTrack == null");
            return null;
        } else {
            HandOrientation orientation = HandOrientation.UP;
            int cameraOrientation = this.getCameraDisplayOrientation();
            // Display rotation 0 gives 90 degrees and so RIGHT; 180 degrees gives DOWN, 0 gives
            // UP, and any other value, in practice 270, gives LEFT.
            if (cameraOrientation == 90) {
                orientation = HandOrientation.RIGHT;
            } else if (cameraOrientation == 180) {
                orientation = HandOrientation.DOWN;
            } else if (cameraOrientation == 0) {
                orientation = HandOrientation.UP;
            } else {
                orientation = HandOrientation.LEFT;
            }

            long timeBegin = System.currentTimeMillis();
            CvHandInfo[] tmpHandInfos = null;
            if (yuv420p != null && yuv420p.length != 0) {
                tmpHandInfos = this.cvHandTrack.track(yuv420p, CvPixelFormat.YUV420P, this.previewSize.getWidth(), this.previewSize.getHeight(), orientation);
            } else {
                AppLogger.e("GestureCall", "track  yuv420p == null return");
            }

            int handCount = tmpHandInfos == null ? 0 : tmpHandInfos.length;
            long timeAfter = System.currentTimeMillis();
            long handMs = timeAfter - timeBegin;
            AppLogger.e("GestureCall", "Hand track time: " + handMs + ", hand count: " + handCount);
            return tmpHandInfos;
        }
    }

    /**
     * The handler calls these on the main thread, each for every registered listener in list
     * order.
     */
    public interface GestureListener {
        void onHandAnswer();

        void onHandHangup();

        void onCameraReady();

        void onCameraError();
    }
}
