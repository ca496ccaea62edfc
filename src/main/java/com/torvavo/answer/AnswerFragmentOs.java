package com.torvavo.answer;

import android.os.Bundle;
import android.telecom.VideoProfile;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.sh.smart.caller.R;
import unnamed.PrimaryInfo;
import unnamed.VideoRingtoneScreen;

/**
 * The incoming-call answer screen: shown by the call screen while a call rings, it holds the
 * answer method ({@link FlingUpDownMethodOs}) and carries out its answer, decline and quick reply
 * on the ringing call.
 */
public class AnswerFragmentOs extends Fragment {

  public static final String TAG = "AnswerFragmentOs";

  public PrimaryInfo primaryInfo;

  /** The camera preview shown behind the answer method while a video call rings. */
  @Nullable private VideoRingtoneScreen videoScreen;

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    DialerCall call = CallManager.getInstance().getIncomingCall();
    primaryInfo = new PrimaryInfo(call == null ? null : call.getNumber());
    View view = inflater.inflate(R.layout.fragment_answer_os, container, false);
    if (getChildFragmentManager().findFragmentById(R.id.answer_method_container) == null) {
      getChildFragmentManager()
          .beginTransaction()
          .add(R.id.answer_method_container, new FlingUpDownMethodOs())
          .commitNow();
    }
    if (call != null && call.isVideoCall()) {
      videoScreen = new VideoRingtoneScreen(this, view.findViewById(R.id.incoming_preview_texture_view));
    }
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    if (videoScreen != null) {
      videoScreen.onStart();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (videoScreen != null) {
      videoScreen.onStop();
    }
  }

  /** answerVideoAsAudio: a video call is answered with voice only. */
  public void acceptCallByUser(boolean answerVideoAsAudio) {
    DialerCall call = CallManager.getInstance().getIncomingCall();
    if (call == null) {
      return;
    }
    if (answerVideoAsAudio) {
      call.answer(VideoProfile.STATE_AUDIO_ONLY);
    } else {
      call.answer(call.getTelecomCall().getDetails().getVideoState());
    }
  }

  public void answerFromMethod() {
    acceptCallByUser(false);
  }

  public void rejectFromMethod() {
    DialerCall call = CallManager.getInstance().getIncomingCall();
    if (call != null) {
      call.reject(false, null);
    }
  }

  /** Declines the call with the chosen quick-reply text. */
  public void smsSelected(String text) {
    DialerCall call = CallManager.getInstance().getIncomingCall();
    if (call != null) {
      call.reject(true, text);
    }
  }

  /** This screen draws no answer progress of its own, so a cancelled swipe leaves nothing to undo. */
  public void resetAnswerProgress() {}
}
