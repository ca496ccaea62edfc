/*
 * Keyframe value over a keyframe list; createAnimator hands the inherited keyframes to a new
 * KeyframeAnimator.
 */
package unnamed;

import java.util.List;

public class KeyframeSetAdapter extends KeyframeValueBase<Keyframe2, Keyframe2> {
    public KeyframeSetAdapter(List<KeyframeEntry<Keyframe2>> keyframes) {
        super(keyframes);
    }

    @Override
    public AnimatableValue2<Keyframe2, Keyframe2> createAnimator() {
        return new KeyframeAnimator(this.keyframes);
    }
}
