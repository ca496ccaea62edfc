/*
 * Drives a point from two separate float animations, one per axis. setProgress pushes the same
 * progress to both, stores their values in startPoint and notifies listeners. getValue then builds
 * resultPoint from startPoint and replaces either coordinate with the output of an optional
 * per-axis value callback. Callbacks are attached through the setters, which unhook the previous
 * callback first.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.Collections;

public class SplitDimensionPathAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    /**
     * Raw x and y from the axis animations, refreshed on every setProgress.
     */
    public final PointF startPoint = new PointF();
    /**
     * Reused by every getValue call, so callers get the same mutable object and must copy it to
     * keep a value.
     */
    public final PointF resultPoint = new PointF();

    public final BaseKeyframeAnimation<Float, Float> xAnimation;
    public final BaseKeyframeAnimation<Float, Float> yAnimation;

    @Nullable
    public ValueCallback<Float> xValueCallback;

    @Nullable
    public ValueCallback<Float> yValueCallback;

    public SplitDimensionPathAnimation(
            BaseKeyframeAnimation<Float, Float> xAnimation, BaseKeyframeAnimation<Float, Float> yAnimation) {
        // The keyframe list is empty because this animation has no point keyframes; all values
        // come from the two axis animations.
        super(Collections.<Keyframe<PointF>>emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;

        // Runs setProgress once so startPoint holds the axis values at the current progress before
        // any read.
        setProgress(getProgress());
    }

    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        // Both axes are advanced before their values are read, so startPoint matches the new
        // progress. For example, progress 0.5 with x at 10 and y at 20 stores (10, 20).
        startPoint.set(xAnimation.getValue(), yAnimation.getValue());
        // Listeners are notified only after startPoint is updated, so they see the new point.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public PointF getValue() {
        // The keyframe argument is ignored, and keyframeProgress reaches the callbacks as 0.
        return getValue(null, 0f);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        Float xValue = null;
        Float yValue = null;
        if (xValueCallback != null) {
            Keyframe<Float> xKeyframe = xAnimation.getCurrentKeyframe();
            if (xKeyframe != null) {
                float xAnimationKeyframeProgress = xAnimation.getInterpolatedCurrentKeyframeProgress();
                // A keyframe without an end frame is treated as ending at its start frame.
                Float xEndValue = xKeyframe.endFrame == null ? xKeyframe.startFrame : xKeyframe.endFrame;
                xValue =
                        xValueCallback.computeValue(
                                xKeyframe.startFrame,
                                xEndValue,
                                xKeyframe.startValue,
                                xKeyframe.endValue,
                                keyframeProgress,
                                keyframeProgress,
                                xAnimationKeyframeProgress);
            }
        }

        if (yValueCallback != null) {
            Keyframe<Float> yKeyframe = yAnimation.getCurrentKeyframe();
            if (yKeyframe != null) {
                float xAnimationKeyframeProgress = yAnimation.getInterpolatedCurrentKeyframeProgress();
                Float yEndValue = yKeyframe.endFrame == null ? yKeyframe.startFrame : yKeyframe.endFrame;
                yValue =
                        yValueCallback.computeValue(
                                yKeyframe.startFrame,
                                yEndValue,
                                yKeyframe.startValue,
                                yKeyframe.endValue,
                                keyframeProgress,
                                keyframeProgress,
                                xAnimationKeyframeProgress);
            }
        }

        // With no callback or no current keyframe, x falls back to startPoint.x; y is settled the
        // same way next, keeping the x already chosen.
        if (xValue == null) {
            this.resultPoint.set(this.startPoint.x, 0);
        } else {
            this.resultPoint.set(xValue, 0f);
        }
        if (yValue == null) {
            resultPoint.set(resultPoint.x, startPoint.y);
        } else {
            resultPoint.set(resultPoint.x, yValue);
        }

        return resultPoint;
    }

    public void setXValueCallback(@Nullable ValueCallback<Float> xValueCallback) {
        // The old callback is detached before it is replaced, so it no longer points at this
        // animation.
        if (this.xValueCallback != null) {
            this.xValueCallback.setAnimation(null);
        }
        this.xValueCallback = xValueCallback;
        if (xValueCallback != null) {
            xValueCallback.setAnimation(this);
        }
    }

    public void setYValueCallback(@Nullable ValueCallback<Float> yValueCallback) {
        if (this.yValueCallback != null) {
            this.yValueCallback.setAnimation(null);
        }
        this.yValueCallback = yValueCallback;
        if (yValueCallback != null) {
            yValueCallback.setAnimation(this);
        }
    }
}
