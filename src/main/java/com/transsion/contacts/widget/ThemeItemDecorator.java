package com.transsion.contacts.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * The list divider of the current theme (android:listDivider), or null when the theme has none.
 */
public final class ThemeItemDecorator {
    private ThemeItemDecorator() {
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
