package unnamed;

import android.view.animation.Interpolator;

/** Back ease-out: runs past the end by about a tenth, then settles back on it. */
public class BackEaseOutInterpolator implements Interpolator {
    private static final float OVERSHOOT = 1.70158f;

    @Override
    public float getInterpolation(float input) {
        float t = input - 1f;
        return t * t * ((OVERSHOOT + 1f) * t + OVERSHOOT) + 1f;
    }
}
