package com.torvavo.answer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * The touch layer laid over {@link FoldableCallControlView}: a drag from anywhere towards the left
 * edge refuses, towards the right edge answers and, in video mode, downwards takes the bottom
 * ("other") target. Progress is reported per direction (0 to 1, a third of the width or height
 * reaches 1); a side is armed at 1 and a release while armed decides.
 */
public class FoldableCallTouchView extends View {

  public interface CallTouchListener {
    void onOther();

    void onRefuse();

    void onAnswer();

    void onLeftMove(Boolean isRefuse, float alpha);

    void onRightMove(Boolean isOther, float alpha);

    void onDownMove(Boolean isOther, float alpha);

    void onCallAnimation(Boolean isCall);

    void onRefuseAnimation(Boolean isRefuse);

    void onOtherAnimation(Boolean isOther);
  }

  /** With video, the bottom target is live too. */
  public Boolean isVideo = false;

  private CallTouchListener listener;
  private float downX;
  private float downY;
  private boolean isCall;
  private boolean isRefuse;
  private boolean isOther;

  public FoldableCallTouchView(Context context) {
    super(context);
  }

  public void setMyTouchListener(CallTouchListener listener) {
    this.listener = listener;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (listener == null) {
      return false;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        boolean down = isVideo && dy > Math.abs(dx);
        float reachX = Math.max(1f, getWidth() / 3f);
        float left = down || dx >= 0 ? 0f : Math.min(1f, -dx / reachX);
        float right = down || dx <= 0 ? 0f : Math.min(1f, dx / reachX);
        float bottom = down ? Math.min(1f, dy / Math.max(1f, getHeight() / 3f)) : 0f;
        listener.onLeftMove(left > 0, left);
        listener.onRightMove(right > 0, right);
        if (isVideo) {
          listener.onDownMove(bottom > 0, bottom);
        }
        arm(right >= 1f, left >= 1f, bottom >= 1f);
        break;
      case MotionEvent.ACTION_UP:
        if (isCall) {
          listener.onAnswer();
        } else if (isRefuse) {
          listener.onRefuse();
        } else if (isOther) {
          listener.onOther();
        }
        reset();
        break;
      case MotionEvent.ACTION_CANCEL:
        reset();
        break;
      default:
        break;
    }
    return true;
  }

  /** The listener hears only changes of the armed state, not every move. */
  private void arm(boolean call, boolean refuse, boolean other) {
    if (call != isCall) {
      isCall = call;
      listener.onCallAnimation(call);
    }
    if (refuse != isRefuse) {
      isRefuse = refuse;
      listener.onRefuseAnimation(refuse);
    }
    if (other != isOther) {
      isOther = other;
      listener.onOtherAnimation(other);
    }
  }

  private void reset() {
    arm(false, false, false);
    listener.onLeftMove(false, 0f);
    listener.onRightMove(false, 0f);
    if (isVideo) {
      listener.onDownMove(false, 0f);
    }
  }
}
