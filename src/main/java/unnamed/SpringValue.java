package unnamed;

/**
 * A value that springs toward a target, advanced frame by frame with step(dt). It moves a share
 * of the remaining distance each step (the speed fraction, kept between the minimum and maximum
 * fractions) and settles when within a small distance of the target.
 */
public class SpringValue {
    private static final float SETTLE_DISTANCE = 0.5f;
    private float value;
    private float target;
    private boolean animating;
    private float maxSpeedFraction = 1f;
    private float minSpeedFraction = 0.1f;

    /** Jumps to the value and stops. */
    public void set(float value) {
        this.value = value;
        this.target = value;
        animating = false;
    }

    public void setTargValue(float target) {
        this.target = target;
        animating = Math.abs(target - value) > SETTLE_DISTANCE;
        if (!animating) {
            value = target;
        }
    }

    public float getTargValue() {
        return target;
    }

    public float getAnimatedValue() {
        return value;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void stop() {
        animating = false;
    }

    public void setMaxSpeedFractor(float fraction) {
        maxSpeedFraction = fraction;
    }

    public void setMinSpeedFractor(float fraction) {
        minSpeedFraction = fraction;
    }

    /**
     * Moves one frame: dt times 10 of the remaining distance, clamped to the speed fractions.
     * Returns whether the value changed.
     */
    public boolean step(float dt) {
        if (!animating) {
            return false;
        }
        float fraction = Math.max(minSpeedFraction, Math.min(maxSpeedFraction, dt * 10f));
        value += (target - value) * fraction;
        if (Math.abs(target - value) <= SETTLE_DISTANCE) {
            value = target;
            animating = false;
        }
        return true;
    }
}
