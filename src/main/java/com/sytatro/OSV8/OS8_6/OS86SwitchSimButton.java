/*
 * Builds a centred SIM-select button by inflating a layout that holds a dial icon, picking icon
 * one or two from a styled attribute, and forwarding taps on the whole view to one callback.
 * setAllow and setDisabled tint the icon white or a disabled colour. They tint only when the
 * icon's tag was set to false, so icons tagged true or never tagged keep their own colours.
 */
package com.sytatro.OSV8.OS8_6;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sh.smart.caller.R;

import unnamed.DebugFlags;
import unnamed.AppSubcomponent;

public class OS86SwitchSimButton extends RelativeLayout {

    private final ImageView mDialIcon;
    private final Context context;
    private onRootClickListener listener;

    public OS86SwitchSimButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.switch_sim_button_layout, this);
        mDialIcon = findViewById(R.id.dial_icon);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.android.dialer.R.styleable.OS86SwitchSimButton);
        // Reads index 0 of the styleable with a default of 1. A value of 1 picks the one icon, 2
        // picks the two icon, and any other value leaves the inflated layout's icon as it is.
        int type = typedArray.getInt(0, 1);

        typedArray.recycle();

        if (type == 1) {
            mDialIcon.setImageResource(AppSubcomponent.fromContext(mDialIcon.getContext()).getTheme().resolveAttr(R.attr.ic_phone_dial_one_icon));
        } else if (type == 2) {
            mDialIcon.setImageResource(AppSubcomponent.fromContext(mDialIcon.getContext()).getTheme().resolveAttr(R.attr.ic_phone_dial_two_icon));
        }

        setGravity(Gravity.CENTER);
        // The listener field is read at tap time, so it may be set after construction; taps before
        // that do nothing.
        setOnClickListener(rootView -> {
            if (this.listener != null) {
                this.listener.onClick();
            }
        });
    }

    public interface onRootClickListener {
        void onClick();
    }


    public void setAllow() {
        if (mDialIcon != null) {
            // A null tag skips tinting, and a non-null tag is cast to Boolean. setDefIcon in the
            // switch layout tags false, enabling the tint, and setWifiIcon tags true, which blocks
            // it.
            if (mDialIcon.getTag() != null && !(Boolean) mDialIcon.getTag()) {
                if (!DebugFlags.isIconTintDisabled(getContext())) {
                    mDialIcon.setColorFilter(context.getColor(R.color.white));
                }
            }
        }
    }

    public void setDisabled() {
        if (mDialIcon != null) {
            if (mDialIcon.getTag() != null && !(Boolean) mDialIcon.getTag()) {
                if (!DebugFlags.isIconTintDisabled(getContext())) {
                    mDialIcon.setColorFilter(context.getColor(R.color.disble_sim_tag));
                }
            }
        }
    }

    public void setOnRootClickListener(onRootClickListener listener) {
        this.listener = listener;
    }
}
