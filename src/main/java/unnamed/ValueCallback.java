package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Supplies a value for an animated property. By default it returns the value given at
 * construction, or null if none was given.
 */
public class ValueCallback<T> {
  /**
   * One instance per callback, passed through set() on every call to getValueInternal.
   */
  public final FrameInfo<T> frameCache = new FrameInfo<>();
  @Nullable public T value = null;

  @Nullable public BaseKeyframeAnimation<?, ?> animation;

  public ValueCallback() {}

  public ValueCallback(@Nullable T value) {
    this.value = value;
  }

  /**
   * Fills the shared frame info with the given frame data and passes it to
   * {@link #getValue(FrameInfo)}.
   */
  @Nullable
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final T getValueInternal(
      float startFrame,
      float endFrame,
      T startValue,
      T endValue,
      float linearKeyframeProgress,
      float interpolatedKeyframeProgress,
      float overallProgress) {
    return getValue(frameCache.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress,
        interpolatedKeyframeProgress, overallProgress));
  }

  /**
   * Returns the stored value; subclasses may compute one from the frame info.
   */
  @Nullable
  public T getValue(FrameInfo<T> frameInfo) {
    return this.value;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final void setAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
    this.animation = animation;
  }
}
