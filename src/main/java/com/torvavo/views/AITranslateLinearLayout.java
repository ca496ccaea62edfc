/*
 * Paints a moving highlight band, clipped to a rounded rectangle, in the layout's own onDraw.
 * startShimmer builds a rectangle path and a linear ValueAnimator whose value is the band's left
 * x. Each animation update builds a new horizontal gradient at that x and invalidates the view.
 * onDraw then clips to the rounded rectangle and fills the path with the gradient. Detaching from
 * the window cancels the animator and drops it.
 */
package com.torvavo.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class AITranslateLinearLayout extends LinearLayout {

    public final Paint shimmerPaint = new Paint();
    public final Path outlinePath = new Path();
    public @Nullable
    ValueAnimator animator = null;
    public int cornerRadius = -1;
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();
    /**
     * The band is transparent at both ends with a faint white middle between 0.4 and 0.5 of its
     * width, so only a soft stripe shows. The colour and position arrays must have the same length
     * for LinearGradient.
     */
    public int[] gradientColors = {0x00FFFFFF, 0x11FFFFFF, 0x11FFFFFF, 0x00FFFFFF};
    public float[] gradientPositions = {0.0f, 0.4f, 0.5f, 1.0f};
    public int animationDuration = 1500;
    public int repeatCount = ValueAnimator.INFINITE;
    /**
     * A negative value makes startShimmer use a third of the view width instead.
     */
    public int shimmerWidth = 120;

    public AITranslateLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateShader(float shimmerWidth, ValueAnimator animation) {
        float translateX = (float) animation.getAnimatedValue();

        // The gradient runs from translateX to translateX + shimmerWidth along y = 1. CLAMP
        // extends the transparent end colours past both edges, so only the band itself is visible.
        LinearGradient shader = new LinearGradient(
                translateX,
                1f,
                translateX + shimmerWidth,
                1f,
                gradientColors,
                gradientPositions,
                Shader.TileMode.CLAMP);

        shimmerPaint.setShader(shader);
        invalidate();
    }

    public final void startShimmer(int width, int height, int repeatCount, long animationDuration) {
        outlinePath.moveTo(0f, 0f);
        outlinePath.lineTo((float) width, 0f);
        outlinePath.lineTo((float) width, (float) height);
        outlinePath.lineTo(0f, (float) height);
        outlinePath.close();

        // For example, a width of 300 with shimmerWidth -1 gives 100. The computed value is
        // stored, so later calls keep it. The default of 120 is positive, so this branch applies
        // only after a caller sets a negative value.
        if (shimmerWidth < 0) {
            shimmerWidth = width / 3;
        }

        float translateXEnd = width;
        float translateXStart = 0f;
        float translateXOffset = shimmerWidth;

        // Cancels the old animator before replacing it so that two animators never drive the
        // shader at once.
        if (animator != null) {
            animator.cancel();
        }

        // The band starts and ends two band widths outside the view, so it enters and leaves fully
        // hidden. With a width of 300 and a band of 120, the value runs from -240 to 540.
        animator = ValueAnimator.ofFloat(
                translateXStart - translateXOffset * 2, translateXEnd + translateXOffset * 2);
        animator.setRepeatCount(repeatCount);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(animationDuration);
        animator.addUpdateListener(animation -> updateShader(translateXOffset, animation));

        animator.start();
    }


    /**
     * Uses the current laid-out size. Before layout both dimensions are 0, which gives an empty
     * path.
     */
    public void startDefaultShimmer() {
        startShimmer(getWidth(), getHeight(), repeatCount, animationDuration);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
        animator = null;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        clipPath.reset();

        // A negative radius becomes half the height, which makes a pill shape. The value is
        // stored, so it stays fixed even if the height changes later.
        if (cornerRadius < 0) {
            cornerRadius = getHeight() / 2;
        }

        bounds.set(0f, 0f, (float) getWidth(), (float) getHeight());
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);

        canvas.clipPath(clipPath);
        // Until startShimmer runs, the paint has no shader and the path is empty.
        canvas.drawPath(outlinePath, shimmerPaint);
    }


}
