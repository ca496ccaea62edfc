/*
 * Silences the ringer of an incoming call when the phone is turned face down. setEnabled(true)
 * listens to the proximity sensor first, and once that reads far or the hall cover reads covered,
 * it switches to the accelerometer. Readings that come too soon or show shaking are dropped.
 * Steady readings are classified by their z value, and a change of orientation is posted to the
 * handler after a 50 ms delay. The handler calls silenceOnOrientation, which saves the ringer
 * mode, silences the ringer and stops the accelerometer; setEnabled(false) unregisters both
 * listeners and restores the saved mode.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import com.android.incallui.InCallPresenter;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Helper for set ringing to quiet by flip the phone.
 */
public final class FlipMuteHelper {
    /**
     * Orientation codes kept in mOrientation; ORIENTATION_UNKNOWN covers z between -9 and -0.3 and
     * is also the reset value.
     */
    private static final int ORIENTATION_UNKNOWN = 0;
    private static final int ORIENTATION_UP = 1;
    private static final int ORIENTATION_DOWN = 2;
    /**
     * Message code for the delayed orientation check, removed on each new change and on disable.
     */
    private static final int ORIENTATION_CHANGED = 10001;
    /**
     * Delay before a changed orientation is acted on; a newer change within it replaces the
     * pending message.
     */
    private static final long ORIENTATION_CHANGE_TIME_THRESHOLD_MS = 50L;
    /**
     * Upper cap for the proximity threshold; the sensor's own maximum range is used when it is
     * smaller.
     */
    private static final float PROXIMITY_SENSOR_RANGE = 5.0f;
    /**
     * System settings key; the feature works only when it holds 1, and a missing key counts as 0.
     */
    private static final String FLIP_MUTE_TO_SILENT_ON = "os_action_flip_mute";

    /**
     * mLastZ, mLastX and mLastY hold the last accepted accelerometer axes; they start at 0, so the
     * first reading's change is measured from zero.
     */
    public float mLastZ;
    public float mLastX;
    public int mOrientation;
    public float mMaxRange;
    public float mLastY;
    /**
     * Time of the last reading that passed the 20 ms throttle; its start value of 0 makes the
     * first delta very large.
     */
    public long mLastEventTime;
    /**
     * When true, the next classified orientation only sets the baseline and posts nothing; it is
     * reset on both enable and disable.
     */
    public boolean mFirstOrientation = true;
    public Sensor mAccelerometer;
    public Sensor mProximitySensor;
    public SensorManager mSensorManager;
    public AudioManager mAudioManager;
    /**
     * True after silencing; it stops a second silence from overwriting the saved mode and makes
     * disable restore that mode.
     */
    public boolean mRingerSilenced = false;
    public int mSavedRingerMode = AudioManager.RINGER_MODE_NORMAL;
    public ContentResolver mResolver;
    /**
     * Uses the looper of the thread that constructs the helper, so orientation handling runs on
     * that thread.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ORIENTATION_CHANGED) {
                synchronized (this) {
                    DebugLogger.debug("FlipMuteHelper", "orientation: " + (mOrientation
                            == ORIENTATION_UP ? "up" :
                            (mOrientation == ORIENTATION_DOWN ? "down" : "unknown")));
                    // Acts on mOrientation at delivery time, which is the value that stayed
                    // unchanged through the 50 ms delay.
                    silenceOnOrientation(mOrientation);
                }
            }
        }

    };
    // shake listener flip phone
    public SensorEventListener mShakeListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            final long time = System.currentTimeMillis();
            long delta = time - mLastEventTime;
            // Readings less than 20 ms after the last accepted one are dropped, which also keeps
            // delta from being zero in the division below.
            if (delta < 20) {
                return;
            }

            mLastEventTime = time;
            final float x = event.values[0];
            final float y = event.values[1];
            final float z = event.values[2];
            final float deltaX = x - mLastX;
            final float deltaY = y - mLastY;
            final float deltaZ = z - mLastZ;
            mLastX = x;
            mLastY = y;
            mLastZ = z;

            // Change per ms scaled by 10000: a change of 1 over 100 ms gives 1 / 100 * 10000 =
            // 100, which counts as shaking.
            final double changeSpeed = Math.sqrt(deltaX * deltaX + deltaY * deltaY
                    + deltaZ * deltaZ) / delta * 10000;
            // Shaking readings still update the last axes but never reach onGravitySensorEvent.
            if (changeSpeed >= 100) {
                //phone shaking
                DebugLogger.debug("FlipMuteHelper", "Is on Shakeing!!!");
                return;
            } else {
                //phone static
                onGravitySensorEvent(event.values[0], event.values[1], event.values[2]);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    // Proximity listener that switches over to the shake listener.
    public SensorEventListener mProximityListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Go on when nothing is near the sensor or the hall cover is covered
            if (event.values != null && event.values.length > 0
                    && (!(event.values[0] < mMaxRange) || isHallCovered())) {
                // unregister proximity sensor, register shake sensor
                mSensorManager.unregisterListener(mProximityListener);
                // The switch happens once values[0] is not below mMaxRange or the cover reads
                // covered; the accelerometer then stays registered until a face-down silence or
                // disable.
                mSensorManager.registerListener(mShakeListener, mAccelerometer, SensorManager
                        .SENSOR_DELAY_NORMAL);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /*
    * check  the value of hall sensor (flip cover)
    */
    public static boolean isHallCovered() {
        FileInputStream in = null;
        boolean isCovered = false;
        int state = 0;
        try {
            in = new FileInputStream("/sys/class/switch/hall/state");
            // Reads only the first byte of the switch state file; read returns -1 when the file is
            // empty.
            state = in.read();
        } catch (IOException e) {
            DebugLogger.error("FlipMuteHelper", "isHallCovered IOException...");
        } catch (Exception e) {
            DebugLogger.error("FlipMuteHelper", "isHallCovered Exception...");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Covered only when that byte is the character '0'; after any exception state stays 0,
        // which is not '0', so the result is false.
        if ('0' == state) {
            isCovered = true;
        }

        return isCovered;
    }

    /**
     * Constructor
     *
     * @param context {@link Context}
     */
    public FlipMuteHelper(final Context context) {
        // Either sensor can be null on devices without it; only the proximity sensor is checked,
        // and that happens in setEnabled.
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        //proximity sensor
        mProximitySensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mResolver = context.getContentResolver();
    }

    /**
     * Call when State change.
     *
     * @param enabled if enable the {@link FlipMuteHelper} to monitoring Sensor status.
     */
    public void setEnabled(boolean enabled) {
        DebugLogger.debug("FlipMuteHelper", "enable(" + enabled + ")");

        // Without a proximity sensor this returns for both enable and disable, so nothing is ever
        // registered.
        if (mProximitySensor == null) {
            DefaultTagLogger.info("FlipMuteHelper", "ProximitySensor is null");
            return;
        }

        // On flip devices, enabling is refused while FlipPresentationPresenter.isFolded() is
        // false; disabling still goes ahead.
        if (DebugFlags.isFlipDevice && !FlipPresentationPresenter.isFolded() && enabled) {
            DefaultTagLogger.info("FlipMuteHelper", "Flip Device is close, not support FlipMuteAction, return");
            return;
        }

        synchronized (this) {
            if (enabled) {
                // Resets so that the first accelerometer reading becomes a baseline and cannot
                // trigger silencing by itself.
                mFirstOrientation = true;
                mOrientation = ORIENTATION_UNKNOWN;
                // The proximity listener compares against mMaxRange, the smaller of 5.0 and the
                // sensor's maximum range; a sensor reporting 8.0 gives 5.0.
                mSensorManager.registerListener(mProximityListener, mProximitySensor,
                        SensorManager.SENSOR_DELAY_NORMAL);
                // Setup the maximum range
                mMaxRange = Math.min(PROXIMITY_SENSOR_RANGE,
                        mProximitySensor.getMaximumRange());
            } else {
                mSensorManager.unregisterListener(mShakeListener);
                mSensorManager.unregisterListener(mProximityListener);
                // Drops any orientation change still pending so that it cannot silence the ringer
                // after disable.
                mHandler.removeMessages(ORIENTATION_CHANGED);
                if (mRingerSilenced) {
                    restoreRingerMode(); // restore after exit
                }
                mFirstOrientation = true;
            }
        }
    }

    public final void saveRingerMode() {
        if (mAudioManager == null) {
            DebugLogger.error("FlipMuteHelper", "getRingMode error mAudioManager is null");
            return;
        }
        mSavedRingerMode = mAudioManager.getRingerMode();
    }

    /**
     * Silence the incoming call when the phone has been flipped over
     *
     * @param orientation gesture orientation
     */
    @SuppressLint("MissingPermission")
    public void silenceOnOrientation(int orientation) {
        try {
            boolean support = Settings.System.getInt(mResolver,
                    FLIP_MUTE_TO_SILENT_ON, 0) == 1;
            // Silences only when the setting is 1, FoldStateManager.isFolded is false and the
            // debounced orientation is down.
            if (support && !FoldStateManager.isFolded && orientation == ORIENTATION_DOWN) {
                // save/update the previous mode if calling task has been silence.
                if (!mRingerSilenced) {
                    // The mode is saved only on the first silence, so the already silenced mode
                    // never replaces the original one.
                    saveRingerMode();
                }

                // Important: check support before silence, use mRingerSilenced to restore.
                mRingerSilenced = true;
                TelecomUtil.silenceRinger(InCallPresenter.getInstance().getContext());
                DebugLogger.debug("FlipMuteHelper", "gravityChanged ORIENTATION_DOWN "
                        + "silenceRinger...");
                // After silencing, orientation is no longer tracked; the proximity listener was
                // already removed at the switch.
                mSensorManager.unregisterListener(mShakeListener); // flip phone only once, stop
                // listening gravity updates.
            }
        } catch (Exception e) {
        }
    }

    public final void onGravitySensorEvent(double x, double y, double z) {
        DebugLogger.debug("FlipMuteHelper", "onGravitySensorEvent(" + x + ", " + y + ", " + z + ")");
        // A reading whose x is exactly -0.3 is discarded before classification.
        if (Double.compare(x, -0.3) == 0) {
            // ignore a reading whose x is exactly -0.3
            return;
        }
        int orientation;
        // z above -0.3 means up, z below -9 means down, and anything between is unknown: z = 9.8
        // gives up, -9.6 gives down and -5 gives unknown.
        boolean portrait = z > -.3;
        boolean upDown = z < -9;
        if (portrait) {
            orientation = ORIENTATION_UP;
        } else if (upDown) {
            orientation = ORIENTATION_DOWN;
        } else {
            orientation = ORIENTATION_UNKNOWN;
        }
        updateOrientation(orientation);
    }

    /**
     * Restore the phone ringer mode saved before silencing.
     */
    @SuppressLint("MissingPermission")
    public void restoreRingerMode() {
        try {
            if (mAudioManager == null) {
                DebugLogger.error("FlipMuteHelper", "setNormalVoice error mAudioManager is " +
                        "null");
                return;
            }
            // Puts back the mode saved before silencing, or RINGER_MODE_NORMAL if nothing was
            // saved.
            mAudioManager.setRingerMode(mSavedRingerMode);
            TelecomUtil.silenceRinger(InCallPresenter.getInstance().getContext());
            // Cleared last, so an exception above leaves mRingerSilenced true.
            mRingerSilenced = false;
        } catch (Exception e) {
            DefaultTagLogger.error("FlipMuteHelper", "setNormalVoice worng!" + e);
        }
    }

    public final void updateOrientation(int newOrientation) {
        synchronized (this) {
            // The first reading after enable or disable only records the baseline.
            if (mFirstOrientation) {
                mOrientation = newOrientation;
                mFirstOrientation = false;
                return;
            }
            // A change replaces any pending message, so of several quick changes only the last is
            // delivered, 50 ms after it; unchanged readings leave a pending message in place.
            if (mOrientation != newOrientation) {
                mHandler.removeMessages(ORIENTATION_CHANGED);
                mOrientation = newOrientation;
                Message msg = mHandler.obtainMessage(ORIENTATION_CHANGED);
                mHandler.sendMessageDelayed(msg, ORIENTATION_CHANGE_TIME_THRESHOLD_MS);
            }
        }
    }

}
