/*
 * Shows the in-call dialpad and turns key presses into tone start and stop requests on a
 * DialpadPresenter. onCreate finds the parent DialpadListener. onCreateView inflates one of two
 * layouts and attaches key and press listeners. onViewCreated labels the keys and registers the
 * fragment with the listener, and onDestroyView unregisters it. Digits the presenter reports
 * through onDialpadDigit are forwarded to the listener.
 */
package com.torvavo.dialpadview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.TtsSpan;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.incallui.InCallPresenter;
import com.android.incallui.DialpadPresenter;
import com.sh.smart.caller.R;
import com.torsario.base.utils.Assert;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

import unnamed.ContextLocale;
import unnamed.DebugLog;
import unnamed.Logger;
import unnamed.PresenterFactory;
import unnamed.PresenterFragment;
import unnamed.FoldStateManager;

public class DialpadFragment extends PresenterFragment<DialpadPresenter, DialpadPresenter.View>
    implements DialpadPresenter.View, View.OnKeyListener, InCallDialpadKeyButton.OnPressedListener {

  public View rootView;

  /**
   * Each letter table is indexed by a key's position in buttonIds: index 0 is the zero key, 1 to 9
   * the digit keys, 10 star and 11 pound. Every table therefore needs twelve entries, and an empty
   * string leaves that key with no letters.
   */
  public static final String[] BULGARIAN_LETTERS = {
      "", "", "АБВГ", "ДЕЖЗ", "ИЙКЛ", "МНО", "ПРС", "ТУФХ", "ЦЧШЩ", "ЪЬЮЯ", "", ""
  };
  public static final String[] RUSSIAN_LETTERS = {
      "", "", "АБВГ", "ДЕЁЖЗ", "ИЙКЛ", "МНОП", "РСТУ", "ФХЦЧ", "ШЩЪЫ", "ЬЭЮЯ", "", ""
  };

  public static final String[] UKRAINIAN_LETTERS ={
      "", "", "АБВГҐ", "ДЕЄЖЗ", "ИІЇЙКЛ", "МНОП", "РСТУ", "ФХЦЧ", "ШЩ", "ЬЮЯ", "", ""
  };

  public static final String[] LATIN_LETTERS = {
      "+", "", "ABC", "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV", "WXYZ", "", ""
  };
  /** Listener that receives the dialed digits */
  public DialpadListener listener;

  /** Ids of the dialpad key buttons */
  public final int[] buttonIds = new int[] {
      R.id.zero,  R.id.one  , R.id.two,  R.id.three, R.id.four,
      R.id.five,  R.id.six  , R.id.seven, R.id.eight,  R.id.nine,
      R.id.star,  R.id.pound
  };

  /**
   * Only keys present in this map start a tone in onPressed or onKey; presses on any other view
   * are ignored there.
   */
  public static final Map<Integer, Character> DIGIT_CHARS = new ArrayMap<>();
  static {
    DIGIT_CHARS.put(R.id.one, '1');;
    DIGIT_CHARS.put(R.id.two, '2');;
    DIGIT_CHARS.put(R.id.three, '3');;
    DIGIT_CHARS.put(R.id.four, '4');;
    DIGIT_CHARS.put(R.id.five, '5');;
    DIGIT_CHARS.put(R.id.six, '6');;
    DIGIT_CHARS.put(R.id.seven, '7');;
    DIGIT_CHARS.put(R.id.eight, '8');;
    DIGIT_CHARS.put(R.id.nine, '9');;
    DIGIT_CHARS.put(R.id.zero, '0');;
    DIGIT_CHARS.put(R.id.pound, '#');;
    DIGIT_CHARS.put(R.id.star, '*');;
  }

  /**
   * Every id in buttonIds must resolve to an InCallDialpadKeyButton in the inflated layout, or the
   * cast or the listener calls fail.
   */
  public final void setupKeyListeners(View root) {
    for (int i = 0; i < buttonIds.length; i++) {
      InCallDialpadKeyButton dialpadKey = (InCallDialpadKeyButton) root.findViewById(buttonIds[i]);
      dialpadKey.setOnKeyListener(this);
      dialpadKey.setOnPressedListener(this);
    }

  }

  @Override
  public DialpadPresenter createPresenter() {
    return new DialpadPresenter();
  }

  public final Drawable loadDrawable(Context ctx, int id) {
      return ctx.getDrawable(id);
  }

  /** Sets up labels for the dialer keys. */
  public final void setupKeyLabels(View fragmentView) {
    // The three language checks run in turn and each can replace the Latin default. They compare
    // ISO 639-2 three-letter codes, so a Russian context yields "rus" and picks RUSSIAN_LETTERS.
    String[] letters = LATIN_LETTERS;
      if(InCallPresenter.getInstance().getContext()!=null&& "rus".equals(ContextLocale.getLocale(InCallPresenter.getInstance().getContext()).getISO3Language())){
          letters = RUSSIAN_LETTERS;
      }
    if(InCallPresenter.getInstance().getContext()!=null&& "bul".equals(ContextLocale.getLocale(InCallPresenter.getInstance().getContext()).getISO3Language())){
      letters = BULGARIAN_LETTERS;
    }
      if(InCallPresenter.getInstance().getContext()!=null&& "ukr".equals(ContextLocale.getLocale(InCallPresenter.getInstance().getContext()).getISO3Language())){
          letters = UKRAINIAN_LETTERS;
      }
    final Resources r = getContext().getResources();
    NumberFormat format;
      // A Persian resource locale formats digits with that locale's own numerals; every other
      // locale uses English digits, so key 5 shows "5".
      if("fa".equals(r.getConfiguration().locale.getLanguage())){
          format = NumberFormat.getInstance(r.getConfiguration().locale);
      }else{
          format = NumberFormat.getInstance(Locale.ENGLISH);
      }
    for (int i = 0; i < buttonIds.length; i++) {
      InCallDialpadKeyButton dialpadKey =
          (InCallDialpadKeyButton) fragmentView.findViewById(buttonIds[i]);
      TextView numberView = (TextView) dialpadKey.findViewById(R.id.dialpad_key_number);
      TextView lettersView = (TextView) dialpadKey.findViewById(R.id.dialpad_key_letters);
      final String numberString;
      CharSequence numberContentDescription;
      if(buttonIds[i] == R.id.pound){
          numberString = r.getString(R.string.dialpad_pound_number);
          numberContentDescription = numberString;
      }else if(buttonIds[i] == R.id.star){
          numberString = r.getString(R.string.dialpad_star_number);
          numberContentDescription = numberString;
      }else{
          // The index doubles as the digit value, which holds because buttonIds lists zero through
          // nine at positions 0 to 9.
          numberString = format.format(i);
          final String letterString = letters[i];
          // For key 2 with Latin letters the description is "2,ABC", and the verbatim span covers
          // "ABC" from offset 2 to 5 so a screen reader spells the letters out.
          final Spannable spannable =
                  Spannable.Factory.getInstance().newSpannable(numberString + "," + letterString);
          spannable.setSpan(new TtsSpan.VerbatimBuilder(letterString).build(),
                  numberString.length() + 1,
                  numberString.length() + 1 + letterString.length(),
                  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          numberContentDescription =spannable;
      }

      // A drawable is loaded for each key and set as that key's background.
      RippleDrawable btnEnableDrawable =
              (RippleDrawable) loadDrawable(getContext(), R.drawable.btn_incall_dialpad_key);
      numberView.setText(numberString);
      numberView.setElegantTextHeight(false);
      dialpadKey.setContentDescription(numberContentDescription);
      dialpadKey.setBackground(btnEnableDrawable);

      if (lettersView != null) {
        lettersView.setText(letters[i]);
      }
    }

    /**
     * Long-hover descriptions for the voicemail key and the plus key.
     */
      InCallDialpadKeyButton oneBtn = (InCallDialpadKeyButton) fragmentView.findViewById(R.id.one);
      // Key 1 gets a voicemail long-hover description and key 0 a plus-sign one; both are set
      // after the loop so they are not overwritten.
      oneBtn.setLongHoverContentDescription(r.getText(R.string.description_voicemail_button));
      InCallDialpadKeyButton zeroBtn = (InCallDialpadKeyButton) fragmentView.findViewById(R.id.zero);
      zeroBtn.setLongHoverContentDescription(r.getText(R.string.description_image_button_plus));
  }

  public interface DialpadListener {
    public void onDigit(char digit);
    public void register(DialpadFragment dialpadFragment);
    public void unregister();
  }

  @Override
  public DialpadPresenter.View getPresenterView() {
    return this;
  }

  @Override
  public void onPressed(View view, boolean pressed) {
    DebugLog.e("onPressed", "pressed:"+pressed+"  map:"+ DIGIT_CHARS.containsKey(view.getId()));
    // A press on the key mapped to '7' starts the '7' tone. Any release stops the current tone,
    // even on a view missing from the map.
    if(pressed && DIGIT_CHARS.containsKey(view.getId())) {
        Logger.log(this, "onPressed: " +pressed+" "+DIGIT_CHARS.get(view.getId()));
        getPresenter().startTone(DIGIT_CHARS.get(view.getId()));
    }
    if(!pressed){
      Logger.log(this, "onPressed: " +pressed);
      getPresenter().stopTone();
    }
  }

  @Override
  public void onKeyAction(View view) {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The listener comes from the parent; the assert fails when no parent provides a
    // DialpadListener, so later register, unregister and onDigit calls can rely on it.
    listener = PresenterFactory.getParent(this, DialpadListener.class);
    Assert.isNotNull(listener);
  }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Slide-in and slide-out share one cubic Bézier easing with control points (0.4, 0) and
        // (0.2, 1). Any other animation id falls back to the default handling.
        if(nextAnim == R.anim.os_incall_dialpad_slide_in){
            Animation slideIn = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.os_incall_dialpad_slide_in);
            slideIn.setInterpolator(new PathInterpolator(0.4F, 0.0F, 0.2F, 1.0F));
            return slideIn;
        }else if(nextAnim == R.anim.os_incall_dialpad_slide_out){
            Animation slideOut = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.os_incall_dialpad_slide_out);
            slideOut.setInterpolator(new PathInterpolator(0.4F, 0.0F, 0.2F, 1.0F));
            return slideOut;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The fold state is read only at inflation, so a later change shows the other layout only
      // once the view is recreated.
      rootView = inflater.inflate(FoldStateManager.isFolded ? R.layout.os_incall_dialpad_flip :R.layout.os_incall_dialpad, container, false);
      setupKeyListeners(this.rootView);
      return rootView;
  }

@Override
  public void onDestroyView() {
    super.onDestroyView();
    // This pairs with the register call in onViewCreated.
    listener.unregister();
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {

    Logger.log(this, "onKey: " + " keyCode " + keyCode + ", view " + view + "");

    // Only the center and enter keys play a tone; repeated key-down events are ignored
    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
      // Returning false on every path leaves the key event to the view's own handling.
      final int viewId = view.getId();
      if (!DIGIT_CHARS.containsKey(viewId)) {
        return false;
      }
      switch (event.getAction()) {
        case KeyEvent.ACTION_DOWN:
          // Holding the key sends repeated ACTION_DOWN events; only the first starts a tone, and
          // ACTION_UP stops it.
          if (event.getRepeatCount() == 0) {
            getPresenter().startTone(DIGIT_CHARS.get(viewId));
          }
          break;
        case KeyEvent.ACTION_UP:
          getPresenter().stopTone();
          break;
      }
    }
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupKeyLabels(view);
    // Registration happens after the keys are labelled, once the view exists.
    listener.register(this);
  }

  @Override
  public void onDialpadDigit(char digit) {
    // A null check here keeps a digit from failing if it arrives while no listener is set.
    if(listener!=null) {
      listener.onDigit(digit);
    }
  }
}
