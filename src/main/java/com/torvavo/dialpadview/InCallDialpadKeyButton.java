package com.torvavo.dialpadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A key of the in-call dialpad: tells its listener when it is pressed and released. */
public class InCallDialpadKeyButton extends FrameLayout {

  /** Told of presses (a DTMF tone plays while the key is down). */
  public interface OnPressedListener {
    void onPressed(View view, boolean pressed);

    void onKeyAction(View view);
  }

  private OnPressedListener onPressedListener;
  private CharSequence longHoverContentDescription;

  public InCallDialpadKeyButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setClickable(true);
  }

  public void setOnPressedListener(OnPressedListener onPressedListener) {
    this.onPressedListener = onPressedListener;
  }

  /** What accessibility reads when the key is hovered long (the key's second meaning). */
  public void setLongHoverContentDescription(CharSequence contentDescription) {
    longHoverContentDescription = contentDescription;
  }

  public CharSequence getLongHoverContentDescription() {
    return longHoverContentDescription;
  }

  @Override
  public void setPressed(boolean pressed) {
    boolean changed = pressed != isPressed();
    super.setPressed(pressed);
    if (changed && onPressedListener != null) {
      onPressedListener.onPressed(this, pressed);
    }
  }

  @Override
  public boolean performClick() {
    if (onPressedListener != null) {
      onPressedListener.onKeyAction(this);
    }
    return super.performClick();
  }
}
