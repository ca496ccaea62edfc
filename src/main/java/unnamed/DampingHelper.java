package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.animation.DecelerateInterpolator;

/**
 * Times a fling's settle animation: as long as the distance takes at the release velocity, at most
 * maxLengthSeconds (the whole time when the release was slower than 500dp/s), decelerating.
 */
public class DampingHelper {

  private final float maxLengthSeconds;
  private final float minVelocityPxPerSecond;

  public DampingHelper(Context context, float maxLengthSeconds) {
    this.maxLengthSeconds = maxLengthSeconds;
    this.minVelocityPxPerSecond = 500 * context.getResources().getDisplayMetrics().density;
  }

  public void apply(Animator animator, float currValue, float endValue, float velocity) {
    float seconds = maxLengthSeconds;
    float speed = Math.abs(velocity);
    if (speed > minVelocityPxPerSecond) {
      seconds = Math.min(seconds, Math.abs(endValue - currValue) / speed);
    }
    animator.setDuration((long) (seconds * 1000));
    animator.setInterpolator(new DecelerateInterpolator());
  }
}
