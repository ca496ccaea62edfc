/*
 * Preference row that shows on or off for one of three call gestures, selected by comparing its
 * key with string resources. getState reads the matching System or Global setting, where 1 means
 * on, and the value is shown on bind or when update is called. A click opens the gesture's own
 * settings screen if an activity handles its action, and otherwise opens the intent from
 * IntentFactory.
 */
package com.sytatro.OSV8.OS8_6.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import com.sh.smart.caller.R;
import com.torsario.base.widget.preference.TwoLineSwitchPreference;

import java.util.List;

import unnamed.IntentFactory;
import unnamed.IntentExtras;

public class OS86StatePreference extends TwoLineSwitchPreference {

    private TextView mStateText;

    public OS86StatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIconSpaceReserved(false);
    }


    /**
     * True when at least one activity matches the bare action with the default-only flag.
     */
    public boolean isIntentExisting(Context context, String action) {
        Intent intent = new Intent(action);
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfoList.size() > 0) {
            return true; // 已安装支持该 Intent-Filter ACTION 的 Activity
        }
        return false;
    }

    /**
     * Returns null when the key matches none of the three or when no activity handles the matching
     * action; only the gesture-answer intent gets the extras from IntentExtras.
     */
    private Intent checkAction() {
        Intent intent = null;
        if (TextUtils.equals(getKey(), getContext().getString(R.string.flip_mute_key))) {
            if (isIntentExisting(getContext(), "TRAN_ACTION_FLIP_MUTE")) {
                intent = new Intent("TRAN_ACTION_FLIP_MUTE");
            }
        } else if (TextUtils.equals(getKey(), getContext().getString(R.string.gesture_answer_key))) {
            if (isIntentExisting(getContext(), "TRAN_ACTION_CALL_GESTURE")) {
                intent = new Intent("TRAN_ACTION_CALL_GESTURE");
                IntentExtras.addExtras(intent);
            }
        } else if (TextUtils.equals(getKey(), getContext().getString(R.string.raise_to_ear_key))) {
            if (isIntentExisting(getContext(), "TRAN_ACTION_RAISE_ANSWER")) {
                intent = new Intent("TRAN_ACTION_RAISE_ANSWER");
            }
        }
        return intent;
    }


    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        mStateText = (TextView) holder.findViewById(R.id.state);
        if (mStateText != null) {
            // Shows the state read from settings at bind time.
            mStateText.setText(getState() ? R.string.on : R.string.off);
        }
    }

    @Override
    public void onClick() {
        // A null from checkAction selects the fallback intent; a failing startActivity is caught
        // and printed, so the click has no effect.
        Intent intent = checkAction() != null ? checkAction() : IntentFactory.getInstance().microIntelligenceIntent(getContext());
        try{
            getContext().startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * An unknown key, or a setting that is missing and so defaults to 0, gives false; the
     * gesture-answer setting is read from the Global table, the other two from System.
     */
    private boolean getState() {
        boolean result = false;
        if (TextUtils.equals(getKey(), getContext().getString(R.string.flip_mute_key))) {
            result = Settings.System.getInt(getContext().getContentResolver(), "os_action_flip_mute", 0) == 1;
        } else if (TextUtils.equals(getKey(), getContext().getString(R.string.raise_to_ear_key))) {
            result = Settings.System.getInt(getContext().getContentResolver(), "os_action_smart_answer", 0) == 1;
        } else if (TextUtils.equals(getKey(), getContext().getString(R.string.gesture_answer_key))) {
            result = Settings.Global.getInt(getContext().getContentResolver(), "gesture_answer_status", 0) == 1;
        }
        return result;
    }

    /**
     * Reads the settings again so the text can be refreshed without a new bind; it has no effect
     * before the first bind.
     */
    public void update() {
        if (mStateText != null) {
            mStateText.setText(getState() ? R.string.on : R.string.off);
        }
    }

}
