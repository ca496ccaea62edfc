/*
 * A ViewGroup that lays out its non-GONE children in a row-major grid whose column count and
 * spacings come from XML attributes. onMeasure first rebuilds visibleChildren and computes a
 * shared item width once. It then measures each child at that exact width and takes its own size
 * from the widest tallest child and the summed row heights. onLayout reads the same
 * visibleChildren list, so it depends on onMeasure having run, and it places children at their
 * measured sizes while recording rowHeight. getShowViewHeight uses rowHeight to report the height
 * of one or two rows. The edge-colour methods act on the enclosing ScrollView through reflection
 * or a TintContextWrapper context.
 */
package com.android.incallui.video.impl;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.android.dialer.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class VideoControlsView extends ViewGroup {
    public int columnCount;
    /**
     * Computed only while it is zero or negative, so after the first measure pass it stays fixed
     * even if the available width changes.
     */
    public int itemWidth;
    public int verticalSpacing;
    public int horizontalSpacing;
    /**
     * Created lazily and refilled in place on every measure pass.
     */
    public ArrayList<View> visibleChildren;
    /**
     * Largest row height plus verticalSpacing seen in any layout pass; it only grows.
     */
    public int rowHeight = 0;

    public VideoControlsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new VideoControlsView.LayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new VideoControlsView.LayoutParams(params);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        // Only this class's own LayoutParams pass, so ViewGroup converts any other params through
        // generateLayoutParams.
        return params instanceof LayoutParams;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // columnCount defaults to 1 and both spacings default to 0 px.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VideoControlsView);
        // columnCount defaults to 1, which gives a single column.
        columnCount = a.getInt(R.styleable.VideoControlsView_columnCount, 1);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.VideoControlsView_horizontalSpacing, 0);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.VideoControlsView_verticalSpacing, 0);
        a.recycle();
    }

    public final void collectVisibleChildren() {
        if (visibleChildren == null) {
            visibleChildren = new ArrayList<>();
        }
        visibleChildren.clear();
        for (int i = 0, size = getChildCount(); i < size; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                visibleChildren.add(child);
            }
        }
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        return super.getBottomFadingEdgeStrength();
    }

    public int getShowViewHeight() {
        if (visibleChildren != null) {
            // rowHeight already includes one verticalSpacing, so the trailing gap is removed. For
            // example, with rowHeight 110 and spacing 10, five children give 2*110-10=210, and
            // three children give 110-10=100. More than three children always counts as two rows.
            // The value depends on rowHeight, which is set in onLayout.
            int height = rowHeight * (visibleChildren.size() > 3 ? 2 : 1);
            height -= verticalSpacing;
            return height;
        }
        return 0;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = visibleChildren.size();
        // Ceiling division, so a partial last row still counts: 7 children in 3 columns give 3
        // rows.
        int rowCount = childCount % columnCount == 0 ? childCount / columnCount : childCount / columnCount + 1;
        int cLeft = getPaddingLeft();
        int cTop = getPaddingTop();
        for (int i = 0; i < rowCount; i++) {
            int rH = 0;
            for (int j = 0; j < columnCount; j++) {
                // Row-major order, so for 3 columns row 1, column 2 is child 5.
                int index = i * columnCount + j;
                if (index >= childCount) {
                    // Skips the empty cells in the final partial row.
                    continue;
                }
                View view = visibleChildren.get(index);
                int w = view.getMeasuredWidth();
                view.layout(cLeft, cTop, cLeft + w, cTop + view.getMeasuredHeight());
                // Steps right by the child's own measured width plus the horizontal spacing.
                cLeft += w + horizontalSpacing;
                int hh = view.getMeasuredHeight();
                if (hh > rH) {
                    rH = hh;
                }
            }
            cLeft = getPaddingLeft();
            // The next row starts below the tallest child in this row.
            cTop += rH + verticalSpacing;
            rowHeight = Math.max(rH + verticalSpacing, rowHeight);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        collectVisibleChildren();
        if (itemWidth <= 0) {
            // Uses only the size part of the width spec; the mode and heightMeasureSpec are not
            // consulted.
            float w = MeasureSpec.getSize(widthMeasureSpec);
            // Splits the width minus the gaps between columns, rounding to the nearest pixel. For
            // example, width 1000, 3 columns and spacing 20 give (1000-40)/3+0.5=320.
            itemWidth = (int) ((w - (columnCount - 1) * horizontalSpacing * 1.f) / columnCount + 0.5f);
        }
        int childCount = visibleChildren.size();
        int rowCount = childCount % columnCount == 0 ? childCount / columnCount : childCount / columnCount + 1;
        int height = 0;
        int width = 0;
        for (int i = 0; i < rowCount; i++) {
            int rowHeight = 0;
            int realWidth = 0;
            for (int j = 0; j < columnCount; j++) {
                int index = i * columnCount + j;
                if (index >= childCount) {
                    continue;
                }
                View child = visibleChildren.get(index);
                // The first column adds the right padding and the last column adds the left
                // padding; with a single column only the first branch applies.
                int childWidth = itemWidth + (j == 0 ? getPaddingRight() : j == (columnCount - 1) ? getPaddingLeft() : 0);
                // Each child gets its exact width but an unspecified height, so it chooses its own
                // height.
                measureChild(child, MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                int w = child.getMeasuredWidth();
                // realWidth follows the tallest child in the row, so the overall width is the
                // largest width among those tallest children.
                if (h > rowHeight) {
                    rowHeight = h;
                    realWidth = w;
                }
                width = Math.max(width, realWidth);
            }
            height = height + rowHeight + verticalSpacing;
        }
        // Spacing was added after every row, so the last one is taken off before vertical padding
        // is added.
        height -= verticalSpacing;
        height += getPaddingTop() + getPaddingBottom();
        // Assumes every column is as wide as the widest one. For example, 320 wide, 3 columns and
        // spacing 20 give 1000. Horizontal padding is not added here.
        width = (width * columnCount) + (horizontalSpacing * (columnCount - 1));
        setMeasuredDimension(width, height);
    }

    // Replaces the enclosing ScrollView's top and bottom edge glow via reflection.
    public void setEdgeColor(@ColorInt int color) {
        // Writes the ScrollView fields into getParent(), so the parent must be a ScrollView.
        // Otherwise Field.set throws, the exception is printed, and nothing changes.
        try {
            Class<?> aClass = Class.forName("android.widget.ScrollView");
            Field topGlowField = aClass.getDeclaredField("mEdgeGlowTop");
            Field bottomGlowField = aClass.getDeclaredField("mEdgeGlowBottom");
            topGlowField.setAccessible(true);
            bottomGlowField.setAccessible(true);
            EdgeEffect topGlow = new EdgeEffect(getContext());
            topGlow.setColor(color);
            EdgeEffect bottomGlow = new EdgeEffect(getContext());
            bottomGlow.setColor(color);
            topGlowField.set(getParent(), topGlow);
            bottomGlowField.set(getParent(), bottomGlow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Tints through a TintContextWrapper context; any other context sets the edge color. */
    public void setEdgeEffectColor(int color) {
        if (getContext() instanceof TintContextWrapper) {
            ((TintContextWrapper) getContext()).applyColor(color);
        } else {
            setEdgeColor(color);
        }
    }

    @Override
    public float getTopFadingEdgeStrength() {
        // No top fading edge is drawn for this view.
        return 0.0F;
    }

    /**
     * Margin-capable params; checkLayoutParams accepts only this type.
     */
    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams params) {
            super(params);
        }
    }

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
         * Keeps the color and applies a MULTIPLY filter to whichever edge drawables are set.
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
