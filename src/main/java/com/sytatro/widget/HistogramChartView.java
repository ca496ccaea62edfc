/*
 * Draws a six-bar histogram on a grid of five horizontal lines, with hour-range labels underneath
 * and a value scale on the side. setData stores values for keys 1 to 6 and their maximum. onDraw
 * moves the origin to the bottom edge and draws grid, labels, axis values and then bars, in that
 * order. drawAxisValues rounds maxValue up to a multiple of the four grid steps and writes it
 * back, so the bars scale to the top line. Every x position is mirrored under a right-to-left
 * locale.
 */
package com.sytatro.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;

import com.google.common.collect.Lists;
import com.sh.smart.caller.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ThemeResolver;
import unnamed.DensityUtil;

public class HistogramChartView extends View {
    public int width;
    public int height;

    /**
     * Margin kept at the bottom, the top and the label column; bars use height minus twice this
     * value.
     */
    public static int sidePadding = DensityUtil.dpToPx(40);

    /**
     * Horizontal distance between successive bar and label centres.
     */
    public static int barSpacing = DensityUtil.dpToPx(45);
    public Context context;
    public Resources resources;
    public TypedArray colorArray;
    public List<String> labels = new ArrayList<>();
    public Paint textPaint;
    public Paint fillPaint;
    public List<Integer> values = Lists.newArrayList();
    /**
     * Largest data value, replaced during drawAxisValues by the rounded top of the scale.
     */
    public long maxValue;



    public HistogramChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        resources = context.getResources();
        // The first attribute, when set, names an array resource that is opened as colorArray.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.android.dialer.R.styleable.HistogramChartView);
        if (typedArray.hasValue(0)) {
            int colorArrayId = typedArray.getResourceId(0, 0);
            colorArray = resources.obtainTypedArray(colorArrayId);
        }
        typedArray.recycle();
    }

    public void setData(SparseIntArray data) {
        // Empty input resets the max to 0, replaces the current values with one zero, and requests
        // a redraw.
        if (data.size() == 0) {
            maxValue = 0;
            values.clear();
            values.add(0);
            invalidate();
        } else {
            values.clear();
            maxValue = 0;
            // Reads keys 1 to 6, and missing keys count as 0; e.g. {1:3, 4:10} gives
            // [3,0,0,10,0,0] with max 10, while keys outside 1 to 6 are ignored.
            for (int index = 1; index <= 6; index++) {
                values.add(data.get(index));
                if (data.get(index)>maxValue)
                maxValue = data.get(index);
            }
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPaints();
        // With the origin on the bottom edge, every y below is negative and grows upward.
        canvas.translate(0, height);
        drawGridLines(canvas);
        drawLabels(canvas);
        drawAxisValues(canvas);
        drawBars(canvas);

    }

    public final void drawGridLines(Canvas canvas) {
        for (int i = 0; i <= 4; i++) {
            // The five lines are evenly spaced, and the integer step truncates; e.g. height 600
            // and padding 120 give a step of 90, so lines fall at -120, -210, -300, -390 and -480.
            int y = -(sidePadding + (height - sidePadding * 2) / 4 * i);
            textPaint.setColor(0xe0a1a1a1);
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(0.2f);
            if (isRtl()) {
                // The RTL line is mirrored: it runs from width minus padding in to half the
                // padding.
                canvas.drawLine(width - sidePadding, y, sidePadding >> 1, y, textPaint);
            } else {
                canvas.drawLine(sidePadding, y, width - (sidePadding >> 1), y, textPaint);
            }

        }
    }

    public final void drawBars(Canvas canvas) {
        // One drawable, tinted with the platform basic colour, is reused for every bar by
        // resetting its bounds.
        Drawable item = getContext().getDrawable(R.drawable.histogram_item);
        item.setTint(getContext().getColor(ThemeResolver.resolveAttr(R.attr.os_platform_basic_color,getContext())));
        int index = 0;
        for (int value : values) {
            index++;
            int startX, endX;
            if (isRtl()) {
                // Bar k is centred at barSpacing*k + sidePadding/2 with 7 dp on each side,
                // measured from the right edge in RTL.
                startX = width - (barSpacing * index + (sidePadding / 2)) - DensityUtil.dpToPx(7);
                endX = width - (barSpacing * index + (sidePadding / 2));
                endX += DensityUtil.dpToPx(7);
            } else {
                startX = barSpacing * index + (sidePadding / 2) - DensityUtil.dpToPx(7);
                endX = barSpacing * index + (sidePadding / 2);
                endX += DensityUtil.dpToPx(7);
            }
            int endY;
            // A zero value or zero maximum gives a flat bar at the baseline and avoids dividing by
            // zero.
            if (value == 0 || maxValue == 0) {
                endY = -sidePadding;
            } else {
                // Example: height 600, padding 120, value 5 and max 12 give 360*5/12 = 150, so
                // endY = -270.
                endY = (int) -(sidePadding + ((height - sidePadding * 2) * (value * 1.0 / maxValue * 1.0)));
            }
            item.setBounds(new Rect(startX, endY, endX, -sidePadding));
            item.draw(canvas);
        }
    }


    public final void drawLabels(Canvas canvas) {
        labels.clear();
        // Six four-unit ranges, "0-4" through "20-24", rebuilt on every draw and centred under the
        // bar with the same index.
        for (int i = 0; i <= 5; i++) {
            int start = 0 + i * 4;
            int end = start + 4;
            labels.add(start + "-" + end);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(context.getColor(R.color.os_text_tertiary_color));
        int index = 0;
        for (String label : labels) {
            index++;
            if (isRtl()) {
                // Baselines sit half the padding above the bottom edge.
                canvas.drawText(label, width - (barSpacing * index + (sidePadding >> 1)), -(sidePadding >> 1), textPaint);

            } else {
                canvas.drawText(label, barSpacing * index + (sidePadding >> 1), -(sidePadding >> 1), textPaint);
            }
        }
    }

    public final void drawAxisValues(Canvas canvas) {
        DecimalFormat df = new DecimalFormat("0.00");
        for (int i = 0; i <= 4; i++) {
            // The step is max/4 rounded up, and at least 1. Max 10 gives step 3, labels 0, 3, 6, 9
            // and 12, and maxValue 12, which gives 12 again on the next draw; max 0 gives labels 0
            // to 4 and maxValue 4.
            long value = (maxValue / 4);
            if (maxValue % 4 > 0) {
                value++;
            }
            if (value == 0) {
                value++;
            }
            value = value * i;
            int y = -(sidePadding + ((height - sidePadding * 2) / 4) * i);
            if (isRtl()) {
                // Uses textPaint as drawLabels left it, with FILL style and centred text; this is
                // why drawLabels must run first, since drawGridLines leaves the paint in STROKE
                // style.
                canvas.drawText(String.valueOf(value), width - (sidePadding / 2), y, textPaint);
            } else {
                canvas.drawText(String.valueOf(value), (sidePadding / 2), y, textPaint);
            }
            if (i == 4) {
                maxValue = value;
            }
        }
    }



    public final void initPaints() {
        // Both paints are rebuilt on every draw, so any change made while drawing lasts only for
        // that frame.
        textPaint = new Paint();
        textPaint.setTextSize(DensityUtil.dpToPx(10));
        textPaint.setAntiAlias(true);
        textPaint.setColor(getContext().getColor(R.color.os_gray_tertiary_color));

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
    }



    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }




    /**
     * Direction comes from the configuration locale, so it follows the app's resources rather than
     * only the system default.
     */
    public final boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(getContext().getResources().getConfiguration().locale) == LAYOUT_DIRECTION_RTL;
    }


}
