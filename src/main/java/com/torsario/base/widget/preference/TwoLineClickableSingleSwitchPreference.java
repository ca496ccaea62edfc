/*
 * Extends ClickableSwitchPreference so the title can wrap. The parent binds the row and sets the
 * switch's enabled state first. Then the title is allowed two lines and cut with a trailing
 * ellipsis beyond that.
 */
package com.torsario.base.widget.preference;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceViewHolder;

import org.jetbrains.annotations.NotNull;

public class TwoLineClickableSingleSwitchPreference extends ClickableSwitchPreference {

    public TwoLineClickableSingleSwitchPreference(Context context) {
        this(context, null);
    }

    public TwoLineClickableSingleSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The call is skipped when the bound layout has no view with the platform title id, so
        // custom layouts without one still bind.
        TextView title = (TextView) holder.findViewById(android.R.id.title);
        if(title!=null){
            title.setSingleLine(false);
            title.setMaxLines(2);
            title.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
