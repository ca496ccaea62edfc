package unnamed;

import android.view.animation.PathInterpolator;

/** Shared animation curves. */
public final class AnimationConstants {
  private AnimationConstants() {}

  /** The standard ease-in-out curve of the app's transitions. */
  public static final PathInterpolator DEFAULT_INTERPOLATOR = new PathInterpolator(0.33f, 0f, 0.66f, 1f);
}
