package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService.VideoCall;
import android.telecom.VideoProfile;
import android.view.View;
import android.widget.PopupMenu;
import com.android.incallui.InCallPresenter;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.torvavo.ai.summary.AISummaryManager;
import com.torvavo.recorder.CallRecorderService;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives the in-call button grid: works out which buttons the calls allow, keeps their checked
 * states in step with the audio state, and carries the presses to telecom.
 */
public class InCallButtonPresenter
    implements InCallButtonGridFragment.Presenter,
        SecondaryInfoPresenter,
        AudioStateProvider.GestureCallListener,
        AudioRoutePopup.AudioRoutePopupListener,
        InCallPresenter.InCallStateListener {

  /** The buttons in the order the grid fills its slots. */
  private final Map<Integer, IncallButton> buttons = new LinkedHashMap<>();
  private InCallButtonGridFragment fragment;
  private IncallButton.SpeakerButton speakerButton;
  private AudioRoutePopup audioRoutePopup;

  public Context getContext() {
    return InCallPresenter.getInstance().getContext();
  }

  @Override
  public IncallButton getButtonItem(int buttonId) {
    return buttons.get(buttonId);
  }

  @Override
  public void attach(InCallButtonGridFragment fragment) {
    this.fragment = fragment;
    if (buttons.isEmpty()) {
      speakerButton = new IncallButton.SpeakerButton(this);
      for (IncallButton button :
          new IncallButton[] {
            new IncallButton.MuteButton(this),
            speakerButton,
            new IncallButton.DialpadButton(this),
            new IncallButton.HoldButton(this),
            new IncallButton.AddCallButton(this),
            new IncallButton.RecordButton(this),
            new IncallButton.MergeButton(this),
            new IncallButton.SwapButton(this),
            new IncallButton.ManageConferenceButton(this),
            new IncallButton.HangUpAllButton(this),
            new IncallButton.HoldHangUpButton(this),
            new IncallButton.UpgradeToVideoButton(this),
            new IncallButton.ContactsButton(this),
            new IncallButton.SummaryButton(this),
            new IncallButton.NoiseReductionButton(this)
          }) {
        buttons.put(button.getId(), button);
      }
    }
    InCallPresenter.getInstance().addListener(this);
    AudioStateProvider.getInstance().addListener(this);
    updateButtons(CallManager.getInstance());
  }

  @Override
  public void detach() {
    InCallPresenter.getInstance().removeListener(this);
    AudioStateProvider.getInstance().removeListener(this);
    if (audioRoutePopup != null) {
      audioRoutePopup.dismiss();
      audioRoutePopup = null;
    }
    fragment = null;
  }

  @Override
  public void onStateChange(
      InCallPresenter.InCallState oldState,
      InCallPresenter.InCallState newState,
      CallManager callManager) {
    updateButtons(callManager);
  }

  @Override
  public void onAudioStateChanged(CallAudioState audioState) {
    buttons.get(1).setChecked(audioState.isMuted());
    speakerButton.updateSpeakerState(audioState);
  }

  /** Shows the buttons the first call's state and capabilities allow. */
  void updateButtons(CallManager callManager) {
    DialerCall call = callManager.getFirstCall();
    if (fragment == null || call == null) {
      return;
    }
    int state = call.getState();
    boolean live = state == DialerCall.State.ACTIVE || state == DialerCall.State.ONHOLD;
    boolean twoCalls = callManager.getSecondaryCall() != null;
    boolean conference = call.isConferenceCall();
    setButton(1, true, !call.isIncomingCall());
    setButton(0, true, true);
    setButton(2, true, live);
    setButton(3, live && call.hasCapability(Call.Details.CAPABILITY_SUPPORT_HOLD), live);
    buttons.get(3).setChecked(state == DialerCall.State.ONHOLD);
    setButton(8, live && !twoCalls, true);
    setButton(9, call.hasCapability(Call.Details.CAPABILITY_MERGE_CONFERENCE), true);
    setButton(13, twoCalls, true);
    setButton(12, conference, true);
    setButton(16, twoCalls, true);
    setButton(17, twoCalls, true);
    setButton(5, live && !call.isVideoCall()
        && call.hasCapability(Call.Details.CAPABILITY_SUPPORTS_VT_LOCAL_BIDIRECTIONAL), true);
    setButton(18, true, true);
    // The record button decides its own visibility when it is made.
    buttons.get(15).setEnabled(live);
    setButton(20, live && AppInfo.isSupportSummary(), true);
    setButton(21, live && (AppInfo.reduceNoiseSupport || NoiseReductionHelper.getInstance().isAiMode()), true);
    fragment.updateButtons(new ArrayList<>(buttons.values()));
  }

  private void setButton(int id, boolean visible, boolean enabled) {
    IncallButton button = buttons.get(id);
    button.setVisible(visible);
    button.setEnabled(enabled);
  }

  public void onMuteToggled(boolean checked, boolean clickedByUser) {
    AudioRouteManager.getInstance().mute(checked);
  }

  /** Switches between the speaker and the earpiece (or a wired headset when one is plugged in). */
  public void onSpeakerToggled() {
    CallAudioState state = AudioStateProvider.getInstance().getAudioState();
    int route =
        state.getRoute() == CallAudioState.ROUTE_SPEAKER
            ? CallAudioState.ROUTE_WIRED_OR_EARPIECE
            : CallAudioState.ROUTE_SPEAKER;
    AudioRouteManager.getInstance().setAudioRoute(route);
  }

  /** With Bluetooth around the speaker button opens the route picker beside itself. */
  public void onSpeakerPressed(float x, float y) {
    if (speakerButton.view == null) {
      return;
    }
    View parent = (View) speakerButton.view.getParent();
    if (audioRoutePopup == null) {
      audioRoutePopup = new AudioRoutePopup(parent.getContext(), this);
    }
    audioRoutePopup.setAudioState(AudioStateProvider.getInstance().getAudioState());
    audioRoutePopup.showAt(parent, x, y);
  }

  @Override
  public void onAudioRouteSelected(int audioRoute) {
    AudioRouteManager.getInstance().setAudioRoute(audioRoute);
  }

  public void onHoldToggled(boolean hold) {
    DialerCall call = CallManager.getInstance().getFirstCall();
    if (call == null) {
      return;
    }
    if (hold) {
      call.getTelecomCall().hold();
    } else {
      call.getTelecomCall().unhold();
    }
  }

  public void onKeypadToggled(boolean show) {
    if (InCallPresenter.getInstance().getActivity() != null) {
      InCallPresenter.getInstance().getActivity().showDialpad(show);
      buttons.get(2).setChecked(show);
    }
  }

  public void onMergeClicked() {
    DialerCall call = CallManager.getInstance().getFirstCall();
    if (call != null) {
      call.getTelecomCall().mergeConference();
    }
  }

  public void onSwapCallsClicked() {
    DialerCall call = CallManager.getInstance().getFirstCall();
    if (call != null) {
      call.getTelecomCall().swapConference();
    }
  }

  /** Opens the dialer for a second call; telecom holds the first one when it is placed. */
  public void onAddCallClicked() {
    getContext().startActivity(
        new Intent(Intent.ACTION_DIAL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  public void onContactsClicked() {
    getContext().startActivity(
        new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  public void onUpgradeToVideoClicked() {
    DialerCall call = CallManager.getInstance().getFirstCall();
    VideoCall videoCall = call == null ? null : call.getTelecomCall().getVideoCall();
    if (videoCall != null) {
      videoCall.sendSessionModifyRequest(new VideoProfile(VideoProfile.STATE_BIDIRECTIONAL));
    }
  }

  public void onRecordToggled(boolean record) {
    DialerCall call = CallManager.getInstance().getFirstCall();
    boolean recording = false;
    if (!record) {
      CallRecorderService.stopRecording();
    } else if (call != null) {
      recording = CallRecorderService.startRecording(getContext(), call.getNumber());
    }
    buttons.get(15).setChecked(recording);
  }

  /** The summary button: starts or stops the AI call summary of the first call. */
  public void setSummaryComplete(boolean start) {
    DialerCall call = CallManager.getInstance().getFirstCall();
    if (start && call != null) {
      AISummaryManager.getInstance().start(call.getDisplayName(), call.getNumber());
    } else {
      AISummaryManager.getInstance().stop();
    }
    buttons.get(20).setChecked(start && call != null);
  }

  /** Lists the conference's members; picking one splits it off into a call of its own. */
  @Override
  public void onManageConferenceClicked() {
    IncallButton.ManageConferenceButton button = (IncallButton.ManageConferenceButton) buttons.get(12);
    DialerCall call = CallManager.getInstance().getFirstCall();
    if (button.view == null || call == null) {
      return;
    }
    List<Call> members = call.getTelecomCall().getChildren();
    PopupMenu menu = new PopupMenu(button.view.getContext(), button.view);
    for (int i = 0; i < members.size(); i++) {
      Call.Details details = members.get(i).getDetails();
      menu.getMenu().add(0, i, 0,
          details.getHandle() == null ? "" : details.getHandle().getSchemeSpecificPart());
    }
    menu.setOnMenuItemClickListener(item -> {
      members.get(item.getItemId()).splitFromConference();
      return true;
    });
    menu.show();
  }

  @Override
  public void onSecondaryInfoClicked() {
    onSwapClicked();
  }

  @Override
  public void onSwapClicked() {
    DialerCall held = CallManager.getInstance().getBackgroundCall();
    if (held != null) {
      held.getTelecomCall().unhold();
    }
  }

  @Override
  public void onHangUpAllClicked() {
    for (DialerCall call : new ArrayList<>(CallManager.getInstance().getAllCalls())) {
      call.disconnect();
    }
  }

  @Override
  public void onHoldHangUpClicked() {
    DialerCall held = CallManager.getInstance().getBackgroundCall();
    if (held != null) {
      held.disconnect();
    }
  }
}
