/*
 * A ScrollView whose edge effects can be recoloured and whose top fading edge is turned off.
 * setEdgeEffectColor picks one of two paths. If the context is a TintContextWrapper, the color
 * goes to that wrapper's drawables. Otherwise reflection swaps ScrollView's private top and bottom
 * EdgeEffect objects for newly coloured ones. The bottom fading edge keeps the default behaviour.
 */
package com.android.incallui.video.impl;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EdgeEffect;
import android.widget.ScrollView;

import androidx.annotation.ColorInt;

import java.lang.reflect.Field;

public class VideoControlsScrollView extends ScrollView {
    public VideoControlsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Replaces ScrollView's top and bottom edge glow via reflection.
    public void setEdgeColor(@ColorInt int color) {
        // The fields are looked up on ScrollView itself because they are private there, not
        // declared in this subclass. Every lookup happens before any assignment, so a failed
        // lookup is printed and leaves the existing glows in place.
        try {
            Class<?> aClass = Class.forName("android.widget.ScrollView");
            Field topGlowField = aClass.getDeclaredField("mEdgeGlowTop");
            Field bottomGlowField = aClass.getDeclaredField("mEdgeGlowBottom");
            topGlowField.setAccessible(true);
            bottomGlowField.setAccessible(true);
            // The top and bottom glow fields each get their own EdgeEffect instance.
            EdgeEffect topGlow = new EdgeEffect(getContext());
            topGlow.setColor(color);
            EdgeEffect bottomGlow = new EdgeEffect(getContext());
            bottomGlow.setColor(color);
            // The target object is this view, which is a ScrollView instance and so carries both
            // fields.
            topGlowField.set(this, topGlow);
            bottomGlowField.set(this, bottomGlow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setEdgeEffectColor(int color) {
        // A TintContextWrapper context takes the color itself, and no reflection is used.
        if (getContext() instanceof TintContextWrapper) {
            ((TintContextWrapper) getContext()).applyColor(color);
        } else {
            setEdgeColor(color);
        }
    }

    @Override
    public float getTopFadingEdgeStrength() {
        // Zero strength means no top fading edge is drawn, whatever the scroll position.
        return 0.0F;
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        return super.getBottomFadingEdgeStrength();
    }

    /**
     * Context wrapper that keeps optional edge drawables and the last color applied to them.
     */
    public static class TintContextWrapper extends ContextWrapper {
        public Drawable topEdgeDrawable;
        public Drawable bottomEdgeDrawable;
        public int color;

        protected TintContextWrapper() {
            super(null);
        }

        @Override
        public Resources getResources() {
            return null;
        }

        /**
         * Stores the color even when no drawables are set, and gives each non-null drawable a
         * MULTIPLY filter so its pixels are multiplied by the color.
         */
        public void applyColor(int color) {
            this.color = color;
            if (topEdgeDrawable != null) {
                topEdgeDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }
            if (bottomEdgeDrawable != null) {
                bottomEdgeDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }
        }
    }
}
