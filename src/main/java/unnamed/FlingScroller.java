package unnamed;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/**
 * Two modes: SCROLL_MODE moves a fixed offset over a given duration, and FLING_MODE follows a
 * precomputed deceleration spline. A spring animation can also drive currY.
 */
public class FlingScroller {
    public final float physicalCoeff;
    public float splineCoefficient;
    /**
     * About 2.358; the formulas use D/(D-1), about 1.736, and 1/(D-1), about 0.736.
     */
    public static float deceleration = (float) (Math.log(0.78) / Math.log(0.9));
    /**
     * 101 samples for progress 0.00 to 1.00; the last entry is set to 1 after the loop.
     */
    public static final float[] SPLINE_POSITION = new float[101];
    public static final float[] SPLINE_TIME = new float[101];
    private static final float INFLEXION = 0.35f; // Tension lines cross at (INFLEXION, 1)
    private static final float START_TENSION = 0.5f;
    private static final float END_TENSION = 1.0f;
    /**
     * P1 = START_TENSION * INFLEXION = 0.175; P2 = 1 - END_TENSION * (1 - INFLEXION), which as a
     * float is 0.35000002.
     */
    private static final float P1 = 0.175f;
    private static final float P2 = 0.35000002f;
    /**
     * In inches per second squared.
     */
    private static final float GRAVITY_EARTH = 386.0878f; // Gravity


    // Precomputes the spline position and time tables by binary search on the curve
    static {
        // x_min and y_min are not reset per sample: alpha only grows and both curves increase, so
        // each bisection starts from the previous solution. Each search stops within 1e-5 of
        // alpha.
        float x_min = 0.0f;
        float y_min = 0.0f;
        for (int i = 0; i < 100; i++) {
            float alpha = ((float) i) / 100.0f;
            float x_max = 1.0f;
            while (true) {
                float x = ((x_max - x_min) / 2.0f) + x_min;
                float coef = 3.0f * x * (1.0f - x);
                float tx = (((1.0f - x) * P1) + (x * P2)) * coef + ((x * x) * x);
                if (Math.abs(tx - alpha) < 1.0E-5d) {
                    SPLINE_POSITION[i] = (((x * END_TENSION) + (START_TENSION * (1.0f - x))) * coef) + ((x * x) * x);
                    break;
                } else if (tx > alpha) {
                    x_max = x;
                } else {
                    x_min = x;
                }
            }
            float y_max = 1.0f;
            while (true) {
                float y = ((y_max - y_min) / 2.0f) + y_min;
                float coef = 3.0f * y * (1.0f - y);
                float dy = (((1.0f - y) * START_TENSION) + y) * coef + ((y * y) * y);
                if (Math.abs(dy - alpha) < 1.0E-5d) {
                    SPLINE_TIME[i] = (((1.0f - y) * P1) + (y * P2)) * coef + ((y * y) * y);
                    break;
                } else if (dy > alpha) {
                    y_max = y;
                } else {
                    y_min = y;
                }
            }
        }
        SPLINE_TIME[100] = 1.0f;
        SPLINE_POSITION[100] = 1.0f;
    }


    public float flingFriction;
    public float scrollFriction;
    public float currVelocity;
    public int currX;
    public int currY;
    public int startY;
    public int finalX;
    public int minY;
    public int minX;
    public int maxY;
    public int maxX;
    public float deltaX;
    public float deltaY;
    public float distance;
    public float durationReciprocal;
    public long startTime;
    public int duration;
    public int startX;
    public int finalY;
    public int splineFlingVelocity;
    public float flingValue;
    public boolean finished;
    public int mode;
    public final Interpolator interpolator;
    public boolean flywheel;

    public final double getSplineDeceleration(float velocity) {
        // Zero velocity gives ln(0), negative infinity, so fling distance and duration both come
        // out as 0.
        return Math.log(INFLEXION * Math.abs(velocity) / (scrollFriction * splineCoefficient));
    }

    public final double getSplineFlingDistance(float velocity) {
        double l = getSplineDeceleration(velocity);
        final double decelMinusOne = deceleration - 1.0;
        // Total travel in pixels for the given speed.
        return scrollFriction * splineCoefficient * Math.exp((deceleration / decelMinusOne) * l);
    }

    public final int getSplineFlingDuration(float velocity) {
        final double l = getSplineDeceleration(velocity);
        final double decelMinusOne = deceleration - 1.0;
        // Duration in milliseconds.
        return (int) (1000.0 * Math.exp(l / decelMinusOne));
    }


    public final boolean isFinished() {
        return finished;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public final int getDuration() {
        return duration;
    }

    public final int getCurrX() {
        return currX;
    }

    public final int getCurrY() {
        return currY;
    }

    public float getCurrVelocity() {
        // Outside fling mode, distance holds the speed from the last fling(), reduced by
        // flingFriction times elapsed milliseconds divided by 2000.
        return mode == FLING_MODE ? currVelocity : this.distance - (this.flingFriction * timePassed()) / 2000.0f;
    }

    public final int getStartX() {
        return this.startX;
    }

    public final int getStartY() {
        return this.startY;
    }

    public final int getFinalX() {
        return this.finalX;
    }

    public final int getFinalY() {
        return this.finalY;
    }

    /**
     * Fast start and slow finish; output is normalized so that input 1 maps to 1.
     */
    public static class ViscousFluidInterpolator implements Interpolator {
        /**
         * Controls the viscous fluid effect (how much of it).
         */
        private static final float VISCOUS_FLUID_SCALE = 8.0f;
        public static final float VISCOUS_FLUID_NORMALIZE;
        public static final float VISCOUS_FLUID_OFFSET;

        static {
            VISCOUS_FLUID_NORMALIZE = 1.0f / viscousFluid(1.0f);
            // account for very small floating-point error
            VISCOUS_FLUID_OFFSET = 1.0f - (VISCOUS_FLUID_NORMALIZE * viscousFluid(1.0f));
        }

        public static float viscousFluid(float x) {
            x *= VISCOUS_FLUID_SCALE;
            // Both branches give 1/e at scaled x = 1, so the curve has no jump there.
            if (x < 1.0f) {
                x -= (1.0f - (float) Math.exp(-x));
            } else {
                // The exp/log here are to ensure continuous scrolling
                float start = 0.36787945f; // 1 / (float) Math.E
                x = start + ((1.0f - (float) Math.exp(1.0f - x)) * (1.0f - start));
            }
            return x;
        }

        @Override
        public float getInterpolation(float input) {
            final float interpolated = VISCOUS_FLUID_NORMALIZE * viscousFluid(input);
            // The offset is added only to positive values, so input 0 still maps to exactly 0.
            if (interpolated > 0) {
                return interpolated + VISCOUS_FLUID_OFFSET;
            }
            return interpolated;
        }
    }


    /**
     * Turns a friction factor into pixels per second squared at this screen density.
     */
    public final float gravityForce(float velocity) {
        return physicalCoeff * GRAVITY_EARTH * velocity;
    }

    /**
     * Construct a Scroller
     *
     * @param context the context to build the scroller in. Must be non-null.
     * @param interpolator may be null. If null, a default Interpolator will be used.
     */
    public FlingScroller(Context context, Interpolator interpolator) {
        // Flywheel is on for apps targeting Honeycomb or later.
        this(context, interpolator, context.getApplicationInfo().targetSdkVersion >= android.os.Build.VERSION_CODES.HONEYCOMB);
    }


    /**
     * Construct a Scroller
     * 
     * @param context the context to build the scroller in
     * @param interpolator if null, a default (viscous) interpolator will be used
     * @param flywheel if true, successive fling motions will keep on increasing scroll speed.
     */
    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        if (interpolator == null) {
            this.interpolator = new ViscousFluidInterpolator();
        } else {
            this.interpolator = interpolator;
        }
        this.finished = true;
        scrollFriction = ViewConfiguration.getScrollFriction();
        // Density 3 gives 480 pixels per inch, so splineCoefficient becomes 480 * 386.0878 * 0.25,
        // about 46331.
        this.physicalCoeff = context.getResources().getDisplayMetrics().density * 160.0f; // pixels per inch
        flingFriction = gravityForce(ViewConfiguration.getScrollFriction());
        this.flywheel = flywheel;
        splineCoefficient = gravityForce(0.25f);
        // Field initializers run before this body, so scrollerSpringProperty is already set here.
        if (springAnimation == null) {
            springAnimation = new SpringAnimation(this, scrollerSpringProperty);
        }
    }

    public SpringAnimation springAnimation;
    public final FloatPropertyCompat<FlingScroller> scrollerSpringProperty =
            new FloatPropertyCompat<FlingScroller>("scrollerSpring") {
                @Override
                public float getValue(FlingScroller scroller) {
                    return scroller.currY;
                }

                @Override
                public void setValue(FlingScroller scroller, float value) {
                    // Spring values are truncated to int when written to currY.
                    FlingScroller.this.currY = (int) value;
                }
            };


    /**
     * Stops the animation. Contrary to {@link #setFinished(boolean)},
     * aborting the animating cause the scroller to move to the final x and y
     * position
     *
     * @see #setFinished(boolean)
     */
    public void abortAnimation() {
        this.currX = this.finalX;
        this.currY = this.finalY;
        finished = true;
    }



    /**
     * Call this when you want to know the new location.  If it returns true,
     * the animation is not yet finished.
     */
    public boolean computeScrollOffset() {
        if (finished) {
            return false;
        }
        // The call that reaches the end still returns true, so the caller gets the final position
        // once; later calls return false.
        int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);
        if (timePassed < this.duration) {
            switch (mode) {
            case SCROLL_MODE: {
                    // A zero duration makes durationReciprocal infinite, but then timePassed <
                    // duration fails and this branch is not reached.
                    float x = interpolator.getInterpolation(timePassed * durationReciprocal);
                    currX = this.startX + Math.round(x * this.deltaX);
                    currY = this.startY + Math.round(x * this.deltaY);
                    break;
                }
                case FLING_MODE: {
                    final float t = (float) timePassed / this.duration;
                    // t is below 1 here, so index stays in 0 to 99. For t = 0.257, index 25
                    // interpolates between SPLINE_POSITION[25] and [26].
                    final int index = (int) (100.0f * t);
                    float distanceCoef = 1.0f;
                    float velocityCoef = 0.0f;
                    if (index < 100) {
                        final float t_inf = index / 100.0f;
                        final float t_sup = (index + 1) / 100.0f;
                        final float d_inf = SPLINE_POSITION[index];
                        final float d_sup = SPLINE_POSITION[index + 1];
                        velocityCoef = (d_sup - d_inf) / (t_sup - t_inf);
                        distanceCoef = d_inf + (t - t_inf) * velocityCoef;
                    }
                    // velocityCoef is the slope in normalized units; scaling by total distance
                    // over duration in seconds gives pixels per second.
                    currVelocity = velocityCoef * splineFlingVelocity / duration * 1000.0f;
                    currX = startX + Math.round(distanceCoef * (finalX - startX));
                    currX = Math.min(currX, maxX);
                    currX = Math.max(currX, minX);
                    currY = startY + Math.round(distanceCoef * (finalY - startY));
                    currY = Math.min(currY, maxY);
                    currY = Math.max(currY, minY);
                    // Ends the fling early once both axes reach their targets.
                    if (currX == finalX && currY == finalY) {
                        finished = true;
                    }
                    break;
                }
            }
        } else {
            currX = finalX;
            currY = finalY;
            finished = true;
        }
        return true;
    }

    /**
     * Start scrolling based on a fling gesture. The distance travelled will
     * depend on the initial velocity of the fling.
     *
     * @param startX Starting point of the scroll (X)
     * @param startY Starting point of the scroll (Y)
     * @param velocityX Initial velocity of the fling (X) measured in pixels per
     *            second.
     * @param velocityY Initial velocity of the fling (Y) measured in pixels per
     *            second
     * @param minX Minimum X value. The scroller will not scroll past this
     *            point.
     * @param maxX Maximum X value. The scroller will not scroll past this
     *            point.
     * @param minY Minimum Y value. The scroller will not scroll past this
     *            point.
     * @param maxY Maximum Y value. The scroller will not scroll past this
     *            point.
     * @param extra Maximum distance the Y position may travel from startY.
     */
    public void fling(int startX, int startY, int velocityX, int velocityY,
            int minX, int maxX, int minY, int maxY, int extra) {
        // Continue a scroll or fling in progress
        if (flywheel && !finished) {
            // Old velocity carries over only when both axes keep their direction. If the previous
            // fling had no travel, hyp is 0, the unit vector is NaN, and the sign test fails, so
            // nothing is added. The compound additions truncate to int.
            float oldVel = getCurrVelocity();

            float dx = (finalX - this.startX);
            float dy = (finalY - this.startY);
            float hyp = (float) Math.hypot(dx, dy);
            float ndx = dx / hyp;
            float ndy = dy / hyp;

            float oldVelX = ndx * oldVel;
            float oldVelY = ndy * oldVel;
            if (Math.signum(velocityX) == Math.signum(oldVelX) &&
                    Math.signum(velocityY) == Math.signum(oldVelY)) {
                velocityX += oldVelX;
                velocityY += oldVelY;
            }
        }

        this.mode = FLING_MODE;
        this.finished = false;

        float velocity = (float) Math.hypot(velocityX, velocityY);

        // distance stores the starting speed, not a length; getCurrVelocity and animateSpring read
        // it.
        this.distance = velocity;
        this.duration = getSplineFlingDuration(velocity);

        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;

        // With zero speed the total distance is 0, so the final position equals the start whatever
        // these factors are.
        float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;
        float coeffY = velocity == 0 ? 1.0f : velocityY / velocity;

        double totalDistance = getSplineFlingDistance(velocity);
        // velocity comes from hypot and is never negative, so this is the total distance, or 0 for
        // zero velocity.
        this.splineFlingVelocity = (int) (totalDistance * Math.signum(velocity));
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;

        this.finalX = startX + (int) Math.round(totalDistance * coeffX);
        // Pin to mMinX <= mFinalX <= mMaxX
        this.finalX = Math.min(this.finalX, this.maxX);
        this.finalX = Math.max(this.finalX, this.minX);

        this.finalY = startY + (int) Math.round(totalDistance * coeffY);
        // Limit the Y travel to extra, then pin to mMinY <= mFinalY <= mMaxY
        if (coeffY < 0) {
            // With startY 100, extra 50 and a computed finalY of 300, the result is 150 before the
            // maxY and minY pins.
            this.finalY = Math.max(startY - extra, this.finalY);
        } else {
            this.finalY = Math.min(startY + extra, this.finalY);
        }
        this.finalY = Math.min(this.finalY, this.maxY);
        this.finalY = Math.max(this.finalY, this.minY);

        flingValue = 0;
    }


    /**
     * Start scrolling by providing a starting point, the distance to travel
     * and the duration of the scroll.
     *
     * @param startX Starting horizontal scroll offset
     * @param startY Starting vertical scroll offset
     * @param dx Horizontal distance to travel
     * @param dy Vertical distance to travel
     * @param duration Duration of the scroll in milliseconds
     */
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        this.mode = SCROLL_MODE;
        this.finished = false;
        // A zero duration makes durationReciprocal infinite; the next computeScrollOffset then
        // jumps straight to the end.
        this.duration = duration;
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        this.finalX = startX + dx;
        this.finalY = startY + dy;
        this.deltaX = dx;
        this.deltaY = dy;
        this.durationReciprocal = 1.0f / this.duration;
        flingValue = 0;
    }

    public void animateSpring(float startValue, float finalPosition) {
        // Only one spring runs at a time; any running one is cancelled before the new target is
        // set.
        if (springAnimation != null && springAnimation.isRunning()) {
            springAnimation.cancel();
        }
        SpringForce springForce = new SpringForce(finalPosition);
        springForce.setStiffness(SPRING_STIFFNESS);
        // A damping ratio above 1 settles without overshoot.
        springForce.setDampingRatio(SPRING_DAMPING_RATIO);
        springAnimation.setSpring(springForce);
        // Starts at the last fling's speed, capped at 4000.
        springAnimation.setStartVelocity(Math.min(this.distance, MAX_VELOCITY));
        springAnimation.setStartValue(startValue);
        springAnimation.start();
    }

    public int timePassed() {
        return (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
    }

    public void setFinalX(int finalX) {
        this.finalX = finalX;
        // Keeps deltaX in step so scroll mode heads for the new target, and clears finished so
        // computation resumes.
        deltaX = this.finalX - startX;
        finished = false;
    }

    public void setFinalY(int finalY) {
        this.finalY = finalY;
        deltaY = this.finalY - startY;
        finished = false;
    }

    public float getFixedFlingValue() {
        // Scales flingValue by interpolated progress. It is returned whole once time is up, the
        // duration is not positive, or finished is set.
        if (mode != FLING_MODE) return 0;
        int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
        if (timePassed >= duration || duration <= 0 || finished) {
            return flingValue;
        }
        float tf = timePassed / (float) duration;
        if (interpolator != null) {
            tf = interpolator.getInterpolation(tf);
        }
        return flingValue * tf;
    }

    public void setFixedFlingValue(float flingValue) {
        this.flingValue = flingValue;
    }

    public final void setFriction(float friction) {
        // Sets both frictions together; getCurrVelocity uses flingFriction and the spline uses
        // scrollFriction.
        flingFriction = gravityForce(friction);
        scrollFriction = friction;
    }


    /**
     * Constants for the spring animation.
     */
    private static final float SPRING_DAMPING_RATIO = 1.1f;
    private static final float SPRING_STIFFNESS = 50f;

    private static final float MAX_VELOCITY = 4000;


    /**
     * Fling scroll - means that the scroller will decelerate and springback to a
     * defined position
     */
    public static final int FLING_MODE = 1;

    /**
     * Standard scroll - target position are explicitly defined.
     */
    public static final int SCROLL_MODE = 0;
}
