/*
 * Builds, in code, a swipe control for answering or refusing an incoming call and relays the
 * outcome. init creates looping arrow hints, circular highlight backgrounds and icons, then lays a
 * full-size FoldableCallTouchView on top, which reports gestures back through CallTouchListener.
 * Move callbacks fade the arrow hints, and animation callbacks fade and scale the matching
 * background in or out. The three final callbacks forward to the AnswerListener and cancel the
 * hint and highlight animations. isVideo must be set before init, because it decides which
 * children are added and where the call animation sits.
 */
package com.torvavo.answer.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.sh.smart.caller.R;

import unnamed.DpConverter;
import unnamed.AppLogger;

public class FoldableCallControlView extends RelativeLayout implements FoldableCallTouchView.CallTouchListener {
    private static final String TAG = "FoldableCallControlView";

    private LottieAnimationView leftLottie;
    private LottieAnimationView rightLottie;
    private LottieAnimationView downLottie;

    private LottieAnimationView callLottie;
    private ImageView refuseIV;
    private ImageView videoCallIV;

    /**
     * Each highlight request replaces its set, so a later cancel always reaches the most recent
     * one.
     */
    private AnimatorSet callAnimatorSet;
    private AnimatorSet refuseAnimatorSet;
    private AnimatorSet otherAnimatorSet;

    private FoldableCallTouchView touchView;
    private AnswerListener mAnswerListener;

    /**
     * Read only inside init and copied into the touch view there; changing it afterwards has no
     * effect until init runs again.
     */
    public Boolean isVideo = false;

    private View callBG;
    private View refuseBG;
    private View otherBG;
    /**
     * Each flag records whether its background was last animated in. A hide request is ignored
     * unless the flag is set, so a background that was never shown is not faded.
     */
    private boolean isShowCallBG = false;
    private boolean isShowRefuseBG = false;
    private boolean isShowOtherBG = false;

    public FoldableCallControlView(Context context) {
        super(context);
    }

    public FoldableCallControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoldableCallControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FoldableCallControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Stops the three arrow hints, the call animation and any running highlight set. The null
     * checks let it run even if init stopped partway through.
     */
    private void onCancelLottie() {
        if (leftLottie != null) {
            leftLottie.cancelAnimation();
        }
        if (rightLottie != null) {
            rightLottie.cancelAnimation();
        }
        if (downLottie != null) {
            downLottie.cancelAnimation();
        }

        if (callLottie != null) {
            callLottie.cancelAnimation();
        }

        if (callAnimatorSet != null) {
            callAnimatorSet.cancel();

        }
        if (refuseAnimatorSet != null) {
            refuseAnimatorSet.cancel();

        }
        if (otherAnimatorSet != null) {
            otherAnimatorSet.cancel();
        }
    }

    /**
     * Can be called again to rebuild: removeAllViews drops the previous children first, so nothing
     * is duplicated. Any exception while building is caught and printed, which can leave only the
     * children added up to that point.
     */
    public void init(Context context) {
        try {
            removeAllViews();

            callAnimatorSet = new AnimatorSet();
            refuseAnimatorSet = new AnimatorSet();
            otherAnimatorSet = new AnimatorSet();

            leftLottie = new LottieAnimationView(context);
            leftLottie.setAnimation("foldable_answer_point.json");
            leftLottie.setRepeatCount(LottieDrawable.INFINITE);
            leftLottie.playAnimation();
            RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    (int) DpConverter.dpToPx(context, 12)
            );

            leftParams.addRule(CENTER_VERTICAL, TRUE);
            leftParams.addRule(ALIGN_PARENT_LEFT, TRUE);
            leftLottie.setLayoutParams(leftParams);
            addView(leftLottie);


            rightLottie = new LottieAnimationView(context);
            rightLottie.setAnimation("foldable_answer_point.json");
            rightLottie.setRepeatCount(LottieDrawable.INFINITE);
            rightLottie.playAnimation();
            // The same arrow asset is mirrored here for the right hint and turned 270 degrees
            // below for the down hint, so one file serves all three directions.
            rightLottie.setRotationY(180);
            RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    (int) DpConverter.dpToPx(context, 12)
            );

            rightParams.addRule(CENTER_VERTICAL, TRUE);
            rightParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
            rightLottie.setLayoutParams(rightParams);
            addView(rightLottie);

            downLottie = new LottieAnimationView(context);
            downLottie.setAnimation("foldable_answer_point.json");
            downLottie.setRepeatCount(LottieDrawable.INFINITE);
            downLottie.playAnimation();
            downLottie.setRotation(270);

            RelativeLayout.LayoutParams downParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    (int) DpConverter.dpToPx(context, 12)
            );

            downParams.addRule(CENTER_HORIZONTAL, TRUE);
            downParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
            downParams.bottomMargin = (int) DpConverter.dpToPx(context, 34);
            downLottie.setLayoutParams(downParams);

            // Each highlight background is 80 dp square with a -40 dp margin toward its edge, so
            // its center lands on the parent edge and only half of it is visible. The 24 dp icon
            // with an 8 dp margin spans 8 to 32 dp, centered at 20 dp inside that visible half.
            // The backgrounds start at alpha 0 until a highlight animation shows them.
            refuseBG = new View(context);
            refuseBG.setBackgroundResource(R.drawable.answer_refuse_btn_bg);
            refuseBG.setAlpha(0);
            RelativeLayout.LayoutParams refuseBgParams = new RelativeLayout.LayoutParams(
                    (int) DpConverter.dpToPx(context, 80),
                    (int) DpConverter.dpToPx(context, 80));
            refuseBgParams.addRule(CENTER_VERTICAL, TRUE);
            refuseBgParams.addRule(ALIGN_PARENT_LEFT, TRUE);
            refuseBgParams.leftMargin = (int) DpConverter.dpToPx(context, -40);
            refuseBG.setLayoutParams(refuseBgParams);
            addView(refuseBG);

            refuseIV = new ImageView(context);
            refuseIV.setImageResource(R.drawable.foldabel_refuse_icon);
            RelativeLayout.LayoutParams refuseIVParams = new RelativeLayout.LayoutParams(
                    (int) DpConverter.dpToPx(context, 24),
                    (int) DpConverter.dpToPx(context, 24));
            refuseIVParams.addRule(CENTER_VERTICAL, TRUE);
            refuseIVParams.addRule(ALIGN_PARENT_LEFT, TRUE);
            refuseIVParams.leftMargin = (int) DpConverter.dpToPx(context, 8);
            refuseIV.setLayoutParams(refuseIVParams);
            addView(refuseIV);

            callBG = new View(context);
            callBG.setBackgroundResource(R.drawable.answer_call_btn_bg);
            callBG.setAlpha(0);
            RelativeLayout.LayoutParams callBgParams = new RelativeLayout.LayoutParams(
                    (int) DpConverter.dpToPx(context, 80),
                    (int) DpConverter.dpToPx(context, 80));
            callBgParams.addRule(CENTER_VERTICAL, TRUE);
            callBgParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
            callBgParams.rightMargin = (int) DpConverter.dpToPx(context, -40);
            callBG.setLayoutParams(callBgParams);
            addView(callBG);

            videoCallIV = new ImageView(context);
            videoCallIV.setImageResource(R.drawable.foldabel_answer_video_hios);
            RelativeLayout.LayoutParams videoCallIVParams = new RelativeLayout.LayoutParams(
                    (int) DpConverter.dpToPx(context, 24),
                    (int) DpConverter.dpToPx(context, 24));
            videoCallIVParams.addRule(CENTER_VERTICAL, TRUE);
            videoCallIVParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
            videoCallIVParams.rightMargin = (int) DpConverter.dpToPx(context, 8);
            videoCallIV.setLayoutParams(videoCallIVParams);

            otherBG = new View(context);
            otherBG.setBackgroundResource(R.drawable.answer_call_btn_bg);
            otherBG.setAlpha(0);
            RelativeLayout.LayoutParams otherBgParams = new RelativeLayout.LayoutParams(
                    (int) DpConverter.dpToPx(context, 80),
                    (int) DpConverter.dpToPx(context, 80));
            otherBgParams.addRule(CENTER_HORIZONTAL, TRUE);
            otherBgParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
            otherBgParams.bottomMargin = (int) DpConverter.dpToPx(context, -40);
            otherBG.setLayoutParams(otherBgParams);

            callLottie = new LottieAnimationView(context);
            callLottie.setAnimation("foldable_answer.json");
            callLottie.setImageAssetsFolder("images/");
            callLottie.setRepeatCount(LottieDrawable.INFINITE);
            RelativeLayout.LayoutParams callParams = new RelativeLayout.LayoutParams(
                    (int) DpConverter.dpToPx(context, 24),
                    (int) DpConverter.dpToPx(context, 24));

            callParams.rightMargin = (int) DpConverter.dpToPx(context, 8);
            // In video mode the down arrow, video icon and bottom background join the layout and
            // the call animation sits at the bottom center. Otherwise those three views are built
            // but stay detached, and the call animation sits at the right edge.
            if (isVideo) {
                addView(downLottie);
                addView(videoCallIV);
                addView(otherBG);
                callParams.addRule(CENTER_HORIZONTAL, TRUE);
                callParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
            } else {
                // Playback starts only in the non-video layout, and only when an image assets
                // folder is set on the view.
                if (!TextUtils.isEmpty(callLottie.getImageAssetsFolder())) {
                    callLottie.playAnimation();
                }
                callParams.addRule(CENTER_VERTICAL, TRUE);
                callParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
            }
            callLottie.setLayoutParams(callParams);
            addView(callLottie);

            // Added last, so it lies above every other child and receives touches first. It
            // carries its own copy of isVideo taken at this moment.
            touchView = new FoldableCallTouchView(context);
            touchView.setMyTouchListener(this);
            touchView.isVideo = isVideo;
            RelativeLayout.LayoutParams touchParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            touchView.setLayoutParams(touchParams);
            addView(touchView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three final callbacks share one pattern. Each reports to the AnswerListener if one is
     * set, then cancels the hint and highlight animations.
     */
    @Override
    public void onOther() {
        AppLogger.e(TAG, "onOther");
        if (mAnswerListener != null) {
            mAnswerListener.onOther();
        }
        onCancelLottie();
    }

    @Override
    public void onRefuse() {
        AppLogger.e(TAG, "onRefuse");
        if (mAnswerListener != null) {
            mAnswerListener.onRefuse();
        }
        onCancelLottie();
    }

    @Override
    public void onAnswer() {
        AppLogger.e(TAG, "onAnswer");
        if (mAnswerListener != null) {
            mAnswerListener.onAnswer();
        }
        onCancelLottie();
    }

    /**
     * Fades the left arrow hint as the swipe progresses. An alpha of 0.3 from the touch view
     * leaves the hint at 0.7 transition alpha, and 1 hides it. These move callbacks come only from
     * the touch view that init creates, so the arrows exist by then.
     */
    @Override
    public void onLeftMove(Boolean isRefuse, float alpha) {


        leftLottie.setTransitionAlpha(1 - alpha);
    }

    @Override
    public void onRightMove(Boolean isOther, float alpha) {


        // Same fade for the right arrow.
        rightLottie.setTransitionAlpha(1 - alpha);
    }

    @Override
    public void onDownMove(Boolean isOther, float alpha) {

        // Same fade for the down arrow. In the non-video layout this arrow is not a child, so the
        // change is not seen.
        downLottie.setTransitionAlpha(1 - alpha);
    }

    /**
     * Fades and scales callBG over 200 ms. Showing goes from alpha 0 and scale 0.8 to alpha 1 and
     * scale 1, and hiding runs the reverse. A hide request while the background is hidden returns
     * early without touching the running set. A show request always restarts from alpha 0, even if
     * the background is already shown.
     */
    @Override
    public void onCallAnimation(Boolean isCall) {


        callBG.clearAnimation();
        if (!isCall && !isShowCallBG) {
            return;
        }

        // The previous set is cancelled before it is replaced, so two sets never drive the same
        // properties at once.
        if (callAnimatorSet != null) {
            callAnimatorSet.cancel();
        }
        callAnimatorSet = new AnimatorSet();
        callAnimatorSet.setDuration(200);

        ObjectAnimator bgAnim = ObjectAnimator.ofFloat(callBG, View.ALPHA,
                isCall ? 0f : 1f,
                isCall ? 1f : 0f);

        ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(callBG, View.SCALE_Y,
                isCall ? 0.8f : 1f,
                isCall ? 1f : 0.8f);

        ObjectAnimator sx = ObjectAnimator.ofFloat(callBG, View.SCALE_X,
                isCall ? 0.8f : 1f,
                isCall ? 1f : 0.8f);

        // play().with() runs alpha and both scale axes together, so all three share the 200 ms
        // duration set on the AnimatorSet.
        callAnimatorSet.play(bgAnim).with(scaleAnim).with(sx);
        if (isCall) {
            callAnimatorSet.start();
            isShowCallBG = true;
        } else {
            // Reached only with the flag set, because the early return above already handles a
            // hide request when nothing is shown.
            if (isShowCallBG) {
                callAnimatorSet.start();
                isShowCallBG = false;
            }
        }
    }

    /**
     * Same show and hide logic as onCallAnimation, applied to refuseBG with its own flag and
     * animator set.
     */
    @Override
    public void onRefuseAnimation(Boolean isRefuse) {


        refuseBG.clearAnimation();
        if (!isRefuse && !isShowRefuseBG) {
            return;
        }

        if (refuseAnimatorSet != null) {
            refuseAnimatorSet.cancel();
        }
        refuseAnimatorSet = new AnimatorSet();
        refuseAnimatorSet.setDuration(200);

        ObjectAnimator bgAnim = ObjectAnimator.ofFloat(refuseBG, View.ALPHA,
                isRefuse ? 0f : 1f,
                isRefuse ? 1f : 0f);

        ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(refuseBG, View.SCALE_Y,
                isRefuse ? 0.8f : 1f,
                isRefuse ? 1f : 0.8f);

        ObjectAnimator sx = ObjectAnimator.ofFloat(refuseBG, View.SCALE_X,
                isRefuse ? 0.8f : 1f,
                isRefuse ? 1f : 0.8f);
        refuseAnimatorSet.play(bgAnim).with(scaleAnim).with(sx);
        if (isRefuse) {
            refuseAnimatorSet.start();
            isShowRefuseBG = true;
        } else {
            if (isShowRefuseBG) {
                refuseAnimatorSet.start();
                isShowRefuseBG = false;
            }
        }
    }

    /**
     * Same logic for otherBG. In the non-video layout otherBG is not attached, so the animation
     * runs on a view that is not on screen.
     */
    @Override
    public void onOtherAnimation(Boolean isOther) {

        otherBG.clearAnimation();
        if (!isOther && !isShowOtherBG) {
            return;
        }

        if (otherAnimatorSet != null) {
            otherAnimatorSet.cancel();
        }
        otherAnimatorSet = new AnimatorSet();
        otherAnimatorSet.setDuration(200);

        ObjectAnimator bgAnim = ObjectAnimator.ofFloat(otherBG, View.ALPHA,
                isOther ? 0f : 1f,
                isOther ? 1f : 0f);

        ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(otherBG, View.SCALE_Y,
                isOther ? 0.8f : 1f,
                isOther ? 1f : 0.8f);

        ObjectAnimator sx = ObjectAnimator.ofFloat(otherBG, View.SCALE_X,
                isOther ? 0.8f : 1f,
                isOther ? 1f : 0.8f);

        otherAnimatorSet.play(bgAnim).with(scaleAnim).with(sx);
        if (isOther) {
            otherAnimatorSet.start();
            isShowOtherBG = true;
        } else {
            if (isShowOtherBG) {
                otherAnimatorSet.start();
                isShowOtherBG = false;
            }
        }
    }

    /**
     * The listener may stay null; the final callbacks then only cancel animations.
     */
    public void setAnswerListener(AnswerListener answerListener) {
        this.mAnswerListener = answerListener;
    }

    /**
     * Receives the single outcome of a gesture from the three final callbacks.
     */
    public interface AnswerListener {
        void onOther();

        void onRefuse();

        void onAnswer();

    }

}
