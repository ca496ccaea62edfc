/*
 * A bottom-anchored guide screen that plays a frame animation and swaps its caption in step with
 * it. start launches the activity and stores the guide text in a static field. onCreate applies
 * the theme, inflates the layout and begins a Timer whose ticks send a message to a main-thread
 * Handler. The Handler checks which animation frame is showing: on the first two frames it shows
 * the icon and the app label, and on any other frame it hides the icon and shows the guide text.
 * onStop halts the animation, the timer and any queued messages.
 */
package com.torsario.ULife.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torsario.ULife.OS.OSOption;
import com.torsario.ULife.OS.ULifeThemeMgr;
import com.torsario.ulife.R;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.ThemeResolver;
import unnamed.DensityUtil;

public class PermissionGuideActivity extends AppCompatActivity{
    private static int UPDATE_TASK = 1;

    private AnimationDrawable mAnimDrawable;
    private ImageView mAnimVIew;
    private ImageView mImg;
    private TextView mText;
    private TextView mTitle;
    private Timer mTimer;
    private TimerTask mTask;
    private Handler mHandler;
    private int maxDuration;
    private static String guideText;

    /**
     * This returns the longest frame duration, capped at 1000 ms. For frames of 300 and 800 ms it
     * returns 800, and for a 1500 ms frame it returns 1000. maxDuration starts at 0 and keeps its
     * value between calls.
     */
    private int getMaxDuration() {
        for (int i = 0; i < mAnimDrawable.getNumberOfFrames(); i++) {
            if (maxDuration < mAnimDrawable.getDuration(i)) {
                maxDuration = mAnimDrawable.getDuration(i);
            }
        }
        return Math.min(maxDuration, 1000);
    }

    public static void start(Context context, String text) {
        Intent intent = new Intent(context, PermissionGuideActivity.class);
        // With NO_HISTORY the guide is dropped from the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
        // guideText is static, so it holds the text from the latest call, and the handler reads it
        // only when it updates the caption.
        guideText = text;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme has to be set before setContentView so that the inflated views pick it up.
        if (!TextUtils.equals(OSOption.getOSType(), OSOption.DEF_APP_THEME)) {
            this.setTheme(ULifeThemeMgr.getDialogActivityThemeRes());
        }

        ThemeResolver.apply(this);

        this.setContentView(R.layout.perssion_guide_activity);

        getWindow().setGravity(Gravity.BOTTOM);

        // navigation_mode 2: gesture navigation
        if (Settings.Secure.getInt(getContentResolver(), "navigation_mode", 0) == 2) {
            // Under gesture navigation the bottom-gravity window is raised by 36dp.
            getWindow().getAttributes().y = DensityUtil.dpToPx(36f);
        }

        mAnimVIew = findViewById(R.id.anim);
        mImg = findViewById(R.id.ps_guide_img);
        mText = findViewById(R.id.ps_guide_text);
        mTitle = findViewById(R.id.ps_title);
        mTitle.setText(R.string.permission_guide_tip);

        // The layout's anim ImageView must hold an AnimationDrawable, or this cast throws.
        mAnimDrawable = (AnimationDrawable) mAnimVIew.getDrawable();
        mImg.setImageDrawable(this.getDrawable(R.mipmap.permisson_guide_icon));
        mTimer = new Timer();
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == UPDATE_TASK) {
                    // The text can trail a frame change by up to one tick, because the state is
                    // sampled only when a tick arrives.
                    if (mAnimDrawable.getFrame(0) == mAnimDrawable.getCurrent() ||
                            mAnimDrawable.getFrame(1) == mAnimDrawable.getCurrent()) {
                        mImg.setVisibility(View.VISIBLE);
                        mText.setText(R.string.applicationLabel);
                    } else {
                        mImg.setVisibility(View.GONE);
                        mText.setText(guideText);
                    }
                }
            }
        };
        mTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(UPDATE_TASK);
            }
        };
        // Timer.schedule rejects a period of zero, so the animation needs at least one frame with
        // a positive duration.
        mTimer.schedule(mTask, 0, getMaxDuration());

        // Posting to the view delays the start until the view has been attached and laid out.
        mAnimVIew.post(()->mAnimDrawable.start());

    }

    @Override
    public void onStop() {
        super.onStop();
        mAnimDrawable.stop();

        if (mTimer != null) {
            mTimer.cancel();
        }
        // Clearing queued messages keeps ticks already sent by the timer from changing the views
        // after the activity stops.
        mHandler.removeMessages(UPDATE_TASK);
    }
}
