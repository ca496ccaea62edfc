/*
 * Shows a preference row with a badge whose visibility can be changed at any time, and a title
 * that may wrap to two lines. updateBadge stores the requested visibility and applies it to the
 * last bound badge if there is one. onBindViewHolder reapplies the stored value to the badge it
 * finds, so a recycled row shows the latest state. When RomInfo.isHios() returns true, a nonzero
 * backgroundRes replaces the row's background on each bind.
 */
package com.torsario.base.widget.preference;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.torsario.base.R;
import com.transsion.widgetslib.view.BadgeView;

import org.jetbrains.annotations.NotNull;

import unnamed.RomInfo;

public class TwoLineBadgePreference extends Preference {

    public BadgeView badgeView;

    /**
     * Zero means no override. Any other value is used as a background resource id, but only at
     * bind time and only when RomInfo.isHios() is true.
     */
    public int backgroundRes = 0;

    /**
     * Stays null until updateBadge is first called, so binds before then leave the badge
     * visibility as the layout defines it.
     */
    private Integer badgeVisibility;

    public TwoLineBadgePreference(Context context) {
        this(context, null);
    }

    public TwoLineBadgePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes effect on the next bind only; a row already on screen keeps its current background.
     */
    public void setBackgroundRes(int res) {
        backgroundRes = res;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        badgeView = (BadgeView) holder.findViewById(R.id.badgeView);
        if (badgeView != null && badgeVisibility != null) {
            badgeView.setVisibility(badgeVisibility);
        }
        // The title is given up to two lines and ends with an ellipsis past that. A missing title
        // view is skipped.
        TextView title = (TextView) holder.findViewById(android.R.id.title);
        if(title!=null){
            title.setSingleLine(false);
            title.setMaxLines(2);
            title.setEllipsize(TextUtils.TruncateAt.END);
        }

        if (RomInfo.isHios()) {
            View itemView = holder.itemView;
            if (backgroundRes != 0) {
                itemView.setBackgroundResource(backgroundRes);
            }
        }
    }

    public void updateBadge(int visibility) {
        // The value is kept and applied again on each bind.
        badgeVisibility = visibility;
        if (badgeView == null) return;
        badgeView.setVisibility(visibility);
    }
}
