/*
 * Lets a plain preference title span two lines instead of one. On every bind, after the base class
 * fills in the row, the title's single-line mode is turned off, it is capped at two lines, and
 * longer text ends with an ellipsis.
 */
package com.torsario.base.widget.preference;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import org.jetbrains.annotations.NotNull;

public class TwoLinePreference extends Preference {

    public TwoLinePreference(Context context) {
        this(context, null);
    }

    public TwoLinePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The null check covers layouts that have no view with the platform title id; such rows
        // bind normally, just without wrapping.
        TextView title = (TextView) holder.findViewById(android.R.id.title);
        if(title!=null){
            title.setSingleLine(false);
            title.setMaxLines(2);
            title.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
