/*
 * Detects a raise-to-answer gesture during an incoming call from the proximity sensor and
 * accelerometer, then calls a registered callback. init creates one shared instance,
 * onUiResumeChanged turns listening on or off through updateListening, and release tears it down.
 * ProximityListener sets isClose when the sensor goes from far to near. Once the phone has been
 * seen lying flat, GestureListener records whether each accelerometer sample looks raised into a
 * six-slot ring and calls checkGesture while isClose holds. checkGesture runs timing, headset,
 * setting and history checks before calling the callback, then stops listening and schedules a
 * short vibration.
 */
package unnamed;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.telecom.CallAudioState;

import androidx.core.content.ContextCompat;

import com.android.dialer.binary.common.DialerApplication;
import com.torvavo.utils.InCallUiFeatureOptions;

public class RaiseToAnswerManager {
    public static final String TAG = "el2";
    /**
     * Set by onUiResumeChanged; updateListening refuses to start while it is false.
     */
    public static boolean isUiResumed = false;
    public Context context;
    public Sensor accelerometer;
    public Sensor proximitySensor;
    public SensorEventListener proximityListener;
    public SensorEventListener gestureListener;
    public SensorManager sensorManager;
    public AudioManager audioManager;
    /**
     * No initial delay, then 150 ms of vibration; used with repeat index -1, so it plays once.
     */
    public long[] vibratePattern = {0, 150};
    public Vibrator vibrator;
    /**
     * Starts at 0, so with a positive threshold the very first near reading is not treated as a
     * far-to-near transition.
     */
    public float lastProximity;
    /**
     * Readings below this value count as near. It stays 0 unless both sensors exist.
     */
    public float proximityThreshold;
    public boolean isClose = false;
    /**
     * When true, the next accepted accelerometer sample only stamps lastGestureTime and is
     * otherwise dropped.
     */
    public boolean isFree = true;
    public boolean isRaiseOn;
    public boolean isHorizontal = false;
    public float lastX;
    public float lastY;
    public float lastZ;
    public long lastGestureTime;
    public long lastMoveTime;
    /**
     * Ring of the six most recent non-shaking samples, each true when it looked like a raised
     * phone; indexed by GestureListener.historyIndex.
     */
    public boolean[] shakeHistory = new boolean[6];
    public static RaiseToAnswerManager instance;
    public RaiseAnswerListener gestureCallback;
    public Handler handler = new Handler();
    /**
     * Kept as one field so removeCallbacks in stopListening matches the same Runnable that
     * checkGesture posts.
     */
    public final Runnable vibrateRunnable = () -> vibrateFeedback();

    public RaiseToAnswerManager() {
        context = DialerApplication.getProtectedContext();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without a SensorManager every sensor field and service stays null.
        if(sensorManager == null){
            return;
        }
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        if(proximitySensor != null && accelerometer != null) {
            proximityThreshold = proximitySensor.getMaximumRange();
            Logger.info(TAG, "mProximityThreshold: " + proximityThreshold);
        }
    }

    /**
     * The class lock makes concurrent init calls create only one instance.
     */
    public static void init() {
        synchronized(RaiseToAnswerManager.class) {
            if (instance == null) {
                instance = new RaiseToAnswerManager();
            }
        }
    }

    public static void setRaiseAnswerListener(RaiseAnswerListener callback) {
        if (instance != null) {
            instance.gestureCallback = callback;
        }
    }

    public static void onUiResumeChanged(boolean isResume) {
        if(!InCallUiFeatureOptions.raiseForCallSupported) {
            Logger.warn(TAG, "Not support raise for call");
            return;
        }

        if (instance == null) {
            return;
        }

        // Must be stored before updateListening, which reads it to decide whether starting is
        // allowed.
        isUiResumed = isResume;
        instance.updateListening(isResume);
    }

    /**
     * Listeners are unregistered before the context and callback are dropped; init must run again
     * before any further use.
     */
    public static void release() {
        if (instance != null) {
            Logger.info(TAG, "release all resource");
            instance.stopListening();
            instance.context = null;
            instance.gestureCallback = null;
            instance = null;
        }
    }

    public interface RaiseAnswerListener {
        /**
         * Only a true result stops listening and triggers vibration.
         */
        boolean onRaiseAnswer();
    }

    public class GestureListener implements SensorEventListener {
        public int historyIndex = 0;

        @Override
        public void onSensorChanged(SensorEvent event) {
            //Get the current time
            long currentTime = SystemClock.elapsedRealtime();
            // Samples within 55 ms of the last accepted one are dropped, so timeInterval below is
            // at least 55 ms and never zero in the speed division.
            if (currentTime - lastGestureTime < 55) {
                return;
            }

            long timeInterval = currentTime - lastGestureTime;
            lastGestureTime = currentTime;

            if (isFree) {
                isFree = false;
                return;
            }

            // Get the value of the acceleration sensor in three directions
            float currentX = event.values[0];
            float currentY = event.values[1];
            float currentZ = event.values[2];

            // Corresponding to the difference of the sensors in the three directions
            float deltaX = currentX - lastX;
            float deltaY = currentY - lastY;
            float deltaZ = currentZ - lastZ;

            lastX = currentX;
            lastY = currentY;
            lastZ = currentZ;

            if (!isHorizontal) {
                //Until the phone has been seen lying horizontally, only check for that
                isHorizontal = (Math.abs(lastX) < 2.0f || Math.abs(lastY) < 2.0f) && Math.abs(lastZ) > 9.0f;
                Logger.info(TAG, "isInitialHorizontal is false");
                return;
            }

            // Calculate the rate of change
            double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
            // Movement faster than this is treated as shaking and ignored
            if (speed > 1000) {
                Logger.info(TAG, "shaking!: speed  " + speed);
                return;
            }
            // A sample counts as raised when |x|+y exceeds 10 and |z| is under 6. For example x=1,
            // y=9.5, z=2 gives 10.5 and 2, so it is true.
            shakeHistory[historyIndex] = (Math.abs(lastX) + lastY > 10.0f) && (Math.abs(lastZ) < 6.0f);
            // Wraps at 6, overwriting the oldest entry.
            historyIndex = (historyIndex + 1) % 6;

            if (isClose) {
                checkGesture(shakeHistory);
            }

            // Record the time of the last noticeable movement
            if (speed > 200.0f) {
                lastMoveTime = SystemClock.elapsedRealtime();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    public class ProximityListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {

            // Detect the moment the sensor changes from far to near
            boolean over = lastProximity >= proximityThreshold && event.values[0] < proximityThreshold;
            if (event.values[0] < proximityThreshold && over) {
                Logger.info(TAG, "ProximityListener.onSensorChanged: close");
                isClose = true;
            }

            // Turn off horizontal gesture detection after moving away from the screen
            if (event.values[0] >= proximityThreshold) {
                isClose = false;
            }
            lastProximity = event.values[0];
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

    }

    /**
     * isRaiseOn is assigned from the setting before the sensor check, so on a device without a
     * sensor it stays true and later calls return at the first check.
     */
    public final void startListening() {
        if (isRaiseOn) {
            Logger.info(TAG, "Raise for call already on, don't need open again");
            return;
        }

        //Determine whether the user switch is turned on
        isRaiseOn = isRaiseSettingOn();
        if (!isRaiseOn) {
            Logger.info(TAG, "Raise for call is close by user, or non conformity");
            return;
        }

        if (proximitySensor == null || accelerometer == null) {
            Logger.info(TAG, "this phone has no sensor");
            return;
        }

        // Listeners are created once and reused across start and stop cycles.
        if (proximityListener == null || gestureListener == null) {
            proximityListener = new ProximityListener();
            gestureListener = new GestureListener();
        }

        // Re-arms the skip of the first accelerometer sample for this session.
        isFree = true;

        sensorManager.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(gestureListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
        Logger.info(TAG, "Raise gesture open successfully");
    }

    public void resetShakeHistory() {
        for (int index = 0; index < 6; index++) {
            shakeHistory[index] = false;
        }
    }

    public final void vibrateFeedback() {
        if (vibrator != null) {
            vibrator.vibrate(vibratePattern, -1);
            Logger.info(TAG, "Raise gesture successfully, and vibration feedback");
        }
    }

    /**
     * Clears gesture state, so after the next start the phone must again be seen lying flat and
     * the history refilled. Resetting lastGestureTime to 0 lets the next sample pass the 55 ms
     * throttle at once.
     */
    public final void stopListening() {
        if (!isRaiseOn) {
            Logger.warn(TAG, "Raise for call already off, not neeed close again");
            return;
        }

        if (sensorManager != null) {
            sensorManager.unregisterListener(proximityListener);
            sensorManager.unregisterListener(gestureListener);
        }
        handler.removeCallbacks(vibrateRunnable);
        isRaiseOn = false;
        lastGestureTime = 0;
        isHorizontal = false;
        isClose = false;
        resetShakeHistory();
        Logger.info(TAG, "Raise gesture close successfully");
    }

    /**
     * Each check returns false on failure, in order: recent movement, no headset, setting on,
     * horizontal seen, then at least four of six raised samples.
     */
    public final boolean checkGesture(boolean[] array) {
        //Determine if the last time the surface of the phone was moved is more than 500 milliseconds
        long currentTime = SystemClock.elapsedRealtime();
        long timeIntervalFromLastMove = currentTime - lastMoveTime;
        // For example, a last noticeable move 600 ms ago exceeds 500 and rejects the gesture.
        if (timeIntervalFromLastMove > 500) {
            Logger.info(TAG, "movingDuration: " + timeIntervalFromLastMove + ", return");
            return false;
        }

        if (isHeadsetConnected()) {
            Logger.info(TAG, "Headset is connected, do nothing");
            return false;
        }

        if (!isRaiseSettingOn()) {
            Logger.info(TAG, "Raise for call is closed by user, do nothing");
            return false;
        }

        if (!isHorizontal) {
            Logger.info(TAG, "Initially, phone is not approximately horizontal， do nothing");
            return false;
        }

        if (!isMostlyTrue(array)) {
            Logger.info(TAG, "Failed to maintain the correct answer gesture, do nothing");
            return false;
        }

        if(gestureCallback != null) {
            boolean succeeded = gestureCallback.onRaiseAnswer();
            if (succeeded) {

                // stopListening runs before postDelayed, so its removeCallbacks does not cancel
                // this vibration.
                stopListening();
                // Give vibration feedback shortly after the gesture was handled
                handler.postDelayed(vibrateRunnable, 100);
                return true;
            }
        } else {
            Logger.warn(TAG, "mListener == null, do nothing");
        }

        return false;
    }

    public void updateListening(boolean startListen) {
        if (startListen) {
            //Only start listening while the ui is in the onResume state
            if (!isUiResumed) {
                Logger.info(TAG, "Ui is not onResume, this function unavailable");
                return;
            }
            startListening();
        } else {
            stopListening();
        }
    }

    /**
     * Counts true entries; for example true, true, false, true, true, false gives 4, which is
     * enough.
     */
    public boolean isMostlyTrue(boolean[] array) {
        int count = 0;

        for (boolean value : array) {
            if (value) {
                count++;
            }
        }

        return count >= 4;
    }

    public final boolean isHeadsetConnected() {
        //Determine whether it is a wired headset
        boolean isWiredHeadsetOn = audioManager.isWiredHeadsetOn();
        //Judging whether it is a bluetooth headset
        boolean isBluetoothAudioConnected = AudioStateProvider.getInstance().getAudioState().getRoute() == CallAudioState.ROUTE_BLUETOOTH;
        // When the permission is granted, the Bluetooth headset profile state replaces the result
        // taken from the call audio route.
        if (ContextCompat.checkSelfPermission(DialerApplication.appContext,
                Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            isBluetoothAudioConnected = BluetoothAdapter.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET);
        }

        Logger.warn(TAG, "Is wired headset on:" + isWiredHeadsetOn);
        Logger.warn(TAG, "Is bluetooth headset connection:" + isBluetoothAudioConnected);
        return isWiredHeadsetOn || isBluetoothAudioConnected;
    }

    /**
     * A missing setting defaults to 1 (on). A folded device always reads as off, and a null
     * context after release returns false.
     */
    public final boolean isRaiseSettingOn() {
        boolean userOpenSetting = false;
        if(context != null) {
            ContentResolver cr = context.getContentResolver();
            userOpenSetting = Settings.System.getInt(cr, "os_action_smart_answer", 1) == 1;
            userOpenSetting = userOpenSetting && !FoldStateManager.isFolded;
            Logger.info(TAG, "User setting raise for answer is on:" + userOpenSetting);
        }
        return userOpenSetting;
    }

}
