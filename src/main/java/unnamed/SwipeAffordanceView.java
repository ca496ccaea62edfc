package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * An icon that {@link AnswerSwipeController} drags: a filled circle grows behind it as the swipe
 * goes on, its image fades and scales, and a finished swipe grows the circle over the screen
 * before the end action runs. Resting alpha 0.5.
 */
public class SwipeAffordanceView extends ImageView {

  private static final float RESTING_ALPHA = 0.5f;
  private static final long FINISH_DURATION_MS = 300;

  private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private float circleRadius;
  private ValueAnimator circleAnimator;
  private View previewView;

  public SwipeAffordanceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    circlePaint.setColor(0x66FFFFFF);
  }

  public float getRestingAlpha() {
    return RESTING_ALPHA;
  }

  public void setPreviewView(View previewView) {
    this.previewView = previewView;
  }

  public void setCircleRadiusWithoutAnimation(float radius) {
    cancelCircleAnimator();
    circleRadius = radius;
    invalidate();
  }

  /** Grows or shrinks the circle to radius; slowly when slowAnimation. */
  public void setCircleRadius(float radius, boolean slowAnimation) {
    animateCircle(radius, slowAnimation ? 250 : 125, null);
  }

  public void setImageAlpha(float alpha, boolean animate) {
    setImageAlpha((int) (alpha * 255));
  }

  public void setImageScale(float scale, boolean animate) {
    setScaleX(scale);
    setScaleY(scale);
  }

  /** Grows the circle to cover the parent, shows the preview, then runs endRunnable. */
  public void finishAnimation(float velocity, Runnable endRunnable) {
    View parent = (View) getParent();
    float cover = parent == null ? getWidth() : (float) Math.hypot(parent.getWidth(), parent.getHeight());
    if (previewView != null) {
      previewView.setVisibility(VISIBLE);
    }
    animateCircle(cover, FINISH_DURATION_MS, endRunnable);
  }

  private void animateCircle(float radius, long duration, Runnable endRunnable) {
    cancelCircleAnimator();
    circleAnimator = ValueAnimator.ofFloat(circleRadius, radius).setDuration(duration);
    circleAnimator.addUpdateListener(animation -> {
      circleRadius = (float) animation.getAnimatedValue();
      invalidate();
    });
    if (endRunnable != null) {
      circleAnimator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          endRunnable.run();
        }
      });
    }
    circleAnimator.start();
  }

  private void cancelCircleAnimator() {
    if (circleAnimator != null) {
      circleAnimator.cancel();
      circleAnimator = null;
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, circleRadius, circlePaint);
    super.onDraw(canvas);
  }
}
