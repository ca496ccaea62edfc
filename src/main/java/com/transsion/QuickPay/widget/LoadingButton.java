/*
 * A button-like frame that inflates a text label and a looping Lottie animation into itself.
 * executeLoading disables it, dims it and shows the animation, and stopLoading reverses all three.
 * Every enabled-state change, these two included, is reported to the optional OnEnableListener.
 */
package com.transsion.QuickPay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.transsion.quickpay.R;

public class LoadingButton extends FrameLayout {

    private TextView mText;

    private LottieAnimationView mAniView;

    public LoadingButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Passing this as the root attaches the layout's children directly to this FrameLayout, so
        // the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.loading_botton_layout, this);
        mAniView = findViewById(R.id.loading_layout_ani_view);
        mText = findViewById(R.id.loading_layout_tex);
        mAniView.loop(true);
    }

    /**
     * Call the animation and set the view to unusable state.
     */
    public void executeLoading() {
        setEnabled(false);
        mAniView.setVisibility(VISIBLE);
        mAniView.playAnimation();
    }

    public void setEnableListener(OnEnableListener listener) {
        mListener = listener;
    }

    private OnEnableListener mListener;



    public interface OnEnableListener {
        public void isEnable(boolean enable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The disabled state is drawn at half opacity, and the listener hears every change,
        // including those made by executeLoading and stopLoading.
        setAlpha(enabled ? 1f : 0.5f);
        if (mListener != null) {
            mListener.isEnable(enabled);
        }
    }

    public void setText(String des) {
        mText.setText(des);
    }

    public void stopLoading() {
        setEnabled(true);
        mAniView.cancelAnimation();
        mAniView.setVisibility(GONE);
    }
}
