package com.android.incallui.answer.impl.answermethod;

import android.view.MotionEvent;

/** Touch handling of the fling up/down answer methods; only its listener is used here. */
public final class FlingUpDownTouchHandler {

  /** Told about the progress and the end of an answer or decline gesture. */
  public interface OnProgressChangedListener {
    void onProgressChanged(float progress);

    void onTrackingStart();

    void onTrackingStopped();

    void onMoveReset(boolean showHint);

    void onMoveFinish(boolean accept);

    boolean shouldUseFalsing(MotionEvent event);
  }

  private FlingUpDownTouchHandler() {}
}
