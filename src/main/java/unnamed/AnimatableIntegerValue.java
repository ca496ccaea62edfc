/*
 * Wraps a list of integer keyframes, and a() turns the inherited state into an IntegerKeyframes
 * value.
 */
package unnamed;

import java.util.List;

public class AnimatableIntegerValue extends fd<Integer, Integer> {
    public AnimatableIntegerValue(List<Keyframe2<Integer>> list) {
        super(list);
    }

    @Override
    public AnimatableValue2<Integer, Integer> a() {
        return new IntegerKeyframes(this.a);
    }
}
