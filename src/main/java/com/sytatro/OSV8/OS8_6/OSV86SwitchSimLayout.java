/*
 * Holds two SIM buttons and reports taps as slot 0 or 1 to one listener. initDefSim hides the
 * layout on single-SIM devices; otherwise it posts a width animation that widens the default SIM's
 * button. disabledSim and updateSim swap backgrounds and enabled state, and setDefIcon and
 * setWifiIcon set icon tags that decide whether the button tinting in those calls applies.
 */
package com.sytatro.OSV8.OS8_6;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sh.smart.caller.R;
import com.torsario.base.main.DialerImsMmTelManager;

import unnamed.LayoutOverrides;
import unnamed.DebugFlags;
import unnamed.AppSubcomponent;
import unnamed.BackEaseOutInterpolator;
import unnamed.DensityUtil;

public class OSV86SwitchSimLayout extends LinearLayout {

    private final OS86SwitchSimButton mSim1;
    private final OS86SwitchSimButton mSim2;

    /**
     * Last target widths, kept so that repeated calls with the same targets skip the animation.
     * Both start at 0.
     */
    private int showSim1EndWidth;
    private int showSim2EndWidth;

    private OnSimBtnClickListener mListener;
    private final Context context;

    public OSV86SwitchSimLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(LayoutOverrides.getInstance().selectLayout(context, R.layout.switch_sim_layout, R.layout.switch_sim_layout_flip), this);
        mSim1 = findViewById(R.id.switch_sim1);
        mSim1.setContentDescription(getContext().getString(R.string.sim_1_dial));
        mSim2 = findViewById(R.id.switch_sim2);
        mSim2.setContentDescription(getContext().getString(R.string.sim_2_dial));

        mSim1.setOnRootClickListener(new OS86SwitchSimButton.onRootClickListener() {
            @Override
            public void onClick() {
                // Tap on the first button reports 0 and the second reports 1.
                // setSimBtnClickListener must have been called before the first tap.
                mListener.onSimBtnClick(0);
            }
        });

        mSim2.setOnRootClickListener(new OS86SwitchSimButton.onRootClickListener() {
            @Override
            public void onClick() {
                mListener.onSimBtnClick(1);
            }
        });
    }

    private void setDefSim(boolean showDualSim, int defSimId, boolean isFollowingSim) {
        setScaleUp(showDualSim, defSimId,isFollowingSim);
    }

    /**
     * sim卡按钮扩散
     */
    private void setScaleUp(boolean showDualSim, int defSimId, boolean isFollowingSim) {
        // Just default.
        int endWidth1 = 213;
        int endWidth2 = 213;
        int parentWidth = 426;

        // Picks base widths. Following-SIM mode gives 64dp per button in 128dp, compact layout
        // keeps the raw 213/426 pixels, and otherwise each button gets 80dp of 160dp.
        if (isFollowingSim) {
            endWidth1 = DensityUtil.dpToPx(64);
            endWidth2 = DensityUtil.dpToPx(64);
            parentWidth = DensityUtil.dpToPx(128);
        } else if (DebugFlags.isCompactLayout(context)) {
            parentWidth = 426;
        } else {
            // Normal width.
            endWidth1 = DensityUtil.dpToPx(context, 80);
            endWidth2 = DensityUtil.dpToPx(context, 80);
            parentWidth = DensityUtil.dpToPx(context, 160);
        }

        // Default id 1 gives the first button 58% of parentWidth. For example, 426 px gives (int)
        // 247.08 = 247 and (int) 178.92 = 178. Id 2 mirrors this, and any other id keeps the equal
        // base widths.
        if (defSimId == 1) {
            endWidth1 = (int) (parentWidth * 0.58);
            endWidth2 = (int) (parentWidth * 0.42);
        } else if (defSimId == 2) {
            endWidth1 = (int) (parentWidth * 0.42);
            endWidth2 = (int) (parentWidth * 0.58);
        }

        // Because the fields start at 0, the first call animates unless both targets are 0.
        if (showSim1EndWidth == endWidth1 && showSim2EndWidth == endWidth2) {
            return;
        }

        showSim1EndWidth = endWidth1;
        showSim2EndWidth = endWidth2;

        LinearLayout.LayoutParams params1 = (LayoutParams) mSim1.getLayoutParams();
        // Animates from whatever width the params currently hold, not from the last target, so an
        // interrupted animation resumes from its mid-point.
        ValueAnimator sim1Animator = ValueAnimator.ofFloat(params1.width, endWidth1);
        sim1Animator.setInterpolator(new BackEaseOutInterpolator());
        sim1Animator.addUpdateListener(animation -> {
            // Writing the width back through setLayoutParams on each frame makes the button lay
            // out again at the new size.
            params1.width = (int) (float) animation.getAnimatedValue();
            mSim1.setLayoutParams(params1);
        });

        LinearLayout.LayoutParams params2 = (LayoutParams) mSim2.getLayoutParams();
        ValueAnimator sim2Animator = ValueAnimator.ofFloat(params2.width, endWidth2);
        sim2Animator.setInterpolator(new BackEaseOutInterpolator());
        sim2Animator.addUpdateListener(animation -> {
            params2.width = (int) (float) animation.getAnimatedValue();
            mSim2.setLayoutParams(params2);
        });

        AnimatorSet set = new AnimatorSet();
        // Both buttons resize in parallel over 360 ms.
        set.playTogether(sim1Animator, sim2Animator);
        set.setDuration(360);
        set.start();
    }

    /**
     * Slot 0 disables the first button and slot 1 the second; any other value changes nothing. The
     * icon is tinted grey only when its tag is false.
     */
    public void disabledSim(int simSlot) {
        if (simSlot == 0) {
            if (mSim1 != null) {
                mSim1.setBackgroundResource(R.drawable.dial_pad_left_switch_pkg_disabled);
                mSim1.setEnabled(false);
                mSim1.setDisabled();
            }
        }

        if (simSlot == 1) {
            if (mSim2 != null) {
                mSim2.setBackgroundResource(R.drawable.dial_pad_right_switch_pkg_disabled);
                mSim2.setEnabled(false);
                mSim2.setDisabled();
            }
        }
    }

    /**
     * Argument order differs from setScaleUp: simTag becomes defSimId and isSupportWhatsApp
     * becomes isFollowingSim. The resize is posted to the UI queue, so it runs after this call
     * returns rather than inside it.
     */
    public void initDefSim(boolean isDual, boolean setDefault, int simTag, boolean isSupportWhatsApp) {
        if (!isDual) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            post(new Runnable() {
                @Override
                public void run() {
                    setDefSim(setDefault, simTag, isSupportWhatsApp);
                }
            });
        }
    }

    /**
     * Restores the themed one/two icons and tags them false, which lets setAllow and setDisabled
     * tint them again.
     */
    public void setDefIcon() {
        if (mSim1 != null) {
            ImageView imageView1 = mSim1.findViewById(R.id.dial_icon);
            imageView1.setImageResource(AppSubcomponent.fromContext(mSim1.getContext()).getTheme().resolveAttr(R.attr
                    .ic_phone_dial_one_icon));
            imageView1.setTag(false);
        }
        if (mSim2 != null) {
            ImageView imageView2 = mSim2.findViewById(R.id.dial_icon);
            imageView2.setImageResource(AppSubcomponent.fromContext(mSim2.getContext()).getTheme().resolveAttr(R.attr
                    .ic_phone_dial_two_icon));
            imageView2.setTag(false);
        }
    }


    public interface OnSimBtnClickListener {
        void onSimBtnClick(int dialId);
    }

    public void setSimBtnClickListener(OnSimBtnClickListener listener) {
        mListener = listener;
    }

    /**
     * The slot check uses 0/1 while the capability query receives 1/2. A matching button gets the
     * VoWiFi icon tagged true, so later enable or disable calls leave its colour alone.
     */
    public void setWifiIcon() {
        if (mSim1 != null) {
            if (DebugFlags.isSimSlotActive(0) && DialerImsMmTelManager.isVolteCapableForSub(1)) {
                ImageView imageView = mSim1.findViewById(R.id.dial_icon);
                imageView.setImageResource(R.drawable.ic_phone_dial_vowifi);
                imageView.setTag(true);
            }
        }
        if (mSim2 != null) {
            if (DebugFlags.isSimSlotActive(1) && DialerImsMmTelManager.isVolteCapableForSub(2)) {
                ImageView imageView = mSim2.findViewById(R.id.dial_icon);
                imageView.setImageResource(R.drawable.ic_phone_dial_vowifi);
                imageView.setTag(true);
            }
        }
    }


    /**
     * 重新可以选择sim卡
     */
    public void updateSim() {
        // Undoes disabledSim for both buttons: enabled backgrounds, enabled state, and a white
        // tint for icons tagged false.
        if (mSim1 != null) {
            mSim1.setBackgroundResource(R.drawable.caller_dial_pad_left_switch_btn);
            mSim1.setEnabled(true);
            mSim1.setAllow();
        }

        if (mSim2 != null) {
            mSim2.setBackgroundResource(R.drawable.caller_dial_pad_right_switch_btn);
            mSim2.setEnabled(true);
            mSim2.setAllow();
        }
    }
}
