package com.android.dialer.dialpadview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** One key of the dialpad: a digit and its letters, with a second description for a long hover. */
public class DialpadKeyButton extends FrameLayout {
  public CharSequence longHoverContentDescription;

  public DialpadKeyButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setLongHoverContentDescription(CharSequence description) {
    longHoverContentDescription = description;
  }
}
