package com.transsion.widgetslib.widget.editext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The widget library's input field: an ExtendedEditText with an error line under it and a
 * length counter. The error line shows only while the error state is on.
 */
public class OSMaterialEditText extends LinearLayout {

    /** Told of each edit, with the counter line that shows "length/max". */
    public interface a {
        void a(Editable s, TextView numTipsView);
    }

    private final ExtendedEditText editText;
    private final TextView errorText;
    private final TextView numTipsView;

    public OSMaterialEditText(Context context) {
        this(context, null);
    }

    public OSMaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new ExtendedEditText(context, null);
        errorText = new TextView(context);
        errorText.setVisibility(GONE);
        numTipsView = new TextView(context);
        numTipsView.setVisibility(GONE);
        addView(editText);
        addView(errorText);
        addView(numTipsView);
    }

    public ExtendedEditText getEditText() {
        return editText;
    }

    public TextView getErrorText() {
        return errorText;
    }

    public TextView getNumTipsView() {
        return numTipsView;
    }

    public LinearLayout getRootLayout() {
        return this;
    }

    public void setErrorText(CharSequence text) {
        errorText.setText(text);
    }

    public void setError(boolean error) {
        errorText.setVisibility(error ? VISIBLE : GONE);
        editText.setActivated(error);
    }

    /** Marks the field as holding text (the library lifts its label then). */
    public void setHasContent(boolean hasContent, boolean animate) {
        editText.setSelected(hasContent);
    }

    /** Limits the text to max characters and shows the count; listener may be null. */
    public void setMaxLength(final int max, final a listener) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        numTipsView.setVisibility(VISIBLE);
        numTipsView.setText(editText.length() + "/" + max);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                numTipsView.setText(s.length() + "/" + max);
                if (listener != null) {
                    listener.a(s, numTipsView);
                }
            }
        });
    }
}
