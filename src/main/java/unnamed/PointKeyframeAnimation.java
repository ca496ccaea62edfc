/*
 * Produces a point between a keyframe's start and end values, unless a value callback supplies
 * one. The x axis follows the interpolated progress and the y axis the linear progress. getValue
 * passes a single progress for all three arguments, so both axes move together.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends KeyframeAnimation<PointF> {

  /** Reused for every interpolated value returned by this animation. */
  public final PointF tempPointF = new PointF();

  public PointKeyframeAnimation(List<Keyframe2<PointF>> keyframes) {
    super(keyframes);
  }

  @Override
  public PointF getValue(Keyframe2<PointF> keyframe, float keyframeProgress) {
    return getValueInternal(keyframe, keyframeProgress, keyframeProgress, keyframeProgress);
  }

  @Override
  public PointF getValueInternal(
      Keyframe2<PointF> keyframe,
      float keyframeProgress,
      float interpolatedKeyframeProgress,
      float linearKeyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    if (valueCallback != null) {
      PointF endValue = keyframe.endValue;
      PointF startValue = keyframe.startValue;
      // The callback receives the animation-level progress values from the base class, not the
      // per-keyframe values passed in.
      PointF value =
          valueCallback.getValueInternal(
              keyframe.startFrame,
              keyframe.endFrame,
              startValue,
              endValue,
              keyframeProgress,
              getInterpolatedProgress(),
              getLinearProgress());
      // A null from the callback falls through to the built-in interpolation.
      if (value != null) {
        return value;
      }
    }

    float startX = keyframe.startValue.x;
    float startY = keyframe.startValue.y;
    // Example: start (0,0) and end (10,20) with interpolated progress 0.5 and linear progress 0.25
    // give (5,5).
    tempPointF.set(
        startX + interpolatedKeyframeProgress * (keyframe.endValue.x - startX),
        startY + linearKeyframeProgress * (keyframe.endValue.y - startY));
    return tempPointF;
  }
}
