/*
 * A list item that, under a custom theme, replaces its background with a pressed and normal colour
 * pair whenever a click listener is set; under other themes it keeps the inherited background.
 */
package com.sytatro.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.contacts.util.ThemeUtils;
import com.sh.smart.caller.R;
import com.transsion.widgetslistitemlayout.OSListItemView;

public class DialerOSListItemView extends OSListItemView {

    public DialerOSListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        super.setOnClickListener(listener);

        // On the default theme the background set by the parent class is left as it is.
        if (!ThemeUtils.isCustomTheme()) {
            return;
        }

        GradientDrawable normalBackground = new GradientDrawable();
        normalBackground.setColor(getResources().getColor(R.color.caller_list_item_bg_color));

        GradientDrawable pressedBackground = new GradientDrawable();
        pressedBackground.setColor(getResources().getColor(R.color.os_press_primary_color));

        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed state must be added before the empty catch-all state, because
        // StateListDrawable uses the first state that matches; the other way round, the normal
        // colour would always win.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedBackground);
        stateListDrawable.addState(new int[]{}, normalBackground);

        setBackground(stateListDrawable);
    }

}
