package com.sytatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

/**
 * A row with a switch beside a clickable body: the switch and the body report to a
 * {@link CallTimeReminderListener} on their own (the body opens the choice, the switch turns it
 * on or off).
 */
public class TranPreference extends Preference {

    /** Told when the row's switch changes, its body is clicked, or it is bound again. */
    public interface CallTimeReminderListener {
        void onCallTimeReminderChanged(boolean checked, Preference preference);

        void onRemindPreferenceClicked(Preference preference);

        void onRemindPreferenceRefresh(Preference preference);
    }

    /** Actions of a row with a switch and two click targets. */
    public interface OnItemActionListener {
        void onSwitchChanged(boolean checked, Preference preference);

        void onPrimaryClick(Preference preference);

        void onSecondaryClick(Preference preference);
    }

    private CallTimeReminderListener callTimeReminderListener;
    private CompoundButton switchView;
    private boolean switchChecked;

    public TranPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallTimeReminderListener(CallTimeReminderListener listener) {
        callTimeReminderListener = listener;
    }

    public void setSwitchChecked(boolean checked) {
        switchChecked = checked;
        if (switchView != null) {
            switchView.setOnCheckedChangeListener(null);
            switchView.setChecked(checked);
            switchView.setOnCheckedChangeListener(this::onSwitchToggled);
        }
    }

    public boolean isSwitchChecked() {
        return switchChecked;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        switchView = (CompoundButton) holder.findViewById(android.R.id.switch_widget);
        if (switchView != null) {
            switchView.setEnabled(isEnabled());
        }
        setSwitchChecked(switchChecked);
        if (callTimeReminderListener != null) {
            callTimeReminderListener.onRemindPreferenceRefresh(this);
        }
    }

    @Override
    protected void onClick() {
        if (callTimeReminderListener != null) {
            callTimeReminderListener.onRemindPreferenceClicked(this);
        }
    }

    private void onSwitchToggled(CompoundButton button, boolean checked) {
        switchChecked = checked;
        if (callTimeReminderListener != null) {
            callTimeReminderListener.onCallTimeReminderChanged(checked, this);
        }
    }
}
