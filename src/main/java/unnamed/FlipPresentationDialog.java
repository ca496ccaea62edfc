package unnamed;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.telecom.VideoProfile;
import android.view.Display;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.android.incallui.incall.protocol.SecondaryInfo;
import com.sh.smart.caller.R;
import com.torvavo.answer.view.FoldableCallControlView;

/**
 * The call shown on a flip phone's outer display: who calls, the timer, a hang-up button and, while
 * a call rings, the foldable answer control (left refuses, right answers, down answers a video call
 * with voice only).
 */
public class FlipPresentationDialog extends Presentation {

  private TextView nameView;
  private TextView secondaryNameView;
  private Chronometer timerView;
  private FoldableCallControlView answerControl;

  public FlipPresentationDialog(Context outerContext, Display display) {
    super(outerContext, display);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.incall_presentation);
    nameView = findViewById(R.id.incall_presentation_name);
    secondaryNameView = findViewById(R.id.incall_presentation_secondary_name);
    timerView = findViewById(R.id.incall_presentation_chronmeter);
    answerControl = findViewById(R.id.incall_presentation_answer_control);
    answerControl.setAnswerListener(new FoldableCallControlView.AnswerListener() {
      @Override
      public void onOther() {
        DialerCall call = CallManager.getInstance().getIncomingCall();
        if (call != null) {
          call.answer(VideoProfile.STATE_AUDIO_ONLY);
        }
      }

      @Override
      public void onRefuse() {
        DialerCall call = CallManager.getInstance().getIncomingCall();
        if (call != null) {
          call.reject(false, null);
        }
      }

      @Override
      public void onAnswer() {
        DialerCall call = CallManager.getInstance().getIncomingCall();
        if (call != null) {
          call.answer(call.getTelecomCall().getDetails().getVideoState());
        }
      }
    });
    findViewById(R.id.incall_presentation_end_button).setOnClickListener(v -> {
      DialerCall call = CallManager.getInstance().getIncomingCall();
      if (call != null) {
        call.reject(false, null);
      }
    });
  }

  /** Shows the ringing call (the presenter asks only while one rings), else goes away. */
  public void updateVisibility(boolean visible) {
    DialerCall call = CallManager.getInstance().getIncomingCall();
    if (!visible || call == null) {
      if (isShowing()) {
        dismiss();
      }
      return;
    }
    if (!isShowing()) {
      show();
      answerControl.isVideo = call.isVideoCall();
      answerControl.init(getContext());
    }
    nameView.setText(call.getNumber());
  }

  public void setPrimaryInfo(PrimaryCallInfo info) {
    if (nameView != null) {
      nameView.setText(info.getName());
    }
  }

  public void setSecondaryInfo(SecondaryInfo info) {
    if (secondaryNameView != null) {
      secondaryNameView.setText(info.getName());
      secondaryNameView.setVisibility(info.shouldShow() ? View.VISIBLE : View.GONE);
    }
  }

  public void onCallDetailsChanged() {
    if (isShowing()) {
      updateVisibility(true);
    }
  }

  public void setCallTimerBase(long base) {
    if (timerView != null) {
      timerView.setBase(base);
      timerView.start();
    }
  }
}
