/*
 * Draws a horizontal progress bar: a grey rounded track across the full width, then a rounded fill
 * in the given colour from the start edge to progress times width. Under a right-to-left locale
 * the whole bar is mirrored.
 */
package com.sytatro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.sh.smart.caller.R;

import java.util.Locale;

public class DataProgressBar extends View {
    
    public Paint paint;
    /**
     * Fraction of the width to fill; drawProgress multiplies it by width directly.
     */
    public float progress;
    public float width, height;
    public int color = 0xfff06292;


    public DataProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress, int color) {
        this.progress = progress;
        this.color = color;
        invalidate();
    }

    public final boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isRtl()) {
            // Moves the origin to the bottom-right in RTL or the bottom-left otherwise, so shapes
            // are drawn at negative y, and at negative x in RTL.
            canvas.translate(width, height);
        } else {
            canvas.translate(0, height);
        }
        initPaint();
        drawProgress(canvas);
    }

    public final void drawProgress(Canvas canvas) {
        // Example: width 200 and progress 0.25 give endX 50, or -50 in RTL, so the fill grows
        // leftward from the right edge.
        float endX = progress * width;
        if (isRtl()) {
            endX = -endX;
        }

        paint.setColor(getContext().getColor(R.color.os_gray_tertiary_color));
        canvas.drawRoundRect(0, -height, isRtl() ? -width : width, 0, 5, 5, paint);

        paint.setColor(color);
        canvas.drawRoundRect(0, -height, endX, 0, 5, 5, paint);
    }

    public final void initPaint() {
        // A fresh Paint is built on every draw before drawProgress sets its colour.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }
}
