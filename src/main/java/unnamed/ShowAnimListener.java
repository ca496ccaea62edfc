/*
 * Drives the incoming page of a fade-in. On start it makes the view visible at alpha 0, so the
 * fade runs from transparent. On end or cancel it calls resetViewState in mode 1, which leaves the
 * view as it is and runs the callback only while the weak reference still holds the view.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class ShowAnimListener implements Animator.AnimatorListener {

    public final View view;

    public final WeakReference<View> reference;

    public final PageTransitionAnimator.OnAnimationFinished callback;

    public void    onAnimationStart(@NotNull Animator animation) {
        this.view.setVisibility(View.VISIBLE);
        this.view.setAlpha(0.0F);
    }

    public void    onAnimationEnd(@NotNull Animator animation) {
        PageTransitionAnimator.INSTANCE.resetViewState(this.reference, 1, this.callback);
    }

    public void    onAnimationCancel(@NotNull Animator animation) {
        PageTransitionAnimator.INSTANCE.resetViewState(this.reference, 1, this.callback);
    }

    public void  onAnimationRepeat(@NotNull Animator animation) {
    }

    public ShowAnimListener(View view, WeakReference<View> reference, PageTransitionAnimator.OnAnimationFinished callback) {
        this.view = view;
        this.reference = reference;
        this.callback = callback;
    }
}
