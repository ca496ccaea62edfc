/*
 * Switch preference row that also shows a state text and a badge. setState and updateBadge store
 * their values and apply them right away if the row is bound, and onBindViewHolder applies the
 * stored values again each time the row is bound.
 */
package com.sytatro.OSV8.OS8_6.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import com.sh.smart.caller.R;
import com.torsario.base.widget.preference.TwoLineSwitchPreference;
import com.transsion.widgetslib.view.BadgeView;

import unnamed.AppLogger;

public class OS15StatePreference extends TwoLineSwitchPreference {

    private BadgeView badgeView;
    private TextView mStateText;
    private String mState;
    /**
     * Integer so that null means updateBadge was never called, leaving the badge as the layout
     * inflated it.
     */
    private Integer mBadgeVisibility;

    public OS15StatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIconSpaceReserved(false);
    }

    public OS15StatePreference(Context context) {
        super(context);
        setIconSpaceReserved(false);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // Views are looked up again on every bind because the holder, and therefore the views, can
        // change between binds.
        badgeView = (BadgeView) holder.findViewById(R.id.badgeView);
        AppLogger.e("OS15StatePreference"," updateBadge onBindViewHolder badgeView "+badgeView);
        if (badgeView != null && mBadgeVisibility != null) {
            badgeView.setVisibility(mBadgeVisibility);
        }
        mStateText = (TextView) holder.findViewById(R.id.state);
        if (mStateText != null) {
            mStateText.setText(mState);
        }
    }

    /**
     * Left empty, so a click on the row does nothing in this class.
     */
    @Override
    public void onClick() {

    }


    public void setState(String state) {
        AppLogger.e("OS15StatePreference", " setState state " + state+" mStateText "+mStateText);
        if (mStateText != null) {
            mStateText.setText(state);
        }
        // Stored even when the view is not bound yet, so the next bind shows it.
        this.mState = state;
    }

    /**
     * Takes a View visibility constant. The value is kept and applied again on each bind.
     */
    public void updateBadge(int visible){

        AppLogger.e("OS15StatePreference"," updateBadge visibility "+visible+" badgeView "+badgeView);
        mBadgeVisibility = visible;
        // Before the first bind only the stored value changes.
        if(badgeView==null){
            return;
        }
        badgeView.setVisibility(visible);
    }
}
