/*
 * Extends the app bar's scroll behavior so that a slow fling which stops with the bar part-way
 * animates it fully collapsed or fully expanded. onNestedPreFling records the fling velocity, and
 * onNestedPreScroll keeps the last dy and a running signed total of the scroll. onStopNestedScroll
 * uses these values to decide whether to snap. While isSnapping is set, pre-scroll and scroll
 * events are not passed to the parent behavior, and a reversal of scroll direction clears it. On
 * the first stop where it can, the parent's offset animator is fetched by reflection and retuned.
 */
package com.transsion.os8_6;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class SmoothScrollBehavior extends AppBarLayout.Behavior {
    /**
     * Set by a nested fling or by a non-touch pre-scroll, and cleared by a nested scroll that
     * arrives while not snapping; a stop only snaps when it is set.
     */
    public boolean flinging;
    /**
     * While true, the parent behavior receives no pre-scroll or scroll events, so scrolling does
     * not move the bar against the snap animation.
     */
    public boolean isSnapping;
    /**
     * Only its sign matters; comparing it with the next dy detects a change of direction.
     */
    public float lastDy;
    public float lastFlingVelocity;
    /**
     * Held as Object and checked with instanceof before each cast; it stays null until a stop
     * reads a non-null animator from the parent.
     */
    public Object offsetAnimator;
    /**
     * Sum of -dy over the gesture; for example, dy values -8, -6 and +3 give 8 + 6 - 3 = 11.
     */
    public float totalScrollDelta;

    public SmoothScrollBehavior() {
    }

    public SmoothScrollBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull AppBarLayout appBarLayout, @NonNull View view, float velocityX, float velocityY, boolean consumed) {
        this.flinging = true;
        return super.onNestedFling(coordinatorLayout, appBarLayout, view, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull AppBarLayout appBarLayout, @NonNull View view, float velocityX, float velocityY) {
        this.lastFlingVelocity = velocityY;
        return super.onNestedPreFling(coordinatorLayout, appBarLayout, view, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, View view, int dx, int dy, int[] consumed, int type) {
        // A change of scroll direction stops a running snap animation.
        if (this.lastDy > 0.0f && dy < 0) {
            this.isSnapping = false;
            Object animator = this.offsetAnimator;
            if ((animator instanceof ValueAnimator) && ((ValueAnimator) animator).isRunning()) {
                ((ValueAnimator) this.offsetAnimator).cancel();
            }
        } else if (this.lastDy < 0.0f && dy > 0) {
            this.isSnapping = false;
            Object animator = this.offsetAnimator;
            if ((animator instanceof ValueAnimator) && ((ValueAnimator) animator).isRunning()) {
                ((ValueAnimator) this.offsetAnimator).cancel();
            }
        }
        // Stored after the direction check so that the next call compares against this dy.
        this.lastDy = (float) dy;
        float total = this.totalScrollDelta;
        if (dy < 0) {
            total += (float) (-dy);
        } else {
            total -= (float) dy;
        }
        this.totalScrollDelta = total;
        // Type 1 is the non-touch (fling-driven) scroll type, so inertial pre-scrolls also mark a
        // fling.
        this.flinging = type == 1;
        if (!this.isSnapping) {
            // When snapping, this call is skipped and consumed is left untouched, so the scrolling
            // child keeps the whole dy.
            super.onNestedPreScroll(coordinatorLayout, appBarLayout, view, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        if (!this.isSnapping) {
            this.flinging = false;
            super.onNestedScroll(coordinatorLayout, appBarLayout, view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull AppBarLayout appBarLayout, @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        return super.onStartNestedScroll(coordinatorLayout, appBarLayout, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, View view, int type) {
        try {
            if (this.offsetAnimator == null) {
                // Take the parent behavior's offset animator by reflection to change its interpolator and duration.
                Class superclass = getClass().getSuperclass();
                // The field is looked up two classes above the runtime class, not on a fixed
                // class.
                Class fieldOwner = superclass != null ? superclass.getSuperclass() : null;
                if (fieldOwner != null) {
                    Field animatorField = fieldOwner.getDeclaredField("offsetAnimator");
                    animatorField.setAccessible(true);
                    this.offsetAnimator = animatorField.get(this);
                    Object animator = this.offsetAnimator;
                    // If the parent has not created its animator yet, the field reads null and the
                    // lookup is retried on a later stop.
                    if (animator != null) {
                        ((ValueAnimator) animator).setInterpolator(new FastOutSlowInInterpolator());
                        Field durationField = fieldOwner.getDeclaredField("MAX_OFFSET_ANIMATION_DURATION");
                        durationField.setAccessible(true);
                        // Any failure in these reflective steps is only printed; the snap logic
                        // below still runs.
                        durationField.setInt(this, 300);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An offset of 0 means fully expanded and an offset equal in size to the total scroll
        // range means fully collapsed; at either end the gesture state is reset.
        if (getTopAndBottomOffset() == 0 || Math.abs(getTopAndBottomOffset()) == appBarLayout.getTotalScrollRange()) {
            this.isSnapping = false;
            this.lastDy = 0.0f;
            this.totalScrollDelta = 0.0f;
            this.flinging = false;
            this.lastFlingVelocity = 0.0f;
            Object animator = this.offsetAnimator;
            if ((animator instanceof ValueAnimator) && ((ValueAnimator) animator).isRunning()) {
                ((ValueAnimator) this.offsetAnimator).cancel();
            }
        } else {
            // A snap happens only during a fling slower than 5000 in either direction; for
            // example, a velocity of 3200 snaps, while -6000 or a plain drag cancels any animation
            // instead.
            if (!this.flinging || Math.abs(this.lastFlingVelocity) >= 5000.0f) {
                Object animator = this.offsetAnimator;
                if ((animator instanceof ValueAnimator) && ((ValueAnimator) animator).isRunning()) {
                    ((ValueAnimator) this.offsetAnimator).cancel();
                }
                this.isSnapping = false;
            } else {
                // Snap the bar fully collapsed or expanded by the direction of the scroll.
                this.isSnapping = true;
                // A negative total collapses the bar and a total above 10 expands it; a total from
                // 0 to 10 starts neither animation but leaves isSnapping set.
                if (this.totalScrollDelta < 0.0f) {
                    appBarLayout.setExpanded(false, true);
                } else if (this.totalScrollDelta > 10.0f) {
                    appBarLayout.setExpanded(true, true);
                }
            }
        }
        // The parent's stop handling runs after every branch.
        super.onStopNestedScroll(coordinatorLayout, appBarLayout, view, type);
    }
}
