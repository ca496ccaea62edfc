/*
 * A framework SwitchPreference whose row, each time getView returns it, has its icon column hidden
 * and the ListItemStyle background applied to its inner layout.
 */
package com.android.contacts.preference;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.contacts.R;

import unnamed.ListItemStyle;

/**
 * Switch preference used in the settings lists.
 */
public class ThemeSwitchPreference extends SwitchPreference {


    @Override
    public View getView(View convertView, ViewGroup parent) {
        final View root = super.getView(convertView, parent);
        // Hides the icon column on every call, including when a recycled convertView comes back.
        if (root.findViewById(R.id.icon_layout) !=null)
            root.findViewById(R.id.icon_layout).setVisibility(View.GONE);
        LinearLayout layout =
                (LinearLayout) root.findViewById(R.id.ll_dup_contacts);
        if (layout != null) {
            // Applies the ListItemStyle background with mode 0.
            ListItemStyle.getInstance().applyBackground(layout, 0);
        }
        return root;
    }

    public ThemeSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
