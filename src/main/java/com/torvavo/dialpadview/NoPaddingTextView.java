/*
 * A text view that trims the extra space above and below its text. Every setText call wraps the
 * text in a line-height span, and the span sizes each line to the measured glyph bounds plus an
 * even margin. The view's top and bottom padding are also set to zero.
 */
package com.torvavo.dialpadview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LineHeightSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class NoPaddingTextView extends AppCompatTextView {
    public NoPaddingTextView(@NonNull Context context) {
        this(context, null);
    }

    public NoPaddingTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoPaddingTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 去除TextView多余的上下padding
     */
    public final SpannableString getNoVerticalPaddingText(final TextView view, CharSequence str) {
        if (view == null || str == null) {
            return new SpannableString("");
        }
        // Only the vertical padding is cleared; left and right padding are kept.
        view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), 0);
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new LineHeightSpan() {
            @Override
            public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
                Rect rect = new Rect();
                view.getPaint().getTextBounds(text, 0, text.length(), rect);
                // The span fits the line to the text size. With a text size of 40 and glyph bounds
                // 28 tall, the margin is 6 on each side, so the line spans rect.top - 6 to
                // rect.bottom + 6, which is 40 in total. Ascent and descent take the same values,
                // so the font's own extra leading is dropped.
                float realPadding = (view.getTextSize() - (rect.bottom - rect.top)) / 2.0F;
                fm.top = (int) (rect.top - realPadding);
                fm.bottom = (int) (rect.bottom + realPadding);
                fm.ascent = fm.top;
                fm.descent = fm.bottom;
            }
        }, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every setText call, including a null text, goes through the wrapper; null becomes an
        // empty string.
        super.setText(getNoVerticalPaddingText(this, text), type);
    }
}
