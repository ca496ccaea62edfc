/*
 * Draws an answer-call button as a filled circle in an accent colour with a centred icon that
 * shakes repeatedly. onDraw paints the circle, sizes the icon to it, passes drawing to
 * drawAnimated and drawFrame, and invalidates itself so it redraws every frame. drawFrame runs a
 * 700 ms alternating shake, then a wobble of shrinking swings through drawWithWobble. It then
 * draws one still frame and resets its clocks, so the cycle starts again. The accent colour and
 * icons depend on whether PlatformSelector.osType is 1, and a touch darkens the circle while
 * pressed.
 */
package com.torvavo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.animation.PathInterpolator;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatToggleButton;

import com.torvavo.platform.PlatformSelector;
import com.sh.smart.caller.R;

public class MyToggleButton extends AppCompatToggleButton {
    /**
     * Pixel sizes converted from the dp fields below in initialize. circleRadius is the radius of
     * the drawn circle and also half the side of the icon's bounds.
     */
    public float
            iconSize,
            innerRadius,
            circleRadius;

    public int
            iconSizeDp =48,
            circleDp = 22,
            innerSizeDp = 29;

    public int accentColor = 0xFF0BC459;

    public Paint fillPaint, strokePaint;
    public Drawable centerDrawable;

    // Animation control
    public long startTime = 0;
    /**
     * At 50 ms per step, 700 ms covers frames 0 to 13, matching the 14 entries of
     * rotationDirections. A larger value would index past that array.
     */
    public int phaseDuration = 700; // duration of the initial shake in ms


    public ToggleState glowState, pulseState, ringState;
    public long phaseStart = 0;
    public float cycleLength = 650f;
    public float totalDuration = 2000f;

    // Rotation direction for each 50 ms step of the initial shake
    public int[] rotationDirections = new int[]{-1, -1, 1, 1, -1, -1, 1, 1, -1, -1, 1, 1, -1, -1};


    // Rotation sign for each half-swing of the fading wobble
    public float[] wobbleFactors = new float[]{
            1f, 1f, -1f, -1f, 1f, 1f, -1f, -1f,
            1f, 1f, -1f, -1f,
    };
    public long lastFrameTime = 0;
    public PathInterpolator interpolator = new PathInterpolator(0f, 0f, 0.6f, 1f);

    /**
     * Field initialisers run before the constructor body, so this value is already set when
     * initialize reads it.
     */
    public boolean useXosLayout = PlatformSelector.osType == 1;

    public MyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private float getCenterY() {
        // Integer division happens before widening to float, so an odd height rounds down: a
        // height of 75 gives 37.
        return getHeight() / 2;
    }


    /**
     * Converts the time since phaseStart into units of about 20.8 ms (0.048 per ms) and plays six
     * swings that peak at 8, 6, 4, 3, 2 and 1 degrees. Each swing rises linearly to its peak and
     * falls back to 0, and its sign comes from wobbleFactors. From 48 units (1000 ms) on, the
     * angle stays at 0.
     */
    public final void drawWithWobble(Canvas canvas, Drawable drawable, float cx, float cy, long now) {
        float time = (now - phaseStart) * 0.048f;

        float angle = 0f;
        if (time < 16f) {
            if (time < 8f) {
                angle = wobbleFactors[0] * time;
            } else {
                angle = wobbleFactors[1] * (8f - (time - 8f));
            }
        } else if (time < 28f) {
            // For example, 500 ms after phaseStart gives a time of 24. That falls in this swing at
            // 8 units past its start, so the angle is wobbleFactors[3] * (6 - 2) = -4.
            time -= 16f;
            if (time < 6f) {
                angle = wobbleFactors[2] * time;
            } else {
                angle = wobbleFactors[3] * (6f - (time - 6f));
            }
        } else if (time < 36f) {
            time -= 28f;
            if (time < 4f) {
                angle = wobbleFactors[4] * time;
            } else {
                angle = wobbleFactors[5] * (4f - (time - 4f));
            }
        } else if (time < 42f) {
            time -= 36f;
            if (time < 3f) {
                angle = wobbleFactors[6] * time;
            } else {
                angle = wobbleFactors[7] * (3f - (time - 3f));
            }
        } else if (time < 46f) {
            time -= 42f;
            if (time < 2f) {
                angle = wobbleFactors[8] * time;
            } else {
                angle = wobbleFactors[9] * (2f - (time - 2f));
            }
        } else if (time < 48f) {
            time -= 46f;
            if (time < 1f) {
                angle = wobbleFactors[10] * time;
            } else {
                angle = wobbleFactors[11] * (1f - (time - 1f));
            }
        }

        // save and restore keep the rotation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.rotate(angle, cx, cy);
        drawable.draw(canvas);
        canvas.restore();
    }


    public final float dpToPx(int dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * This is an inner, non-static class, so each instance holds a reference to its
     * MyToggleButton.
     */
    public class ToggleState {
        public int value = 0;
    }


    /**
     * Starts the cycle clock on the first frame after a reset. drawFrame clears startTime at the
     * end of each cycle, so the next onDraw restarts the cycle here.
     */
    public final void drawAnimated(Canvas canvas, float cx, float cy) {
        if (startTime == 0)
            startTime = SystemClock.uptimeMillis();
        drawFrame(canvas, centerDrawable, cx, cy);
    }

    /**
     * Called from the constructor. It sets the accent colour before creating the paints so both
     * paints use it, and it sets the background to null, which removes any background supplied by
     * XML or a theme.
     */
    public final void initialize() {
        if (useXosLayout)
            accentColor = Color.parseColor("#26C76E");
        Drawable
                bgDrawable = null;

        iconSize = dpToPx(iconSizeDp);
        innerRadius = dpToPx(innerSizeDp);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(accentColor);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(accentColor);
        strokePaint.setStyle(Paint.Style.STROKE);

        if (!useXosLayout) {
            centerDrawable = getResources().getDrawable(R.drawable.ic_answer_white_hios, null);
        } else {
            centerDrawable = getResources().getDrawable(R.drawable.ic_answerwhite_xos12, null);
        }

        circleRadius = dpToPx(circleDp);
        startTime = 0;

        glowState = new ToggleState();
        pulseState = new ToggleState();
        ringState = new ToggleState();

        setBackground(bgDrawable);
    }

    public long drawStartTime = 0;
    public void drawFrame(Canvas canvas, Drawable drawable, float cx, float cy) {
        long now = SystemClock.uptimeMillis();
        long elapsed = now - startTime;

        if (elapsed < phaseDuration) {
            // Each 50 ms step selects a rotation direction from rotationDirections.
            int frame = (int) ((elapsed * 1f / 50));
            int direction = rotationDirections[frame];

            float localTime;
            // Even steps swing from 0 up to 10 degrees and odd steps swing back down, so the angle
            // changes smoothly. At 75 ms this gives frame 1, a localTime of 25 and 5 degrees,
            // applied in direction -1.
            if (frame % 2 == 0) {
                localTime = elapsed % 50;
            } else {
                localTime = 50 - (elapsed % 50);
            }
            float rotationProgress = localTime / 50f;
            float maxAngle = 10f;
            float currentAngle = rotationProgress * maxAngle;

            canvas.save();
            canvas.rotate(direction * currentAngle, cx, cy);
            drawable.draw(canvas);
            canvas.restore();
        } else if (elapsed <= phaseDuration + 1100) {
            if (phaseStart == 0) {
                // Set once per cycle, with 0 meaning unset. It is backdated by 15 ms so the first
                // wobble frame already has a small angle.
                phaseStart = SystemClock.uptimeMillis() - 15;
            }
            drawWithWobble(canvas, drawable, cx, cy, now);
        } else {
            drawable.draw(canvas);
            // Clearing both clocks makes the next frame begin a new shake.
            startTime = 0;
            phaseStart =0;
        }
    }

    public void setCenterDrawableById(@DrawableRes int resId) {
        // 0 is never a valid resource ID, so the current icon is kept.
        if (resId == 0)
            return;
        // The new drawable has no bounds until the next onDraw sets them.
        centerDrawable = getResources().getDrawable(resId, null);
    }


    public float getCenterX() {
        return getWidth() / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawCircle(getCenterX(), getCenterY(), circleRadius, fillPaint);
        // The icon's bounds are the circle's bounding square, so the icon is drawn at the circle's
        // diameter. The int casts truncate toward zero.
        centerDrawable.setBounds(
                (int) (getCenterX() - circleRadius),
                (int) (getCenterY() - circleRadius),
                (int) (getCenterX() + circleRadius),
                (int) (getCenterY() + circleRadius));
        drawAnimated(canvas, getCenterX(), getCenterY());
        if (drawStartTime == 0) {
            drawStartTime = SystemClock.uptimeMillis();
        }
        // This invalidate runs unconditionally, so the view keeps redrawing every frame while it
        // is drawn, and that is what drives the animation.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Pressed shade. ACTION_UP or ACTION_CANCEL restores the same colour that
                // initialize picks for the layout.
                accentColor = Color.parseColor("#1D9553");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                accentColor = useXosLayout ? Color.parseColor("#26C76E") : 0xFF0BC459;
                break;
        }
        // Other actions, such as ACTION_MOVE, keep the current colour but still reapply it and
        // redraw.
        fillPaint.setColor(accentColor);
        invalidate();
        return super.onTouchEvent(event);
    }

    /**
     * Chooses the video-answer icon when isupgrade is true and the plain answer icon otherwise,
     * taking the icon set from the layout type. The change shows on the next onDraw, which also
     * sets the new drawable's bounds.
     */
    public void setCenterDrawable(boolean isupgrade) {
        if (useXosLayout) {
            if (isupgrade) {
                centerDrawable = getResources().getDrawable(R.drawable.ic_incall_video_answer_notifier_xos, null);
            } else {
                centerDrawable = getResources().getDrawable(R.drawable.ic_answerwhite_xos12, null);
            }
        } else {
            if (isupgrade) {
                centerDrawable = getResources().getDrawable(R.drawable.ic_incall_video_answer_notifier_hios, null);
            } else {
                centerDrawable = getResources().getDrawable(R.drawable.ic_answer_white_hios, null);
            }
        }
    }
}
