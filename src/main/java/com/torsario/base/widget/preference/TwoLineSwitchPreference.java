/*
 * Gives a standard switch preference a title of up to two lines. Each bind first runs the base
 * switch binding, then turns off single-line mode on the title, limits it to two lines and ends
 * any longer text with an ellipsis.
 */
package com.torsario.base.widget.preference;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreference;

import org.jetbrains.annotations.NotNull;

public class TwoLineSwitchPreference extends SwitchPreference {

    public TwoLineSwitchPreference(Context context) {
        this(context, null);
    }

    public TwoLineSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // A layout without the platform title id yields null, and the wrapping change is then
        // skipped rather than failing the bind.
        TextView title = (TextView) holder.findViewById(android.R.id.title);
        if(title!=null){
            title.setSingleLine(false);
            title.setMaxLines(2);
            title.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
