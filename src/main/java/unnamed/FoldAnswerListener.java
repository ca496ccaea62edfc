/*
 * Watches a sensor and derives a folded flag from its first value, starting from
 * FoldStateManager.isFolded. Readings above 150 set the flag and readings below 30 clear it. Only
 * a change of the flag calls onFoldStateChanged, which does nothing unless there is an incoming
 * call. With an incoming call, it either silences the ringer or, when unfolding, answers the call.
 * The Context is taken from InCallPresenter at construction, so the presenter must already have
 * one.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.telecom.TelecomManager;
import android.util.Pair;

import com.android.incallui.InCallPresenter;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;

public class FoldAnswerListener implements SensorEventListener {
  public boolean folded;
  public Context context;

  public FoldAnswerListener() {
    folded = FoldStateManager.isFolded;
    context = InCallPresenter.getInstance().getContext();
  }

  public final void onFoldStateChanged() {
    AppLogger.e("FoldAnswerListener", "device fold state changed");

    DialerCall ringingCall = CallManager.getInstance().getIncomingCall();
    if (ringingCall == null) {
      return;
    }

    TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
    // With the setting off or for a video call, any transition silences the ringer. Otherwise only
    // unfolding answers, and folding does nothing.
    if (!InCallAudioHelper.isAutoAcceptEnabled(context) || ringingCall.isVideoCall()) {
      tm.silenceRinger();
      InCallPresenter.getInstance().cancelFloatWindow();
      tm.showInCallScreen(false);
      AppLogger.e("FoldAnswerListener", "switch not open, silence");
    } else {
      if (!folded) { //自动接听
        AppLogger.e("FoldAnswerListener", "switch is open, auto accept this call");
        InCallPresenter.getInstance().cancelFloatWindow();
        tm.showInCallScreen(false);
        ringingCall.answer();
        // Recorded only when an unfold answers the call, not when the ringer is silenced.
        Analytics.sendEvent(101460000186L, "incall_answer_cl", Pair.create("way", "Fold"));
      }
    }
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    boolean prev = folded;
    // Values from 30 to 150 leave the flag as it was, so a reading of 100 changes nothing and
    // small jitter near one threshold cannot toggle the state repeatedly.
    if (event.values[0] > 150) {
      folded = true;
    } else if (event.values[0] < 30) {
      folded = false;
    }
    // Comparing with the saved value means repeated readings on the same side, such as 160 then
    // 170, trigger nothing.
    if (prev != folded ) {
      onFoldStateChanged();
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {

  }

}
