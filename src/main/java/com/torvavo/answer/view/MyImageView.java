/*
 * Draws an incoming-call slider: a centre knob between a left refuse target and a right answer
 * target, with looping wave rings, drifting bubbles and a pulsing ring while idle. onDraw keeps
 * itself running by posting an invalidate every 20 ms. Each frame's picture depends on state
 * written by onTouchEvent (touching, answerEvent, rejectEvent, mDistance and the touch-up
 * timestamps) and by statusChange (incallStatus). A release close enough to a target makes the
 * next onDraw call the listener's onAnswerMy or onDeclineMy and stop drawing. A release elsewhere
 * starts a 100 ms slide of the knob back to the centre. All animations are timed with
 * SystemClock.uptimeMillis against shared start times such as createTime, touchTime and
 * rotateStartTime.
 */
package com.torvavo.answer.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;

import com.android.dialer.binary.common.DialerApplication;
import com.torvavo.answer.IncallStatus;
import com.torvavo.answer.listener.MyInCommingWidgetAnswerListener;

/**
 * 自定义ImageView
 * 用于实现接听按钮的View
 */
public class MyImageView extends View {
    /**
     * Offscreen layer drawn through bitmapCanvas and then composited onto the view canvas.
     */
    private Bitmap bitmap;
    /**
     * Created together with bitmap on the first full onDraw, at the view's size at that moment.
     * Drag shapes are drawn here first and then copied onto the screen canvas.
     */
    private Canvas bitmapCanvas;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, and the
     * 20 ms redraw posts run there.
     */
    private final Handler handler = new Handler();
    /**
     * Each run only invalidates. onDraw posts it again, so the two form the frame loop, and the
     * loop stops whenever onDraw returns early.
     */
    private final Runnable runnable = () -> invalidate();

    /**
     * Kinds of Circle: OUTER for the widening, fading wave rings, INNER for the small ring that
     * grows in at the start of each loop, and MOVE for the pulsing centre ring.
     */
    private final int CIRCLE_TYPE_OUTER = 1;
    private final int CIRCLE_TYPE_INNER = 2;
    private final int CIRCLE_TYPE_MOVE  = 3;
    /**
     * Centre-ring radius in dp. It is used as both bounds of the MOVE circle, so that circle's
     * size comes only from the bounce factor.
     */
    private final float CIRCLE_RADUIUS  = 24;

    /**
     * Holds one ring's radius range in px, alpha range and duration in ms, chosen by the
     * constructor from circleType. Callers pass a progress value, and the getters map it onto
     * those ranges.
     */
    public class Circle {
        private float maxSize;
        private float minSize;
        private int   maxAlpha;
        private int   minAlpha;
        private float duration;
        private int   circleType;

        public Circle(int circleType) {
            // INNER grows from nothing to 18 dp while fading in over 350 ms.
            if (circleType == CIRCLE_TYPE_INNER) {
                minSize = dpToPx(0);
                maxSize  = dpToPx(18);
                minAlpha = 0;
                maxAlpha = 256;
                duration = 350;
                this.circleType = circleType;
            } else if (circleType == CIRCLE_TYPE_OUTER) {
                // OUTER widens from 32 to 48 dp while fading from alpha 102 to 0 over 650 ms.
                minSize  = dpToPx(32);
                maxSize  = dpToPx(48);
                minAlpha = 102;
                maxAlpha = 0;
                duration = 650;
                this.circleType = circleType;
            } else {
                // Any other type is set up as MOVE: a fixed 24 dp base radius, opaque, with
                // duration 2000 ms, the same as animationDuration.
                minSize  = dpToPx(CIRCLE_RADUIUS);
                maxSize  = dpToPx(CIRCLE_RADUIUS);
                minAlpha = 256;
                maxAlpha = 256;
                duration = 2000;
                this.circleType = circleType;
            }
        }

        /**
         * 获取半径
         */
        public float getCurrentRadius(float ratio, BaseInterpolator myBounceInterpolator) {
            // Linear blend from minSize to maxSize by the interpolated progress. For OUTER with
            // the linear interpolator, ratio 0.5 gives 32 + 16 × 0.5 = 40 dp, in pixels.
            return minSize + (maxSize - minSize) * myBounceInterpolator.getInterpolation(ratio);
        }

        /**
         *  获取透明度变化
         */
        public int getDisappearAlpha(float ratio, BaseInterpolator baseInterpolator) {
            // Moves alpha from minAlpha at progress 0 to maxAlpha at progress 1. For OUTER, ratio
            // 0.5 gives (int)(102 − 102 × 0.5) = 51, and the cast truncates toward zero.
            int alpha = (int) ( minAlpha - (minAlpha - maxAlpha) * baseInterpolator.getInterpolation(ratio));
            return alpha;
        }

        /**
         * 获取运动中圆形半径变化
         *
         * @param ratio 距离动画开始的时间(毫秒)
         */
        public float getMoveCircleRadius(float ratio) {
            // Uses the outer view's myBounceInterpolator, which takes milliseconds. At 75 ms the
            // factor is 1.15, so the 24 dp base becomes 27.6 dp.
            return maxSize * myBounceInterpolator.getInterpolation(ratio);
        }

        @NonNull
        @Override
        public String toString() {
            return "maxSize:" + maxSize
                    + "minSize:" + minSize
                    + "duration:" + duration;
        }
    }

    /**
     * 回弹变化速率
     */
    public class MyBounceInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            // Input is milliseconds, not the 0..1 fraction Interpolator normally receives. Outside
            // the three windows, including everything past 1500 ms, the factor stays 1.
            float v = 1;
            float prepareEndTime = 150f;
            float moveLeftTime = 150f;
            float changeColorTime = 300;
            float finishChangeColorTime = 1500;

            //第一段先变大到1.3
            if (input <= prepareEndTime) {
                float radio = input / prepareEndTime;
                // Smoothstep 3r² − 2r³ eases the factor from 1 up to 1.3. At 75 ms, r = 0.5 gives
                // 0.5, so the factor is 1.15.
                float y = (float) (0.3 * (radio *radio * (3 - radio * 2)) + 1);
                v = y;
            }
            //再缩小至1
            else if (input > prepareEndTime && input <= (prepareEndTime + moveLeftTime)) {
                float radio  = (input - prepareEndTime) / moveLeftTime;
                // The same easing run backwards, from 1.3 down to exactly 1 at 300 ms, where the
                // oscillation window begins.
                float y = (float) (1.3 - 0.3 * (radio * radio * (3 - radio * 2)));
                v = y;
            }
            //之后衰减振荡回到1
            else if (input > changeColorTime && input < finishChangeColorTime) {
                // Progress across the 1200 ms between 300 and 1500 ms.
                float ratio = (input - changeColorTime) / 1200f;
                // A sine of 4.2 cycles over the window, scaled by 0.8 × 0.3 and divided by exp(3r
                // − 0.03). The swing around 1 starts near 0.24 and shrinks; at r = 1 the factor is
                // about 0.988, and it snaps back to 1 after 1500 ms.
                float y = (float) ((-0.8) * Math.sin(ratio * 4.2 * 2 * Math.PI) / Math.exp(ratio * 3 - 0.03) * 0.3 + 1);
                v = y;
            }

            return v;

        }
    }

    /**
     * Two dots that fly outward from either side of the centre. duration is the ms span that
     * drawBubbles maps to ratio 0..1, and Alpha is applied to bubblePaint once in init.
     */
    public class Bubble {
        private int   Alpha    = 102;
        private float duration = 1000;    //  气泡的动画时间 1s

        private Bubble() {}

        public float getCurrentRadius(float ratio) {
            // Full size for the first 70% of the flight, then a linear shrink to 0 at ratio 1. For
            // example, ratio 0.85 gives half of bubbleMaxRadiusSize.
            if (ratio <= 0.7) {
                return bubbleMaxRadiusSize;
            } else {
                return bubbleMaxRadiusSize * ((1 - ratio) / 0.3f);
            }
        }

        /**
         * With left true, the dot starts centerPointPadding to the right of centre and moves
         * further right; with false it mirrors to the left. At ratio 0.5 the offset from centre is
         * 29 + 45 = 74 dp.
         */
        public float getX(float ratio, boolean left) {
            float v;
            if (left) {
                v = linearInterpolator.getInterpolation(ratio) * bubbleMoveDistance;
            } else {
                v = -linearInterpolator.getInterpolation(ratio) * bubbleMoveDistance;
            }
            return left ? getCenterX() + centerPointPadding + v
                        : getCenterX() - centerPointPadding + v;
        }
    }

    public float answerCx;// 接听中心点坐标X
    public float refuseCx;// 拒绝中心点坐标X
    public float cy;// 接拒听中心点坐标Y
    /**
     * 30 dp. It is the half-size of each icon's bounds and of the square touch zone around the
     * centre knob.
     */
    public float maxRadius; // 接拒听中心点半径
    /**
     * 40 dp. mDistance is divided by it to decide whether the finger is near a target, and a
     * release commits only below half of it.
     */
    public float minDistance;    //两个圆圈的距离
    private float centerRadius;// 中心移动中点的圆半径
    private float centerPointPadding;//两个中心原点距离中心的画布offset
    private float lastTouchedX;
    private float lastTouchedY;
    /**
     * Start of the 100 ms slide back. onDraw stamps it when it sees touchUpTime > 0.
     */
    private long movingBackStartTime;
    public float touchingX;
    public float touchingY;
    public float marginTopPx;
    public MyInCommingWidgetAnswerListener mAnswerListener;
    /**
     * While this is NONE, onDraw draws nothing and never starts the frame loop. statusChange
     * replaces it with a transitional value.
     */
    public IncallStatus incallStatus = IncallStatus.NONE;
    //当incallStatus动画未执行时，targetStatus和status的值相同，当动画执行时，两者不同，分别表示动画的起始值和目标值
    public IncallStatus incallTargetStatus = IncallStatus.NONE;
    /**
     * Set just before the listener is called. While it is true, onDraw returns at once and the
     * frame loop stops.
     */
    public boolean isInDoingAnswerOrDecline=false;
    public long touchTime;  //手指按下时间
    /**
     * Positive after a release that should slide back. onDraw consumes it by setting it to -1 and
     * starting the slide.
     */
    public long touchUpTime;  //手指抬起时间
    /**
     * Positive after a release that should commit. onDraw sets it to -1 after calling the
     * listener.
     */
    public long touchUpEventTime;  //手指抬起时间
    public boolean answerEvent = false; //滑动到接听
    public boolean rejectEvent = false;   //滑动到拒绝
    /**
     * Extra px subtracted from the computed centre Y, which raises the controls.
     */
    public int deleteTopHight = 0;
    public int answerColor = 0xFF01BC62; //接听颜色
    public int refuseColor = 0xFFF32121; //拒绝颜色
    public Paint mAnswerPaint;
    public Paint mRefusePaint;
    /**
     * Remaining px between the finger and the target centre during a drag. It is clamped at 0 once
     * the finger passes that centre.
     */
    public float mDistance = 0;
    /**
     * Set only by initDistance, as the px gap from the view centre to the answer centre.
     */
    public float mOriginalDistance = 0;
    private boolean isMoveingBack;//是否正在回弹到中心
    public boolean touching = false;

    /**
     * maxRadiusSize, maxDistanceSize and radiusSize are converted to px only in init.
     * paddingDistanceSize is converted on every getCenterX(boolean) call.
     */
    private int maxRadiusSize       = 30;
    private int maxDistanceSize     = 40;
    private int radiusSize          = 38;
    private int paddingDistanceSize = 58;

    private Circle circle1;
    private Circle circle2;
    private Circle circle3;    //大圆
    private Circle circleSmall;   //小圆
    private Circle circleMove;
    private Bubble bubble;
    private float  bubbleMoveDistance;       // 气泡最大的移动距离
    private float  bubbleMaxRadiusSize;        // 气泡最大的半径
    /**
     * When non-zero, getCenterY returns this instead of deriving Y from the view height. Only
     * initCenterY sets it.
     */
    private float  mCenterY = 0;    //获取Y轴的初始值

    public float radius; // 接拒听背景半径


    private boolean hasInit = false;

    private Paint circlePaint = new Paint();
    private Paint moveCirclePaint = new Paint();
    private int   circleColor = 0xFFFFFFFF;
    /**
     * Length of one idle loop. drawWaveCircles restarts createTime once this much time has passed,
     * and during a drag, waves and bubbles are drawn only while still inside it.
     */
    private float animationDuration = 2000f;    //  动画视频 2s
    /**
     *  用于记录圆点和气泡继续运动的开始时间
     */
    private long  createTime        = 0L;

    private Paint bubblePaint = new Paint();

    private Paint centerPaint = new Paint();

    public MyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyImageView(Context context) {
        super(context);
        init();
    }

    /**
     * Converts the dp sizes to px and configures every paint and circle. onDraw and the Circle and
     * Bubble getters rely on all of them.
     */
    private void init() {
        //设置view可以点击
        setClickable(true);
        //从dp转为px单位
        radius = dpToPx(radiusSize);
        maxRadius = dpToPx(maxRadiusSize);
        minDistance = dpToPx(maxDistanceSize);
        centerRadius = dpToPx(26.5f);
        centerPointPadding = dpToPx(29);

        mAnswerPaint = new Paint();
        mAnswerPaint.setAntiAlias(true);
        mAnswerPaint.setStyle(Paint.Style.FILL);
        mAnswerPaint.setColor(answerColor);

        mRefusePaint = new Paint();
        mRefusePaint.setAntiAlias(true);
        mRefusePaint.setStyle(Paint.Style.FILL);
        mRefusePaint.setColor(refuseColor);

        circle1 = new Circle(CIRCLE_TYPE_OUTER);
        circle2 = new Circle(CIRCLE_TYPE_OUTER);
        circle3 = new Circle(CIRCLE_TYPE_OUTER);
        circleSmall = new Circle(CIRCLE_TYPE_INNER);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(dpToPx(1.33f));
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);

        circleMove = new Circle(CIRCLE_TYPE_MOVE);
        moveCirclePaint.setStyle(Paint.Style.STROKE);
        moveCirclePaint.setStrokeWidth(dpToPx(5));
        moveCirclePaint.setAntiAlias(true);
        moveCirclePaint.setColor(circleColor);
        moveCirclePaint.setAlpha(255);


        bubble = new Bubble();
        bubbleMoveDistance = dpToPx(90);
        bubbleMaxRadiusSize = dpToPx(3.335f);

        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setAntiAlias(true);
        bubblePaint.setColor(circleColor);
        bubblePaint.setAlpha(bubble.Alpha);

        // A zero createTime makes the first drawWaveCircles call see a huge elapsed time and start
        // the loop from that frame.
        resetCircleBubbleStatus();
    }

    private void resetCircleBubbleStatus() {
        createTime = 0L;
    }

    public float getCenterX() {
        // Integer division of the width, so an odd width of 1081 gives 540.
        return (getWidth() / 2);
    }

    /**
     * 获取中间小圆的Y轴坐标
     */
    private float getCenterY() {
        // Zero means unset, so the value is recomputed from the current height on every call.
        if (Float.compare(mCenterY, 0) != 0) {
            return mCenterY;
        }
        float centerY;
        int paddingBottom = getPaddingBottom();
        // The centre sits 2 × radius (76 dp) above the bottom padding, raised further by
        // deleteTopHight.
        centerY = getHeight() - paddingBottom - radius * 2 - deleteTopHight;
        return centerY;
    }


    private float getCenterX(boolean left) {
        float cx;
        if (left) {
            // true places the left (refuse) target 58 dp in from the left padding. false places
            // the right (answer) target the same distance in from the right padding.
            cx = getPaddingLeft() + dpToPx(paddingDistanceSize);
        } else {
            cx = getWidth() - dpToPx(paddingDistanceSize) - getPaddingRight();
        }
        return cx;
    }

    private float dpToPx(float dp) {
        // Scales by display density. At density 3, 24 dp becomes 72 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * 用来初始化中心点Y坐标
     */
    private void initCenterY() {
        // Works only with an Activity context. It uses the longer screen side, so portrait and
        // landscape give the same value, minus the navigation bar height found through the
        // framework dimen named navigation_bar_height.
        if (getContext() == null) {
            return;
        }
        Context activity = getContext();
        if (!(activity instanceof Activity)) {
            return;
        }
        int paddingBottom = getPaddingBottom();
        float v = radius * 2;
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        int height = outMetrics.heightPixels;
        int width = outMetrics.widthPixels;
        int maxHeight = Math.max(height, width);
        int identifier = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationHeight = getResources().getDimensionPixelOffset(identifier);
        // For example, a 2400 px long side, a 144 px bar, no padding, a 114 px radius and
        // deleteTopHight 0 give 2400 − 144 − 228 = 2028.
        mCenterY = maxHeight - navigationHeight - paddingBottom - v - deleteTopHight;
    }

    /**
     * Runs once, on the first drawn frame, after onDraw has set answerCx.
     */
    public void initDistance() {
        float centerX = getCenterX();
        mOriginalDistance =  answerCx - centerX;
        hasInit = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // No picture and no frame loop until statusChange leaves NONE and both icon drawables have
        // been assigned.
        if (incallStatus == IncallStatus.NONE || refuseDrawable == null || answerDrawable == null) {
            return;
        }
        if(isInDoingAnswerOrDecline){
            return;
        }
        // Positions are recomputed every frame, so size and padding changes are picked up.
        cy = getCenterY();
        answerCx = getCenterX(false);
        refuseCx = getCenterX(true);

        if (!hasInit) {
            initDistance();
        }

        // The offscreen layer is created once, at the view size of the first full frame.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
        }
        //移动图标的时候计算当前距离 占两个圆心距离 的比值
        float ratio = mDistance / minDistance;
        if (!touching) {
            // A committing release: call the matching listener, block further drawing and return
            // without posting the next frame.
            if (touchUpEventTime > 0) {
                //接听或拒绝 具体操作根据当前滑动的距离是否大于接拒听圆心距离
                if (answerEvent) {
                    isInDoingAnswerOrDecline=true;
                    mAnswerListener.onAnswerMy();
                    touchUpEventTime = -1;
                    return;
                } else if (rejectEvent) {
                    isInDoingAnswerOrDecline=true;
                    mAnswerListener.onDeclineMy();
                    touchUpEventTime = -1;
                    return;
                } else {
                    //画两个圆圈的背景
                    canvas.drawCircle(answerCx, cy, centerRadius, mAnswerPaint);
                    canvas.drawCircle(refuseCx, cy, centerRadius, mRefusePaint);
                    //画图标
                    answerCenterDrawable.draw(canvas);
                    refuseCenterDrawable.draw(canvas);
                }
            } else {
                //touch up
                if (touchUpTime > 0) {
                    movingBackStartTime = SystemClock.uptimeMillis();
                    isMoveingBack = true;
                    touchUpTime = -1;
                }
                if (isMoveingBack){
                    moveCenterDrawableToCenter(canvas, lastTouchedX, lastTouchedY, getCenterX(), getCenterY(), movingBackStartTime);
                }
                //没有执行动画就正常的绘制
                else {
                    // Idle loop. drawBubbles runs before drawWaveCircles, so it still sees the
                    // createTime that drawWaveCircles may reset in this same frame.
                    drawBubbles(canvas, cy, SystemClock.uptimeMillis());
                    drawWaveCircles(canvas, getCenterX(), cy, SystemClock.uptimeMillis());
                    drawCenterCircle(canvas, getCenterX(), cy, SystemClock.uptimeMillis());
                }
                //设置右侧接听图标的属性
                answerDrawable.setBounds((int) ( answerCx - maxRadius),
                        (int) (cy -  maxRadius),
                        (int) ( answerCx + maxRadius),
                        (int) (cy + maxRadius)
                );
                //设置左侧拒绝图标的属性
                refuseDrawable.setBounds((int) ( refuseCx -  maxRadius),
                        (int) (cy -  maxRadius),
                        (int) ( refuseCx + maxRadius),
                        (int) (cy + maxRadius)
                );

                answerDrawable.draw(canvas);
                refuseDrawable.draw(canvas);
            }
        } else {
            //长按开始力量扩散 反馈
            long moveTime = SystemClock.uptimeMillis() - touchTime;
            // While dragging, the current loop's waves and bubbles finish but no new loop begins,
            // because drawWaveCircles, the only place that resets createTime, is skipped after the
            // loop runs out.
            if(SystemClock.uptimeMillis() - createTime < animationDuration){
                drawBubbles(canvas, cy, SystemClock.uptimeMillis());
                drawWaveCircles(canvas, getCenterX(), cy, SystemClock.uptimeMillis());
            }
            drawMovingAnimation(ratio, canvas, moveTime);
        }
        //一直执行重绘 实现动画效果
        handler.postDelayed(runnable, 20);

    }

    /**
     * 松手后把中心圆从松手位置移回中心
     */
    private void moveCenterDrawableToCenter(Canvas canvas, float startX, float startY, float targetX, float targetY, long startTime) {
        // Slides the filled knob linearly over 100 ms from the release X to the target X, always
        // at height cy. Progress 0.5 with start 300 px and target 200 px draws it at 250 px; both
        // branches compute start + p × (target − start).
        isMoveingBack = true;
        float progress = (SystemClock.uptimeMillis() - startTime) / 100f;
        if (progress <= 1) {
            if (startX < targetX) {
                targetX = startX + linearInterpolator.getInterpolation(progress) * (targetX - startX);
            } else {
                targetX = startX - linearInterpolator.getInterpolation(progress) * (startX - targetX);
            }
        } else {
            // After 100 ms the knob rests at the target. Zeroing createTime makes the next idle
            // frame restart the wave loop from its beginning.
            resetCircleBubbleStatus();
            isMoveingBack = false;
        }
        moveCirclePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(targetX, cy, dpToPx(24), moveCirclePaint);
        moveCirclePaint.setStyle(Paint.Style.STROKE);
    }

    private void drawBubbles(Canvas canvas, float centerY, long curTime) {
        float ratio;
        // Bubbles fly from 500 to 1500 ms into each loop, and ratio maps that 1000 ms window onto
        // 0..1.
        long curTime1 = curTime - createTime - 500;
        if (curTime1 <= 1000 && curTime1 >= 0) {
            ratio = curTime1 / bubble.duration;
            canvas.drawCircle(bubble.getX(ratio, true), centerY, bubble.getCurrentRadius(ratio), bubblePaint);
            canvas.drawCircle(bubble.getX(ratio, false), centerY, bubble.getCurrentRadius(ratio), bubblePaint);
        }
    }

    private void drawCenterCircle(Canvas canvas, float centerX, float centerY, long curTime) {
        // Elapsed ms, not a fraction, because the MOVE circle feeds this value straight into
        // MyBounceInterpolator.
        float curTime1 = curTime - createTime;//2s 一个完整的周期
        drawCircle(circleMove, canvas, centerX, centerY, curTime1, null);

    }

    /**
     *  将所有可替换变量作为参数传递，进行适配
     * @param circle 原始，气泡或者圆的中心圆  根据circleType确定
     * @param canvas 画布
     * @param centerX 中心点X
     * @param centerY 中心点Y
     * @param ratio 动画进度
     * @param interpolator 插值器
     */
    private void drawCircle(Circle circle, Canvas canvas, float centerX, float centerY, float ratio, BaseInterpolator interpolator) {
        // MOVE circles take their size from the bounce factor and draw with the opaque 5 dp
        // moveCirclePaint. The interpolator argument is not read for them, so it may be null.
        if (circle.circleType == CIRCLE_TYPE_MOVE) {
            canvas.drawCircle(centerX, centerY, circle.getMoveCircleRadius( ratio), moveCirclePaint);
            return;
        }

        // The other types share circlePaint, so its alpha must be set right before each draw.
        circlePaint.setAlpha(circle.getDisappearAlpha(ratio, interpolator));
        canvas.drawCircle(centerX, centerY, circle.getCurrentRadius( ratio, interpolator), circlePaint);
    }

    private void drawWaveCircles(Canvas canvas, float centerX, float centerY, long time) {
        float ratio;
        // Rings start 150, 500 and 800 ms into the loop. Each check uses maxTime, which is 650 ms
        // for all three OUTER circles, so the last ring ends at 1450 ms.
        float curTime1 = time - createTime  - 150;
        float curTime2 = time - createTime  - 500;
        float curTime3 = time - createTime  - 800;
        float curTime = time - createTime ;
        float maxTime = circle1.duration;
        // The reset takes effect from the next frame, because this frame keeps the elapsed times
        // computed above. On the first call createTime is 0, so the elapsed time is the whole
        // uptime and the loop starts here.
        if(curTime >= animationDuration){
            createTime = SystemClock.uptimeMillis(); // reset,loop animation
        }
        //小圆,不存在波纹效果
        if (curTime <= circleSmall.duration && curTime >= 0) {
            ratio = curTime / circleSmall.duration;
            drawCircle(circleSmall, canvas, centerX, centerY, ratio, pathInterpolator);
        }
        if (curTime1 <= maxTime && curTime1 >= 0) {
            maxTime = circle1.duration;
            ratio = curTime1 / maxTime;
            drawCircle(circle1, canvas, centerX, centerY, ratio, linearInterpolator);
        }
        if (curTime2 <= maxTime && curTime2 >= 0) {
            maxTime = circle2.duration;
            ratio = curTime2 / maxTime;
            drawCircle(circle2, canvas, centerX, centerY, ratio, linearInterpolator);
        }
        /**
         * 先绘制从小到大的波纹，
         */
        if (curTime3 <= maxTime && curTime3 >= 0) {
            maxTime = circle3.duration;
            ratio = curTime3 / maxTime;
            drawCircle(circle3, canvas, centerX, centerY, ratio, linearInterpolator);
        }

    }

    /**
     * Cubic Bézier with control points (0.4, 0) and (1, 1), an ease-in curve.
     */
    private PathInterpolator pathInterpolator = new PathInterpolator(0.4f, 0.0f, 1f, 1f);

    private MyBounceInterpolator myBounceInterpolator = new MyBounceInterpolator();

    private LinearInterpolator linearInterpolator = new LinearInterpolator();

    /**
     * Two regimes. When ratio < 1, the finger is near a target: the knob is clamped to it, and the
     * target shows a coloured blob under the dragged icon. Otherwise the icon on the dragged side
     * wobbles while the knob follows the finger.
     */
    private void drawMovingAnimation(float ratio, Canvas canvas, long moveTime) {
        if (ratio < 1) {
            answerDrawable.draw(canvas);
            refuseDrawable.draw(canvas);

            moveCirclePaint.setStyle(Paint.Style.FILL);
            // The knob's X is clamped between the two target centres.
            if(this.touchingX >= answerCx){
                canvas.drawCircle( answerCx, cy, centerRadius, moveCirclePaint);
            }else if(this.touchingX <= refuseCx){
                canvas.drawCircle( refuseCx, cy, centerRadius, moveCirclePaint);
            }else{
                canvas.drawCircle( touchingX, cy, centerRadius, moveCirclePaint);
            }
            moveCirclePaint.setStyle(Paint.Style.STROKE);
            //开始左右拖动，实现分离变形效果
            if (answerEvent) {
                // Sets agreed on the application object on every frame that an answer drag spends
                // near its target.
                DialerApplication.dialerInstance.setAgreed(true);
                // Clears the layer so the previous frame's blob does not remain.
                bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                float cx;
                float newRatio;
                if(this.touchingX >= answerCx){
                    newRatio = 1;
                    cx = answerCx;
                }else{
                    //拖动距离
                    float touchingDistance = this.answerCx - this.touchingX;
                    // Shrinks linearly as the finger moves away from the target. With minDistance
                    // 40 dp, a finger 10 dp short gives 0.75, so cr is about 19.9 dp for a 26.5 dp
                    // centreRadius.
                    newRatio = (minDistance - touchingDistance) * 1f / (minDistance);
                    //小圆圈的圆形坐标
                    cx = this.touchingX + centerRadius - centerRadius * newRatio;
                }
                //小圆圈的半径
                float cr = centerRadius * newRatio;
                //画小圆圈
                bitmapCanvas.drawCircle(cx, cy, cr, mAnswerPaint);
                centerPaint.setXfermode(porterDuffXfermode);
                //拖过右边圆心的时候
                if(this.touchingX >this.answerCx){
                    answerCenterDrawable.setBounds((int) ( answerCx - maxRadius),
                            (int) (cy -  maxRadius),
                            (int) ( answerCx + maxRadius),
                            (int) (cy + maxRadius)
                    );
                    answerCenterDrawable.draw(bitmapCanvas);
                }else{
                    answerCenterDrawable.setBounds((int) ( touchingX - maxRadius),
                            (int) (cy -  maxRadius),
                            (int) ( touchingX + maxRadius),
                            (int) (cy + maxRadius)
                    );
                    answerCenterDrawable.draw(bitmapCanvas);
                }
                // Composites the blob and icon onto the screen, over the knob.
                canvas.drawBitmap(bitmap, 0, 0, null) ;
            } else if (rejectEvent) {
                bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                float dis;
                float newRatio;
                float cx;
                if(this.touchingX <= refuseCx){
                    newRatio = 1;
                    cx = refuseCx;
                }else{
                    //拖动距离
                    float touchingDistance = this.touchingX - this.refuseCx;
                    // Mirror of the answer case: the blob's left edge stays at touchingX −
                    // centerRadius.
                    newRatio = (minDistance - touchingDistance) * 1f / (minDistance);
                    //小圆圈的圆形坐标
                    cx = this.touchingX - centerRadius + centerRadius * newRatio;
                }

                //小圆圈的半径
                dis = centerRadius * newRatio;
                //画小圆圈
                bitmapCanvas.drawCircle(cx, cy, dis, mRefusePaint);

                centerPaint.setXfermode(porterDuffXfermode);
                if(this.touchingX < refuseCx){
                    refuseCenterDrawable.setBounds((int) ( refuseCx - maxRadius),
                            (int) (cy -  maxRadius),
                            (int) ( refuseCx + maxRadius),
                            (int) (cy +  maxRadius)
                    );
                    refuseCenterDrawable.draw(bitmapCanvas);
                }else{
                    refuseCenterDrawable.setBounds((int) ( touchingX - maxRadius),
                            (int) (cy -  maxRadius),
                            (int) ( touchingX + maxRadius),
                            (int) (cy +  maxRadius)
                    );
                    refuseCenterDrawable.draw(bitmapCanvas);
                }
                canvas.drawBitmap(bitmap, 0, 0, null) ;
            }
        }
        //离目标圆心较远时：旋转图标并绘制中心圆
        else {
            // Far from a target: the icon of the side being dragged toward wobbles.
            // rotateStartTime is stamped on the first such frame and cleared on release or in the
            // middle zone.
            if(rejectEvent){
                answerDrawable.draw(canvas);

                if(rotateStartTime==0){
                    rotateStartTime = SystemClock.uptimeMillis();
                }
                rotateDegrees(canvas,refuseDrawable,refuseCx);
            }else if(answerEvent){
                refuseDrawable.draw(canvas);

                if(rotateStartTime==0){
                    rotateStartTime = SystemClock.uptimeMillis();
                }
                rotateDegrees(canvas,answerDrawable,answerCx);
            }else{
                // Back in the middle zone: both wobble clocks are reset, so the next drag toward a
                // side starts its wobble over.
                rotateStartTime = 0;
                attenuationStartTime = 0;
                answerDrawable.draw(canvas);
                refuseDrawable.draw(canvas);
            }
            // The knob is drawn only while strictly between the two target centres.
            if(this.touchingX < this.answerCx && this.touchingX > this.refuseCx){
                //增加绘制扩散圆圈效果
                if(moveTime <= 150){
                    // Over the first 150 ms the stroke widens from 5 dp toward centerRadius. The
                    // circle is inset by half the stroke so its outer edge stays at centerRadius;
                    // at 75 ms the stroke is 13.25 dp, drawn at a radius of about 19.9 dp.
                    float radius = moveTime / 150f * this.centerRadius;
                    float lineRadius = Math.max(radius, dpToPx(5));
                    moveCirclePaint.setStrokeWidth(lineRadius);
                    canvas.drawCircle(this.touchingX, this.cy, this.centerRadius - lineRadius/2, moveCirclePaint);
                    // Restores the 5 dp stroke that the other ring draws expect.
                    moveCirclePaint.setStrokeWidth(dpToPx(5));
                }else{
                    moveCirclePaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(this.touchingX, this.cy, this.centerRadius, moveCirclePaint);
                    moveCirclePaint.setStyle(Paint.Style.STROKE);
                }
            }
            // Empties the layer so the near-target blob from earlier frames disappears once the
            // finger moves away.
            bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            centerPaint.setXfermode(null);
            bitmapCanvas.drawBitmap(bitmap, touchingX - maxRadius, cy - maxRadius, centerPaint);
            canvas.drawBitmap(bitmap, 0, 0, null) ;
        }
    }

    //使两个图画作用时，保留二图像重叠最少色的部分，在重叠较深色部分，则只保留源图。
    public PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
    //控制旋转速率
    private long rotateStartTime;
    /**
     * Length of the first, fast wobble. The damped wobble follows for another 1000 ms.
     */
    private int  rotationDuration = 700;//动画时长
    //每段旋转的方向
    private int[]  rotateParameters = {-1, -1, 1, 1, -1, -1, 1, 1, -1, -1, 1, 1, -1, -1};
    public  Drawable refuseDrawable;
    public  Drawable answerDrawable;
    public  Drawable answerCenterDrawable;
    public  Drawable refuseCenterDrawable;

    /**
     * Three phases, timed from rotateStartTime: under 700 ms a wobble of up to 10°, up to 1700 ms
     * the damped wobble, and after that the icon drawn still.
     */
    public void rotateDegrees(Canvas canvas,Drawable centerDrawable,float cx) {
        //旋转动画
        long rotateTime = SystemClock.uptimeMillis() - rotateStartTime;
        if(rotateTime < rotationDuration){
            // At 120 ms: index 2, sign +1, i = 20, and the even index gives abs = 20, so the angle
            // is 4°. Even steps swing out from 0 to 10°, odd steps swing back, and the sign flips
            // every two steps.
            int index = (int) (rotateTime * 1f / 50);
            int isPlus = rotateParameters[index];
            long i = rotateTime % 50;
            float abs;
            if(index % 2 == 0){
                abs = i;
            }else{
                abs = 50-i;
            }
            float ratio = abs/50;
            float angle = ratio * 10;

            // Rotates about the target centre, and restores the canvas so later draws are not
            // rotated.
            canvas.save();
            //旋转
            canvas.rotate(angle * isPlus, cx, cy);
            centerDrawable.draw(canvas);
            canvas.restore();
        }else if(rotateTime <= rotationDuration +1000){
            if(attenuationStartTime == 0){
                // Starts the clock 15 ms early so the first damped frame is not at exactly 0°.
                attenuationStartTime = SystemClock.uptimeMillis() - 15;
            }
            attenuationRotate(canvas,centerDrawable,cx);
        }else{
            centerDrawable.draw(canvas);
        }
    }

    //幅度衰减旋转
    private long attenuationStartTime;
    private float[] attenuationDirections = {1,1,-1,-1,1,1,-1,-1,1,1,-1,-1};
    private void attenuationRotate(Canvas canvas,Drawable centerDrawable,float cx) {
        //旋转动画
        float rotateTime = (SystemClock.uptimeMillis() - attenuationStartTime) * 0.048f;
        float angle;
        float a ;
        // Six swings with peaks shrinking through 8, 6, 4, 3, 2 and 1 degrees, signed by
        // attenuationDirections. At 400 ms: 19.2 units puts a = 3.2 in the second swing, so the
        // angle is −3.2°.
        if(rotateTime < 16){
            if(rotateTime < 8){
                angle = attenuationDirections[0] * (rotateTime);
            }else{
                a = rotateTime - 8;
                angle = attenuationDirections[1] * (8 - a);
            }
        }else if(rotateTime < 28){
            a = rotateTime - 16;
            if(a < 6){
                angle = attenuationDirections[2] * (a);
            }else{
                float b = a - 6;
                angle = attenuationDirections[3] * (6 - b);
            }
        }else if(rotateTime < 36){
            a = rotateTime - 28;
            if(a < 4){
                angle = attenuationDirections[4] * (a);
            }else{
                float b = a - 4;
                angle = attenuationDirections[5] * (4 - b);
            }
        }else if(rotateTime < 42){
            a = rotateTime - 36;
            if(a < 3){
                angle = attenuationDirections[6] * (a);
            }else{
                float b = a - 3;
                angle = attenuationDirections[7] * (3 - b);
            }
        }else if(rotateTime < 46){
            a = rotateTime - 42;
            if(a < 2){
                angle = attenuationDirections[8] * (a);
            }else{
                float b = a - 2;
                angle = attenuationDirections[9] * (2 - b);
            }
        }else if(rotateTime < 48){
            a = rotateTime - 46;
            if(a < 1){
                angle = attenuationDirections[10] * (a);
            }else{
                float b = a - 1;
                angle = attenuationDirections[11] * (1 - b);
            }
        }else{
            // Past 48 units the icon rests at 0°.
            angle = 0;
        }
        canvas.save();
        //旋转
        canvas.rotate(angle, cx, cy);
        centerDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The coordinates are read first, so every action sees the current finger position.
        touchingX = event.getX();
        touchingY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://开始触碰
                touchTime = SystemClock.uptimeMillis();
                // A drag can start only inside the 2 × maxRadius square around the knob. Returning
                // false for a down outside it means the view gets no further events from that
                // gesture.
                if (getCenterX() -  maxRadius < touchingX && touchingX < getCenterX() +  maxRadius
                        && getCenterY() -  maxRadius < touchingY && touchingY < getCenterY() +  maxRadius) {
                    touching = true;
                } else {
                    touching = false;
                }
                if (touching) {
                    // 触点到拒绝中心点的距离
                    mDistance = touchingX - refuseCx;
                }
                break;
            case MotionEvent.ACTION_MOVE://滑动 开始移动
                touchingX = event.getX();
                touchingY = event.getY();
                // Left of the centre zone counts as refuse: mDistance is the gap to the refuse
                // centre, and becomes 0 once the finger is past it.
                if (touchingX < getCenterX() -  maxRadius && touching) {
                    //向左侧移动
                    if (touchingX - refuseCx < 0) {
                        mDistance = 0;
                    } else {
                        mDistance = touchingX - refuseCx;
                    }
                    answerEvent = false;
                    rejectEvent = true;
                } else if (touchingX > getCenterX() +  maxRadius && touching) {
                    //向右侧移动
                    if (answerCx - touchingX < 0) {
                        mDistance = 0;
                    } else {
                        mDistance = answerCx - touchingX;
                    }
                    answerEvent = true;
                    rejectEvent = false;
                } else if (touchingX > getCenterX() -  maxRadius
                        && touchingX < getCenterX() +  maxRadius && touching) {
                    //向中间移动
                    mDistance = answerCx - touchingX;
                    answerEvent = false;
                    rejectEvent = false;
                } else {
                    answerEvent = false;
                    rejectEvent = false;
                }
                invalidate();
                invalidate();
                // Returns here, so the invalidate at the end of the method is skipped for moves.
                return touching;
            case MotionEvent.ACTION_UP: //停止触碰
            case MotionEvent.ACTION_CANCEL:
                lastTouchedX = event.getX();
                lastTouchedY = event.getY();
                // Commits only on a real ACTION_UP within half of minDistance of the target
                // centre, for example 20 dp when minDistance is 40 dp. Any other release, and any
                // cancel, slides the knob back.
                if (answerEvent) {
                    //根据向右侧移动距离决定是否接听通话
                    if (mDistance < minDistance / 2 && event.getAction() == MotionEvent.ACTION_UP) {
                        touchUpEventTime = SystemClock.uptimeMillis();
                    } else {
                        touchUpTime = SystemClock.uptimeMillis();
                    }
                } else if (rejectEvent) {
                    //根据向左侧移动距离决定是否挂断通话
                    if (mDistance < minDistance / 2 && event.getAction() == MotionEvent.ACTION_UP) {
                        touchUpEventTime = SystemClock.uptimeMillis();
                    } else {
                        touchUpTime = SystemClock.uptimeMillis();
                    }
                } else {
                    // Released in the middle: no commit, and a slide back only if the gesture
                    // started on the knob.
                    touchUpEventTime = 0;
                    touchUpTime = touching ? SystemClock.uptimeMillis() : 0;
                }
                // Clears the wobble clocks and touching, so the next frame takes onDraw's released
                // branches.
                rotateStartTime = 0;
                attenuationStartTime = 0;
                touching = false;
                break;
        }
        invalidate();

        return touching;
    }

    @Override
    public boolean performClick() {
        // Calls the super implementation, which generates an AccessibilityEvent
        // and calls the onClick() listener on the view, if any
        return super.performClick();
    }

    //设置接听按钮状态
    public void statusChange(IncallStatus status,boolean shouldBounce){
        // A repeated request for the current target is ignored.
        if(status==incallTargetStatus){
            return;
        }
        // 过渡状态不能作为目标状态
        if (status == IncallStatus.TO_INCALLING || status == IncallStatus.INCALLING_TO_ANSWER
                || status == IncallStatus.INCALLING_TO_REFUSE || status == IncallStatus.ANSWERING_TO_REFUSE) {
            throw new IllegalArgumentException();
        }
        switch (status){
            case ANSWER:
                if(!shouldBounce){
                    // Without bounce, touchTime is reset to now, which restarts the moveTime that
                    // drives the knob fill-in.
                    touchTime = SystemClock.uptimeMillis();
                }
                this.incallStatus = IncallStatus.INCALLING_TO_ANSWER;
                break;
            case REFUSE:
                // REFUSE picks its transition from the previous target: coming from ANSWER it
                // becomes ANSWERING_TO_REFUSE.
                if(incallTargetStatus==IncallStatus.ANSWER){
                    this.incallStatus = IncallStatus.ANSWERING_TO_REFUSE;
                }else{
                    this.incallStatus = IncallStatus.INCALLING_TO_REFUSE;

                }
                break;
            case INCALLING:
                this.incallStatus = IncallStatus.TO_INCALLING;
                break;
            default:
                return;
        }
        // The target is recorded only after a transition is chosen. invalidate may restart a frame
        // loop that stopped while incallStatus was NONE.
        this.incallTargetStatus=status;
        invalidate();
    }

}
