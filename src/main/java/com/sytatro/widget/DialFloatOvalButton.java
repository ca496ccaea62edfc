/*
 * A compound button that inflates a SIM card item, shows a number from an XML attribute as the SIM
 * tag, and forwards taps on its inner root view to an optional callback.
 */
package com.sytatro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.smart.caller.R;

public class DialFloatOvalButton extends RelativeLayout {

    public TextView simTag;
    public RelativeLayout floatButtonRoot;
    public RootClickListener onRootClickListener;

    public DialFloatOvalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.duo_sim_card_item, this);
        simTag = findViewById(R.id.duo_sim_card_tag);
        floatButtonRoot = findViewById(R.id.float_btn_root);

        // Reads the first styleable attribute as an int, 1 if absent; the TypedArray is recycled
        // once the value is taken.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.android.dialer.R.styleable.DialFloatOvalButton);
        int aInt = typedArray.getInt(0, 1);
        typedArray.recycle();
        simTag.setText(String.valueOf(aInt));
        setGravity(Gravity.CENTER);
        // Taps on the inner root are forwarded only when a listener is set, so with no listener a
        // tap does nothing.
        floatButtonRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRootClickListener != null) {
                    onRootClickListener.onClick();
                }
            }
        });
    }

    public void setOnRootClickListener(RootClickListener listener) {
        onRootClickListener = listener;
    }

    /**
     * Replaces the number shown in the tag after construction.
     */
    public void setSimTag(int aInt) {
        simTag.setText(String.valueOf(aInt));
    }

    /**
     * Callback with no arguments, run for taps on the inner root view.
     */
    public interface RootClickListener {
        void onClick();
    }
}
