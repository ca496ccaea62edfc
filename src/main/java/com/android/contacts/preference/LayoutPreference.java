/*
 * A plain preference whose row can hide its icon column and whose inner layout is styled by
 * PreferenceLayoutHelper, keyed by this preference's key and a background mode. The setters only
 * store values; onBindViewHolder reads them on every bind, so a change shows at the row's next
 * bind.
 */
package com.android.contacts.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.android.contacts.R;

import unnamed.PreferenceLayoutHelper;

public class LayoutPreference extends Preference {

    public boolean iconHidden = false;

    /**
     * Passed unchanged to PreferenceLayoutHelper.applyLayout; 0 unless set.
     */
    public int backgroundMode = 0;

    public LayoutPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public LayoutPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LayoutPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutPreference(Context context) {
        super(context);
    }

    public void setIconHidden(boolean hidden) {
        iconHidden = hidden;
    }

    public void setBackgroundMode(int mode) {
        backgroundMode = mode;
    }

    @Override
    public void onBindViewHolder(@NonNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View root = holder.itemView;
        // Clears the item background so only the inner layout's styling shows.
        root.setBackground(null);
        if (root.findViewById(R.id.icon_layout) != null) {
            // Sets both GONE and VISIBLE, so a reused row never keeps the icon state of another
            // preference.
            root.findViewById(R.id.icon_layout).setVisibility(iconHidden ? View.GONE : View.VISIBLE);
        }
        LinearLayout layout = root.findViewById(R.id.ll_layout_preference);
        if (layout != null) {
            PreferenceLayoutHelper.applyLayout(layout, getKey(), backgroundMode);
        }
    }
}
