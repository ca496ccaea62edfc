/*
 * Tints a drawable in place with a single colour.
 */
package com.transsion.syteno.utils;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Image utility class
 */
public final class ImageUtil {
    @NotNull
    public static final ImageUtil INSTANCE = new ImageUtil();

    /**
     * SRC_IN keeps the drawable's alpha but replaces its colours with color, so an icon's shape is
     * drawn fully in that colour; the same drawable object is changed and returned.
     */
    @NotNull
    public final Drawable svgColorChange(@NotNull Drawable drawable, int color) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        return drawable;
    }

    private ImageUtil() {
    }

}
