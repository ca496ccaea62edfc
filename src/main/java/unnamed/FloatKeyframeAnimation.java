/*
 * Produces float values for a keyframe animation. Each value comes from interpolateValue, which
 * lets a value callback replace the result and otherwise blends the keyframe's start and end
 * values by the progress given. getCurrentValue applies this to the current keyframe with its
 * interpolated progress.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends KeyframeAnimation<Float> {
    public FloatKeyframeAnimation(List<Keyframe2<Float>> list) {
        super(list);
    }

    @Override
    public Float getValue(Keyframe2<Float> keyframe, float progress) {
        return Float.valueOf(interpolateValue(keyframe, progress));
    }

    public float getCurrentValue() {
        return interpolateValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    public float interpolateValue(Keyframe2<Float> keyframe, float progress) {
        // A keyframe without a start or end value throws instead of producing a value.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        Float floatValue = null;
        // A non-null callback result replaces the blend; a null result, or no callback, falls
        // through to MathUtils.lerp.
        if (this.valueCallback != null) {
            floatValue = this.valueCallback.computeValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, progress, getLinearCurrentKeyframeProgress(), getProgress());
        }
        if (floatValue != null) {
            return floatValue.floatValue();
        }
        return MathUtils.lerp(keyframe.getStartValueFloat(), keyframe.getEndValueFloat(), progress);
    }
}
