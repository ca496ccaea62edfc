// Stand-in for the vendor UI library's com.transsion.widgetslib.widget.shadow.SpringFloatingOvalButton:
// the round floating action button (dialpad / new contact) of the main screen. A plain ImageButton
// on a solid green oval; the vendor's shadow and spring press effect are left out.
package com.transsion.widgetslib.widget.shadow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class SpringFloatingOvalButton extends ImageButton {
    public SpringFloatingOvalButton(Context context) {
        this(context, null);
    }

    public SpringFloatingOvalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        setBackground(oval);
    }
}
