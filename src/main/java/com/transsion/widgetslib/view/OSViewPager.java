/*
 * Extends ViewPager so that jumping to a page without smooth scrolling runs a view transition from
 * the old page view to the new one through ViewTransitionHelper. Smooth scrolls go to ViewPager
 * untouched, and the one-argument setCurrentItem always jumps.
 */
package com.transsion.widgetslib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ViewTransitionHelper;

public final class OSViewPager extends ViewPager {

    @JvmOverloads
    public OSViewPager(@NotNull Context context) {
        // Mask 2 makes the synthetic constructor below pass null attributes on to the two-argument
        // one.
        this(context, null, 2, null);
    }

    @JvmOverloads
    public OSViewPager(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        // Never smooth scrolls, so every call takes the transition path below.
        setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int fromPosition = 0;
        // Read before super changes the item, since afterwards getCurrentItem returns the new
        // page.
        if (!smoothScroll) {
            fromPosition = getCurrentItem();
        }
        super.setCurrentItem(item, smoothScroll);
        if (!smoothScroll) {
            if (fromPosition == item) {
                return;
            }
            // Children are looked up by index equal to the page positions; if either index has no
            // child, such as item 5 with three children, no transition runs.
            View fromView = getChildAt(fromPosition);
            View toView = getChildAt(item);
            if (fromView == null || toView == null) {
                return;
            }
            ViewTransitionHelper.helper.transitionFrom(fromView, toView);
        }
    }

    // Default-argument constructor: bit 2 of the mask means attrs was omitted.
    public OSViewPager(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs);
    }

}
