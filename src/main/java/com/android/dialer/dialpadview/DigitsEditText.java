/*
 * Text field for dialed digits that keeps the on-screen keyboard from appearing: it turns off
 * suggestions and show-on-focus at construction and again on focus changes, and hides any active
 * input method after focus changes and touches. Copy and cut menu actions notify an optional
 * listener, when LocaleTextUtils.shouldReportCopy allows, before the normal handling runs.
 */
package com.android.dialer.dialpadview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import unnamed.AppLogger;
import unnamed.LocaleTextUtils;
import unnamed.AutoSizeEditText;

public class DigitsEditText extends AutoSizeEditText {
  public OnCopyEventListener copyListener;

  public DigitsEditText(Context context, AttributeSet attr) {
    super(context, attr);
    // ORs in the no-suggestions flag so input type bits set from attributes are kept.
    setInputType(getInputType() | EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    setShowSoftInputOnFocus(false);
  }

  /** @see View#onFocusChanged(boolean, int, android.graphics.Rect) */
  @Override
  public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect);
    // Keep the soft keyboard hidden.
    setShowSoftInputOnFocus(false);
    AppLogger.e("DigitsEditText", "focused:" + focused);
    InputMethodManager imm =
        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Hides only when this view is the input method's active target, using the application window
    // token.
    if (imm != null && imm.isActive(this)) {
      AppLogger.e("DigitsEditText", "ime showed");
      imm.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
    }
  }

  @Override
  public boolean onTextContextMenuItem(int id) {

    // The listener fires before super performs the copy or cut.
    if ((id == android.R.id.copy || id == android.R.id.cut)
        && copyListener != null
        && LocaleTextUtils.shouldReportCopy()) {

      copyListener.onCopy();
    }
    return super.onTextContextMenuItem(id);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    // Any exception from the base touch handling is printed and the event reported as unhandled
    // (false), while keyboard hiding below still runs.
    boolean result = false;
    try {
      result = super.onTouchEvent(event);
    } catch (Exception e) {
      e.printStackTrace();
    }

    InputMethodManager imm =
        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null && imm.isActive(this)) {
      imm.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
    }
    // A press on an unfocused field also triggers performClick, so click listeners see the first
    // tap.
    if (event.getAction() == MotionEvent.ACTION_DOWN && !this.isFocused()) {
      performClick();
    }
    return result;
  }

  @Override
  public void onWindowFocusChanged(boolean focused) {
    super.onWindowFocusChanged(focused);
    if (focused) {
      setShowSoftInputOnFocus(false);
    }
    AppLogger.e("DigitsEditText", "onWindowFocusChanged:" + focused);
  }

  public void setOnCopyEventListener(OnCopyEventListener listener) {
    this.copyListener = listener;
  }

  public interface OnCopyEventListener {
    void onCopy();
  }
}
