/*
 * Converts density-independent pixels to pixels and reads a view's on-screen position.
 */
package com.syteno.baselib.utils;

import android.content.Context;
import android.view.View;

public class DisplayUtil {

    public static int dp2px(Context context, int dp) {
        // Rounds dp times density; at density 2.75, 10 dp gives 27.5, which rounds to 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getViewLocationX(View view) {
        int[] location = new int[2];
        // Fills the array with the screen x and y in pixels.
        view.getLocationOnScreen(location);
        return location[0];
    }

    public static int getViewLocationY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

}
