/*
 * Builds a radio button whose button drawable is a state list of custom drawables, and animates
 * between the checked and unchecked ones. During construction, init installs the drawables from
 * getRadioDrawables, unless XML sets android:button. It then picks the current drawable from the
 * checked state. After that, setChecked swaps mCurrentDrawable and calls transitionFrom on the new
 * one, except during a short window after init. Setting any other button drawable clears the two
 * animated drawables, which turns animation off.
 */
package com.transsion.widgetslib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.transsion.widgetslib.R;

import unnamed.AnimatedRadioState;
import unnamed.OsSkinUtils;
import unnamed.DebugLog;
import unnamed.RadioButtonDrawable;
import unnamed.RadioDrawables;

/**
 * Radio button that animates between its checked and unchecked drawables.
 */
public class OSRadioButton extends RadioButton {

    public static final String TAG = OSRadioButton.class.getSimpleName();

    // checked/normal drawable
    private AnimatedRadioState mCheckedDrawable, mNormalDrawable;
    // state list drawable used as the button drawable
    private StateListDrawable mStateListDrawable;
    // the drawable currently shown for the checked state
    private AnimatedRadioState mCurrentDrawable;
    // init state prevent animation
    private boolean mIsInit = true;

    public OSRadioButton(Context context) {
        super(context);
        init(null);
    }

    public OSRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public OSRadioButton(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * StateListDrawable uses the first entry whose state set matches, so order matters: checked
     * and enabled gives the animated checked drawable, checked and disabled the tinted end
     * drawable, unchecked and disabled the tinted start drawable, and the final empty set catches
     * everything else, such as unchecked and enabled.
     */
    public static RadioDrawables getRadioDrawables(Context context) {
        RadioDrawables result = new RadioDrawables();
        final StateListDrawable stateListDrawable = new StateListDrawable();
        RadioButtonDrawable checkedDrawable =
                RadioButtonDrawable.create(context, true);
        stateListDrawable.addState(new int[] {
                android.R.attr.state_checked,
                android.R.attr.state_enabled
        }, checkedDrawable);
        Drawable endDrawable =
                ContextCompat.getDrawable(context, R.drawable.os_radio_drawable_end_checked);
        // If the resource resolves to null this entry is skipped, so a checked, disabled button
        // falls through to the last entry and shows the unchecked drawable.
        if (endDrawable != null) {
            endDrawable.setTint(OsSkinUtils.getAttrColor(context, R.attr.os_platform_disabled_color, R.color.os_platform_disabled_color_hios));
            stateListDrawable.addState(new int[] {
                    android.R.attr.state_checked,
                    -android.R.attr.state_enabled
            }, endDrawable);
        }

        Drawable startDrawable =
                ContextCompat.getDrawable(context, R.drawable.os_radio_drawable_start_unchecked);
        if (startDrawable != null) {
            startDrawable.setTint(context.getColor(R.color.os_gray_tertiary_color));
            stateListDrawable.addState(new int[] {
                    -android.R.attr.state_checked,
                    -android.R.attr.state_enabled
            }, startDrawable);
        }

        RadioButtonDrawable uncheckedDrawable =
                RadioButtonDrawable.createUnchecked(context);
        // An empty state set matches any state, so it must be added last or it would hide every
        // entry added after it.
        stateListDrawable.addState(new int[0], uncheckedDrawable);

        result.setStateListDrawable(stateListDrawable);
        result.setCheckedDrawable(checkedDrawable);
        result.setNormalDrawable(uncheckedDrawable);
        return result;
    }

    private void init(@Nullable AttributeSet attrs) {
        // Stays -1 when android:button is absent, including when attrs is null from the
        // one-argument constructor.
        int resId = -1;
        if (attrs != null) {
            resId = attrs.getAttributeResourceValue(
                    "http://schemas.android.com/apk/res/android",
                    "button", -1);
        }

        // The custom drawables are used only when no explicit android:button was given; otherwise
        // all drawable fields stay null and setChecked never animates.
        if (resId == -1) {
            // Clear the background.
            setBackground(null);
            initDrawable();

            // Seeds the starting drawable from the checked state the button already has, so the
            // first setChecked compares against the right one.
            if (isChecked()) {
                mCurrentDrawable = mCheckedDrawable;
            } else {
                mCurrentDrawable = mNormalDrawable;
            }

            // Allow animations 150 ms after initialization.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIsInit = false;
                }
            }, 150);
        }
    }

    private void initDrawable() {
        RadioDrawables drawables = getRadioDrawables(getContext());
        if (drawables.getStateListDrawable() != null) {
            mStateListDrawable = drawables.getStateListDrawable();
            // The button drawable is set before the checked and normal drawables are stored, since
            // the setButtonDrawable override clears those two whenever the drawable differs from
            // mStateListDrawable.
            setButtonDrawable(mStateListDrawable);
        }
        // The instanceof checks leave a field null when the returned drawable is not a
        // RadioButtonDrawable, which makes setChecked skip animation.
        if (drawables.getCheckedDrawable() instanceof RadioButtonDrawable) {
            mCheckedDrawable = drawables.getCheckedDrawable();
        }

        if (drawables.getNormalDrawable() instanceof RadioButtonDrawable) {
            mNormalDrawable = drawables.getNormalDrawable();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stop any running drawable animation.
        if (mCurrentDrawable != null) {
            mCurrentDrawable.stop();
        }
    }

    @Override
    public void setButtonDrawable(@Nullable Drawable d) {
        super.setButtonDrawable(d);
        // Any drawable other than the state list, including null, clears both animated drawables
        // so setChecked stops animating; mCurrentDrawable keeps its value.
        if (d != mStateListDrawable) {
            mCheckedDrawable = null;
            mNormalDrawable = null;
        }
    }

    /**
     * Returns right after the superclass call when the drawables are not yet stored by init or
     * were cleared by a custom button drawable.
     */
    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        DebugLog.debug(TAG, "setChecked, checked: " + checked + ", getParent: " + getParent() + ", obj: " + OSRadioButton.this);
        // Only animate when all drawables are initialized.
        if (mCurrentDrawable == null
                || mCheckedDrawable == null
                || mNormalDrawable == null) {
            return;
        }

        // Repeating the current value, such as setChecked(true) on a checked button, changes
        // nothing beyond the superclass call.
        if (checked && mCurrentDrawable == mCheckedDrawable) {
            // Switch to checked state, but has already checked.
            DebugLog.debug(TAG, "setChecked, 111111: mCurrentDrawable: " + mCheckedDrawable);
            return;
        }

        if (!checked && mCurrentDrawable == mNormalDrawable) {
            // Switch to unchecked state, but has already unchecked.
            DebugLog.debug(TAG, "setChecked, 222222: mCurrentDrawable: " + mNormalDrawable);
            return;
        }

        // Example: unchecked, so mCurrentDrawable is mNormalDrawable; setChecked(true) stores
        // mCheckedDrawable and, once mIsInit is false, calls
        // mCheckedDrawable.transitionFrom(mNormalDrawable).
        AnimatedRadioState previousDrawable = mCurrentDrawable;
        mCurrentDrawable = checked ? mCheckedDrawable : mNormalDrawable;
        if (!mIsInit) {
            mCurrentDrawable.transitionFrom(previousDrawable);
        }
        // Clearing the flag here means later swaps animate even if the 150 ms callback has not run
        // yet.
        mIsInit = false;
    }

}
