/*
 * Builds a slide-to-answer control in a RelativeLayout: looping arrows at both edges, a refuse
 * icon with a red background on the left, an answer icon or animation with a green background on
 * the right, and a full-size CallTouchView on top reporting drags through CallTouchListener. Sizes
 * come from XML attributes read by initArray in the constructors. isGesture and isVideo must be
 * set before init(context), which creates every child the callbacks use. Move callbacks shift the
 * icons and fade the arrows, animation callbacks fade and scale the backgrounds, and onAnswer and
 * onRefuse forward to mAnswerListener and stop the Lottie animations.
 */
package com.torvavo.answer.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.torvavo.answer.listener.MyInCommingWidgetAnswerListener;
import com.torvavo.platform.PlatformSelector;
import com.sh.smart.caller.R;
import com.transsion.widgetslib.view.interpolators.OSEaseInQuadOutCurve1Interpolator;

import unnamed.AppLogger;

public class CallControlView extends RelativeLayout implements CallTouchView.CallTouchListener {
    private static final String TAG = "CallControlView";
    /**
     * Read only by init to pick the icons, so a change after init has no effect until init is
     * called again.
     */
    public Boolean isGesture = false;
    public Boolean isVideo = false;
    /**
     * Gets onAnswerMy or onDeclineMy when the touch view reports a finished slide; may be null.
     */
    public MyInCommingWidgetAnswerListener mAnswerListener;
    private LottieAnimationView leftLottie, rightLottie;
    private CallTouchView touchView;
    private ImageView refuseIV;
    private LottieAnimationView answerLottie;
    private View answerBG, refuseBG;
    private AnimatorSet answerAnimatorSet;
    private AnimatorSet refuseAnimatorSet;
    /**
     * True while the green background has been faded in, so onAnswerAnimation(false) can skip a
     * hide when nothing is shown.
     */
    private boolean isShowAnswerBG = false;
    private boolean isShowRefuseBG = false;
    //----------- xml配置字段 ---------------//
    private float leftTransfer = 0;
    private float rightTransfer = 0;
    private float arrowLottieW = 0;
    private float arrowLottieH = 0;
    private float arrowLottieMargin = 0;
    private float btnBGWH = 0;
    private float btnIconWH = 0;
    private float btnIconMargin = 0;
    private float btnBGMargin = 0;
    private float insideWidth = 0;
    private float outsideWidth = 0;
    private float insideWide = 0;
    private float outsideWide = 0;
    private float maxOutsideWidth = 0;
    private float btnRange = 0;


    /**
     * Reads no attributes, so every size stays 0 and init builds zero-sized buttons and
     * backgrounds.
     */
    public CallControlView(Context context) {
        super(context);
    }

    public CallControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initArray(context, attrs);
    }

    public CallControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initArray(context, attrs);
    }

    public CallControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initArray(context, attrs);
    }


    /**
     * Each view is checked because these fields are null until init runs.
     */
    private void onCancelLottie() {
        if (rightLottie != null)
            rightLottie.cancelAnimation();
        if (leftLottie != null)
            leftLottie.cancelAnimation();
        if (answerLottie != null)
            answerLottie.cancelAnimation();
    }

    //初始化视图
    public void init(Context context) {
        // Clearing first lets init be called again, for example after changing isGesture, without
        // stacking a second set of children.
        removeAllViews();//清除所有子view
        answerAnimatorSet = new AnimatorSet();
        refuseAnimatorSet = new AnimatorSet();

        //左侧箭头动画
        {
            leftLottie = new LottieAnimationView(context);
            //缓存Composition
            leftLottie.setCacheComposition(false);

            //动画资源
            leftLottie.setAnimation("answer_point.json");
            //循环
            leftLottie.setRepeatCount(LottieDrawable.INFINITE);
            //执行动画
            leftLottie.playAnimation();
            //setLayoutParams
            RelativeLayout.LayoutParams lp = new LayoutParams(arrowLottieW == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) arrowLottieW, (int) arrowLottieH);
            // A width attribute of 0 makes the arrow WRAP_CONTENT, while the height is always
            // taken as given.
            lp.addRule(CENTER_VERTICAL);
            lp.leftMargin = (int) arrowLottieMargin;
            leftLottie.setLayoutParams(lp);
            addView(leftLottie);
        }

        //右侧箭头动画
        {
            rightLottie = new LottieAnimationView(context);
            //缓存Composition
            rightLottie.setCacheComposition(false);

            //动画资源
            rightLottie.setAnimation("answer_point.json");
            //循环
            rightLottie.setRepeatCount(LottieDrawable.INFINITE);
            //执行动画
            rightLottie.playAnimation();

            // Mirrors the same arrow asset so it points the other way.
            rightLottie.setRotationY(180);

            //setLayoutParams
            RelativeLayout.LayoutParams lp = new LayoutParams(arrowLottieW == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) arrowLottieW, (int) arrowLottieH);
            lp.addRule(ALIGN_PARENT_RIGHT);
            lp.addRule(CENTER_VERTICAL);
            lp.rightMargin = (int) arrowLottieMargin;
            rightLottie.setLayoutParams(lp);
            addView(rightLottie);
        }

        //红色主视图
        {
            // Children are added in drawing order: each background before its icon so the icon
            // draws over it, and the touch view last so it covers the whole control.
            refuseBG = new View(context);
            refuseBG.setBackgroundResource(R.drawable.answer_refuse_btn_bg);
            // Starts invisible; onRefuseAnimation fades it in during a drag.
            refuseBG.setAlpha(0f);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) btnBGWH, (int) btnBGWH);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            lp.leftMargin = (int) btnBGMargin;
            refuseBG.setLayoutParams(lp);
            addView(refuseBG);
        }

        //红色主按钮
        {
            refuseIV = new ImageView(context);
            // isGesture wins; otherwise osType 1 selects one refuse icon and any other value the
            // default icon.
            int resFanXuan = isGesture ? R.drawable.incall_gesture_refuse : PlatformSelector.osType == 1 ? R.drawable.xos_refuse_icon : R.drawable.refuse_icon;
            refuseIV.setImageResource(resFanXuan);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) btnIconWH, (int) btnIconWH);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            lp.leftMargin = (int) btnIconMargin;
            refuseIV.setLayoutParams(lp);
            addView(refuseIV);
        }

        //绿色主视图
        {
            answerBG = new View(context);
            answerBG.setBackgroundResource(R.drawable.answer_call_btn_bg);
            answerBG.setAlpha(0f);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) btnBGWH, (int) btnBGWH);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            lp.rightMargin = (int) btnBGMargin;
            answerBG.setLayoutParams(lp);
            addView(answerBG);
        }

        //绿色主按钮
        {
            answerLottie = new LottieAnimationView(context);
            answerLottie.setCacheComposition(false);
            // Gesture and video modes show a still image, so only the third branch loads a
            // composition and loops it.
            if (isGesture) {
                answerLottie.setImageResource(R.drawable.incall_gesture_answer);
            } else if (isVideo) {
                answerLottie.setImageResource(R.drawable.answer_video_hios);
            } else {
                if (PlatformSelector.osType == 1) {
                    answerLottie.setAnimation("answerXOS.json");
                } else {
                    answerLottie.setAnimation("answerHIOS.json");
                }
                //动画图片的文件夹
                answerLottie.setImageAssetsFolder("images/");
                //循环
                answerLottie.setRepeatCount(LottieDrawable.INFINITE);
                //执行动画
                answerLottie.playAnimation();
            }


            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) btnIconWH, (int) btnIconWH);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            lp.rightMargin = (int) btnIconMargin;
            answerLottie.setLayoutParams(lp);
            addView(answerLottie);
        }

        //滑动事件监听逻辑
        {
            touchView = new CallTouchView(context);
            touchView.init(context, insideWidth, outsideWidth, insideWide, outsideWide, maxOutsideWidth, btnRange);
            // Seeds the touch view's drag limits from the icon centers; onLeftMove and onRightMove
            // refresh them after each move, since getX includes the translation.
            touchView.setMaxRight(answerLottie.getX() + answerLottie.getWidth() / 2);
            touchView.setMaxLeft(refuseIV.getX() + refuseIV.getWidth() / 2);
            touchView.setMyTouchListener(this);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            touchView.setLayoutParams(lp);
            addView(touchView);
        }
    }

    //获取xml参数的配置值
    public void initArray(Context context, AttributeSet attrs) {
        // Values are read by position in the styleable array, each default (0 or 1 px) applying
        // when the attribute is absent; getDimensionPixelSize gives whole pixels, stored here as
        // floats.
        TypedArray array = context.obtainStyledAttributes(attrs, com.android.dialer.R.styleable.CallControlView);
        leftTransfer = array.getDimensionPixelSize(7, 1);
        rightTransfer = array.getDimensionPixelSize(8, 1);
        arrowLottieW = array.getDimensionPixelSize(2, 0);
        arrowLottieH = array.getDimensionPixelSize(0, 1);
        arrowLottieMargin = array.getDimensionPixelSize(1, 1);
        btnBGWH = array.getDimensionPixelSize(4, 1);
        btnBGMargin = array.getDimensionPixelSize(3, 1);
        btnIconWH = array.getDimensionPixelSize(6, 1);
        btnIconMargin = array.getDimensionPixelSize(5, 1);
        insideWidth = array.getDimensionPixelSize(11, 0);
        outsideWidth = array.getDimensionPixelSize(14, 0);
        insideWide = array.getDimensionPixelSize(10, 0);
        outsideWide = array.getDimensionPixelSize(13, 0);
        maxOutsideWidth = array.getDimensionPixelSize(12, 0);
        btnRange = array.getDimensionPixelSize(9, 0);
        // Must come after the last read, since a recycled TypedArray is returned to a pool and
        // cannot be used afterwards.
        array.recycle();
    }


    //onAnswer
    @Override
    public void onAnswer() {
        AppLogger.e(TAG, "onAnswer");
        if (mAnswerListener != null) {
            mAnswerListener.onAnswerMy();
        }
        // Runs after the listener, so the arrows and answer animation stop once the call is
        // answered.
        onCancelLottie();
    }

    //绿色提示
    @Override
    public void onAnswerAnimation(Boolean bb) {
        answerBG.clearAnimation();
        // The running set is cancelled and replaced so two sets never drive the same alpha and
        // scale at once.
        if (answerAnimatorSet != null) {
            answerAnimatorSet.cancel();
        }
        answerAnimatorSet = new AnimatorSet();
        answerAnimatorSet.setDuration(200);

        // true fades from 0 to 1 and scales from 0.8 to 1 over 200 ms; false runs the reverse, 1
        // to 0 and 1 to 0.8.
        Animator AlphaAnimator = ObjectAnimator.ofFloat(answerBG, ALPHA, new float[]{bb ? 0 : 1, bb ? 1 : 0});
        AlphaAnimator.setInterpolator(new OSEaseInQuadOutCurve1Interpolator());

        ObjectAnimator scaleAnimation_y = ObjectAnimator.ofFloat(answerBG, View.SCALE_Y, bb ? 0.8f : 1.0f, bb ? 1f : 0.8f);
        ObjectAnimator scaleAnimation_x = ObjectAnimator.ofFloat(answerBG, View.SCALE_X, bb ? 0.8f : 1.0f, !bb ? 0.8f : 1f);
        answerAnimatorSet.playTogether(AlphaAnimator, scaleAnimation_x, scaleAnimation_y);
        if (bb) {
            answerAnimatorSet.start();
            isShowAnswerBG = true;
        } else {
            // A hide plays only after a show, since starting the reverse on an already hidden
            // background would jump it to full alpha first.
            if (isShowAnswerBG) {
                answerAnimatorSet.start();
                isShowAnswerBG = false;
            }

        }
    }

    @Override
    public void onLeftMove(Boolean xx, float translationX) {
        // When xx is true the value is scaled by leftTransfer, so 0.25 with leftTransfer 200 moves
        // 50 px; otherwise it is used directly as pixels.
        refuseIV.setTranslationX(xx ? translationX * leftTransfer : translationX);
        refuseBG.setTranslationX(xx ? translationX * leftTransfer : translationX);
        // The arrow fades linearly: translationX 0.25 gives alpha 0.5 and 0.5 gives 0.
        leftLottie.setTransitionAlpha(1 - 2f * translationX);
        touchView.setMaxLeft(refuseIV.getX() + refuseIV.getWidth() / 2);
        //保证动画再跑
        if (!answerLottie.isAnimating()) {
            // Keeps the answer animation running, for example after onRightMove paused it.
            answerLottie.playAnimation();
        }
    }

    @Override
    public void onRefuse() {
        AppLogger.e(TAG, "onRefuse");
        if (mAnswerListener != null) {
            mAnswerListener.onDeclineMy();
        }
        onCancelLottie();
    }

    //红色提示
    @Override
    public void onRefuseAnimation(Boolean bb) {
        refuseBG.clearAnimation();
        if (refuseAnimatorSet != null) {
            refuseAnimatorSet.cancel();
        }
        refuseAnimatorSet = new AnimatorSet();
        refuseAnimatorSet.setDuration(200);

        Animator AlphaAnimator = ObjectAnimator.ofFloat(refuseBG, ALPHA, new float[]{bb ? 0 : 1, bb ? 1 : 0});
        AlphaAnimator.setInterpolator(new OSEaseInQuadOutCurve1Interpolator());

        ObjectAnimator scaleAnimation_y = ObjectAnimator.ofFloat(refuseBG, View.SCALE_Y, bb ? 0.8f : 1.0f, bb ? 1f : 0.8f);
        ObjectAnimator scaleAnimation_x = ObjectAnimator.ofFloat(refuseBG, View.SCALE_X, bb ? 0.8f : 1.0f, !bb ? 0.8f : 1f);
        refuseAnimatorSet.playTogether(AlphaAnimator, scaleAnimation_x, scaleAnimation_y);
        // Same show and hide rule as the green background, tracked with isShowRefuseBG.
        if (bb) {
            refuseAnimatorSet.start();
            isShowRefuseBG = true;
        } else {
            if (isShowRefuseBG) {
                refuseAnimatorSet.start();
                isShowRefuseBG = false;
            }

        }
    }

    @Override
    public void onRightMove(Boolean xx, float translationX) {
        // Same scaling as onLeftMove, using rightTransfer.
        answerLottie.setTranslationX(xx ? translationX * rightTransfer : translationX);
        answerBG.setTranslationX(xx ? translationX * rightTransfer : translationX);
        rightLottie.setTransitionAlpha(1 - 2f * translationX);
        touchView.setMaxRight(answerLottie.getX() + answerLottie.getWidth() / 2);
        // While xx is true the answer animation is paused; otherwise it restarts and the green
        // background is hidden at once, without the fade of onAnswerAnimation.
        if (xx) {
            if (answerLottie.isAnimating()) {
                answerLottie.cancelAnimation();
            }
        } else {
            answerLottie.playAnimation();
            answerBG.setAlpha(0f);
        }
    }


}
