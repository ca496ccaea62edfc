package unnamed;

import android.content.Context;
import android.provider.CallLog;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Shows the features of a call (video, VoLTE, HD, Wi-Fi, assisted dialing, RTT) as short labels. */
public class CallTypeIconsView extends AppCompatTextView {
  private boolean video;
  private boolean volte;
  private boolean hd;
  private boolean wifi;
  private boolean assistedDialed;
  private boolean rtt;
  /** The call's CallLog.Calls type (incoming, outgoing, missed...), 0 for none. */
  private int callType;

  public CallTypeIconsView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void clear() {
    video = volte = hd = wifi = assistedDialed = rtt = false;
    callType = 0;
    update();
  }

  /** Shows the direction of a call of this CallLog.Calls type first. */
  public void add(int callType) {
    this.callType = callType;
    update();
  }

  public void setShowVideo(boolean show) {
    video = show;
    update();
  }

  public void setShowVolte(boolean show) {
    volte = show;
    update();
  }

  public void setShowHd(boolean show) {
    hd = show;
    update();
  }

  public void setShowWifi(boolean show) {
    wifi = show;
    update();
  }

  public void setShowAssistedDialed(boolean show) {
    assistedDialed = show;
    update();
  }

  public void setShowRtt(boolean show) {
    rtt = show;
    update();
  }

  public boolean hasIcons() {
    return video || volte || hd || wifi || assistedDialed || rtt;
  }

  private void update() {
    StringBuilder text = new StringBuilder();
    append(text, callType == CallLog.Calls.INCOMING_TYPE, "\u2199");
    append(text, callType == CallLog.Calls.OUTGOING_TYPE, "\u2197");
    append(text, callType == CallLog.Calls.MISSED_TYPE || callType == CallLog.Calls.REJECTED_TYPE, "\u2715");
    append(text, video, "Video");
    append(text, volte, "VoLTE");
    append(text, hd, "HD");
    append(text, wifi, "Wi-Fi");
    append(text, assistedDialed, "+");
    append(text, rtt, "RTT");
    setText(text);
  }

  private static void append(StringBuilder text, boolean on, String label) {
    if (on) {
      text.append(text.length() == 0 ? "" : " ").append(label);
    }
  }
}
