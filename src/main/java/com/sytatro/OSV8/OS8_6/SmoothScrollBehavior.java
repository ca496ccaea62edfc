/*
 * Snaps a partly collapsed AppBarLayout fully open or fully closed with an animation when a nested
 * scroll stops, based on which way the user dragged. Each pre-scroll adds to mTotalDy, and the
 * stop callback reads it to pick a direction. A stop that leaves the bar between states sets
 * isSmooth, which makes pre-scroll and scroll skip the base behavior until the next gesture
 * starts. mAllowFling decides whether fling callbacks report the fling as consumed. The first stop
 * that finds the base class's offset animator by reflection also changes its interpolator.
 */
package com.sytatro.OSV8.OS8_6;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

import unnamed.AppLogger;

public class SmoothScrollBehavior extends AppBarLayout.Behavior {

    private static final String TAG = "SmoothScrollBehavior";

    /**
     * True after a stop left the bar between states; until onStartNestedScroll clears it, scroll
     * events are not passed to the base behavior.
     */
    public boolean isSmooth;

    /**
     * Net drag for the current gesture, equal to the sum of -dy, so it is positive when the
     * content is pulled down; it is reset only on a stop with the bar fully expanded or fully
     * collapsed.
     */
    private float mTotalDy;
    /**
     * Starts false, so before any stop both fling callbacks report the fling as consumed.
     */
    private boolean mAllowFling;


    /**
     * Cached lazily by reflection in onStopNestedScroll and stays null until a lookup succeeds, so
     * the lookup is repeated on every stop until then.
     */
    private Object offsetAnimator;

    public SmoothScrollBehavior() {
        super();
    }

    public SmoothScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {

        AppLogger.e(TAG, "onNestedFling :     mAllowFling  " + mAllowFling);
        // Returns true, reporting the fling as consumed, only while mAllowFling is false, which
        // means after a stop with offset 0 or before any stop.
        return !mAllowFling;
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY) {
        AppLogger.e(TAG, "onNestedPreFling :     mAllowFling  " + mAllowFling);

        return !mAllowFling;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        AppLogger.e(TAG, "onNestedScroll Pre!!:  dy  " + dy + "  consumed  " + consumed[1]+ " child "+getTopAndBottomOffset()+"   total  "+child.getTotalScrollRange());
        // Both branches come to mTotalDy -= dy; for example, dy of -30 and then -40 gives 70,
        // which is above the expand threshold of 60.
        if (dy < 0) {
            mTotalDy += -dy;
        } else {
            mTotalDy -= dy;
        }

        // While isSmooth holds, the base behavior neither moves the bar nor fills consumed, so the
        // scrolling child gets the whole delta.
        if (!isSmooth) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        AppLogger.e(TAG, "onNestedScroll : dyConsumed  " + dyConsumed + "  dyUnconsumed  " + dyUnconsumed);
        if (!isSmooth) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        AppLogger.e(TAG, "onStartNestedScroll");
        // Each new gesture gives control back to the base behavior; mTotalDy is kept from earlier
        // gestures that ended between states.
        isSmooth = false;


        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int type) {
        AppLogger.e(TAG, "onStopNestedScroll");
        try{
            // The field is read from the class two levels above the runtime class; a failed lookup
            // is only logged, and execution continues to the snap logic.
            if (offsetAnimator == null) {
                Class superclass = getClass().getSuperclass();
                Class claxx = superclass == null ? null : superclass.getSuperclass();
                if (claxx != null) {
                    Field field = claxx.getDeclaredField("offsetAnimator");
                    field.setAccessible(true);
                    offsetAnimator = field.get(this);
                    if (offsetAnimator != null) {
                        ((ValueAnimator) offsetAnimator).setInterpolator(new PathInterpolator(0F, 0.68F, 0.24F, 1.0F));
                        // The duration field is written only after the animator was found and
                        // given the PathInterpolator.
                        field = claxx.getDeclaredField("MAX_OFFSET_ANIMATION_DURATION");
                        field.setAccessible(true);
                        field.setInt(this, 350);
                    }
                }
            }
        }catch (Exception e){
            AppLogger.e(TAG,"ex"+e.toString());
            e.printStackTrace();
        }

        // Example: with a scroll range of 200 and an offset of -80, the bar is between states;
        // mTotalDy of -70 collapses it, 70 expands it, and a value from -60 to 60 leaves it where
        // it is, with isSmooth still true.
        if (getTopAndBottomOffset() != 0 && Math.abs(getTopAndBottomOffset()) != child.getTotalScrollRange()) { //not completely collapsed or expanded
            isSmooth = true;
            mAllowFling = true;

            if (mTotalDy < -60) {
                child.setExpanded(false, true);
            } else if (mTotalDy > 60) {
                child.setExpanded(true, true);
            }
        } else {
            // Offset 0 means fully expanded, and only that case turns flings back into consumed
            // ones.
            if (getTopAndBottomOffset() == 0) {
                mAllowFling = false;
            } else {
                mAllowFling = true;
            }

            isSmooth = false;
            mTotalDy = 0f;
        }
        // The base stop handling runs after the snap decision and the flag updates made above.
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

}
