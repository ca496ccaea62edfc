/*
 * Cross-fades between two OSPageView pages and can also resize a drag container by the difference
 * in their content heights. startPageSwitch and restartPageSwitch each build a 100 ms fade-out of
 * the old page, a 100 ms fade-in of the new one carrying the caller's callback, and an optional
 * 350 ms height animation. All of these play together in one static AnimatorSet. The fade
 * listeners call resetViewState on end or cancel, which hides the old page and runs the callback;
 * cancelAnimations strips every listener first, so none of that happens.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.transsion.widgetsbottomsheet.bottomsheet.OSPageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 页面切换动画
 */
public final class PageTransitionAnimator {

    @NotNull
    public static final PageTransitionAnimator INSTANCE = new PageTransitionAnimator();

    @NotNull
    public static final Interpolator ACCELERATE_INTERPOLATOR = new PathInterpolator(0.33f, 0f, 0.66f, 1f);

    @NotNull
    public static final Interpolator DECELERATE_INTERPOLATOR = new PathInterpolator(0.25f, 0f, 0f, 1f);

    /**
     * The set in flight, shared by all calls; each switch replaces it and cancelAnimations sets it
     * to null, so readers check for null.
     */
    @Nullable
    public static AnimatorSet currentAnimatorSet = new AnimatorSet();

    /**
     * 高度动画的目标对象
     */
    public static final class ViewRef {
        @NotNull
        public final View view;

        public ViewRef(@NotNull View view) {
            this.view = view;
        }

        /**
         * ObjectAnimator reaches this setter through the property name "height" on each frame; a
         * view without layout params is left unchanged.
         */
        public void setHeight(int height) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.height = height;
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * 淡出hideView、淡入showView，withDragAnimation为true时同时执行dragView的高度动画
     */
    public final void startPageSwitch(@NotNull View dragView, @NotNull OSPageView hideView,
                                      @NotNull OSPageView showView, boolean withDragAnimation,
                                      @NotNull OnAnimationFinished callBack) {
        // Cancelling the old set makes its fade listeners reset their pages and call their
        // callbacks before the new set is built.
        AnimatorSet runningSet = currentAnimatorSet;
        if (runningSet != null && runningSet.isRunning() == true) {
            runningSet.cancel();
        }
        // Half alpha lasts only until the fade-in starts, when ShowAnimListener sets it to 0 and
        // makes the view visible.
        showView.setAlpha(0.5F);
        currentAnimatorSet = new AnimatorSet();
        Collection<Animator> childAnimators = new ArrayList<>();
        // Only the fade-in has a callback, so completion is reported after 100 ms even while a 350
        // ms height change is still running.
        childAnimators.add(createFadeOutAnimator(hideView, 100L, null));
        childAnimators.add(createFadeInAnimator(showView, 100L, 0L, callBack));
        if (withDragAnimation) {
            childAnimators.add(createHeightAnimator(dragView, showView, hideView, 350L, 0L, null));
        }

        currentAnimatorSet.playTogether(childAnimators);

        currentAnimatorSet.start();

    }

    /**
     * Fades alpha to 0; HideAnimListener then sets the view GONE with alpha 1, ready to be shown
     * again.
     */
    public final ValueAnimator createFadeOutAnimator(View view, long duration, OnAnimationFinished callback) {
        WeakReference<View> reference = new WeakReference<>(view);
        ObjectAnimator objectAnimator = ObjectAnimator
                .ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 0.0F));
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(ACCELERATE_INTERPOLATOR);
        objectAnimator.addListener(new HideAnimListener(reference, callback));
        return objectAnimator;
    }

    public final ValueAnimator createFadeInAnimator(View view, long duration, long delay, OnAnimationFinished callback) {
        WeakReference<View> reference = new WeakReference<>(view);
        ObjectAnimator objectAnimator = ObjectAnimator
                .ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 1.0F));
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(ACCELERATE_INTERPOLATOR);
        objectAnimator.setStartDelay(delay);
        objectAnimator.addListener(new ShowAnimListener(view, reference, callback));
        return objectAnimator;
    }

    public final ValueAnimator createHeightAnimator(View view, OSPageView showView, OSPageView hideView,
                                                    long duration, long delay, OnAnimationFinished callback) {
        // Heights come from the last measure pass, and a missing content view counts as 0.
        // Example: show 800 and hide 500 give a diffHeight of 300, so a 1200 px container animates
        // to 1500.
        View showContentView = showView.getContentView();
        int showHeight = showContentView != null ? showContentView.getMeasuredHeight() : 0;
        View hideContentView = hideView.getContentView();
        int diffHeight = showHeight - (hideContentView != null ? hideContentView.getMeasuredHeight() : 0);
        // Targeting ViewRef makes "height" resolve to ViewRef.setHeight instead of a View
        // property.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(new PageTransitionAnimator.ViewRef(view),
                "height", view.getHeight(), view.getHeight() + diffHeight);
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(DECELERATE_INTERPOLATOR);
        objectAnimator.setStartDelay(delay);
        objectAnimator.addListener(new EmptyAnimListener());
        return objectAnimator;
    }

    /**
     * Listeners are removed from the children and the set before cancelling, so cancellation
     * triggers no reset and no callback. The set is then dropped, and the next switch makes a
     * fresh one.
     */
    public final void cancelAnimations() {
        AnimatorSet animatorSet = currentAnimatorSet;
        if (animatorSet != null) {
            for (Animator child : animatorSet.getChildAnimations()) {
                child.removeAllListeners();
            }

            animatorSet.removeAllListeners();
            if (animatorSet.isRunning() == true) {
                animatorSet.cancel();
            }

            currentAnimatorSet = null;
        }
    }

    /**
     * mode: 0 隐藏并恢复透明度，2/3 复位平移，4/5 复位缩放，其余不处理
     */
    public final void resetViewState(WeakReference<View> reference, int mode,
                                     OnAnimationFinished callback) {

        // A missing or cleared reference returns early and skips the callback as well.
        View view = reference != null ? reference.get() : null;
        if (view == null) {
            return;
        }
        switch (mode) {
            // Mode 0 hides the view and restores full alpha; the null checks always pass after the
            // early return.
            case 0:
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                if (view != null) {
                    view.setAlpha(1.0F);
                    break;
                }
            // Mode 1, used by ShowAnimListener, and unknown modes change nothing but still reach
            // the callback.
            case 1:
            default:
                break;

            case 2:
                if (view != null) {
                    view.setTranslationX(0);
                }
                break;
            case 3:
                if (view != null) {
                    view.setTranslationY(0);
                }
                break;
            case 4:
                if (view != null) {
                    view.setScaleX(1);
                }
                break;
            case 5:
                if (view != null) {
                    view.setScaleY(1);
                }
                break;
        }


        // Runs for every mode, so both end and cancel report completion.
        if (null != callback) {
            callback.onFinished();
        }
    }

    public interface OnAnimationFinished {
        void onFinished();
    }

    /**
     * Repeats startPageSwitch step for step: it cancels any running set, then builds and starts a
     * new one.
     */
    public final void restartPageSwitch(@NotNull View dragView, @NotNull OSPageView hideView,
                                        @NotNull OSPageView showView,
                                        boolean withDragAnimation,
                                        @NotNull OnAnimationFinished callBack) {
        AnimatorSet runningSet = currentAnimatorSet;
        if (runningSet != null && runningSet.isRunning() == true) {
            runningSet.cancel();
        }

        showView.setAlpha(0.5F);
        currentAnimatorSet = new AnimatorSet();
        Collection<Animator> childAnimators = new ArrayList<>();
        childAnimators.add(createFadeOutAnimator(hideView, 100L, null));
        childAnimators.add(createFadeInAnimator(showView, 100L, 0L, callBack));
        if (withDragAnimation) {
            childAnimators.add(createHeightAnimator(dragView, showView, hideView, 350L, 0L, null));
        }

        currentAnimatorSet.playTogether(childAnimators);
        currentAnimatorSet.start();

    }

}
