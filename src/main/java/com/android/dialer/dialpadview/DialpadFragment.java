package com.android.dialer.dialpadview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.PhoneAccount;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.dialer.callintent.CallInitiationType;
import com.android.dialer.callintent.CallIntentBuilder;
import com.sh.smart.caller.R;
import com.sytatro.OSV8.OS8_6.OSV86SwitchSimLayout;

import unnamed.CallIntentStarter;
import unnamed.ContactsStatus;
import unnamed.DualSimDialingManager;
import unnamed.MainViewModel;
import unnamed.PresenterFactory;
import unnamed.SecretCodeDispatcher;

/**
 * The main screen's dialpad: keys type into the digits field, each change is handed to
 * DialpadTextChangeManager and the host's search listener, and the dial button places the call.
 */
public class DialpadFragment extends Fragment {

  /** Told when the user closes the dialpad. */
  public interface DialpadListener {
    void onDialpadClosed();
  }

  /** Told of every change of the typed digits, which filter the call log. */
  public interface SearchListener {
    void onSearchQueryChanged(String query);
  }

  /** A host that follows the dialpad: shown, hidden, typed digits, cleared, dial pressed. */
  public interface DialpadStateListener {
    void onDialpadShown();

    void onDialpadHidden();

    void onCallButtonClicked();

    void onNumberChanged(String number);

    void onDialpadCleared();
  }

  /** The character of each key, by the key's position in DialpadView.DIALPAD_KEY_IDS. */
  private static final String KEY_CHARS = "0123456789*#";

  public boolean animate;
  public boolean fromNewIntent;
  public boolean slideUp;
  public Intent filledFromIntent;
  public DialpadView dialpadView;
  public DigitsEditText digits;
  public OSV86SwitchSimLayout switchSimLayout;

  /** A VIEW intent for the voicemail scheme also opens the dialpad. */
  public static boolean isDialpadIntent(Intent intent) {
    Uri data = intent.getData();
    return Intent.ACTION_VIEW.equals(intent.getAction())
        && data != null
        && PhoneAccount.SCHEME_VOICEMAIL.equals(data.getScheme());
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
    View view = inflater.inflate(R.layout.dialpad_fragment, container, false);
    dialpadView = view.findViewById(R.id.dialpad_view);
    digits = dialpadView.getDigits();
    digits.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable s) {
            onDigitsChanged(s.toString());
          }
        });
    for (int i = 0; i < DialpadView.DIALPAD_KEY_IDS.length; i++) {
      final char key = KEY_CHARS.charAt(i);
      dialpadView.findViewById(DialpadView.DIALPAD_KEY_IDS[i]).setOnClickListener(v -> typeKey(key));
    }
    // A long press on zero types "+" in its place.
    dialpadView.findViewById(R.id.zero).setOnLongClickListener(v -> {
      typeKey('+');
      return true;
    });
    View deleteButton = dialpadView.getDeleteButton();
    deleteButton.setOnClickListener(v -> deleteKey());
    deleteButton.setOnLongClickListener(v -> {
      digits.getText().clear();
      return true;
    });
    view.findViewById(R.id.dialpad_floating_action_button).setOnClickListener(v -> dial());
    // With two SIMs the dial button gives way to one call button per SIM (slot 0 or 1).
    switchSimLayout = view.findViewById(R.id.switch_sim_layout);
    switchSimLayout.setSimBtnClickListener(slot -> dialWithSim(slot + 1));
    refreshSimState(view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    playSlideUpAnimation();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (fromNewIntent) {
      fillDigitsFromIntent(requireActivity().getIntent());
    }
  }

  /** A DIAL or VIEW intent with a tel: number puts the number in the field, once per intent. */
  public void fillDigitsFromIntent(Intent intent) {
    if (intent == null || intent == filledFromIntent || digits == null) {
      return;
    }
    Uri data = intent.getData();
    if ((Intent.ACTION_DIAL.equals(intent.getAction()) || Intent.ACTION_VIEW.equals(intent.getAction()))
        && data != null
        && PhoneAccount.SCHEME_TEL.equals(data.getScheme())) {
      filledFromIntent = intent;
      digits.setText(data.getSchemeSpecificPart());
      digits.setSelection(digits.length());
    }
  }

  /** Inserts the key's character at the cursor, replacing any selection. */
  public void typeKey(char key) {
    Editable text = digits.getText();
    int start = Math.min(digits.getSelectionStart(), digits.getSelectionEnd());
    int end = Math.max(digits.getSelectionStart(), digits.getSelectionEnd());
    if (start < 0) {
      start = end = text.length();
    }
    text.replace(start, end, String.valueOf(key));
  }

  /** Removes the selection, or the character before the cursor. */
  public void deleteKey() {
    Editable text = digits.getText();
    int start = Math.min(digits.getSelectionStart(), digits.getSelectionEnd());
    int end = Math.max(digits.getSelectionStart(), digits.getSelectionEnd());
    if (start < 0) {
      start = end = text.length();
    }
    if (start != end) {
      text.delete(start, end);
    } else if (start > 0) {
      text.delete(start - 1, start);
    }
  }

  public void onDigitsChanged(String text) {
    // A complete secret code (*#*#4636#*#*, *#07#...) is run at once and clears the field.
    if (getContext() != null && SecretCodeDispatcher.handleSecretCode(getContext(), text)) {
      digits.getText().clear();
      return;
    }
    DialpadTextChangeManager.getInstance().notifyTextChanged(text, this);
    DialpadStateListener stateListener = PresenterFactory.getParent(this, DialpadStateListener.class);
    if (stateListener != null) {
      if (text.isEmpty()) {
        stateListener.onDialpadCleared();
      } else {
        stateListener.onNumberChanged(text);
      }
    }
    SearchListener listener = PresenterFactory.getParent(this, SearchListener.class);
    if (listener != null) {
      listener.onSearchQueryChanged(text);
    }
  }

  /** Calls the typed number and clears the field; with nothing typed, nothing happens. */
  public void dial() {
    String number = digits.getText().toString().trim();
    if (TextUtils.isEmpty(number)) {
      return;
    }
    DialpadStateListener stateListener = PresenterFactory.getParent(this, DialpadStateListener.class);
    if (stateListener != null) {
      stateListener.onCallButtonClicked();
    }
    CallIntentStarter.startCall(
        requireActivity(), new CallIntentBuilder(number, CallInitiationType.Type.DIALPAD).build());
    digits.getText().clear();
  }

  /** Calls the typed number on SIM cardTag (1 or 2) and clears the field. */
  public void dialWithSim(int cardTag) {
    String number = digits.getText().toString().trim();
    if (!TextUtils.isEmpty(number)) {
      DualSimDialingManager.getInstance().selectAccountDialing(number, cardTag);
      digits.getText().clear();
    }
  }

  public void setAnimate(boolean animate) {
    this.animate = animate;
  }

  public void setFromNewIntent(boolean fromNewIntent) {
    this.fromNewIntent = fromNewIntent;
  }

  public boolean isFromNewIntent() {
    return fromNewIntent;
  }

  public boolean isSlideUp() {
    return slideUp;
  }

  public void playSlideUpAnimation() {
    slideUp = true;
    DialpadStateListener stateListener = PresenterFactory.getParent(this, DialpadStateListener.class);
    if (stateListener != null) {
      stateListener.onDialpadShown();
    }
    View view = getView();
    if (view == null) {
      return;
    }
    if (animate) {
      view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dialpad_slide_in_bottom));
    }
    // Once laid out, the height tells the call log how much room the dialpad takes.
    view.post(() -> publishDialpadState(slideUp));
  }

  /** Shares whether the dialpad is up, and its height, with the main screen's MainViewModel. */
  public void publishDialpadState(boolean visible) {
    if (getActivity() == null) {
      return;
    }
    int height = visible && getView() != null ? getView().getHeight() : 0;
    new ViewModelProvider(requireActivity()).get(MainViewModel.class)
        .getDialpadState().setValue(new ContactsStatus(visible, height));
  }

  /** Without animation the listener is told of the start and end at once. */
  public void slideDown(Animation.AnimationListener listener) {
    slideUp = false;
    DialpadStateListener stateListener = PresenterFactory.getParent(this, DialpadStateListener.class);
    if (stateListener != null) {
      stateListener.onDialpadHidden();
    }
    publishDialpadState(false);
    if (animate && getView() != null) {
      Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialpad_slide_out_bottom);
      animation.setAnimationListener(listener);
      getView().startAnimation(animation);
    } else {
      listener.onAnimationStart(null);
      listener.onAnimationEnd(null);
    }
  }

  /** The typed digits, or "" before the view exists. */
  public String getInputText() {
    return digits == null ? "" : digits.getText().toString();
  }

  public DigitsEditText getInputView() {
    return digits;
  }

  /** A SIM change shows the per-SIM call buttons with two active SIMs, else the dial button. */
  public void refreshSimState() {
    if (getView() != null) {
      refreshSimState(getView());
    }
  }

  private void refreshSimState(View view) {
    boolean dual = DualSimDialingManager.getInstance().isDoubleSimCard();
    switchSimLayout.initDefSim(dual, false, 0, false);
    view.findViewById(R.id.dialpad_floating_action_button).setVisibility(dual ? View.GONE : View.VISIBLE);
  }

  /** Back closes a dialpad that is up. */
  public boolean onBackPressed() {
    DialpadListener listener = PresenterFactory.getParent(this, DialpadListener.class);
    if (!slideUp || listener == null) {
      return false;
    }
    listener.onDialpadClosed();
    return true;
  }
}
