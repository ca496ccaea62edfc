package com.android.incallui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.android.incallui.autoanswer.AutoAnswerManager;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.android.incallui.incall.protocol.SecondaryInfo;
import com.sh.smart.caller.R;
import com.torvavo.answer.AnswerFragmentOs;
import com.transsion.livecaption.service.PhoneService;
import com.transsion.livecaption.service.PhoneViewModel;
import unnamed.RaiseToAnswerManager;
import unnamed.SecondaryInfoController;
import com.torvavo.dialpadview.DialpadFragment;
import unnamed.CallPresenter;
import unnamed.CallPresenterListener;
import unnamed.VideoCallPresenter;
import unnamed.VideoScreen;
import unnamed.ContactGridManager;
import unnamed.InCallButtonGridFragment;
import unnamed.InCallButtonPresenter;
import unnamed.IncallButton;
import unnamed.AutoAnswerFragment;
import unnamed.Counter;
import unnamed.InCallScreenDelegate;
import unnamed.SecondaryInfoPresenterFactory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The call screen: the caller's number and state, the in-call button grid, the dialpad and hang-up. */
public class InCallActivity extends AppCompatActivity
    implements InCallButtonGridFragment.Presenter, DialpadFragment.DialpadListener, CallPresenter,
        SecondaryInfoPresenterFactory, CallPresenterListener {

  public static final String EXTRA_SHOW_DIALPAD = "InCallActivity.show_dialpad";
  public static final String EXTRA_NEW_OUTGOING_CALL = "InCallActivity.new_outgoing_call";
  public static final String EXTRA_FOR_FULL_SCREEN = "InCallActivity.for_full_screen_intent";
  public static final String EXTRA_FROM_ISLAND = "InCallActivity.from_island";
  private static final String AUTO_ANSWER_TAG = "AutoAnswerFragment";

  private final InCallButtonPresenter buttonPresenter = new InCallButtonPresenter();
  private TextView statusView;
  private TextView dtmfDigitsView;
  private TextView secondaryNameView;
  private SecondaryInfoController secondaryInfoController;
  private ContactGridManager contactGrid;

  public static Intent createIntent(
      Context context,
      boolean showDialpad,
      boolean newOutgoingCall,
      boolean isForFullScreen,
      boolean fromIsland) {
    Intent intent = new Intent(Intent.ACTION_MAIN, null);
    intent.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION | Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setClass(context, InCallActivity.class);
    intent.putExtra(EXTRA_SHOW_DIALPAD, showDialpad);
    intent.putExtra(EXTRA_NEW_OUTGOING_CALL, newOutgoingCall);
    intent.putExtra(EXTRA_FOR_FULL_SCREEN, isForFullScreen);
    intent.putExtra(EXTRA_FROM_ISLAND, fromIsland);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.incall_screen);
    contactGrid = new ContactGridManager(findViewById(R.id.incall_contact_grid),
        findViewById(R.id.contactgrid_avatar), getResources().getDimensionPixelSize(R.dimen.incall_avatar_size), false);
    // The header's AI entry is usable once the live-caption model sees the calls.
    PhoneService.start(this);
    PhoneViewModel.Companion.getViewModel().getPhoneState().observe(this, s -> contactGrid.refreshAiTranslateStatus());
    statusView = findViewById(R.id.contactgrid_status_text);
    dtmfDigitsView = findViewById(R.id.digits);
    secondaryNameView = findViewById(R.id.hold_contact_name);
    View banner = findViewById(R.id.incall_on_hold_banner);
    secondaryInfoController = new SecondaryInfoController(
        banner, banner, findViewById(R.id.hint), buttonPresenter, this);
    findViewById(R.id.incall_end_call).setOnClickListener(v -> onEndCallClicked());
    InCallPresenter.getInstance().setActivity(this);
    EventBus.getDefault().register(this);
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.incall_button_grid, new InCallButtonGridFragment())
          .commitNow();
    }
    onCallListChange(CallManager.getInstance());
  }

  @Override
  protected void onStart() {
    super.onStart();
    InCallPresenter.getInstance().onUiShowing(true);
  }

  @Override
  protected void onStop() {
    super.onStop();
    InCallPresenter.getInstance().onUiShowing(false);
  }

  @Override
  protected void onDestroy() {
    InCallPresenter.getInstance().unsetActivity(this);
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /** Shows the call the screens put first; the screen closes once no call is left. */
  void onCallListChange(CallManager callManager) {
    DialerCall call = callManager.getFirstCall();
    if (call == null) {
      return;
    }
    contactGrid.setVideoCall(call.isVideoCall());
    contactGrid.setContactInfo(ContactInfoCache.getContactData(this, call));
    contactGrid.updateCallState(CallCardPresenter.callStateOf(call));
    statusView.setText(getStatusLabel(call.getState()));
    DialerCall secondary = callManager.getSecondaryCall();
    String secondaryName = secondary == null ? null : secondary.getDisplayName();
    secondaryNameView.setText(secondaryName);
    secondaryInfoController.setSecondaryInfo(new SecondaryInfo(secondary != null, secondaryName));
    secondaryInfoController.setClickEnabled(secondary != null);
    showAnswerScreen(CallManager.getInstance().getIncomingCall() != null);
    showAutoAnswerScreen(AutoAnswerManager.getInstance().isAutoAnswering());
  }

  /** While the AI assistant holds the call, its screen (transcript, timer, take-over) covers this one. */
  private void showAutoAnswerScreen(boolean show) {
    Fragment autoAnswer = getSupportFragmentManager().findFragmentByTag(AUTO_ANSWER_TAG);
    if (show && autoAnswer == null) {
      getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, new AutoAnswerFragment(), AUTO_ANSWER_TAG).commitNow();
    } else if (!show && autoAnswer != null) {
      getSupportFragmentManager().beginTransaction().remove(autoAnswer).commitNow();
    }
  }

  /** The AI answer screen's take-over (0) or hang-up (1): the session stopped; hang-up ends the call. */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(Counter action) {
    DialerCall call = CallManager.getInstance().getActiveCall();
    if (action.value == 1 && call != null) {
      call.disconnect();
    }
    onCallListChange(CallManager.getInstance());
  }

  @Override
  public InCallScreenDelegate newPresenter() {
    return new CallCardPresenter();
  }

  @Override
  public VideoCallPresenter newPresenter(VideoScreen screen) {
    return new VideoCallPresenter();
  }

  /** While a call rings, the answer screen (answer widget and quick replies) is shown. */
  private void showAnswerScreen(boolean show) {
    Fragment answer = getSupportFragmentManager().findFragmentByTag(AnswerFragmentOs.TAG);
    if (show && answer == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.incall_answer_container, new AnswerFragmentOs(), AnswerFragmentOs.TAG)
          .commitNow();
      RaiseToAnswerManager.onUiResumeChanged(true);
    } else if (!show && answer != null) {
      getSupportFragmentManager().beginTransaction().remove(answer).commitNow();
      RaiseToAnswerManager.onUiResumeChanged(false);
    }
  }

  /** Closes the dialogs the call screen has open (before another screen covers it). */
  public void dismissPendingDialogs() {
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      if (fragment instanceof androidx.fragment.app.DialogFragment) {
        ((androidx.fragment.app.DialogFragment) fragment).dismissAllowingStateLoss();
      }
    }
  }

  /** The string that names a {@link DialerCall.State} on the call screen and its notification. */
  public static int getStatusLabel(int state) {
    switch (state) {
      case DialerCall.State.INCOMING:
      case DialerCall.State.CALL_WAITING:
        return R.string.notification_incoming_call;
      case DialerCall.State.DIALING:
      case DialerCall.State.CONNECTING:
        return R.string.incall_connecting;
      case DialerCall.State.ONHOLD:
        return R.string.notification_on_hold;
      case DialerCall.State.DISCONNECTING:
        return R.string.incall_hanging_up;
      default:
        return R.string.notification_ongoing_call;
    }
  }

  private void onEndCallClicked() {
    DialerCall call = CallManager.getInstance().getFirstCall();
    if (call == null) {
      return;
    }
    if (call.isIncomingCall()) {
      call.reject(false, null);
    } else {
      call.disconnect();
    }
  }

  /** Opens or closes the DTMF dialpad below the buttons (the grid's keypad button). */
  public void showDialpad(boolean show) {
    Fragment dialpad = getSupportFragmentManager().findFragmentById(R.id.incall_dialpad_container);
    if (show && dialpad == null) {
      getSupportFragmentManager().beginTransaction()
          .setCustomAnimations(R.anim.os_incall_dialpad_slide_in, R.anim.os_incall_dialpad_slide_out)
          .add(R.id.incall_dialpad_container, new DialpadFragment())
          .commitNow();
    } else if (!show && dialpad != null) {
      getSupportFragmentManager().beginTransaction().remove(dialpad).commitNow();
    }
  }

  /** The second call comes to the front: the dialpad of the first one closes. */
  @Override
  public void onSecondaryInfoClicked() {
    buttonPresenter.onKeypadToggled(false);
  }

  @Override
  public void onDigit(char digit) {
    dtmfDigitsView.append(String.valueOf(digit));
  }

  @Override
  public void register(DialpadFragment dialpadFragment) {
    dtmfDigitsView.setText(null);
    dtmfDigitsView.setVisibility(View.VISIBLE);
  }

  @Override
  public void unregister() {
    dtmfDigitsView.setVisibility(View.GONE);
  }

  @Override
  public IncallButton getButtonItem(int buttonId) {
    return buttonPresenter.getButtonItem(buttonId);
  }

  @Override
  public void attach(InCallButtonGridFragment fragment) {
    buttonPresenter.attach(fragment);
  }

  @Override
  public void detach() {
    buttonPresenter.detach();
  }

  public PowerManager getPowerManager() {
    return getSystemService(PowerManager.class);
  }
}
