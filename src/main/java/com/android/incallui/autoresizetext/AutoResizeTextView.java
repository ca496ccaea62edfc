/*
 * Shrinks a TextView's text size until the text fits the view's content area, between a minimum
 * from the minTextSize attribute and a maximum taken from the view's text size. Each measure, size
 * change or text change calls autoFit, which converts both bounds into resizeUnit and
 * binary-searches whole sizes, with fitsInArea measuring on a private TextPaint copy. The result
 * is applied through the superclass setTextSize. Results are cached per text hash code, and the
 * cache is cleared whenever the area, unit or maximum changes.
 */
package com.android.incallui.autoresizetext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.dialer.R;

public class AutoResizeTextView extends TextView {
    public final DisplayMetrics displayMetrics;
    public float minTextSize;
    public float maxTextSize;
    /**
     * Unit passed to TypedValue.applyDimension for every candidate size; 0 is
     * TypedValue.COMPLEX_UNIT_PX.
     */
    public int resizeUnit;
    public final RectF availableArea = new RectF();
    /**
     * Maps a text's hash code to its chosen size in resizeUnit; 0 means no entry, since
     * SparseIntArray.get returns 0 for missing keys.
     */
    public final SparseIntArray textSizeCache = new SparseIntArray();
    public final TextPaint textPaint = new TextPaint();
    /**
     * Content width, used as the wrap width when measuring multi-line text.
     */
    public int layoutWidth;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        displayMetrics = getResources().getDisplayMetrics();
        resizeUnit = 0;
        minTextSize = 16.0F;
        initAttributes(context, attrs, 0, 0);
    }

    public final void autoFit() {
        int width = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int height = this.getMeasuredHeight() - this.getPaddingBottom() - this.getPaddingTop();
        // Skipped while the content area is empty, e.g. before the first measure, when the
        // measured size is still 0.
        if (width > 0 && height > 0) {
            layoutWidth = width;
            availableArea.right = width;
            availableArea.bottom = height;
            // The minimum is rounded up and the maximum rounded down, so the search covers only
            // whole units inside both bounds.
            float optimalTextSize = findMaxTextSize((int) Math.ceil((double) pixelsToUnits(minTextSize)), (int) Math.floor((double) pixelsToUnits(maxTextSize)), availableArea);
            super.setTextSize(resizeUnit, optimalTextSize);
        }
    }

    /**
     * minSize is the result if no probe changes it. Trace for 10..12: lower 11, upper 12, probe 11
     * fits, so optimal 11 and lower 12; probe 12 fits, so optimal 12 and the loop ends with 12; if
     * 12 does not fit, upper and optimal become 11.
     */
    public final int binarySearchTextSize(int minSize, int maxSize, RectF availableArea) {
        int lower = minSize + 1;
        int upper = maxSize;
        int optimal = minSize;
        while (lower <= upper) {
            int currentSize = (lower + upper) / 2;
            float textSizeInPixels = TypedValue.applyDimension(resizeUnit, currentSize, this.displayMetrics);
            if (this.fitsInArea(textSizeInPixels, availableArea)) {
                optimal = lower;
                lower = currentSize + 1;
            } else {
                upper = currentSize - 1;
                optimal = upper;
            }
        }
        return optimal;
    }

    public final float findMaxTextSize(int minSize, int maxSize, RectF availableArea) {
        CharSequence text = this.getText();
        // A null text is never read from the cache and is stored under key 0.
        if (text == null || textSizeCache.get(text.hashCode()) == 0) {
            int optimalSize = binarySearchTextSize(minSize, maxSize, availableArea);
            textSizeCache.put(text == null ? 0 : text.hashCode(), optimalSize);
            return optimalSize;
        }
        return textSizeCache.get(text.hashCode());
    }

    /**
     * Divides by the pixel size of one unit; e.g. with sp (2) and a scaled density of 2, 32 px
     * gives 16.
     */
    public final float pixelsToUnits(float pixels) {
        float scale = 1 / TypedValue.applyDimension(resizeUnit, 1, displayMetrics);
        return pixels * scale;
    }

    public final void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AutoResizeTextView, defStyleAttr, defStyleRes);
        readStyleAttributes(typedArray);
        typedArray.recycle();
        textPaint.set(this.getPaint());
    }

    public final void readStyleAttributes(TypedArray typedArray) {
        resizeUnit = typedArray.getInt(R.styleable.AutoResizeTextView_resizeUnit, 0);
        // Both bounds are held in pixels, truncated to whole pixels; the maximum is the text size
        // the view starts with.
        minTextSize = (int) typedArray.getDimension(R.styleable.AutoResizeTextView_minTextSize, 16.0F);
        maxTextSize = (int) this.getTextSize();
    }

    public final boolean fitsInArea(float textSize, RectF availableArea) {
        TextPaint paint = this.textPaint;
        paint.setTextSize(textSize);
        String text = this.getText().toString();
        int maxLines = this.getMaxLines();
        // Single line: the font spacing must fit the height and the measured width must fit the
        // width. Otherwise a StaticLayout wrapped at layoutWidth must stay within maxLines, with
        // -1 taken as no limit, and within the height.
        if (maxLines == 1) {
            float textHeight = paint.getFontSpacing();
            float textWidth = paint.measureText(text);
            return textHeight <= availableArea.bottom && textWidth <= availableArea.right;
        } else {
            StaticLayout layout = new StaticLayout(text, paint, this.layoutWidth, Layout.Alignment.ALIGN_NORMAL, this.getLineSpacingMultiplier(), this.getLineSpacingExtra(), true);
            if (maxLines == -1 || layout.getLineCount() <= maxLines) {
                return layout.getHeight() <= availableArea.bottom;
            } else {
                return false;
            }
        }
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        Context context = getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive(this)) {
            imm.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs before the superclass measure, so it works from the sizes of the previous measure
        // pass.
        this.autoFit();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            // Sizes cached for the old area no longer apply.
            textSizeCache.clear();
            this.autoFit();
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        this.autoFit();
    }

    public void setMarqueeText(CharSequence text) {
        // Skips setText when the text is unchanged, avoiding a needless onTextChanged and refit.
        if (!TextUtils.equals(this.getText(), text)) {
            this.setText(text);
        }

    }

    public final void setResizeStepUnit(int unit) {
        if (this.resizeUnit != unit) {
            this.resizeUnit = unit;
            textSizeCache.clear();
            this.requestLayout();
        }

    }

    @Override
    public final void setTextSize(int unit, float size) {
        float newSize = TypedValue.applyDimension(unit, size, this.displayMetrics);
        if (Float.compare(this.maxTextSize, newSize) != 0) {
            this.maxTextSize = newSize;
            textSizeCache.clear();
            this.requestLayout();
        }

    }
}
