/*
 * Finishes a fade-out: whether its animator ends or is cancelled, it asks PageTransitionAnimator
 * to reset the weakly held view in mode 0, which hides the view and restores full alpha, then runs
 * the callback if one was given.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final  class HideAnimListener implements Animator.AnimatorListener {

    public final WeakReference<View> reference;

    public final PageTransitionAnimator.OnAnimationFinished callback;

    public void onAnimationStart(@NotNull Animator animation) {
    }

    public void onAnimationEnd(@NotNull Animator animation) {
        PageTransitionAnimator.INSTANCE.resetViewState(this.reference, 0, this.callback);
    }

    /**
     * Cancel takes the same path as end, so a superseded fade-out still leaves its view hidden and
     * opaque.
     */
    public void onAnimationCancel(@NotNull Animator animation) {
        PageTransitionAnimator.INSTANCE.resetViewState(this.reference, 0, this.callback);
    }

    public void onAnimationRepeat(@NotNull Animator animation) {
    }

    public HideAnimListener(WeakReference<View> reference, PageTransitionAnimator.OnAnimationFinished callback) {
        this.reference = reference;
        this.callback = callback;
    }
}
