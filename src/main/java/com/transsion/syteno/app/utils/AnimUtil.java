/*
 * Stateless singleton with a fade helper: alphaAnim sets the start alpha, makes the view visible,
 * then animates alpha from start to end over one second.
 */
package com.transsion.syteno.app.utils;

import android.animation.ObjectAnimator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class AnimUtil {
    @NotNull
    public static final AnimUtil INSTANCE = new AnimUtil();

    public final void alphaAnim(@NotNull View view, float start, float end) {
        view.setAlpha(start);
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", start, end);
        animator.setDuration(1000);
        animator.start();
    }

    private AnimUtil() {
    }
}
