package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.telecom.TelecomManager;
import android.util.Pair;

import com.android.incallui.InCallPresenter;
import com.android.incallui.call.DialerCall;

/**
 * Fold state uses hysteresis: a first value above 150 means folded, below 30 means unfolded, and
 * anything between keeps the previous state.
 */
public class FoldAnswerListener implements SensorEventListener {
  public boolean folded;
  public Context context;

  public FoldAnswerListener() {
    folded = SwitchSettings.getInstance().isFolded;
    context = InCallPresenter.Y().P();
  }

  public final void onFoldStateChanged() {
    Logger2.e("FoldAnswerListener", "device fold state changed");

    // Only a non-null call from this lookup is acted on.
    DialerCall ringingCall = com.android.incallui.call.a.y().x();
    if (ringingCall == null) {
      return;
    }

    TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
    // With the setting off or m1() true, any transition silences the ringer. Otherwise only
    // unfolding answers, and folding does nothing.
    if (!DisturbModeChecker.isEnabled(context) || ringingCall.m1()) {
      tm.silenceRinger();
      InCallPresenter.Y().y();
      tm.showInCallScreen(false);
      Logger2.e("FoldAnswerListener", "switch not open, silence");
    } else {
      if (!folded) { //自动接听
        Logger2.e("FoldAnswerListener", "switch is open, auto accept this call");
        InCallPresenter.Y().y();
        tm.showInCallScreen(false);
        ringingCall.x();
        Analytics.sendEvent(101460000186L, "incall_answer_cl", Pair.create("way", "Fold"));
      }
    }
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    boolean prev = folded;
    if (event.values[0] > 150) {
      folded = true;
    } else if (event.values[0] < 30) {
      folded = false;
    }
    // Only transitions trigger handling, not repeated readings.
    if (prev != folded ) {
      onFoldStateChanged();
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {

  }

}
