/*
 * Lays out children like a LinearLayout but never measures wider than 288dp.
 */
package com.transsion.widgetslib.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

public class MaxWidthLinearLayout extends LinearLayout {


    public MaxWidthLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxWidthLinearLayout(Context context) {
        super(context);
    }
    /**
     * Converts with the system display metrics and truncates the result.
     */
    public static int dp2px(int dp) {
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's width spec with AT_MOST 288dp whatever its mode, e.g. a cap of 864
        // px at density 3.
        super.onMeasure(MeasureSpec.makeMeasureSpec(dp2px(288),MeasureSpec.AT_MOST)
                , heightMeasureSpec);//最大宽度限制为288dp;
    }
}
