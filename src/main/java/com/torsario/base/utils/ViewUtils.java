/*
 * Static view helpers: a process-wide double-click guard, an enum of font scales, and a margin
 * setter.
 */
package com.torsario.base.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static long lastClickTime;

    /**
     * True when under 500 ms have passed since the last accepted click, without moving that time;
     * otherwise records now. For example, clicks at 1000, 1300 and 1600 ms give false, true,
     * false. A zero or negative gap counts as not fast.
     */
    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        if (0L < elapsedTime && elapsedTime < 500L) {
            return true;
        } else {
            lastClickTime = currentClickTime;
            return false;
        }
    }

    public enum FontScale {
        SMALL,
        DEFAULT,
        LARGE,
        LARGER,
        LARGEST;

        FontScale() {
        }

        /**
         * Returns a new array on each call, in declared order.
         */
        public static FontScale[] getAllScales() {
            return new FontScale[]{
                    SMALL,
                    DEFAULT,
                    LARGE,
                    LARGER,
                    LARGEST,
            };
        }
    }

    /**
     * Does nothing for a null view or for layout params that carry no margins.
     */
    public static void setViewMargins(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if (view == null) {
            return;
        }
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            view.requestLayout();
        }
    }
}
