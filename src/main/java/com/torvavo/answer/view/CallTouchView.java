/*
 * Draws a two-ring knob at the view centre that the user drags sideways, right to answer and left
 * to refuse a call. init must run before the view draws or gets touches, because it creates the
 * points, paints and gesture detector. A press on the knob starts a grow animation and arms
 * dragging. Each move is passed to the gesture listener's onScroll, which clamps the knob between
 * maxLeft and maxRight, reports a 0..1 ratio and sets the answer or refuse flag near either end.
 * On release, a set flag fires onAnswer or onRefuse; otherwise onDefault animates the knob back
 * and restores the resting sizes.
 */
package com.torvavo.answer.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.transsion.widgetslib.view.interpolators.OSEaseInQuadOutCurve1Interpolator;

import unnamed.AppLogger;

public class CallTouchView extends View {
  private ObjectAnimator defaultAnimator;
  private ValueAnimator animator;
  private Paint insidePaint, outsidePaint;
  private Point centerPoint, touchPoint;
  /**
   * Resting radii, which are half the widths passed to init, and resting stroke widths that
   * onDefault restores.
   */
  private float DEFAULT_INSIDE_WIDTH = 0, DEFAULT_OUTSIDE_WIDTH = 0, DEFAULT_INSIDE_WIDE = 0,
      DEFAULT_OUTSIDE_WIDE = 0;
  /**
   * Live radii and stroke widths read by onDraw and changed by both animators. maxOutsideWidth is
   * the radius the outer ring grows toward on a press, and btnRange is the distance from either
   * limit that arms answer or refuse.
   */
  private float insideWide = 0, outsideWide = 0, insideWidth = 0, outsideWidth = 0, maxOutsideWidth = 0, btnRange = 0;
  /**
   * isTouch is set only by a press that lands on the knob. isCall and isRefuse record which end
   * zone the knob is in, and ACTION_UP reads them.
   */
  private Boolean isTouch = false, isLongTouch = false, isCall = false, isRefuse = false;

  /**
   * The Boolean is true while dragging and false when onDefault resets. ratio is how far the knob
   * has moved from the centre toward its limit.
   */
  public interface CallTouchListener {
    void onAnswerAnimation(Boolean bool);

    void onRefuseAnimation(Boolean bool);

    void onRightMove(Boolean bool, float ratio);

    void onLeftMove(Boolean bool, float ratio);

    void onAnswer();

    void onRefuse();
  }

  private CallTouchListener callTouchListener;

  public void setMyTouchListener(CallTouchListener callTouchListener) {
    this.callTouchListener = callTouchListener;
  }

  /**
   * touchGap holds the finger-to-centre offset from onDown so the knob does not jump under the
   * finger. touchRange widens the hit box by 20 px on each side.
   */
  private float touchGap = 0;
  private float touchRange = 20;
  private GestureDetector gestureDetector;

  /**
   * Widths arrive as diameters and are halved; for example, an insideWidth of 100 gives a resting
   * inner radius of 50. callTouchListener may still be null when onDefault runs here, which is why
   * onDefault checks it.
   */
  public void init(Context context, float insideWidth, float outsideWidth, float insideWide, float outsideWide, float maxOutsideWidth, float btnRange) {
    gestureDetector = new GestureDetector(context, gestureListener);
    centerPoint = new Point();
    touchPoint = new Point();
    insidePaint = new Paint();
    outsidePaint = new Paint();
    DEFAULT_INSIDE_WIDTH = insideWidth / 2;
    DEFAULT_OUTSIDE_WIDTH = outsideWidth / 2;
    DEFAULT_INSIDE_WIDE = insideWide;
    DEFAULT_OUTSIDE_WIDE = outsideWide;
    this.maxOutsideWidth = maxOutsideWidth / 2;
    this.btnRange = btnRange;
    onDefault();
  }

  public CallTouchView(Context context) {
    super(context);
  }

  public CallTouchView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public CallTouchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public CallTouchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int w = getMeasuredWidth();
    int h = getMeasuredHeight();
    int cx = w / 2;
    int cy = h / 2;
    centerPoint.set(cx, cy);
    // An x of 0 outside a press is taken to mean the knob has not been placed yet. It is then
    // centred, and an unset maxRight falls back to the full view width.
    if (touchPoint.x == 0 && !isTouch) {
      if (maxRight == 0) {
        maxRight = w;
      }
      touchPoint.set(centerPoint.x, centerPoint.y);
      moveX = centerPoint.x;
    }
    // The inner ring is drawn only while the outer radius equals its resting value, so it
    // disappears once a press grows the outer ring.
    if (Float.compare(outsideWidth, DEFAULT_OUTSIDE_WIDTH) == 0) {
      insidePaint.setAntiAlias(true);
      insidePaint.setColor(Color.parseColor("#80FFFFFF"));
      insidePaint.setStyle(Paint.Style.STROKE);
      insidePaint.setStrokeWidth(insideWide); //设置画笔宽度
      canvas.drawCircle(touchPoint.x, touchPoint.y, insideWidth, insidePaint);
    }
    outsidePaint.setAntiAlias(true);
    outsidePaint.setColor(Color.parseColor("#E6FFFFFF"));
    outsidePaint.setStyle(Paint.Style.STROKE);
    outsidePaint.setStrokeWidth(outsideWide); //设置画笔宽度
    canvas.drawCircle(touchPoint.x, touchPoint.y, outsideWidth, outsidePaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Every event goes to the detector so that onDown, onLongPress and onScroll fire. Its return
    // value is not used on this line.
    gestureDetector.onTouchEvent(event);
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:

        // The knob's target x is the finger x plus the onDown offset. With centre 200 and a press
        // at 190 the gap is 10, so a finger at 300 puts the knob at 310.
        moveX = event.getX() + touchGap;
        // If the detector reports no scroll for this move but a long press has happened, onScroll
        // is called directly so the drag continues. The stored start event is then replaced by a
        // copy of this event.
        if (!gestureDetector.onTouchEvent(event)) {
          if (isTouch && isLongTouch) {
            gestureListener.onScroll(motionEvent, event, motionEvent.getX() - event.getX(), motionEvent.getY() - event.getY());
            motionEvent = MotionEvent.obtain(event);
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        if (isCall) {
          callTouchListener.onAnswer();
        } else if (isRefuse) {
          callTouchListener.onRefuse();
        }else{
          onDefault();
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        onDefault();
        break;
    }
    // The view always consumes the event so the rest of the gesture keeps arriving.
    return true;
  }

  private MotionEvent motionEvent;
  private float moveX = 0;
  private float maxLeft = 0;
  private float maxRight = 0;

  public void setMaxLeft(float maxLeft) {
    this.maxLeft = maxLeft;
  }

  public void setMaxRight(float maxRight) {
    this.maxRight = maxRight;
  }

  public GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
    @Override
    public boolean onDown(MotionEvent e) {
      AppLogger.e("CallTouchView", "onDown");
      // The hit test is a square, not a circle: centre plus or minus the inner radius and
      // touchRange. A press outside it returns false and leaves isTouch false, so later moves do
      // not drag the knob.
      if (e.getX() < centerPoint.x + DEFAULT_INSIDE_WIDTH + touchRange && e.getX() > centerPoint.x - DEFAULT_INSIDE_WIDTH - touchRange && e.getY() < centerPoint.y + DEFAULT_INSIDE_WIDTH + touchRange && e.getY() > centerPoint.y - DEFAULT_INSIDE_WIDTH - touchRange) {
        startClick();
        isTouch = true;
        isLongTouch = false;
        touchGap = centerPoint.x - e.getX();
        return true;
      }
      return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
      // Keeps the long-press event as the start event for the direct onScroll calls in
      // onTouchEvent.
      motionEvent = e;
      isLongTouch = true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      if (isTouch) {

        // Position comes from moveX, set in onTouchEvent, not from the scroll distances.
        touchPoint.x = (int) moveX;
        if (touchPoint.x > centerPoint.x) {
          touchPoint.x = (int) Math.min(touchPoint.x, maxRight);
          if (touchPoint.x <= maxRight) {
            // With centre 200, maxRight 400 and the knob at 300, ratio is 100 / 200 = 0.5.
            float ratio = (touchPoint.x - centerPoint.x) / (maxRight - centerPoint.x);
            callTouchListener.onRightMove(true, ratio);
          } else {
            callTouchListener.onRightMove(true, 1f);
          }
          // The answer zone is the last btnRange pixels before maxRight. The callback fires only
          // on entering or leaving the zone, not on every move.
          if (touchPoint.x >= maxRight - btnRange && !isCall) {
            isCall = true;
            callTouchListener.onAnswerAnimation(true);
          } else if (touchPoint.x < maxRight - btnRange && isCall) {
            isCall = false;
            callTouchListener.onAnswerAnimation(false);
          }
        } else {
          // Mirror of the right side, and a knob exactly at the centre lands here with ratio 0.
          // The refuse zone is within btnRange of maxLeft.
          touchPoint.x = (int) Math.max(touchPoint.x, maxLeft);
          if (touchPoint.x >= maxLeft) {
            float ratio = (centerPoint.x - touchPoint.x) / (centerPoint.x - maxLeft);
            callTouchListener.onLeftMove(true, ratio);
          } else {
            callTouchListener.onLeftMove(true, 1f);
          }
          if (touchPoint.x <= maxLeft + btnRange && !isRefuse) {
            isRefuse = true;
            callTouchListener.onRefuseAnimation(true);
          } else if (touchPoint.x > maxLeft + btnRange && isRefuse) {
            isRefuse = false;
            callTouchListener.onRefuseAnimation(false);
          }
        }
        moveRocker(touchPoint.x, touchPoint.y);
      }
      return true;
    }
  };

  private void moveRocker(float x, float y) {
    touchPoint.set((int) x, (int) y);
    invalidate();
  }

  /**
   * Cancels the press animation and tweens x from the knob to the centre over 200 ms. The first
   * half shrinks the outer ring; the second half restores the strokes and shrinks the inner ring.
   * The end listener then snaps everything to the exact defaults and the centre.
   */
  private void onDefault() {
    if (animator != null) {
      animator.cancel();
    }
    // With no target object, the animator serves only for its animated value, which the update
    // listener passes to moveRocker.
    defaultAnimator = ObjectAnimator.ofFloat(null, "translationX", touchPoint.x, centerPoint.x);
    defaultAnimator.setDuration(200);
    defaultAnimator.setInterpolator(new OSEaseInQuadOutCurve1Interpolator());
    defaultAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        if (animation.getCurrentPlayTime() < animation.getDuration() / 2) {
          // Each update removes a time-based share of the remaining gap, so the radius closes in
          // on its default rather than stepping linearly.
          outsideWidth -= (float) animation.getCurrentPlayTime() / animation.getDuration() * (outsideWidth - DEFAULT_OUTSIDE_WIDTH);
        } else {
          outsideWidth = DEFAULT_OUTSIDE_WIDTH;
          insideWide = DEFAULT_INSIDE_WIDE;
          outsideWide = DEFAULT_OUTSIDE_WIDE;
          insideWidth -= (float) animation.getCurrentPlayTime() / animation.getDuration() / 2 * (insideWidth - DEFAULT_INSIDE_WIDTH);
        }
        moveRocker((float) animation.getAnimatedValue(), centerPoint.y);
      }
    });
    defaultAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        insideWidth = DEFAULT_INSIDE_WIDTH;
        outsideWidth = DEFAULT_OUTSIDE_WIDTH;
        insideWide = DEFAULT_INSIDE_WIDE;
        outsideWide = DEFAULT_OUTSIDE_WIDE;
        moveRocker(centerPoint.x, centerPoint.y);
      }
    });
    defaultAnimator.start();
    // Flags are cleared when the return starts, not when it ends, so a new press during the return
    // starts outside both zones.
    isCall = false;
    isRefuse = false;
    isTouch = false;
    if (callTouchListener != null) {
      callTouchListener.onAnswerAnimation(false);
      callTouchListener.onRefuseAnimation(false);
      callTouchListener.onRightMove(false, 0);
      callTouchListener.onLeftMove(false, 0);
    }
  }

  /**
   * Press animation: cancels any return animation, then runs 200 ms linearly. The first half moves
   * the inner radius toward the outer one; the second half moves the outer radius toward
   * maxOutsideWidth.
   */
  private void startClick() {
    if (defaultAnimator != null) {
      defaultAnimator.cancel();
    }
    // Only the play time drives the update listener; the animated value itself is never read.
    animator = ValueAnimator.ofFloat(0);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        if (animation.getCurrentPlayTime() < animation.getDuration() / 2) {
          insideWidth += (float) animation.getCurrentPlayTime() / animation.getDuration() / 2 * (outsideWidth - insideWidth);
        } else {
          outsideWidth += (float) animation.getCurrentPlayTime() / animation.getDuration() * (maxOutsideWidth - outsideWidth);
        }
        invalidate();
      }
    });
    animator.setDuration(200);
    animator.setInterpolator(new LinearInterpolator());
    animator.start();
  }
}
