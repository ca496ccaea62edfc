/*
 * A CoordinatorLayout behaviour that moves the attached view upward by the Snackbar's visible
 * height as the Snackbar slides in, and back down as it leaves.
 */
package com.sytatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class DependFabBehavior extends CoordinatorLayout.Behavior {

    public DependFabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // 设置依赖的view为snackbar
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    /**
     * Example: a 120 px Snackbar at translation 120 gives 0, and fully shown at 0 gives -120; min
     * caps the offset at 0 so the child never moves down.
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // dependency的Y轴偏移减去其高度，最大为0
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        // 更新child的Y轴偏移
        child.setTranslationY(translationY);

        // Returning true tells CoordinatorLayout that the child's position changed.
        return  true;
    }
}
