/*
 * Keyframe animation over PathData keyframes whose createValue wraps the same keyframe list in a
 * ShapeKeyframeAnimation.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimator extends BaseKeyframeAnimation<PathData, Path> {
  public PathKeyframeAnimator(List<Keyframe<PathData>> keyframes) {
    super(keyframes);
  }

  @Override public ShapeKeyframeAnimation createValue() {
    return new ShapeKeyframeAnimation(keyframes);
  }
}
