/*
 * Turns touch drags on two circular icons into a signed horizontal translation and, on release,
 * animates it either back to zero or out to one side, reporting each stage to a SwipeCallback. A
 * down inside a visible icon's touch circle picks the target. Moves turn distance from the down
 * point into translation, positive for the left icon and negative for the right. setTranslation
 * rescales the icons' circles, alpha and scale. Release weighs velocity and travel against a
 * threshold. Shared state such as translation, targetedView and swipeAnimator is cleared by
 * flingEndListener when an animation ends or is cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.sh.smart.caller.R;

public class AnswerSwipeController {
    public DampingHelper dampingHelper;
    public VelocityTracker velocityTracker;
    public boolean swipingInProgress;
    public float initialTouchX;
    public float initialTouchY;
    /**
     * Signed drag offset: positive while the left icon is dragged, negative for the right one; a
     * running animator also writes it on every frame.
     */
    public float translation;
    /**
     * Translation at the down event, so catching an icon mid-animation continues the drag from
     * where the animation was.
     */
    public float translationOnDown;
    public int touchSlop;
    public int minSwipeAmount;
    public int minFlingVelocity;
    public int hintGrowAmount;
    @Nullable
    public SwipeAffordanceView leftIcon;
    @Nullable
    public SwipeAffordanceView rightIcon;
    public Animator swipeAnimator;
    public int minBackgroundRadius;
    /**
     * Set on a rejected down, a second pointer or cancelSwipe; every later event except the next
     * down is then ignored.
     */
    public boolean motionCancelled;
    public int touchTargetSize;
    public View targetedView;
    /**
     * Reset only on a down with no target still held, and read on up to decide whether the touch
     * was a click.
     */
    public boolean touchSlopExceeded;
    /**
     * ValueAnimator also calls onAnimationEnd after cancel, so this runs on both paths and
     * releases the target between gestures.
     */
    public AnimatorListenerAdapter flingEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            swipeAnimator = null;
            swipingInProgress = false;
            targetedView = null;
        }
    };
    public final SwipeCallback callback;
    public final Context context;

    /**
     * Carries the side a fling went to and reports it to the callback when the icon's finish
     * animation runs it.
     */
    public class SideEndRunnable implements Runnable {
        public final boolean endsOnRight;

        public SideEndRunnable(boolean endsOnRight) {
            this.endsOnRight = endsOnRight;
        }

        @Override
        public void run() {
            AnswerSwipeController.this.callback.onAnimationToSideEnded(this.endsOnRight);
        }
    }

    public interface SwipeCallback {
        float getAffordanceFalsingFactor();

        @Nullable
        SwipeAffordanceView getLeftIcon();

        @Nullable
        View getLeftPreview();

        float getMaxTranslationDistance();

        @Nullable
        SwipeAffordanceView getRightIcon();

        @Nullable
        View getRightPreview();

        void onAnimationToSideEnded(boolean rightPage);

        void onAnimationToSideStarted(boolean rightPage, float translation, float velocity);

        void onIconClicked(boolean rightIcon);

        void onSwipingAborted();

        void onSwipingStarted(boolean rightIcon);
    }

    /**
     * Runs from the constructor, so the callback must already answer getLeftIcon and getRightIcon.
     * Each icon is forced to a zero radius and resting alpha, giving scale 1.0, even when hidden,
     * before dimensions are read.
     */
    public void initialize() {
        loadIcons();
        SwipeAffordanceView view = this.leftIcon;
        updateAffordance(view, 0.0f, view != null ? view.getRestingAlpha() : 0.0f, false, false, true, false);
        view = this.rightIcon;
        updateAffordance(view, 0.0f, view != null ? view.getRestingAlpha() : 0.0f, false, false, true, false);
        loadDimensions();
    }

    public final void loadDimensions() {
        // Every size comes from resources or the platform's scaled values, which is why
        // onConfigurationChanged reads them again.
        ViewConfiguration configuration = ViewConfiguration.get(this.context);
        this.touchSlop = configuration.getScaledPagingTouchSlop();
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.minSwipeAmount = this.context.getResources().getDimensionPixelSize(R.dimen.answer_min_swipe_amount);
        this.minBackgroundRadius = this.context.getResources().getDimensionPixelSize(R.dimen.answer_affordance_min_background_radius);
        this.touchTargetSize = this.context.getResources().getDimensionPixelSize(R.dimen.answer_affordance_touch_target_size);
        this.hintGrowAmount = this.context.getResources().getDimensionPixelSize(R.dimen.hint_grow_amount_sideways);
        this.dampingHelper = new DampingHelper(this.context, 0.4f);
    }

    public final void loadIcons() {
        this.leftIcon = this.callback.getLeftIcon();
        this.rightIcon = this.callback.getRightIcon();
        updatePreviews();
    }

    public void updatePreviews() {
        SwipeAffordanceView swipeAffordanceView = this.leftIcon;
        if (swipeAffordanceView != null) {
            swipeAffordanceView.setPreviewView(this.callback.getLeftPreview());
        }
        swipeAffordanceView = this.rightIcon;
        if (swipeAffordanceView != null) {
            swipeAffordanceView.setPreviewView(this.callback.getRightPreview());
        }
    }

    /**
     * The callback may return new icon views here, and loadIcons re-attaches their previews.
     */
    public void onConfigurationChanged() {
        loadDimensions();
        loadIcons();
    }

    /**
     * Cancels any animation, then sets visible icons to a zero radius and zero alpha, which gives
     * scale 0.8.
     */
    public void reset() {
        cancelAnimator();
        updateAffordance(this.rightIcon, 0.0f, 0.0f, true, false, false, false);
        updateAffordance(this.leftIcon, 0.0f, 0.0f, true, false, false, false);
    }

    /**
     * appearFraction becomes the circle radius, finalTranslation the image alpha, and endsOnRight
     * the flag passed to updateAlpha. other is the second argument of setCircleRadius, and
     * shouldSpringBack sets the radius without animation.
     */
    public final void updateAffordance(@Nullable SwipeAffordanceView view, float appearFraction, float finalTranslation, boolean endsOnRight, boolean other, boolean isRightIcon, boolean shouldSpringBack) {
        if (view != null) {
            // Hidden icons are skipped unless isRightIcon forces the update.
            if (view.getVisibility() == View.VISIBLE || isRightIcon) {
                if (shouldSpringBack) {
                    view.setCircleRadiusWithoutAnimation(appearFraction);
                } else {
                    view.setCircleRadius(appearFraction, other);
                }
                updateAlpha(view, finalTranslation, endsOnRight);
            }
        }
    }

    public final void updateAlpha(SwipeAffordanceView view, float alpha, boolean isRight) {
        float scale = getIconScale(alpha, view);
        // Image alpha is capped at 1, while the scale is computed from the uncapped value.
        view.setImageAlpha(Math.min(1.0f, alpha), isRight);
        view.setImageScale(scale, isRight);
    }

    public final float getIconScale(float alpha, SwipeAffordanceView view) {
        // An alpha equal to the resting alpha gives 0.2 + 0.8 = 1.0; four times the resting alpha
        // gives 1.6, capped to 1.5.
        return Math.min(((alpha / view.getRestingAlpha()) * 0.2f) + 0.8f, 1.5f);
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (this.motionCancelled && action != 0) {
            return false;
        }
        float y = event.getY();
        float x = event.getX();
        boolean matches;
        // Down (0): the touch must land in an icon's target circle, and while a fling still holds
        // targetedView only that same icon can be caught.
        if (action == 0) {
            final View view = findTouchedView(x, y);
            if (view == null || (this.targetedView != null && this.targetedView != view)) {
                this.motionCancelled = true;
                return false;
            }
            // Cancelling first matters: the cancel runs flingEndListener, which clears
            // targetedView and swipingInProgress, and startSwiping then sets them again. A catch
            // keeps the old touchSlopExceeded value.
            if (this.targetedView != null) {
                cancelAnimator();
            } else {
                this.touchSlopExceeded = false;
            }
            startSwiping(view);
            this.initialTouchX = x;
            this.initialTouchY = y;
            this.translationOnDown = this.translation;
            obtainVelocityTracker();
            addVelocitySample(event);
            this.motionCancelled = false;
            return true;
        } else if (action == 1 || action == 3) {
            boolean isCancel;
            if (action == 3) {
                isCancel = false;
            } else {
                isCancel = true;
            }
            // Read before endSwipe, which can clear targetedView.
            matches = this.targetedView == this.rightIcon;
            addVelocitySample(event);
            endSwipe(!isCancel, x, y);
            if (!this.touchSlopExceeded && isCancel) {
                this.callback.onIconClicked(matches);
            }
            return true;
        } else if (action == 5) {
            this.motionCancelled = true;
            endSwipe(true, x, y);
            return true;
        } else if (action != 2) {
            return true;
        } else {
            addVelocitySample(event);
            // Distance is the straight-line length from the down point in any direction, so
            // vertical movement drags the icon too.
            float dx = x - this.initialTouchX;
            float dy = y - this.initialTouchY;
            float distance = (float) Math.hypot(dx, dy);
            if (!(this.touchSlopExceeded || distance <= ((float) this.touchSlop))) {
                this.touchSlopExceeded = true;
            }
            if (this.swipingInProgress) {
                float position;
                // With translationOnDown 0 and distance 50, the right icon goes to -50 and the
                // left to 50. The clamp at 0 keeps a drag from crossing to the other side.
                if (this.targetedView == this.rightIcon) {
                    position = Math.min(0.0f, this.translationOnDown - distance);
                } else {
                    position = Math.max(0.0f, this.translationOnDown + distance);
                }
                setTranslation(position, false, false);
            }
            return true;
        }
    }

    /**
     * isAnswer is true here, which forces the icon update even when translation is already 0.
     */
    public void cancelSwipe(boolean isIncremental) {
        cancelAnimator();
        setTranslation(0.0f, true, isIncremental);
        this.motionCancelled = true;
        if (this.swipingInProgress) {
            this.callback.onSwipingAborted();
            this.swipingInProgress = false;
        }
    }

    public final void startSwiping(View view) {
        this.callback.onSwipingStarted(view == this.rightIcon);
        this.swipingInProgress = true;
        this.targetedView = view;
    }

    /**
     * Recycles any earlier tracker so only one is held at a time.
     */
    public final void obtainVelocityTracker() {
        if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
        }
        this.velocityTracker = VelocityTracker.obtain();
    }

    public final void addVelocitySample(MotionEvent event) {
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(event);
        }
    }

    public final void cancelAnimator() {
        if (this.swipeAnimator != null) {
            this.swipeAnimator.cancel();
        }
    }

    /**
     * The tracker is recycled only after completeSwipe has read its velocity.
     */
    public final void endSwipe(boolean cancel, float x, float y) {
        if (this.swipingInProgress) {
            completeSwipe(cancel, x, y);
        } else {
            this.targetedView = null;
        }
        if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }
    }

    /**
     * isBelow is true when the drag has not gone the threshold beyond its down position, and a
     * fast fling back toward zero also snaps back. Velocity is dropped to 0 when exactly one of
     * isWrongDirection and snapBack holds. isAnswer, true on cancel, always forces the return to
     * zero, and the sign of translation picks the side.
     */
    public final void completeSwipe(boolean isAnswer, float x, float y) {
        float velocity = calculateSwipeVelocity(x, y);
        boolean isBelow = isBeyondThreshold();
        boolean isWrongDirection = velocity * this.translation < 0.0f;
        boolean snapBack = isBelow | (Math.abs(velocity) > ((float) this.minFlingVelocity) && isWrongDirection);
        animateTranslation(isWrongDirection ^ snapBack ? 0.0f : velocity, snapBack || isAnswer, this.translation < 0.0f);
    }

    public final boolean isBeyondThreshold() {
        // With translationOnDown -20 and a threshold of 300, a translation of -250 gives 250 <
        // 320, which is true and means the swipe falls short.
        return Math.abs(this.translation) < Math.abs(this.translationOnDown) + ((float) getSwipeThreshold());
    }

    public final void animateTranslation(float velocity, boolean endTranslation, boolean ended) {
        // The target is the callback's maximum distance, negated for the right side, or 0 when
        // endTranslation is set.
        float finalTranslation = this.callback.getMaxTranslationDistance();
        if (ended) {
            finalTranslation = -finalTranslation;
        }
        if (endTranslation) {
            finalTranslation = 0.0f;
        }
        float viewWidth = finalTranslation;
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{this.translation, viewWidth});
        this.dampingHelper.apply(animator, this.translation, viewWidth, velocity);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AnswerSwipeController.this.translation = (Float) animation.getAnimatedValue();
            }
        });
        animator.addListener(this.flingEndListener);
        if (!endTranslation) {
            // Side fling: the icon's finish animation gets 0.375 of the velocity, so 2000 px/s
            // becomes 750, and the runnable for that side.
            animateAffordance(0.375f * velocity, new SideEndRunnable(ended), ended);
            this.callback.onAnimationToSideStarted(ended, this.translation, velocity);
        } else {
            // cancelSwipe cancels the earlier animator, resets the icons and sets translation to 0
            // at once. The new animator, already built from the old translation, then animates the
            // field back to 0.
            cancelSwipe(true);
        }
        animator.start();
        // Kept so cancelAnimator can stop it on a later catch or reset.
        this.swipeAnimator = animator;
        if (endTranslation) {
            this.callback.onSwipingAborted();
        }
    }

    // Velocity projected onto the swipe direction, positive towards the targeted icon's side
    public final float calculateSwipeVelocity(float x, float y) {
        if (this.velocityTracker == null) {
            return 0.0f;
        }
        // computeCurrentVelocity(1000) gives pixels per second, and the velocity is projected on
        // the unit vector from the down point to the release point. For example, a delta of (30,
        // 40) with a velocity of (600, 0) gives 360.
        this.velocityTracker.computeCurrentVelocity(1000);
        float xVel = this.velocityTracker.getXVelocity();
        float yVel = this.velocityTracker.getYVelocity();
        float deltaX = x - this.initialTouchX;
        float deltaY = y - this.initialTouchY;
        float velocity = ((xVel * deltaX) + (yVel * deltaY)) / ((float) Math.hypot(deltaX, deltaY));
        if (this.targetedView == this.rightIcon) {
            return -velocity;
        }
        return velocity;
    }

    public final int getSwipeThreshold() {
        // A minSwipeAmount of 200 with a falsing factor of 1.5 gives 300; the cast truncates any
        // fraction.
        return (int) (((float) this.minSwipeAmount) * this.callback.getAffordanceFalsingFactor());
    }

    public final float getBackgroundRadius(float translation) {
        // With touchSlop 20, minBackgroundRadius 10 and translation 100, the radius is 80 * 0.25 +
        // 10 = 30.
        if (translation <= ((float) this.touchSlop)) {
            return 0.0f;
        }
        return ((translation - ((float) this.touchSlop)) * 0.25f) + ((float) this.minBackgroundRadius);
    }

    public final void setTranslation(float position, boolean isAnswer, boolean ended) {
        // A hidden right icon forbids negative positions, and a hidden left icon forbids positive
        // ones.
        if (!isRightVisible()) {
            position = Math.max(0.0f, position);
        }
        if (!isLeftVisible()) {
            position = Math.min(0.0f, position);
        }
        float translation = Math.abs(position);
        // An unchanged position is skipped unless isAnswer asks for an update.
        if (Float.compare(position, this.translation) != 0 || isAnswer) {
            SwipeAffordanceView affordance = position > 0.0f ? this.leftIcon : this.rightIcon;
            SwipeAffordanceView otherTarget = position > 0.0f ? this.rightIcon : this.leftIcon;
            // With a threshold of 300 and a translation of 120, alphaFraction is 0.4 and the
            // factor is 0.6.
            float alphaFraction = translation / ((float) getSwipeThreshold());
            float affordanceAlphaFactor = Math.max(1.0f - alphaFraction, 0.0f);
            boolean animateBackground = isAnswer && ended;
            boolean appear = isAnswer && !ended;
            float backgroundRadius = getBackgroundRadius(translation);
            boolean snappingToTarget = isAnswer && isBeyondThreshold();
            if (affordance != null) {
                // On reset both icons lose their radius. While dragging, the dragged icon's radius
                // grows with distance and its alpha becomes resting * factor + fraction, for
                // example 0.5 * 0.6 + 0.4 = 0.7.
                if (isAnswer) {
                    updateAffordance(affordance, 0.0f, affordance.getRestingAlpha() * affordanceAlphaFactor, animateBackground, snappingToTarget, false, appear);
                } else {
                    updateAffordance(affordance, backgroundRadius, (affordance.getRestingAlpha() * affordanceAlphaFactor) + alphaFraction, false, false, false, false);
                }
            }
            if (otherTarget != null) {
                updateAffordance(otherTarget, 0.0f, otherTarget.getRestingAlpha() * affordanceAlphaFactor, animateBackground, snappingToTarget, false, appear);
            }
            this.translation = position;
        }
    }

    public final void animateAffordance(float finalTranslation, Runnable endRunnable, boolean right) {
        // The flag selects the right icon when true and the left icon otherwise.
        SwipeAffordanceView affordance = right ? this.rightIcon : this.leftIcon;
        if (affordance != null) {
            affordance.finishAnimation(finalTranslation, endRunnable);
        }
    }

    public final View findTouchedView(float x, float y) {
        // The left icon is tested first, so where both circles cover the point the left one wins.
        if (isLeftVisible() && isPointWithinTarget(this.leftIcon, x, y)) {
            return this.leftIcon;
        }
        if (!isRightVisible() || !isPointWithinTarget(this.rightIcon, x, y)) {
            return null;
        }
        return this.rightIcon;
    }

    public final boolean isLeftVisible() {
        return this.leftIcon != null && this.leftIcon.getVisibility() == View.VISIBLE;
    }

    public final boolean isRightVisible() {
        return this.rightIcon != null && this.rightIcon.getVisibility() == View.VISIBLE;
    }

    public final boolean isPointWithinTarget(View view, float x, float y) {
        // The point must lie within half of touchTargetSize, using integer division, of the view's
        // centre. An icon at x 100 with width 80 has its centre at 140, and a size of 96 allows 48
        // px around it.
        if (Math.hypot((double) (x - (view.getX() + (((float) view.getWidth()) / 2.0f))), (double) (y - (view.getY() + (((float) view.getHeight()) / 2.0f)))) <= ((double) (this.touchTargetSize / 2))) {
            return true;
        }
        return false;
    }

    public AnswerSwipeController(SwipeCallback swipeCallback, Context context) {
        this.context = context;
        this.callback = swipeCallback;
        initialize();
    }
}
