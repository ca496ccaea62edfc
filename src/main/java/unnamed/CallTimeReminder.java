/*
 * Vibrates briefly once in each minute of the primary call, countDownTime seconds before the
 * minute turns over. onCallStateChanged stores the call's connect time, in the elapsed-realtime
 * base, in connectTime and in callTimes keyed by call ID. It then starts a tick chain on a private
 * HandlerThread. Each tick checks the elapsed seconds, vibrates on a match and reposts itself one
 * second later; a connectTime of 0 ends the chain.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.android.incallui.InCallPresenter;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;

public class CallTimeReminder {
    public Context context;
    public String tag = CallTimeReminder.class.getSimpleName();
    public HandlerThread handlerThread;
    public Handler handler;
    public VibrationEffect vibrationEffect;
    public Vibrator vibrator;
    /**
     * Filled from the setting in the constructor and read on the handler thread by each tick,
     * hence volatile.
     */
    public volatile int countDownTime = 15;
    public long connectTime;
    public final int baseDelay = 100;
    /**
     * Reads the connectTime field when it runs, not when posted, so a refreshed connect time is
     * used by the next tick.
     */
    public Runnable timerTask = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            CallTimeReminder.tick(CallTimeReminder.this, connectTime);
        }
    };
    public ArrayMap<String, Long> callTimes = new ArrayMap<>();

    public CallTimeReminder(Context context) {
        this.context = context;
        this.handlerThread = new HandlerThread("incall-timeReminder");
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper(), null);
        this.vibrationEffect = VibrationEffect.createOneShot(100L, -1);
        this.vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        this.countDownTime = readCountDownSetting(context);
    }

    public static boolean isCallTimeReminderEnabled(@NonNull Context ctx) {
        return Settings.System.getInt(ctx.getContentResolver(), "CALL_TIME_REMINDER", 0) == 1;
    }

    public final DialerCall getPrimaryCall(CallManager callManager) {
        DialerCall primary = callManager.getActiveCall();
        return primary == null ? callManager.getBackgroundCall() : primary;
    }

    /**
     * Maps the stored index to seconds: 0 to 20, 1 to 15, 2 to 10, 3 to 5. A missing setting or
     * any other index gives 15.
     */
    public final int readCountDownSetting(@NonNull Context context) {
        int index = Settings.System.getInt(context.getContentResolver(), "call_time_remindering", 1);
        switch (index) {
            case 0:
                return 20;
            case 1:
                return 15;
            case 2:
                return 10;
            case 3:
                return 5;
            default:
                return 15;
        }
    }

    /**
     * Returns the first call ID whose stored time equals value, or an empty string when none does.
     */
    public final String findCallIdByConnectTime(long value) {
        for (String key : this.callTimes.keySet()) {
            if (value == this.callTimes.getOrDefault(key, 0L).longValue()) {
                return key;
            }
        }
        return "";
    }

    /**
     * After quit, the handler thread's looper stops, so later posts to the handler do not run.
     */
    public void release() {
        AppLogger.e(this.tag, "updateCallState release");
        stopTimer();
        HandlerThread handlerThread = this.handlerThread;
        if (handlerThread != null) {
            handlerThread.quit();
        }
        this.callTimes.clear();
    }

    public final void vibrate() {
        if (this.vibrator != null) {
            this.vibrator.vibrate(this.vibrationEffect);
        }
    }

    public void stopTimer() {
        AppLogger.e(this.tag, "updateCallState stop");
        this.connectTime = 0L;
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.timerTask);
        }
        this.callTimes.clear();
    }

    public void onCallStateChanged(CallManager callList, InCallPresenter.InCallState oldState, InCallPresenter.InCallState newState) {
        // A value above 60 makes 60 - countDownTime negative, which duration % 60 never equals, so
        // no reminder could fire.
        if (this.countDownTime > 60) {
            return;
        }
        if (this.connectTime == 0) {
            updateConnectTime(callList);
            return;
        }
        // Finds the call the running timer tracks; if that call is gone, its entry is dropped and
        // the timer restarts on the current primary call.
        String callId = findCallIdByConnectTime(this.connectTime);
        DialerCall call = callList.getCallById(callId);
        AppLogger.e(this.tag, "updateCallState mConnectTime: " + this.connectTime + ", callId: " + callId);
        if (call == null) {
            this.callTimes.remove(callId);
            updateConnectTime(callList);
            return;
        }
        AppLogger.e(this.tag, "refresh the same call start time");
        // Convert the call's wall-clock connect time to the elapsed-realtime base
        this.connectTime = call.getConnectTimeMillis() - System.currentTimeMillis() + SystemClock.elapsedRealtime();
        // Only the stored time is refreshed here; the tick chain keeps running and picks up the
        // new value on its next tick.
        this.callTimes.put(callId, Long.valueOf(this.connectTime));
    }

    public void updateConnectTime(CallManager callManager) {
        DialerCall call = getPrimaryCall(callManager);
        if (call != null) {
            // Example: a call connected at wall time 1,000,000 ms, read now at 1,030,000 ms wall
            // time and 500,000 ms elapsed, gives 470,000. Elapsed time minus that reads 30 s, and
            // the count stays right if the wall clock is changed.
            this.connectTime = call.getConnectTimeMillis() - System.currentTimeMillis() + SystemClock.elapsedRealtime();
            AppLogger.e(this.tag, "updateConnectTime: " + call.getId());
            this.callTimes.put(call.getId(), Long.valueOf(this.connectTime));
            // Clearing first on the handler thread keeps a single tick chain running.
            this.handler.post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    handler.removeCallbacks(timerTask);
                    scheduleReminder(connectTime);
                }
            });
            return;
        }
        // With no active or background call, the timer stops and the map is emptied.
        stopTimer();
    }

    public final void scheduleReminder(long j) {
        if (j != 0) {
            long now = SystemClock.elapsedRealtime();
            // Example with countDownTime 15: vibration fires when duration % 60 is 45, that is at
            // 45 s, 1:45, 2:45 and so on.
            long duration = (now - j) / 1000;
            AppLogger.e(this.tag, "update time: " + duration);
            if (duration % 60 == 60 - this.countDownTime) {
                AppLogger.e(this.tag, "vibrate countDownTime: " + this.countDownTime);
                vibrate();
            }
            this.handler.postDelayed(this.timerTask, 1000);
        }
    }

    public static void tick(CallTimeReminder reminder, long j) {
        reminder.scheduleReminder(j);
    }
}
