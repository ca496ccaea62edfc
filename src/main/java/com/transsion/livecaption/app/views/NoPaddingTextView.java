/*
 * A text view that makes each line's height fit the visible glyphs instead of the font's ascent
 * and descent. setText sends every text through getNoVerticalPaddingText, which removes top and
 * bottom padding and wraps the text in a LineHeightSpan. That span evenly centers the measured
 * glyph bounds within one text size.
 */
package com.transsion.livecaption.app.views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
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
     * A null view or null text returns an empty spannable, so a null passed to setText shows as an
     * empty string.
     */
    public final SpannableString getNoVerticalPaddingText(TextView textView, CharSequence text) {
        if (textView == null || text == null) {
            return new SpannableString("");
        }

        //去除上下padding
        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
        SpannableString spannableString = new SpannableString(text);
        LineHeightSpan span = new LineHeightSpan() {
            @Override
            public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
                Rect bounds = new Rect();
                // The bounds are measured over the whole text passed to the span, not only
                // start..end, so every line gets the same metrics.
                textView.getPaint().getTextBounds(text, 0, text.length(), bounds);

                final float textSize = textView.getTextSize();
                //无padding时字体上下间隙
                final float add = (textSize - (bounds.bottom - bounds.top)) / 2f;
                //计算行高
                fm.top = (int) (bounds.top - add);
                fm.bottom = (int) (bounds.bottom + add);
                fm.ascent = fm.top;
                fm.descent = fm.bottom;
            }
        };
        // The span covers the entire text; an empty text gets a zero-length span.
        spannableString.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(getNoVerticalPaddingText(this, text), type);
    }
}
