/*
 * Disables only the switch widget of a switch preference row, leaving the rest of the row as it
 * is. setClickEnabled stores the flag and applies it at once if a row is already bound. Each
 * onBindViewHolder call reapplies the flag to the newly found switch and makes the switch
 * unfocusable.
 */
package com.torsario.base.widget.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreference;

public class ClickableSwitchPreference extends SwitchPreference {
    /**
     * Switch widget from the latest bind; it stays null before the first bind, or when the bound
     * layout has no switch widget.
     */
    public View view;

    public boolean clickEnabled = true;

    public ClickableSwitchPreference(Context context) {
        this(context, null);
    }

    public ClickableSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickEnabled(boolean enabled) {
        clickEnabled = enabled;
        if (view != null) {
            view.setEnabled(clickEnabled);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        view = holder.findViewById(android.R.id.switch_widget);
        if (view != null) {
            view.setFocusable(false);
            view.setEnabled(clickEnabled);
        }
    }
}
