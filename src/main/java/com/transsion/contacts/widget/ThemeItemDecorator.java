package com.transsion.contacts.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import unnamed.DensityUtil;

/**
 * The gap between two groups of a list (a blank view), and the list divider of the current theme
 * (android:listDivider, or null when the theme has none).
 */
public class ThemeItemDecorator extends View {
    public ThemeItemDecorator(Context context) {
        super(context);
    }

    /** The gap's height and its start/end inset, in dp. */
    public void setDecorationSize(int heightDp, int insetDp) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(heightDp)));
        int inset = DensityUtil.dpToPx(insetDp);
        setPaddingRelative(inset, 0, inset, 0);
    }

    public static Drawable getDividerDrawable(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        try {
            return a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }
}
