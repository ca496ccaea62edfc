package com.transsion.widgetslib.widget.editext;

import android.content.Context;
import android.util.AttributeSet;

/** The framed variant of OSMaterialEditText; c(...) is its callers' shrunk name for padding the field. */
public class OSMaterialEditField extends OSMaterialEditText {
    public OSMaterialEditField(Context context) {
        this(context, null);
    }

    public OSMaterialEditField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void c(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }
}
