/*
 * Builds the dialpad panel: after inflation it labels each of the twelve keys, either with per-key
 * images when a debug flag asks for them or with a formatted digit and its letters, and attaches
 * spoken descriptions and quick-dial tags. The digits field, delete button and overflow button
 * live in view stubs that are inflated only when their getter is first called, then cached in
 * fields. When the gradient theme flag is set, the background moves to a parent container in a
 * posted task, after the view is attached. Inflation must finish before initKeys runs, since it
 * looks keys up by id.
 */
package com.android.dialer.dialpadview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.TtsSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sh.smart.caller.R;

import java.text.NumberFormat;
import java.util.Locale;

import unnamed.DialpadKeyLetters;
import unnamed.DebugFlags;
import unnamed.ContextLocale;
import unnamed.ActivityHelper;

/** This class is the dialpad View, shown for making a new call. */
public class DialpadView extends LinearLayout {
  public static final String CLASS_NAME = DialpadView.class.getSimpleName();

  /**
   * Ordered so that index i holds the key for digit i for indices 0 to 9, with star at 10 and
   * pound at 11; initKeys relies on this to format index i as the key's digit and to pick
   * keyLetters[i].
   */
  public static final int[] DIALPAD_KEY_IDS =
      new int[] {
        R.id.zero,
        R.id.one,
        R.id.two,
        R.id.three,
        R.id.four,
        R.id.five,
        R.id.six,
        R.id.seven,
        R.id.eight,
        R.id.nine,
        R.id.star,
        R.id.pound
      };

  public final int keyTranslateY;

  /**
   * Letters shown under each key, indexed like DIALPAD_KEY_IDS; the default set is used when none
   * is returned for the context.
   */
  public String[] keyLetters;

  public DigitsEditText digits;
  public ImageButton deleteButton;
  public View overflowMenuButton;
  /**
   * Reassigned in initKeys whenever a key's image stub is inflated, so after the loop it holds the
   * image view of the last key that had a stub.
   */
  public ImageView keyImageView;

  public DialpadView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DialpadView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    keyTranslateY = getResources().getDimensionPixelSize(R.dimen.dialpad_key_button_translate_y);

    TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());

    keyLetters = DialpadKeyLetters.getKeyLetters(context);
    if (keyLetters == null) {
      keyLetters = DialpadKeyLetters.getDefaultKeyLetters();
    }
  }

  /**
   * Marks every hover event that reaches this view as handled.
   */
  @Override
  public boolean onHoverEvent(MotionEvent event) {
    return true;
  }

  /**
   * Persian (ISO 639-2 code fas) gets digits formatted in its own locale; every other locale
   * formats with English, so keys show ASCII digits such as 5.
   */
  private NumberFormat getNumberFormat() {
    Locale locale = ContextLocale.getLocale(getContext());
    NumberFormat numberFormat;
    if ("fas".equals(locale.getISO3Language())) {
      numberFormat = NumberFormat.getInstance(locale);
    } else {
      numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
    }
    return numberFormat;
  }

  /**
   * Initializes all the dialpad key controls: shows either key images or number and letter texts,
   * and sets content descriptions and quick dial tags.
   */
  public final void initKeys() {
    Resources resources = getContext().getResources();
    NumberFormat numberFormat = getNumberFormat();

    // Loaded only to test its intrinsic width below; a drawable without an intrinsic size reports
    // -1, and then keys fall back to text labels.
    Drawable zeroDrawable = getResources().getDrawable(R.drawable.caller_dial_pad_zero);
    for (int i = 0; i < DIALPAD_KEY_IDS.length; i++) {
      DialpadKeyButton dialpadKey = (DialpadKeyButton) findViewById(DIALPAD_KEY_IDS[i]);
      TextView numberTextView = (TextView) dialpadKey.findViewById(R.id.dialpad_key_number);
      View textLayout = dialpadKey.findViewById(R.id.dialpad_key_container);

      // In image mode the key's stub is inflated once; later calls find no stub, since a ViewStub
      // replaces itself when inflated, and reuse the current keyImageView.
      if (DebugFlags.showsKeyImages(getContext())) {
        ViewStub keyStub = (ViewStub) dialpadKey.findViewById(R.id.dialpad_key_image_stub);
        if (keyStub != null) {
          final View keyContainer = keyStub.inflate();
          keyImageView = keyContainer.findViewById(R.id.dialpad_key_image);
        }
        if (keyImageView != null && zeroDrawable.getIntrinsicWidth() != -1) {
          if (textLayout != null) {
            textLayout.setVisibility(View.GONE);
          }
          keyImageView.setVisibility(View.VISIBLE);
          // Picks the image for this key's id; the same keyImageView receives the image and the
          // visibility change for the current key.
          switch (DIALPAD_KEY_IDS[i]) {
            case R.id.one:
              keyImageView.setImageResource(R.drawable.caller_dial_pad_one);
              break;
            case R.id.two:
              keyImageView.setImageResource(R.drawable.caller_dial_pad_two);
              break;
            case R.id.three:
              keyImageView.setImageResource(R.drawable.caller_dial_pad_three);
              break;
            case R.id.four:
              keyImageView.setImageResource(R.drawable.caller_dial_pad_four);
              break;
            case R.id.five:
              keyImageView.setImageResource(R.drawable.caller_dial_pad_five);
              break;
            case R.id.six:
              keyImageView.setImageResource(R.drawable.caller_dial_pad_six);
              break;
            case R.id.seven:
              keyImageView.setImageResource(R.drawable.caller_dial_pad_seven);
              break;
            case R.id.eight:
              keyImageView.setImageResource(R.drawable.caller_dial_pad_eight);
              break;
            case R.id.nine:
              keyImageView.setImageResource(R.drawable.caller_dial_pad_nine);
              break;
            case R.id.star:
              keyImageView.setImageResource(R.drawable.caller_dial_pad_start);
              break;
            case R.id.pound:
              keyImageView.setImageResource(R.drawable.caller_dial_pad_pound);
              break;
            case R.id.zero:
              keyImageView.setImageResource(R.drawable.caller_dial_pad_zero);
              break;
          }
        } else {
          if (textLayout != null) {
            textLayout.setVisibility(View.VISIBLE);
          }
        }
      } else {
        if (textLayout != null) {
          textLayout.setVisibility(View.VISIBLE);
        }
        if (keyImageView != null) {
          keyImageView.setVisibility(View.GONE);
        }
      }

      // Star and pound use string resources; digit keys format their index, e.g. i = 5 gives "5"
      // in English digits.
      String numberString;
      CharSequence numberContentDescription;
      if (DIALPAD_KEY_IDS[i] == R.id.pound) {
        numberString = resources.getString(R.string.dialpad_pound_number);
        numberContentDescription = numberString;
      } else if (DIALPAD_KEY_IDS[i] == R.id.star) {
        numberString = resources.getString(R.string.dialpad_star_number);
        numberContentDescription = numberString;
      } else if (DIALPAD_KEY_IDS[i] == R.id.zero) {
        numberString = numberFormat.format(i);
        numberContentDescription = numberString;
      } else {
        // For digits 1 to 9 the description joins the digit and letters, e.g. "2,ABC", and a
        // verbatim TTS span over the letters, from offset numberString.length() + 1 to the end,
        // makes a screen reader read them one by one rather than as a word.
        numberString = numberFormat.format(i);
        String keyLetter = keyLetters[i];
        Spannable spannable =
            Spannable.Factory.getInstance().newSpannable(numberString + "," + keyLetter);
        spannable.setSpan(
            new TtsSpan.VerbatimBuilder(keyLetters[i]).build(),
            numberString.length() + 1,
            numberString.length() + 1 + keyLetter.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        numberContentDescription = spannable;
      }

      RippleDrawable buttonBackgroundDrawable =
          (RippleDrawable) getContext().getDrawable(R.drawable.btn_dialpad_key);

      numberTextView.setText(numberString);
      numberTextView.setElegantTextHeight(false);
      dialpadKey.setContentDescription(numberContentDescription);

      TextView lettersView = (TextView) dialpadKey.findViewById(R.id.dialpad_key_letters);
      if (lettersView != null) {
        lettersView.setText(keyLetters[i]);
        boolean isTamil = ("ta".equals(Locale.getDefault().getLanguage()));
        // A key whose letters are "+" gets 16sp text pulled up by a negative top margin of 8dp, or
        // 13dp for Tamil; other Tamil keys get a 5dp lift, applied only when the params are this
        // layout's LayoutParams.
        if (TextUtils.equals(keyLetters[i], "+")) {
          lettersView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
          LayoutParams lp = (LayoutParams) lettersView.getLayoutParams();
          if (isTamil) {
            lp.topMargin = -ActivityHelper.dpToPx(13, getContext());
          } else {
            lp.topMargin = -ActivityHelper.dpToPx(8, getContext());
          }
          lettersView.setLayoutParams(lp);
        } else if (isTamil && lettersView.getLayoutParams() instanceof LayoutParams) {
          LayoutParams lp = (LayoutParams) lettersView.getLayoutParams();
          lp.topMargin = -ActivityHelper.dpToPx(5, getContext());
          lettersView.setLayoutParams(lp);
        }
      }

      // Only keys 2 through 9 get a quick-dial tag holding their digit; 0, 1, star and pound
      // (indices 10 and 11) do not.
      if (i > 1 && i < 10) { // 2-9
        dialpadKey.setTag(R.id.quick_dial_tag, Integer.valueOf(i));
      }
      // Sets the key's plain tag to an empty string, separate from the keyed quick-dial tag.
      dialpadKey.setTag("");
    }

    // Long-hover description for the one button.
    final DialpadKeyButton oneButton = (DialpadKeyButton) findViewById(R.id.one);
    oneButton.setLongHoverContentDescription(
        resources.getText(R.string.description_voicemail_button));

    // Long-hover description for the zero button.
    final DialpadKeyButton zeroButton = (DialpadKeyButton) findViewById(R.id.zero);
    zeroButton.setLongHoverContentDescription(
        resources.getText(R.string.description_image_button_plus));
  }

  public ImageButton getDeleteButton() {
    // Inflates the stub on first call and caches the button; after inflation the stub is gone from
    // the hierarchy, so the cached field is the only way back to the view. Returns null if the
    // layout has no such stub.
    if (deleteButton == null) {
      ViewStub deleteButtonStub = (ViewStub) findViewById(R.id.viewstub_dialpad_delete);
      if (deleteButtonStub != null) {
        View deleteButtonView = deleteButtonStub.inflate();
        deleteButton = (ImageButton) deleteButtonView.findViewById(R.id.deleteButton);
      }
    }
    return deleteButton;
  }

  public DigitsEditText getDigits() {
    // Same lazy stub inflation and caching as getDeleteButton.
    if (digits == null) {
      ViewStub digitsStub = (ViewStub) findViewById(R.id.viewstub_dialpad_digitedit);
      if (digitsStub != null) {
        View digitsView = digitsStub.inflate();
        digits = (DigitsEditText) digitsView.findViewById(R.id.digits);
      }
    }
    return digits;
  }

  public View getOverflowMenuButton() {
    // Same lazy stub inflation and caching as getDeleteButton.
    if (overflowMenuButton == null) {
      ViewStub overflowMenuStub = (ViewStub) findViewById(R.id.viewstub_dialpad_overflow);
      if (overflowMenuStub != null) {
        View overflowMenuView = overflowMenuStub.inflate();
        overflowMenuButton = overflowMenuView.findViewById(R.id.dialpad_overflow);
      }
    }
    return overflowMenuButton;
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    if (DebugFlags.usesGradientTheme(getContext())) {
      // Posted so it runs after the view is attached and getParent() is set; the flag is checked
      // again when the task runs.
      post(
          new Runnable() {
            @Override
            public void run() {
              if (DebugFlags.usesGradientTheme(getContext())) {
                setBackground(null);
                View rootTopContainer =
                    ((ViewGroup) getParent()).findViewById(R.id.dialpad_root_top_container);
                if (rootTopContainer != null) {
                  rootTopContainer.setVisibility(View.VISIBLE);
                  rootTopContainer.setBackgroundResource(
                      R.drawable.caller_dialpad_digits_container_bg);
                }
              }
            }
          });
      // The key container gets the gradient background right away, without waiting for the posted
      // task.
      View dialpadTopContainer = findViewById(R.id.dialpad_key_container);
      if (dialpadTopContainer != null) {
        dialpadTopContainer.setBackgroundResource(R.drawable.caller_dial_pad_gradient_bg);
      }
    }

    // Runs after super so the child keys exist for findViewById.
    initKeys();
  }
}
