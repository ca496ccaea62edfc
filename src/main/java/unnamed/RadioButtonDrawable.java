/*
 * Draws an animated radio-button circle in three layers: the unchecked outline's alpha mask tinted
 * with strokeColor, a filled checked-colour disc shown only outside a circular hole of
 * outerRadius, and a white dot of innerRadius that is also drawn only outside that hole.
 * setChecked jumps straight to a resting state, while transitionFrom animates from another
 * instance's current colour, radii and execFraction toward this instance's checked state.
 * startAnim splits a full 300 ms run into phases of five, six and seven thirtieths and keeps only
 * the trailing phases that fit the previous run's executed fraction, so an interrupted toggle
 * reverses in proportionate time. initBitmaps must run before setChecked because every radius
 * derives from maxRadius.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.transsion.widgetslib.R;
import com.transsion.widgetslib.view.OSRadioButton;

import java.util.ArrayList;
import java.util.List;

public class RadioButtonDrawable extends Drawable implements AnimatedRadioState {

    public final Context context;
    /**
     * Fraction of this drawable's last run that has elapsed; it is 1 until an animation updates
     * it, so a drawable that never animated hands its successor a full 300 ms transition.
     */
    public float execFraction = 1f;
    /**
     * Colour that tints the unchecked outline; during animations it is blended channel by channel
     * and rebuilt with opaque alpha.
     */
    public int strokeColor;
    public int checkedColor;
    public int uncheckedColor;
    /**
     * Radius of the hole cut from the checked disc: maxRadius hides the disc entirely, 0.1 leaves
     * it almost whole.
     */
    public float outerRadius;
    /**
     * Radius of the white dot; 0 means no dot is drawn.
     */
    public float innerRadius;
    /**
     * Radius of the checked disc, half the bitmap's smaller side minus 3 dp; stays 0 if the
     * unchecked drawable could not be loaded.
     */
    public float maxRadius;
    public Bitmap checkedBitmap;
    public Bitmap uncheckedBitmap;
    /**
     * Reused by draw to hold the bounds recentred on the origin.
     */
    public final RectF bounds = new RectF();
    public boolean checked;
    public final Paint paint;
    public final Path outerPath;
    public final Path innerPath;
    /**
     * One animator shared by every transition of this drawable; startAnim replaces its values and
     * attaches listeners for a single run.
     */
    public final ValueAnimator animator;
    /**
     * Resting dot radius, 0.55 of maxRadius; the checked animation passes through innerMidRadius
     * (0.7) and innerLateRadius (0.45) before settling here, and the unchecked one runs back
     * through them to 0.
     */
    public float innerEndRadius;
    public float innerMidRadius, innerLateRadius;

    public static RadioButtonDrawable createUnchecked(final Context context) {
        return create(context, false);
    }

    public RadioButtonDrawable(Context context, boolean checked) {
        this.context = context;
        paint = new Paint();
        uncheckedColor = OsSkinUtils.getAttrColor(context, R.attr.os_fill_base, R.color.os_fill_base_hios);
        checkedColor = OsSkinUtils.getBrandColor(context);
        outerPath = new Path();
        innerPath = new Path();
        animator = ValueAnimator.ofFloat();
        // initBitmaps runs before setChecked because setChecked reads maxRadius and
        // innerEndRadius, which initBitmaps computes.
        initBitmaps();
        setChecked(checked);
    }

    public static RadioButtonDrawable create(final Context context, boolean checked) {
        return new RadioButtonDrawable(context, checked);
    }

    /**
     * Jumps to the resting state without animating: checked gives the checked stroke colour, a 0.1
     * hole and a dot of innerEndRadius; unchecked gives the unchecked colour, a hole of maxRadius
     * that hides the disc, and no dot.
     */
    public final void setChecked(boolean checked) {
        this.checked = checked;
        strokeColor = checked ? checkedColor : uncheckedColor;
        outerRadius = checked ? 0.1f :maxRadius;
        innerRadius = checked ? innerEndRadius : 0f;
        DebugLog.log(OSRadioButton.TAG, "setChecked, mStrokeColor-mStartColor-mEndColor: (" + strokeColor + ")-("
                + uncheckedColor + ")-(" + checkedColor + "), checked: " + checked + ", this: " + this);
        DebugLog.log(OSRadioButton.TAG, "setChecked, mOuterRadius-mStartRadius-mEndRadius: (" + outerRadius + ")-("
                + (0.1f) + ")-(" + maxRadius + ")");
        DebugLog.log(OSRadioButton.TAG, "setChecked, mInnerRadius-mStartRadius-mEndRadius: (" + innerRadius + ")-("
                + (maxRadius / 2f) + ")-(0)");
        // The paths are rebuilt from the radii because draw clips with the paths, not with the
        // fields.
        outerPath.reset();
        outerPath.addCircle(0, 0, outerRadius, Path.Direction.CCW);
        innerPath.reset();
        innerPath.addCircle(0, 0, innerRadius, Path.Direction.CCW);
    }

    @Override
    public void transitionFrom(AnimatedRadioState drawable) {
        // Only another RadioButtonDrawable carries the state to animate from; any other type is
        // ignored.
        if (!(drawable instanceof RadioButtonDrawable)) {
            return;
        }
        // The old drawable is stopped before its state is read, so the values copied are those of
        // the frame it stopped on.
        drawable.stop();
        final RadioButtonDrawable cd = (RadioButtonDrawable) drawable;
        animateFrom(cd);
        animator.start();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect bounds = this.getBounds();
        // Nothing is drawn while either bitmap is missing or the bounds are empty.
        if (uncheckedBitmap == null || checkedBitmap == null || bounds.isEmpty()) {
            return;
        }
        final int translated = canvas.save();
        // Translating to the bounds' centre lines the origin-centred paths up with the centre of
        // the bitmaps, which are scaled into the bounds recentred on the origin.
        canvas.translate(bounds.centerX(), bounds.centerY());
        this.bounds.set(-bounds.width() / 2f, -bounds.height() / 2f, bounds.width() / 2f, bounds.height() / 2f);

        paint.setColor(strokeColor);
        // extractAlpha yields an alpha-only bitmap, which the canvas fills with the paint colour,
        // so strokeColor tints the outline's shape.
        canvas.drawBitmap(uncheckedBitmap.extractAlpha(), null, this.bounds, paint);

        // clip
        final int saved = canvas.saveLayer(this.bounds, null, 0x1f);
        // Inside the separate layer the checked disc appears only outside outerPath: a hole of
        // maxRadius covers it entirely, one of 0.1 leaves nearly all of it.
        canvas.clipPath(outerPath, Region.Op.DIFFERENCE);
        canvas.drawBitmap(checkedBitmap, null, this.bounds, null);
        // This clip intersects the difference clip above, so the opaque white fill lands inside
        // innerPath but still outside outerPath.
        canvas.clipPath(innerPath);
        canvas.drawColor(0xffffffff);
        // The layer is restored before the translation so each restore unwinds its matching save.
        canvas.restoreToCount(saved);
        canvas.restoreToCount(translated);
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {}

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        // Falls back to the os_ctm_radio_btn_wh dimension when the bitmap could not be built; the
        // width follows the same rule.
        return uncheckedBitmap == null ? context.getResources().getDimensionPixelSize(R.dimen.os_ctm_radio_btn_wh) : uncheckedBitmap.getHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return uncheckedBitmap == null ? context.getResources().getDimensionPixelSize(R.dimen.os_ctm_radio_btn_wh) : uncheckedBitmap.getWidth();
    }

    public boolean isAnimating() {
        return animator.isRunning();
    }

    /**
     * Starts from the other drawable's current stroke colour, radii and executed fraction, so an
     * interrupted toggle continues from where it visibly stopped.
     */
    public final void animateFrom(final RadioButtonDrawable anim) {
        startAnim(anim.strokeColor,
                anim.outerRadius,
                anim.innerRadius,
                anim.execFraction);
    }

    /**
     * Builds keyframed values named pvh_stroke_color, pvh_outer_radius and pvh_inner_radius toward
     * this drawable's checked state and runs them for 300 ms times execFraction. Phases are laid
     * out backwards from the end of a full run, only those that fit execFraction are kept, and
     * keyframe times are divided by execFraction to map them onto the shorter run. The stroke
     * colour is animated as a 0 to 1 blend factor, not as a colour.
     */
    public final void startAnim(final int startStrokeColor, final float startOuterRadius, final float startInnerRadius, float execFraction) {
        final Rect bounds = getBounds();
        int centerX = bounds.centerX();
        int centerY = bounds.centerY();
        DebugLog.log(OSRadioButton.TAG, "startAnim, centerX: " + centerX
                + ", centerY: " + centerY + ", bounds: " + bounds.toShortString()
                + ", mChecked: " + checked + ", execFraction: " + execFraction + ", this:" + this);

        // Start channels are taken without alpha; the update listener rebuilds the colour with
        // alpha 0xff.
        final int startR = Color.red(startStrokeColor);
        final int startG = Color.green(startStrokeColor);
        final int startB = Color.blue(startStrokeColor);
        final int dr, dg, db;
        final List<PropertyValuesHolder> holders = new ArrayList<>();
        // keyframeCount counts how many phases fit into execFraction, from 1 up to 5.
        int keyframeCount = 1;
        // A full checked run blends the colour over the first 5/30, shrinks the hole to 0.1 by
        // 11/30, grows the dot to innerMidRadius by 17/30, drops it to innerLateRadius by 23/30
        // and settles it at innerEndRadius at 30/30; at 300 ms these fall at 50, 110, 170, 230 and
        // 300 ms.
        if (checked) {
            PropertyValuesHolder pvhInnerRadius;
            dr = Color.red(checkedColor) - startR;
            dg = Color.green(checkedColor) - startG;
            db = Color.blue(checkedColor) - startB;
            // Counting back from the end, the last phase lasts 7/30 and each earlier one 6/30, so
            // each threshold passed admits one more leading phase. Here and in the unchecked
            // branch, division by execFraction happens only once it exceeds a positive threshold,
            // so none divides by zero.
            if (execFraction > 7f / 30f) {
                keyframeCount += 1;
            }
            if (execFraction > 13f / 30f) {
                keyframeCount += 1;
            }
            if (execFraction > 19f / 30f) {
                keyframeCount += 1;
            }
            if (execFraction > 25f / 30f) {
                keyframeCount += 1;
            }

            // Before the first frame the paths show the disc hidden and no dot; the update
            // listener rebuilds both from the fields on every frame.
            outerPath.reset();
            outerPath.addCircle(0, 0, maxRadius, Path.Direction.CCW);
            innerPath.reset();
            // At or below 7/30 the dot goes straight from its start radius to innerEndRadius.
            if (keyframeCount == 1) {
                pvhInnerRadius = PropertyValuesHolder.ofKeyframe("pvh_inner_radius",
                        Keyframe.ofFloat(0f, startInnerRadius),
                        Keyframe.ofFloat(1f, innerEndRadius));
            } else if (keyframeCount == 2) {
                pvhInnerRadius = PropertyValuesHolder.ofKeyframe("pvh_inner_radius",
                        Keyframe.ofFloat(0f, startInnerRadius),
                        Keyframe.ofFloat((execFraction - (7f / 30f)) / execFraction, innerLateRadius),
                        Keyframe.ofFloat(1f, innerEndRadius));
            } else if (keyframeCount == 3) {
                // Example: execFraction 0.5 gives (15/30 − 13/30) / 0.5 ≈ 0.133 and a middle of
                // 0.133 + 0.4 = 0.533, so over 150 ms the dot reaches innerMidRadius at 20 ms,
                // innerLateRadius at 80 ms and innerEndRadius at 150 ms, the last 70 ms matching
                // 7/30 of a full run.
                float startAnimTimeFraction = (execFraction - (7f / 30f) - (6f / 30f)) / execFraction;
                float middleAnimTimeFraction = startAnimTimeFraction + (6f / 30f) / execFraction;
                pvhInnerRadius = PropertyValuesHolder.ofKeyframe("pvh_inner_radius",
                        Keyframe.ofFloat(0f, startInnerRadius),
                        Keyframe.ofFloat(startAnimTimeFraction, innerMidRadius),
                        Keyframe.ofFloat(middleAnimTimeFraction, innerLateRadius),
                        Keyframe.ofFloat(1f, innerEndRadius));
                holders.add(pvhInnerRadius);
            } else if (keyframeCount == 4) {
                // With four phases the hole shrinks to 0.1 during the leading fraction, before the
                // dot's three phases begin.
                float startAnimTimeFraction = (execFraction - (7f / 30f) - (6f / 30f) - (6f / 30f)) / execFraction;
                float middleAnimTimeFraction = startAnimTimeFraction + (6f / 30f) / execFraction;
                float lateTimeFraction = middleAnimTimeFraction + (6f / 30f) / execFraction;
                holders.add(PropertyValuesHolder.ofKeyframe("pvh_outer_radius",
                        Keyframe.ofFloat(0f, startOuterRadius),
                        Keyframe.ofFloat(startAnimTimeFraction, 0.1f),
                        Keyframe.ofFloat(1f, 0.1f)));
                pvhInnerRadius = PropertyValuesHolder.ofKeyframe("pvh_inner_radius",
                        Keyframe.ofFloat(0f, startInnerRadius),
                        Keyframe.ofFloat(startAnimTimeFraction, startInnerRadius),
                        Keyframe.ofFloat(middleAnimTimeFraction, innerMidRadius),
                        Keyframe.ofFloat(lateTimeFraction, innerLateRadius),
                        Keyframe.ofFloat(1f, innerEndRadius));
            } else {
                // With all five phases and execFraction 1, startAnimTimeFraction is 5/30, so the
                // colour blend ends at 50 ms and the hole holds its start radius until then.
                float startAnimTimeFraction = (execFraction - (7f / 30f) - (6f / 30f) - (6f / 30f) - (6f / 30f)) / execFraction;
                float middleAnimTimeFraction = startAnimTimeFraction + (6f / 30f) / execFraction;
                float lateTimeFraction = middleAnimTimeFraction + (6f / 30f) / execFraction;
                float endTimeFraction = lateTimeFraction + (6f / 30f) / execFraction;
                holders.add(PropertyValuesHolder.ofKeyframe("pvh_stroke_color",
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(startAnimTimeFraction, 1f),
                        Keyframe.ofFloat(1f, 1f)));
                holders.add(PropertyValuesHolder.ofKeyframe("pvh_outer_radius",
                        Keyframe.ofFloat(0f, startOuterRadius),
                        Keyframe.ofFloat(startAnimTimeFraction, startOuterRadius),
                        Keyframe.ofFloat(middleAnimTimeFraction, 0.1f),
                        Keyframe.ofFloat(1f, 0.1f)));
                pvhInnerRadius = PropertyValuesHolder.ofKeyframe("pvh_inner_radius",
                        Keyframe.ofFloat(0f, startInnerRadius),
                        Keyframe.ofFloat(middleAnimTimeFraction, startInnerRadius),
                        Keyframe.ofFloat(lateTimeFraction, innerMidRadius),
                        Keyframe.ofFloat(endTimeFraction, innerLateRadius),
                        Keyframe.ofFloat(1f, innerEndRadius));
            }
            holders.add(pvhInnerRadius);
            DebugLog.debug(OSRadioButton.TAG, "checked anim, keyframeCount: " + keyframeCount
                    + ", startStrokeColor-endStrokeColor: (" + startStrokeColor + ")-(" + checkedColor + ")"
                    + ", startOuterRadius-endOuterRadius: (" + startOuterRadius + "-" + 0.1f + ")"
                    + ", startInnerRadius-endInnerRadius: (" + startInnerRadius + "-" + innerEndRadius + ")");

        } else {
            // The stroke takes the previous drawable's colour at once; every unchecked branch adds
            // a colour holder that starts at 0, so the colour leaves this value only as the blend
            // runs.
            this.strokeColor = startStrokeColor;
            dr = Color.red(uncheckedColor) - startR;
            dg = Color.green(uncheckedColor) - startG;
            db = Color.blue(uncheckedColor) - startB;
            // A full unchecked run mirrors the checked one: dot to innerLateRadius by 7/30, to
            // innerMidRadius by 13/30, to 0 by 19/30, hole grows to maxRadius by 25/30, colour
            // blends over the last 5/30. The thresholds 5, 11, 17 and 23 thirtieths admit the hole
            // phase and then each dot phase, counted back from the end.
            if (execFraction > 5f / 30f) {
                keyframeCount += 1;
                // Once the hole phase is included the outer path starts as the 0.1 circle, so the
                // checked disc shows until the first frame.
                outerPath.reset();
                outerPath.addCircle(0, 0, 0.1f, Path.Direction.CCW);
            }
            if (execFraction > 11f / 30f) {
                keyframeCount += 1;
            }
            if (execFraction > 17f / 30f) {
                keyframeCount += 1;
            }
            if (execFraction > 23f / 30f) {
                keyframeCount += 1;
            }
            PropertyValuesHolder pvhStrokeColor;
            if (keyframeCount == 5) {
                // Example: execFraction 1 puts the four boundaries at 7/30, 13/30, 19/30 and
                // 25/30, that is 70, 130, 190 and 250 ms.
                float startTimeFraction = (execFraction - (5f / 30f) - (6f / 30f) - (6f / 30f) - (6f / 30f)) / execFraction;
                float middleTimeFraction = startTimeFraction + (6f / 30f) / execFraction;
                float lateTimeFraction = middleTimeFraction + (6f / 30f) / execFraction;
                float endLateTimeFraction = lateTimeFraction + (6f / 30f) / execFraction;
                holders.add(PropertyValuesHolder.ofKeyframe("pvh_inner_radius",
                        Keyframe.ofFloat(0f, startInnerRadius),
                        Keyframe.ofFloat(startTimeFraction, innerLateRadius),
                        Keyframe.ofFloat(middleTimeFraction, innerMidRadius),
                        Keyframe.ofFloat(lateTimeFraction, 0f),
                        Keyframe.ofFloat(1f, 0f)));
                holders.add(PropertyValuesHolder.ofKeyframe("pvh_outer_radius",
                        Keyframe.ofFloat(0f, startOuterRadius),
                        Keyframe.ofFloat(lateTimeFraction, startOuterRadius),
                        Keyframe.ofFloat(endLateTimeFraction, maxRadius),
                        Keyframe.ofFloat(1f, maxRadius)));
                pvhStrokeColor = PropertyValuesHolder.ofKeyframe("pvh_stroke_color",
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(endLateTimeFraction, 0f),
                        Keyframe.ofFloat(1f, 1f));
            } else if (keyframeCount == 4) {
                float startTimeFraction = (execFraction - (5f / 30f) - (6f / 30f) - (6f / 30f)) / execFraction;
                float middleTimeFraction = startTimeFraction + (6f / 30f) / execFraction;
                float lateTimeFraction = middleTimeFraction + (6f / 30f) / execFraction;
                holders.add(PropertyValuesHolder.ofKeyframe("pvh_inner_radius",
                        Keyframe.ofFloat(0f, startInnerRadius),
                        Keyframe.ofFloat(startTimeFraction, innerMidRadius),
                        Keyframe.ofFloat(middleTimeFraction, 0f),
                        Keyframe.ofFloat(1f, 0f)));
                holders.add(PropertyValuesHolder.ofKeyframe("pvh_outer_radius",
                        Keyframe.ofFloat(0f, startOuterRadius),
                        Keyframe.ofFloat(middleTimeFraction, startOuterRadius),
                        Keyframe.ofFloat(lateTimeFraction, maxRadius),
                        Keyframe.ofFloat(1f, maxRadius)));
                pvhStrokeColor = PropertyValuesHolder.ofKeyframe("pvh_stroke_color",
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(lateTimeFraction, 0f),
                        Keyframe.ofFloat(1f, 1f));
            } else if (keyframeCount == 3) {
                float startTimeFraction = (execFraction - (5f / 30f) - (6f / 30f)) / execFraction;
                float lateTimeFraction = startTimeFraction + (6f / 30f) / execFraction;
                holders.add(PropertyValuesHolder.ofKeyframe("pvh_inner_radius",
                        Keyframe.ofFloat(0f, startInnerRadius),
                        Keyframe.ofFloat(startTimeFraction, 0f),
                        Keyframe.ofFloat(1f, 0f)));
                holders.add(PropertyValuesHolder.ofKeyframe("pvh_outer_radius",
                        Keyframe.ofFloat(0f, startOuterRadius),
                        Keyframe.ofFloat(startTimeFraction, startOuterRadius),
                        Keyframe.ofFloat(lateTimeFraction, maxRadius),
                        Keyframe.ofFloat(1f, maxRadius)));
                pvhStrokeColor = PropertyValuesHolder.ofKeyframe("pvh_stroke_color",
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(lateTimeFraction, 0f),
                        Keyframe.ofFloat(1f, 1f));
            } else if (keyframeCount == 2) {
                // Example: execFraction 0.3 gives (9/30 − 5/30) / 0.3 ≈ 0.444, so over 90 ms the
                // hole reaches maxRadius at 40 ms and the colour blends over the last 50 ms.
                float startTimeFraction = (execFraction - (5f / 30f)) / execFraction;
                holders.add(PropertyValuesHolder.ofKeyframe("pvh_outer_radius",
                        Keyframe.ofFloat(0f, startOuterRadius),
                        Keyframe.ofFloat(startTimeFraction, maxRadius),
                        Keyframe.ofFloat(1f, maxRadius)));
                pvhStrokeColor = PropertyValuesHolder.ofKeyframe("pvh_stroke_color",
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(startTimeFraction, 0f),
                        Keyframe.ofFloat(1f, 1f));
            } else {
                // At or below 5/30 only the colour blends, across the whole run.
                pvhStrokeColor = PropertyValuesHolder.ofKeyframe("pvh_stroke_color",
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(1f, 1f));
            }
            holders.add(pvhStrokeColor);
            DebugLog.debug(OSRadioButton.TAG, "unchecked anim, keyframeCount: " + keyframeCount
                    + ", startStrokeColor-endStrokeColor: (" + startStrokeColor + ")-(" + uncheckedColor + ")"
                    + ", startOuterRadius-endOuterRadius: (" + startOuterRadius + "-" + maxRadius + ")"
                    + ", startInnerRadius-endInnerRadius: (" + startInnerRadius + "-" + 0 + ")");
        }
        // setValues replaces the holders of any earlier run on the shared animator.
        animator.setValues(holders.toArray(new PropertyValuesHolder[0]));
        // Example: execFraction 0.4 gives a 120 ms run; 0 gives a 0 ms run.
        animator.setDuration((long) (300f * execFraction));

        final ValueAnimator.AnimatorUpdateListener listener = animation -> {
            // execFraction records progress through this run so a later transitionFrom on another
            // drawable can size its reverse run from it.
            RadioButtonDrawable.this.execFraction = animation.getAnimatedFraction();
            final Object o = animation.getAnimatedValue("pvh_stroke_color");
            if (o instanceof Float) {
                final float fraction = (float) o;
                // Each channel is its start plus delta times the blend factor, truncated: red 200
                // heading for 0 at factor 0.5 gives 100.
                final int r = (int) (startR + dr * fraction);
                final int g = (int) (startG + dg * fraction);
                final int b = (int) (startB + db * fraction);
                strokeColor = Color.argb(0xff, r, g, b);
            }
            final Object v = animation.getAnimatedValue("pvh_outer_radius");
            if (v instanceof Float) {
                outerRadius = (float) v;
            }

            final Object r = animation.getAnimatedValue("pvh_inner_radius");
            if (r instanceof Float) {
                innerRadius = (float) r;
            }

            // Both paths are rebuilt every frame from the current radii, including radii no holder
            // animates, and the drawable is then invalidated to redraw.
            outerPath.reset();
            outerPath.addCircle(0, 0, outerRadius, Path.Direction.CCW);
            innerPath.reset();
            innerPath.addCircle(0, 0, innerRadius, Path.Direction.CCW);
            RadioButtonDrawable.this.invalidateSelf();
        };
        // Listeners are attached per run and removed in onAnimationEnd, which cancel also
        // delivers, so they don't pile up on the shared animator.
        animator.addUpdateListener(listener);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animator.removeUpdateListener(listener);
                animator.removeListener(this);
                DebugLog.debug(OSRadioButton.TAG, "onAnimationEnd, mStrokeColor: " + strokeColor
                        + ", mOuterRadius: " + outerRadius
                        + ", mInnerRadius: " + innerRadius
                        + ", mExecFraction: " + RadioButtonDrawable.this.execFraction + ", object: " + RadioButtonDrawable.this);

            }
        });
    }

    /**
     * Builds both bitmaps from the unchecked drawable tinted with uncheckedColor: the checked one
     * is a same-size transparent bitmap holding a checked-colour disc of maxRadius, and the three
     * dot radii are then set as fractions of maxRadius.
     */
    public final void initBitmaps() {
        final Drawable normal = ContextCompat.getDrawable(context, R.drawable.os_radio_drawable_start_unchecked);
        // If the drawable is missing, both bitmaps stay null and maxRadius stays 0, so draw paints
        // nothing and the intrinsic size falls back to the dimension resource.
        if (normal == null) {
            return;
        }
        normal.setTint(uncheckedColor);
        uncheckedBitmap = DrawableBitmaps.toBitmap(normal);
        DebugLog.log(OSRadioButton.TAG, "setBitmap, width--height: " + uncheckedBitmap.getWidth() + "--" + uncheckedBitmap.getHeight());

        final int w = uncheckedBitmap.getWidth();
        final int h = uncheckedBitmap.getHeight();
        // Example: a 60×60 px bitmap at density 2 gives 30 − 6 = 24 px, so the dot radii become
        // 16.8, 10.8 and 13.2 px.
        maxRadius = Math.min(w / 2f, h / 2f)
                - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context.getResources().getDisplayMetrics());
        checkedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(checkedBitmap);
        // The copied paint keeps the shared paint's colour untouched.
        final Paint paint1 = new Paint(paint);
        paint1.setColor(checkedColor);
        canvas.drawCircle(w / 2f, h / 2f, maxRadius, paint1);
        innerMidRadius = maxRadius * 0.7f;
        innerLateRadius = maxRadius * 0.45f;
        innerEndRadius = maxRadius * 0.55f;
    }

    @Override
    public void stop() {
        // Only a running animator is cancelled, so stopping an idle drawable does nothing.
        if (isAnimating()) {
            animator.cancel();
        }
    }

}
