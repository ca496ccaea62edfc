/*
 * A list item view that can install its own pressed and normal background colors each time a click
 * listener is attached.
 */
package com.transsion.livecaption.app.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.transsion.livecaption.R;
import com.transsion.syteno.app.utils.SyteNoUtils;
import com.transsion.widgetslistitemlayout.OSListItemView;

public class DialerOSListItemView extends OSListItemView {

    public DialerOSListItemView(Context context) {
        super(context);
    }

    public DialerOSListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DialerOSListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The background is rebuilt on every call, and only when SyteNoUtils.INSTANCE.isInfinix()
     * holds. Otherwise the inherited background stays.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // The listener is registered first, whether or not the background is replaced.
        super.setOnClickListener(l);
        if (SyteNoUtils.INSTANCE.isInfinix()) {
            GradientDrawable normalDrawable = new GradientDrawable();
            normalDrawable.setColor(getResources().getColor(R.color.caller_list_item_bg_color));
            GradientDrawable pressDrawable = new GradientDrawable();
            pressDrawable.setColor(getResources().getColor(R.color.os_press_primary_color));
            StateListDrawable stateListDrawable = new StateListDrawable();
            // StateListDrawable uses the first state set that matches, and the empty set matches
            // every state, so the pressed entry has to be added before it.
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
            stateListDrawable.addState(new int[]{}, normalDrawable);
            setBackground(stateListDrawable);
        }
    }
}
