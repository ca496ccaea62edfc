/*
 * Animator listener whose four callbacks do nothing; createHeightAnimator attaches it, so the
 * height animation carries a listener with no side effects.
 */
package unnamed;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final  class EmptyAnimListener implements Animator.AnimatorListener {

    public void  onAnimationStart(@NotNull Animator animation) {
    }

    public void    onAnimationEnd(@NotNull Animator animation) {
    }

    public void    onAnimationCancel(@NotNull Animator animation) {
    }

    public void  onAnimationRepeat(@NotNull Animator animation) {
    }


}
