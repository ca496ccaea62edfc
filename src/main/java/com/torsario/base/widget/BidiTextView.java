package com.torsario.base.widget;

import android.content.Context;
import android.text.BidiFormatter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that wraps its text for bidirectional display (names and numbers in RTL text). */
public class BidiTextView extends AppCompatTextView {
    public BidiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text == null ? null : BidiFormatter.getInstance().unicodeWrap(text), type);
    }
}
