package com.android.incallui;

import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import unnamed.Presenter;
import unnamed.PresenterView;

/** Plays the DTMF tone of a pressed dialpad key on the first call and shows the digit. */
public class DialpadPresenter extends Presenter<DialpadPresenter.View> {

  /** The in-call dialpad. */
  public interface View extends PresenterView {
    void onDialpadDigit(char digit);
  }

  public void startTone(char digit) {
    DialerCall call = CallManager.getInstance().getFirstCall();
    if (call == null) {
      return;
    }
    call.getTelecomCall().playDtmfTone(digit);
    if (getUi() != null) {
      getUi().onDialpadDigit(digit);
    }
  }

  public void stopTone() {
    DialerCall call = CallManager.getInstance().getFirstCall();
    if (call != null) {
      call.getTelecomCall().stopDtmfTone();
    }
  }
}
