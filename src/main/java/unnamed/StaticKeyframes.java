/*
 * An animatable value with no keyframes. getValue asks the value holder for a value with
 * defaultValue as both start and end, and the current progress in every progress argument.
 * Keyframe lookups return that same value, and the end progress is fixed at 1.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;

public class StaticKeyframes<K, A> extends AnimatableValue2<K, A> {
    public final A defaultValue;

    public StaticKeyframes(ValueHolder2<A> valueHolder) {
        // Without a default, defaultValue is null.
        this(valueHolder, null);
    }

    // the value comes from the holder for the fixed default, independent of keyframes
    @Override
    public A getValue() {
        return this.valueHolder.computeValue(0.0F, 0.0F, defaultValue, defaultValue, getProgress(), getProgress(), getProgress());
    }

    @Override
    public A getKeyframeValue(Keyframe2<K> keyframe, float keyframeProgress) {
        return this.getValue();
    }

    @Override
    public void notifyListeners() {
        // Listeners are notified only while a value holder is set.
        if (this.valueHolder != null) {
            super.notifyListeners();
        }
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public StaticKeyframes(ValueHolder2<A> valueHolder, @Nullable A defaultValue) {
        super(Collections.emptyList());
        this.setValueHolder(valueHolder);
        this.defaultValue = defaultValue;
    }

    @Override
    public float getEndProgress() {
        return 1.0F;
    }
}
