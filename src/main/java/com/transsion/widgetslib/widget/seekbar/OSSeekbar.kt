/*
 * Draws a horizontal seek bar on a Canvas in one of two looks, a HiOS look with a round thumb and
 * a standard look with a pill-shaped thumb that stretches while dragged, and turns touches into a
 * progress value between min and max. Settings flow from a ConfigBuilder through applyBuilder into
 * the view's fields, and XML attributes then override the range, progress, colors and thumb.
 * onMeasure derives the track ends and centre line from those fields, onDraw maps progress to
 * thumbX, and onTouchEvent sends down, move and up events to a handler for each look. Thumb motion
 * is shared between ValueAnimators, which set animating while they run, and two SpringValue
 * objects that the standard draw path steps on each frame. Progress changes reach the
 * ProgressChangedListener with fromUser true for touch and animation, and false for setters and
 * configuration.
 */
package com.transsion.widgetslib.widget.seekbar

import unnamed.DensityUtil
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.DrawableRes

import com.transsion.widgetslib.R
import java.lang.ref.WeakReference

import unnamed.DebugLog
import unnamed.CubicBezierInterpolator
import unnamed.SpringValue
import unnamed.OsSkinUtils

/**
 * OS Design style Seekbar View.
 */
open class OSSeekbar @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(mContext, attrs, defStyleAttr) {
    /**
     * Set in onMeasure to the thumb diameter minus trackWidthMax. The HiOS look shortens the right
     * end of the background track by half of it; with a 14 px diameter and a 3 px max track this
     * is 11 px.
     */
    private var thumbGapWidth = 0f
    /**
     * Half the difference between the builder's outer and inner thumb widths, floored at 0; 14 px
     * outer and 8 px inner give 3 px.
     */
    private var thumbRingWidth = 0f
    /**
     * Resting half-width of the inner thumb, half of builder.thumbInWidth. Springs and animators
     * bring animatedThumbRadius back to this value.
     */
    private var thumbInRadius = 0f
    /**
     * Upper limit on the stretched half-width during a drag or jump, half of thumbInMaxWidth.
     * applyBuilder first raises that width to at least thumbInWidth.
     */
    private var thumbInMaxRadius = 0f
    /**
     * Vertical half-height of the standard thumb before thumbPressScale is applied; it also sets
     * the corner radius.
     */
    private var thumbBaseRadius = 0f
    /**
     * Current horizontal half-width of the standard thumb. It is written by radiusSpring, by the
     * progress animator's keyframes and by the radius animator.
     */
    private var animatedThumbRadius = 0f
    /**
     * HiOS thumb size factor from 0 to 1. The slide animator shrinks it toward 0 while pressed and
     * grows it back to 1 on release; it also scales the inner colour's alpha.
     */
    private var thumbScale = 1f
    /**
     * Multiplier on the standard thumb's ring width, recomputed together with thumbPressScale.
     */
    private var thumbHaloScale = 1f
    /**
     * Pressed vertical scale taken from builder.thumbInMaxScal. It is the target of
     * animateThumbScale on the first move and part of the measured height.
     */
    private var thumbInMaxScale = 0f
    /**
     * Inner radius plus ring width, computed in onMeasure. The track ends are inset from the
     * padding by this amount.
     */
    private var thumbRadiusPx = 0f
    private var thumbOuterRadius = 0f
    /**
     * Vertical scale of the standard thumb. It animates from 1 to thumbInMaxScale on the first
     * move and back to 1 on release.
     */
    private var thumbPressScale = 1f
    /**
     * thumbScale captured when a slide animation starts, so each frame interpolates from a fixed
     * origin.
     */
    private var thumbScaleStart = 1f
    /**
     * Ring scale derived in applyBuilder and never below 1. It feeds contentHeight, the touch hit
     * radius and thumbHaloScale.
     */
    private var thumbOutMaxScale = 0f
    /**
     * X start and end interpolated by the progress and slide animators. Move and up handlers
     * overwrite animEndValue while an animation runs, which retargets it without restarting.
     */
    private var animStartValue = 0f
    private var animEndValue = 0f
    /**
     * Radius keyframes for the progress animator: animStartRadius at value 0, animEndRadius at 0.5
     * and animTargetRadius at 1.
     */
    private var animStartRadius = 0f
    private var animEndRadius = 0f
    private var animTargetRadius = 0f
    /**
     * Track width captured when a slide animation starts, so each frame interpolates from it.
     */
    private var trackWidthStart = 0f
    /**
     * Direction of the slide animation. When true the thumb grows back and the track narrows; when
     * false the thumb shrinks and the track widens.
     */
    private var animReverse = false
    /**
     * X of the previous standard-style move event. Each move measures its stretch distance from it
     * and then overwrites it.
     */
    private var dragStartX = 0f
    private var trackColor = 0
    /**
     * Gets the minimum value.
     */
    var min = 0f
        private set
    /**
     * Gets the maximum value.
     */
    var max = 0f
        private set
    /**
     * Current value. After normalizeRange or setProgress it lies in min..max.
     */
    private var progress = 0f
    private var trackWidth = 0f
    private var secondTrackWidth = 0f
    /**
     * Track widths actually drawn in the HiOS look; the slide animator moves them between
     * trackWidth and trackWidthMax.
     */
    private var trackWidthActive = 0f
    private var secondTrackWidthActive = 0f
    private var trackWidthMax = 0f
    /**
     * max minus min, always positive after normalizeRange; it divides pixel offsets into progress
     * units.
     */
    private var progressRange = 0f
    /**
     * Pixel x of the thumb centre. onDraw recomputes it from progress only while no touch or
     * animation owns it.
     */
    private var thumbX = 0f
    private var centerY = 0f
    /**
     * Pixel length from trackStartX to trackEndX, the span that maps onto progressRange.
     */
    private var trackSpan = 0f
    /**
     * Last x the thumb was moved to by touch. Moves smaller than 1 dp from it are ignored.
     */
    private var lastTouchX = 0f
    /**
     * Pixel x where progress equals min (start) and max (end). Both are set in onMeasure and used
     * to clamp touches.
     */
    private var trackStartX = 0f
    private var trackEndX = 0f
    /**
     * ACTION_DOWN x clamped to the track. touchDistance is measured from it to tell a drag from a
     * tap.
     */
    private var touchStartX = 0f
    private var touchDistance = 0f
    private var secondTrackColor = 0
    private var thumbInsideDisableColorHios = 0
    private var thumbOutColor = 0
    private var thumbInsideColor = 0
    private var paintAlpha = 255
    /**
     * Anchor for the standard thumb's stretch: 0 grows it to the left, 2 to the right, anything
     * else around its centre. The shown code only assigns 1.
     */
    private var thumbAlignment = 0
    /**
     * True from an accepted ACTION_DOWN on an enabled view until up or cancel. While true, onDraw
     * leaves thumbX to the touch code.
     */
    private var tracking = false
    private var secondTrackColorDisable = 0
    private var thumbOutColorDisable = 0
    private var thumbInsideColorDisable = 0
    /**
     * Whether the down landed within the thumb's hit radius. If not, the first real move animates
     * the thumb over instead of jumping.
     */
    private var touchOnThumb = false
    /**
     * True while the progress or slide animator runs, set by their listeners. It stops onDraw from
     * overwriting thumbX with the progress-based position.
     */
    private var animating = false
    /**
     * Set after the first ACTION_MOVE of a gesture and cleared on up; the standard handlers behave
     * differently before it is set.
     */
    private var moved = false
    /**
     * Set once a move passes the 1 dp threshold. After that, later small moves still count as
     * dragging.
     */
    private var dragStarted = false
    /**
     * Forces the HiOS look for this view even when the global skin is not HiOS.
     */
    private var onlyHiOSStyle = false
    /**
     * HiOS-only mode with no thumb drawn. At the extremes the fill is pushed half a thumb radius
     * past the track ends.
     */
    private var noThumb = false
    private var thumbDrawable: Drawable? = null
    private val trackPaint: Paint
    private val thumbPaint: Paint
    /**
     * Springs for the standard look. radiusSpring drives animatedThumbRadius and progressSpring
     * drives thumbX during a drag; both are stepped from onDraw.
     */
    private val radiusSpring = SpringValue()
    private val progressSpring = SpringValue()
    private var onProgressChangedListener: ProgressChangedListener? = null
    /**
     * Created lazily by getConfigBuilder and cleared by applyBuilder, so the next call starts
     * again from theme defaults.
     */
    private var configBuilder: ConfigBuilder? = null
    private var leftIcon: ImageView? = null
    private var rightIcon: ImageView? = null
    /**
     * Holds either a progress animator or a slide animator, whichever was created last.
     * isProgressAnimating and getProgress check this slot.
     */
    private var progressAnimator: ValueAnimator? = null
    /**
     * Holds the animator that drives thumbPressScale.
     */
    private var thumbRadiusAnimator: ValueAnimator? = null
    /**
     * Holds the animator that drives animatedThumbRadius.
     */
    private var trackWidthAnimator: ValueAnimator? = null

    init {
        // Theme defaults are applied first (range 0..100, widths, colors). The fresh builder has
        // no icons, so wrapWithIcons returns early at this point.
        getConfigBuilder().apply()
        val array: TypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.OSSeekbar, defStyleAttr, 0)
        onlyHiOSStyle = array.getBoolean(R.styleable.OSSeekbar_osSeekbarOnlyHiOSStyle, false)
        // Re-applies defaults read through the HiOS theme wrapper. noThumb is read only in this
        // mode.
        if (onlyHiOSStyle) {
            getConfigBuilder().withHiOSTheme().apply()
            noThumb = array.getBoolean(R.styleable.OSSeekbar_osSeekbarNoThumb, false)
        }
        // The XML range defaults to 0..100 and progress to min. normalizeRange below fixes an
        // empty or reversed range.
        min = array.getFloat(R.styleable.OSSeekbar_osSeekbarMin, 0f)
        max = array.getFloat(R.styleable.OSSeekbar_osSeekbarMax, 100f)
        progress = array.getFloat(R.styleable.OSSeekbar_osSeekbarProgress, min)
        isEnabled = array.getBoolean(R.styleable.OSSeekbar_android_enabled, isEnabled)
        thumbDrawable = array.getDrawable(R.styleable.OSSeekbar_osSeekbarThumb)
        // Colors are only overridden when the attribute is present, so the themed defaults from
        // the builder survive otherwise.
        if (array.hasValue(R.styleable.OSSeekbar_osSeekbarTrackColor)) {
            setTrackColor(array.getColor(R.styleable.OSSeekbar_osSeekbarTrackColor, trackColor))
        }
        if (array.hasValue(R.styleable.OSSeekbar_osSeekbarSecondTrackColor)) {
            setSecondTrackColor(array.getColor(R.styleable.OSSeekbar_osSeekbarSecondTrackColor, secondTrackColor))
        }
        array.recycle()
        trackPaint = Paint()
        trackPaint.isAntiAlias = true
        trackPaint.strokeCap = Paint.Cap.ROUND
        trackPaint.textAlign = Paint.Align.CENTER
        thumbPaint = Paint()
        thumbPaint.isAntiAlias = true
        thumbPaint.isDither = true
        thumbPaint.strokeCap = Paint.Cap.ROUND
        thumbPaint.textAlign = Paint.Align.CENTER
        progressSpring.setMaxSpeedFractor(0.25f)
        progressSpring.setMinSpeedFractor(0.25f)
        // Must run after the XML values and after both paints exist, because setProgress redraws
        // and notifies.
        normalizeRange()
        // Mirror the seekbar when the layout requires it.
        if (OsSkinUtils.isRtl() && rotation == 0f) {
            rotation = 180f
        }
    }

    /**
     * In the HiOS look this is the thumb diameter. Otherwise it is the larger of the pressed thumb
     * height and the track width; with 8 px inner, 14 px outer and scales 1.25 and 1, that is
     * (4*1.25+3*1)*2 = 16.
     */
    private val contentHeight: Int
        get() = if (isHiOSStyle) (thumbRadiusPx * 2).toInt() else Math.max(
            ((thumbBaseRadius * thumbInMaxScale + thumbRingWidth * thumbOutMaxScale) * 2).toInt()
                .toDouble(), trackWidth.toDouble()
        )
            .toInt()

    /**
     * The enabled color when the view is enabled, otherwise the disabled color from the builder;
     * the two getters below follow the same rule.
     */
    private val secondTrackColorActual: Int
        get() = if (this.isEnabled) secondTrackColor else secondTrackColorDisable

    /**
     * Touch hit radius around thumbX on down. In the standard look it is the pressed size, so a
     * touch slightly off the resting thumb still counts as on it.
     */
    private val thumbHalfSizeOnTouchDown: Float
        get() = if (isHiOSStyle) thumbInRadius else thumbInRadius * thumbInMaxScale + thumbRingWidth * thumbOutMaxScale

    private val thumbInSideColorActual: Int
        get() = if (this.isEnabled) thumbInsideColor else thumbInsideColorDisable

    private val thumbOutColorActual: Int
        get() = if (this.isEnabled) thumbOutColor else thumbOutColorDisable

    /**
     * Draws the background track, the filled part up to thumbX, then either thumbDrawable or two
     * circles scaled by thumbScale. Round caps reach half the stroke past each endpoint, so
     * offsetting the ends by stroke/2 makes the visible line start exactly at the left padding
     * edge.
     */
    private fun drawHiOSStyle(canvas: Canvas) {
        val left = trackStartX
        val right = trackEndX
        val cy = centerY
        if (!tracking && !animating) {
            // Maps progress to x; with trackStartX 20, trackSpan 200, range 0..100 and progress
            // 25, thumbX is 20+2*25 = 70.
            thumbX = left + trackSpan / progressRange * (progress - min)
            if (noThumb) {
                // Without a thumb the fill has to cover the rounded ends. At max or min the end
                // point moves half a thumb radius past the track end.
                if (progress == max) {
                    thumbX = right + thumbRadiusPx / 2
                } else if (progress == min) {
                    thumbX = left - thumbRadiusPx / 2
                }
            }
        }
        trackPaint.color = trackColor
        trackPaint.strokeWidth = trackWidthActive
        canvas.drawLine(
            left - thumbRadiusPx + trackPaint.strokeWidth / 2,
            cy,
            right + thumbRadiusPx - trackPaint.strokeWidth / 2 - thumbGapWidth / 2,
            cy,
            trackPaint
        )
        val effectiveThumbX = thumbX
        trackPaint.color = secondTrackColorActual
        trackPaint.strokeWidth = secondTrackWidthActive
        canvas.drawLine(
            left - thumbRadiusPx + trackPaint.strokeWidth / 2,
            cy,
            effectiveThumbX,
            cy,
            trackPaint
        )
        if (thumbDrawable != null) {
            // Half-size of the drawable bounds. At thumbScale 1 it equals thumbRadiusPx; at 0.5 it
            // is thumbRadiusPx*0.95*0.5, truncated to whole pixels.
            val thumbSize = (thumbRadiusPx * (0.9f + 0.1f * thumbScale) * thumbScale).toInt()
                .toFloat()
            thumbDrawable!!.setBounds(
                (effectiveThumbX - thumbSize).toInt(),
                (centerY - thumbSize).toInt(),
                (effectiveThumbX + thumbSize).toInt(),
                (centerY + thumbSize).toInt()
            )
            thumbDrawable!!.draw(canvas)
        } else {
            thumbPaint.style = Paint.Style.FILL
            thumbPaint.color = thumbOutColorActual
            thumbPaint.alpha = 255
            val outerRadius = thumbRadiusPx
            val innerRadius = outerRadius - thumbRingWidth
            // The outer circle shrinks only to 90 % of its radius as thumbScale falls. It is
            // skipped entirely at 0, so the thumb vanishes during a press.
            if (thumbScale > 0f && !noThumb) {
                canvas.drawCircle(effectiveThumbX, centerY, outerRadius * (0.9f + thumbScale * 0.1f), thumbPaint)
            }
            thumbPaint.style = Paint.Style.FILL
            // The inner circle shrinks with thumbScale and also fades, because withThumbAlpha
            // scales its alpha by the same factor.
            thumbPaint.color = withThumbAlpha(thumbInSideColorActual)
            if (!noThumb) {
                canvas.drawCircle(effectiveThumbX, centerY, innerRadius * thumbScale, thumbPaint)
            }
        }
    }

    /**
     * Draws the two track lines, then steps the springs, then draws a halo rounded rect in the
     * outer color with an inner rounded rect over it. It invalidates again while the springs
     * report change, so spring motion continues frame by frame.
     */
    private fun drawStandardStyle(canvas: Canvas) {
        val left = trackStartX
        val right = trackEndX
        val cy = centerY
        if (!tracking && !animating) {
            thumbX = left + trackSpan / progressRange * (progress - min)
        }
        trackPaint.color = trackColor
        trackPaint.strokeWidth = trackWidth
        // Both lines start and end thumbRingWidth inside the padding edges, because trackStartX
        // minus thumbRadiusPx is the left padding edge.
        canvas.drawLine(left - thumbRadiusPx + thumbRingWidth, cy, right + thumbRadiusPx - thumbRingWidth, cy, trackPaint)
        val effectiveThumbX = thumbX
        trackPaint.color = secondTrackColorActual
        trackPaint.strokeWidth = secondTrackWidth
        canvas.drawLine(left - thumbRadiusPx + thumbRingWidth, cy, effectiveThumbX, cy, trackPaint)
        thumbPaint.color = thumbOutColorActual
        thumbPaint.style = Paint.Style.FILL
        // Springs are stepped before the geometry so this frame uses the new thumbX and
        // animatedThumbRadius.
        val needsInvalidate = updateSprings()
        val pressScale = thumbPressScale
        val halfWidth: Float = animatedThumbRadius
        val top = cy - thumbBaseRadius * pressScale
        val bottom = cy + thumbBaseRadius * pressScale
        val leftInner: Float
        val rightInner: Float
        // Every case gives the same width and differs only in anchor. For thumbX 100, half-width
        // 6, thumbInRadius 4 and scale 1: case 0 spans 92..104, case 2 spans 96..108 and the
        // default spans 94..106.
        when (thumbAlignment) {
            0 -> {
                leftInner = effectiveThumbX - (halfWidth + (halfWidth - thumbInRadius)) * pressScale
                rightInner = effectiveThumbX + thumbInRadius * pressScale
            }
            2 -> {
                leftInner = effectiveThumbX - thumbInRadius * pressScale
                rightInner = effectiveThumbX + (halfWidth + (halfWidth - thumbInRadius)) * pressScale
            }
            else -> {
                leftInner = effectiveThumbX - halfWidth * pressScale
                rightInner = effectiveThumbX + halfWidth * pressScale
            }
        }
        val ringWidth = thumbRingWidth * thumbHaloScale
        // The inner rect is kept at least one ring width from each view edge, and the halo within
        // 0..width, so a stretched thumb near an end is not cut off.
        val innerLeft = Math.max(leftInner.toDouble(), ringWidth.toDouble()).toFloat()
        val innerRight = Math.min(rightInner.toDouble(), (width - ringWidth).toDouble()).toFloat()
        val haloLeft = Math.max((innerLeft - ringWidth).toDouble(), 0.0).toFloat()
        val haloTop = top - ringWidth
        val haloRight = Math.min((innerRight + ringWidth).toDouble(), width.toDouble()).toFloat()
        val haloBottom = bottom + ringWidth
        // The corner radius equals half the thumb height, so both ends are fully round; the halo
        // corner adds the ring width to match.
        val cornerRadius = thumbBaseRadius * pressScale
        val haloAreaCorner = cornerRadius + ringWidth

        // A custom drawable replaces both rects and fills the halo bounds. It still asks for
        // another frame while the springs move.
        if (thumbDrawable != null) {
            thumbDrawable!!.setBounds(
                haloLeft.toInt(),
                haloTop.toInt(),
                haloRight.toInt(),
                haloBottom.toInt()
            )
            thumbDrawable!!.draw(canvas)
            if (needsInvalidate) {
                invalidate()
            }
            return
        }
        canvas.drawRoundRect(haloLeft, haloTop, haloRight, haloBottom, haloAreaCorner, haloAreaCorner, thumbPaint)
        thumbPaint.style = Paint.Style.FILL
        thumbPaint.color = thumbInSideColorActual
        canvas.drawRoundRect(innerLeft, top, innerRight, bottom, cornerRadius, cornerRadius, thumbPaint)
        if (needsInvalidate) {
            invalidate()
        }
    }

    private fun createIconLayoutParams(): ViewGroup.LayoutParams {
        // Square layout params sized from the common icon dimension.
        val iconSize = context.resources.getDimensionPixelOffset(R.dimen.os_dimen_icon_common_size)
        return ViewGroup.LayoutParams(iconSize, iconSize)
    }

    private fun createIconView(@DrawableRes iconRes: Int): ImageView {
        val iconView = ImageView(context)
        iconView.layoutParams = createIconLayoutParams()
        iconView.setImageResource(iconRes)
        return iconView
    }

    private fun createWeightedLayoutParams(): ViewGroup.LayoutParams {
        // A weight of 1 lets the seekbar take all width left between the icons in the horizontal
        // wrapper.
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.weight = 1f
        return lp
    }

    private fun withThumbAlpha(color: Int): Int {
        // Scales only the alpha byte by thumbScale and keeps RGB; an opaque color at thumbScale
        // 0.5 gets alpha 127.
        val alpha = ((color ushr 24) * thumbScale).toInt()
        return color and 0x00FFFFFF or (alpha shl 24)
    }

    private fun clampToMinSize(height: Int): Int {
        // The measured height is never below 30 dp in the HiOS look or 20 dp in the standard look.
        val minimumHeight = if (isHiOSStyle) DensityUtil.dpToPx(context, 30f) else DensityUtil.dpToPx(context, 20f)
        return Math.max(height.toDouble(), minimumHeight.toDouble()).toInt()
    }

    /**
     * Repairs the range and clamps progress before deriving progressRange. Equal bounds become
     * 0..100 and reversed bounds are swapped (80..20 becomes 20..80); setProgress then notifies
     * with fromUser false.
     */
    private fun normalizeRange() {
        if (min == max) {
            min = 0f
            max = 100f
        }
        if (min > max) {
            val tmp = max
            max = min
            min = tmp
        }
        if (progress < min) {
            progress = min
        }
        if (progress > max) {
            progress = max
        }
        progressRange = max - min
        setProgress(progress)
    }

    private val isHiOSStyle: Boolean
        get() = OsSkinUtils.isHios || onlyHiOSStyle

    private val isProgressAnimating: Boolean
        get() {
            val animator = progressAnimator
            return animator != null && animator.isRunning
        }

    /**
     * HiOS drag handling. Moves under 1 dp from the down point are ignored until a drag has
     * started. The first move of a touch that missed the thumb animates the thumb there linearly
     * over 200 ms with the press look. Later moves retarget a running animation or else move the
     * thumb and progress at once.
     */
    private fun handleMoveHiOS(event: MotionEvent) {
        if (!tracking) {
            return
        }
        val newX = clampToTrack(event.x)
        touchDistance = Math.abs(newX - touchStartX)
        // Kotlin's && binds tighter than ||, so either the x is unchanged or the move is still
        // within 1 dp before dragging.
        if (newX == lastTouchX || touchDistance <= dpToPx(1) && !dragStarted) {
            return
        }
        if (!dragStarted && !touchOnThumb) {
            animateThumbTo(thumbX, newX, 200L, false)
        } else {
            if (isProgressAnimating) {
                animEndValue = newX
            } else {
                lastTouchX = newX
                thumbX = newX
                progress = positionToProgress(newX)
                onProgressChangedListener?.onProgressChanged(this, getProgress(), progressFloat, true)
                invalidate()
            }
        }
        dragStarted = true
    }

    /**
     * Standard drag handling. The first move only starts the press scale and records reference
     * points. Later moves that advance at least 1 dp either animate a tap-and-drag jump or stretch
     * the thumb by 1.3 times the distance moved since the previous event. Smaller moves let the
     * radius spring relax.
     */
    private fun handleMoveStandard(event: MotionEvent) {
        var dragDistance: Float
        var radiusTarget: Float
        if (tracking) {
            if (!moved) {
                animateThumbScale(1f, thumbInMaxScale)
                dragStartX = event.x
                lastTouchX = thumbX
            } else {
                val newX = clampToTrack(event.x)
                touchDistance = Math.abs(newX - touchStartX).toDouble().toFloat()
                if (Math.abs(newX - lastTouchX).toDouble() >= dpToPx(1) &&
                    (touchDistance > dpToPx(1) || dragStarted)) {
                    if (!dragStarted && !touchOnThumb) {
                        animateProgressTo(thumbX, newX, 250L)
                    } else {
                        // For example, with thumbInRadius 4, a 5 px move gives 4+5*1.3 = 10.5,
                        // capped at thumbInMaxRadius. Moves under 1 dp count as no stretch.
                        dragDistance = Math.abs(newX - dragStartX).toDouble().toFloat()
                        if (dragDistance < dpToPx(1)) {
                            dragDistance = 0f
                        }
                        dragDistance *= 1.3f
                        thumbAlignment = 1
                        radiusTarget = thumbInRadius + dragDistance
                        if (radiusTarget > thumbInMaxRadius) {
                            radiusTarget = thumbInMaxRadius
                        }
                        // While a jump animation runs, its end point and final radius keyframe are
                        // retargeted instead of starting the springs, which updateSprings skips in
                        // that state.
                        if (isProgressAnimating) {
                            animEndValue = newX
                            animTargetRadius = radiusTarget
                        } else {
                            // A redraw is only requested when it is needed to start the loop; a
                            // spring already in motion keeps being stepped from onDraw.
                            val needsInvalidate = !progressSpring.isAnimating() && (!radiusSpring.isAnimating() || isHiOSStyle)
                            setRadiusSpringTarget(animatedThumbRadius, radiusTarget)
                            setProgressSpringTarget(thumbX, newX)
                            if (needsInvalidate) {
                                invalidate()
                            }
                        }
                    }
                    lastTouchX = newX
                    dragStarted = true
                } else if (!isProgressAnimating && animatedThumbRadius != thumbInRadius) {
                    val needsInvalidate = !progressSpring.isAnimating() && !radiusSpring.isAnimating()
                    setRadiusSpringTarget(animatedThumbRadius, thumbInRadius)
                    if (needsInvalidate) {
                        invalidate()
                    }
                }
                // Updated on every move, so the stretch follows the distance per event rather than
                // the total drag.
                dragStartX = newX
            }
            return
        }
        // Outside a gesture, the radius is sent back to rest unless the spring is already heading
        // there.
        if (animatedThumbRadius != thumbInRadius && radiusSpring.getTargValue() != thumbInRadius) {
            setRadiusSpringTarget(animatedThumbRadius, thumbInRadius)
            invalidate()
        }
    }

    /**
     * Slides the thumb to the lift position while growing it back and narrowing the track; it
     * takes 200 ms after a drag that began on the thumb and 250 ms otherwise. Without a thumb, an
     * end position is pushed half a thumb radius past the track end, as in drawHiOSStyle.
     */
    private fun handleUpHiOS(event: MotionEvent) {
        var targetX = clampToTrack(event.x)
        if (noThumb && targetX == trackStartX) {
            targetX -= thumbRadiusPx / 2
        }
        if (noThumb && targetX == trackEndX) {
            targetX += thumbRadiusPx / 2
        }
        animateThumbTo(thumbX, targetX, if (touchOnThumb) 200L else 250L)
    }

    /**
     * Release handling for the standard look. The springs are stopped first so the thumb holds its
     * current place. After a drag, the press scale is animated back to 1 and the radius returns to
     * rest, through the running animation's last keyframe or the radius animator. A tap without a
     * move animates the thumb to the tap point.
     */
    private fun handleUpStandard(event: MotionEvent) {
        radiusSpring.stop()
        progressSpring.stop()
        val newX = clampToTrack(event.x)
        if (moved && !isHiOSStyle) {
            animateThumbScale(thumbPressScale, 1f)
            val isAnimating = isProgressAnimating
            if (isAnimating) {
                animTargetRadius = thumbInRadius
            }
            if (!isAnimating && animatedThumbRadius != thumbInRadius) {
                animateThumbRadius(animatedThumbRadius, thumbInRadius)
            }
        }
        if (thumbX != newX) {
            // A lift within 6 dp of the last tracked x during a running animation only moves its
            // end point, so the thumb does not restart its motion.
            if (moved && isProgressAnimating && Math.abs(lastTouchX - newX).toDouble() < dpToPx(6)) {
                animEndValue = newX
            } else {
                animateProgressTo(thumbX, newX, 250L)
            }
        }
        lastTouchX = newX
    }

    private fun computeThumbSizes() {
        // Called from onMeasure, so sizes set by applyBuilder reach the track geometry on the next
        // layout.
        thumbRadiusPx = thumbInRadius + thumbRingWidth
        thumbOuterRadius = thumbRadiusPx
    }

    private fun setProgressSpringTarget(startValue: Float, targetValue: Float) {
        // The start value is only written while the spring is idle. During motion only the target
        // changes, so a retarget continues from where the thumb is.
        if (!progressSpring.isAnimating()) {
            progressSpring.set(startValue)
        }
        progressSpring.setTargValue(targetValue)
    }

    /**
     * Animates thumbX and progress from startX to endX, with a radius bump at the halfway
     * keyframe. A running animator is cancelled and replaced, and an idle one is reused.
     */
    private fun animateProgressTo(startX: Float, endX: Float, duration: Long) {
        animating = true
        var animator = progressAnimator
        if (animator == null) {
            progressAnimator = createProgressAnimator()
        } else if (animator.isRunning) {
            animator.cancel()
            progressAnimator = createProgressAnimator()
        }

        animator = progressAnimator
        animator?.duration = duration
        thumbAlignment = 1

        val distance = Math.abs(endX - startX).toDouble().toFloat()
        val targetRadius: Float
        // Jumps longer than the resting radius stretch the thumb at mid-flight: with radius 4 and
        // distance 104 the peak is 4+100*0.18 = 22, capped at thumbInMaxRadius. Shorter jumps
        // animate straight to the resting radius.
        if (distance > thumbInRadius) {
            targetRadius = thumbInRadius + (distance - thumbInRadius) * 0.18f
            val finalRadius = if (targetRadius > thumbInMaxRadius) thumbInMaxRadius else targetRadius
            animStartRadius = animatedThumbRadius
            animEndRadius = finalRadius
            animTargetRadius = thumbInRadius
        } else {
            animStartRadius = animatedThumbRadius
            animEndRadius = thumbInRadius
            animTargetRadius = thumbInRadius
        }

        animStartValue = startX
        animEndValue = endX
        progressAnimator?.start()
    }

    /**
     * HiOS counterpart of animateProgressTo that also animates thumbScale and the track widths.
     * reverse true uses an ease-out path and restores the resting look; false runs linearly toward
     * the pressed look.
     */
    private fun animateThumbTo(startX: Float, endX: Float, duration: Long, reverse: Boolean = true) {
        animating = true
        var animator = progressAnimator
        if (animator == null) {
            progressAnimator = createSlideAnimator()
        } else if (animator.isRunning) {
            animator.cancel()
            progressAnimator = createSlideAnimator()
        }

        animator = progressAnimator
        animator?.duration = duration
        animStartValue = startX
        animEndValue = endX
        trackWidthStart = trackWidthActive
        animReverse = reverse
        thumbScaleStart = thumbScale

        val slideAnimator = progressAnimator ?: return
        slideAnimator.interpolator = if (reverse) {
            PathInterpolator(0f, 0f, 0.2f, 1f)
        } else {
            LinearInterpolator()
        }
        slideAnimator.start()
    }

    /**
     * Animates thumbPressScale (and so thumbHaloScale) from one value to another. A running
     * animator is replaced, and an idle one is reused with new values.
     */
    private fun animateThumbScale(from: Float, to: Float) {
        var animator = thumbRadiusAnimator
        if (animator == null) {
            thumbRadiusAnimator = createTrackWidthAnimator(from, to)
        } else if (animator.isRunning) {
            animator.cancel()
            thumbRadiusAnimator = createTrackWidthAnimator(from, to)
        } else {
            animator.setFloatValues(from, to)
        }
        thumbRadiusAnimator?.start()
    }

    /**
     * Animates animatedThumbRadius between two half-widths, replacing a running animator or
     * reusing an idle one.
     */
    private fun animateThumbRadius(from: Float, to: Float) {
        var animator = trackWidthAnimator
        if (animator == null) {
            trackWidthAnimator = createThumbRadiusAnimator(from, to)
        } else if (animator.isRunning) {
            animator.cancel()
            trackWidthAnimator = createThumbRadiusAnimator(from, to)
        } else {
            animator.setFloatValues(from, to)
        }
        trackWidthAnimator?.start()
    }

    private fun setRadiusSpringTarget(startValue: Float, targetValue: Float) {
        if (!radiusSpring.isAnimating()) {
            radiusSpring.set(startValue)
        }
        radiusSpring.setTargValue(targetValue)
    }

    /**
     * Advances both springs by fixed steps and copies their values into animatedThumbRadius,
     * thumbX and progress. It notifies the listener with fromUser true. It does nothing while the
     * progress animator runs, so the animator alone owns those fields. The result tells onDraw
     * whether to invalidate again.
     */
    private fun updateSprings(): Boolean {
        var changed = false
        if (!isProgressAnimating) {
            if (radiusSpring.isAnimating()) {
                changed = changed or radiusSpring.step(0.064f)
                animatedThumbRadius = radiusSpring.getAnimatedValue()
            }
            if (progressSpring.isAnimating()) {
                changed = changed or progressSpring.step(0.256f)
                thumbX = progressSpring.getAnimatedValue()
                progress = positionToProgress(thumbX)
                onProgressChangedListener?.onProgressChanged(this, getProgress(), progressFloat, true)
            }
        }
        return changed
    }

    /**
     * Replaces this view in its parent with a horizontal LinearLayout at the same index and with
     * the same layout params. It then places the icons on either side and gives the seekbar
     * weight-1 params. It needs a parent that is a ViewGroup and at least one icon resource above
     * 0.
     */
    private fun wrapWithIcons(builder: ConfigBuilder) {
        DebugLog.logDebug(
            TAG, "leftIcon = " + builder.leftIcon
                    + " rightIcon = " + builder.rightIcon
        )
        if (builder.rightIcon == 0 && builder.leftIcon == 0) {
            return
        }
        val parent = this.parent
        if (parent !is ViewGroup) {
            return
        }
        val wrapper = LinearLayout(context)
        wrapper.orientation = LinearLayout.HORIZONTAL
        wrapper.gravity = Gravity.CENTER_VERTICAL
        val parentGroup = parent
        val seekbarIndex = parentGroup.indexOfChild(this)
        // removeViewInLayout detaches the view without requesting a layout, which is needed before
        // it can be added to the wrapper; the addView calls below request layout.
        parentGroup.removeViewInLayout(this)
        val originalLayoutParams = layoutParams
        if (originalLayoutParams != null) {
            parentGroup.addView(wrapper, seekbarIndex, originalLayoutParams)
        } else {
            parentGroup.addView(wrapper, seekbarIndex)
        }
        if (builder.leftIcon > 0) {
            leftIcon = createIconView(builder.leftIcon)
            wrapper.addView(leftIcon)
        }
        wrapper.addView(this)
        layoutParams = createWeightedLayoutParams()
        if (builder.rightIcon > 0) {
            rightIcon = createIconView(builder.rightIcon)
            wrapper.addView(rightIcon)
        }
    }

    /**
     * Because applyBuilder clears the builder, each new builder starts from theme defaults, not
     * from the view's current values.
     */
    fun getConfigBuilder(): ConfigBuilder {
        if (configBuilder == null) {
            configBuilder = ConfigBuilder(this)
        }
        return configBuilder!!
    }

    fun getLeftIcon(): ImageView? {
        return leftIcon
    }

    fun getRightIcon(): ImageView? {
        return rightIcon
    }

    open fun getOnProgressChangedListener(): ProgressChangedListener? {
        return onProgressChangedListener
    }

    fun getOnlyHiOSStyle(): Boolean {
        return onlyHiOSStyle
    }

    fun getThumb(): Drawable? {
        return thumbDrawable
    }

    fun getThumbDrawable(): Drawable? {
        return thumbDrawable
    }

    /**
     * While progressAnimator runs, this reports the rounded progress at the animation's end point,
     * so listeners during a jump see the destination. Otherwise it reports the rounded current
     * progress.
     */
    fun getProgress(): Int {
        return if (progressAnimator != null && progressAnimator!!.isRunning) {
            Math.round(positionToProgress(animEndValue))
        } else {
            Math.round(progress)
        }
    }

    /**
     * Unrounded counterpart of getProgress, with the same rule for a running animation.
     */
    val progressFloat: Float
        get() {
            return if (progressAnimator != null && progressAnimator!!.isRunning) {
                positionToProgress(animEndValue)
            } else {
                progress
            }
        }

    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isHiOSStyle) {
            drawHiOSStyle(canvas)
        } else {
            drawStandardStyle(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Width resolves a 180 dp preference against the spec. Height ignores the spec and uses the
     * content height plus padding, raised to the minimum. Then the track geometry is derived:
     * width 300, no padding and thumbRadiusPx 7 give a track from 7 to 293, a span of 286 and
     * centreY at half the height.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredHeight = clampToMinSize(contentHeight + paddingTop + paddingBottom)
        DebugLog.logInfo(TAG, "height = $measuredHeight")
        setMeasuredDimension(resolveSize(dpToPx(180), widthMeasureSpec), measuredHeight)
        computeThumbSizes()
        trackStartX = paddingStart + thumbRadiusPx
        trackEndX = measuredWidth - paddingEnd - thumbRadiusPx
        trackSpan = trackEndX - trackStartX
        centerY = measuredHeight * 0.5f
        thumbGapWidth = thumbRadiusPx * 2 - trackWidthMax
    }

    /**
     * {@inheritDoc}
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        // The Bundle keys match onSaveInstanceState. setProgress runs after super so the restored
        // value is clamped, notified and redrawn.
        if (state is Bundle) {
            progress = state.getFloat("progress")
            super.onRestoreInstanceState(state.getParcelable("save_instance"))
            setProgress(progress)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onSaveInstanceState(): Parcelable? {
        // Wraps the superclass state in a Bundle next to the float progress.
        val state = Bundle()
        state.putParcelable("save_instance", super.onSaveInstanceState())
        state.putFloat("progress", progress)
        return state
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posting the request lets a new layout pass, and so onMeasure's track geometry, run after
        // the current pass finishes.
        post { requestLayout() }
    }

    /**
     * Returns true for every event except a down outside the touch area, so only accepted gestures
     * receive moves.
     */
    public override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                performClick()
                // Keeps parent containers from taking over the gesture until up or cancel
                // re-enables interception.
                parent.requestDisallowInterceptTouchEvent(true)
                tracking = this.isEnabled
                if (tracking) {
                    // Ignore the touch if it starts outside the seekbar.
                    if (noThumb) {
                        if (event.x < trackStartX || event.x > trackEndX) {
                            tracking = false
                            return false
                        }
                    } else {
                        if (event.x < (trackStartX - thumbRadiusPx) || event.x > (trackEndX + thumbRadiusPx)) {
                            tracking = false
                            return false
                        }
                    }
                    touchStartX = Math.min(
                        Math.max(trackStartX.toDouble(), event.x.toDouble()),
                        trackEndX.toDouble()
                    ).toFloat()
                    onProgressChangedListener?.onStartTrackingTouch(this)
                    val hitRadius = thumbHalfSizeOnTouchDown
                    touchOnThumb = Math.abs(event.x - thumbX) <= hitRadius
                    // In the HiOS look, a thumbX pushed past the ends by noThumb is clamped first.
                    // The press look (shrunk thumb, wider track) then animates in place over 200
                    // ms.
                    if (isHiOSStyle) {
                        if (thumbX < trackStartX) {
                            thumbX = trackStartX
                        }
                        if (thumbX > trackEndX) {
                            thumbX = trackEndX
                        }
                        animateThumbTo(thumbX, thumbX, 200L, false)
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Re-read on each move, so disabling the view mid-gesture stops tracking.
                tracking = isEnabled
                if (isHiOSStyle) {
                    handleMoveHiOS(event)
                } else {
                    handleMoveStandard(event)
                }
                // Set after the handler runs, so the first move of a gesture sees moved as false.
                moved = true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Runs for both up and cancel. It resets the gesture flags and redraws, and tells
                // the listener tracking stopped.
                parent.requestDisallowInterceptTouchEvent(false)
                if (tracking) {
                    if (isHiOSStyle) {
                        handleUpHiOS(event)
                    } else {
                        handleUpStandard(event)
                    }
                }
                tracking = false
                onProgressChangedListener?.onStopTrackingTouch(this)
                moved = false
                dragStarted = false
                invalidate()
            }
        }
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    private fun clampToTrack(x: Float): Float {
        // Pins x to trackStartX..trackEndX; the equality tests in handleUpHiOS rely on this exact
        // pinning.
        return when {
            x <= trackStartX -> trackStartX
            x >= trackEndX -> trackEndX
            else -> x
        }
    }

    private fun positionToProgress(x: Float): Float {
        // Inverse of the draw mapping: with trackStartX 7, span 286 and range 0..100, x 150 gives
        // (150-7)*100/286 = 50. The result is clamped to min..max.
        var nextProgress = min + (x - trackStartX) * progressRange / trackSpan
        if (nextProgress < min) {
            nextProgress = min
        } else if (nextProgress > max) {
            nextProgress = max
        }
        return nextProgress
    }

    fun setNoThumb(noThumb: Boolean) {
        // Only stores the flag; the change shows on the next draw or touch.
        this.noThumb = noThumb
    }

    open fun setOnProgressChangedListener(listener: ProgressChangedListener?) {
        onProgressChangedListener = listener
    }

    fun setOnlyHiOSStyle(onlyHiOS: Boolean) {
        this.onlyHiOSStyle = onlyHiOS
    }

    fun setProgress(progress: Float) {
        // The value is clamped to min..max, and the listener hears fromUser = false.
        this.progress = Math.max(min, Math.min(max, progress))
        // postInvalidate goes through the view's message queue, so a redraw can be requested from
        // any thread; the listener runs on the calling thread.
        onProgressChangedListener?.onProgressChanged(this, getProgress(), progressFloat, false)
        postInvalidate()
    }

    fun setSecondTrackColor(secondaryTrackColor: Int) {
        // Setters of this form redraw only when the value actually changes.
        if (this.secondTrackColor != secondaryTrackColor) {
            this.secondTrackColor = secondaryTrackColor
            invalidate()
        }
    }

    fun setThumb(thumb: Drawable?) {
        this.thumbDrawable = thumb
        invalidate()
    }

    fun setThumbDrawable(thumbDrawable: Drawable?) {
        // Unlike setThumb, this only stores the drawable; it appears at the next redraw.
        this.thumbDrawable = thumbDrawable
    }

    fun setThumbInsideColor(insideColor: Int) {
        if (thumbInsideColor != insideColor) {
            thumbInsideColor = insideColor
            invalidate()
        }
    }

    fun setThumbInsideUnAbleColorHios(insideUnAbleColor: Int) {
        if (thumbInsideDisableColorHios != insideUnAbleColor) {
            thumbInsideDisableColorHios = insideUnAbleColor
            invalidate()
        }
    }

    fun setThumbOutColor(outColor: Int) {
        if (thumbOutColor != outColor) {
            thumbOutColor = outColor
            invalidate()
        }
    }

    /**
     * Sets the track line color.
     *
     * @param trackColor Color of the track line.
     */
    fun setTrackColor(trackColor: Int) {
        if (this.trackColor != trackColor) {
            this.trackColor = trackColor
            invalidate()
        }
    }

    /**
     * Copies builder values into the view and derives the thumb geometry. It then normalizes the
     * range, clears the builder, wraps icons if a parent exists and requests layout so onMeasure
     * picks up new sizes. With outer 14 and inner 8, the ring is 3 and thumbInRadius is 4.
     */
    private fun applyBuilder(builder: ConfigBuilder) {
        min = builder.min
        max = builder.max
        progress = builder.progress
        trackColor = builder.trackColor
        secondTrackColor = builder.secondTrackColor
        trackWidth = builder.trackWidth.toFloat()
        trackWidthActive = builder.trackWidth.toFloat()
        thumbOutColor = builder.thumbOutColor
        thumbInsideColor = builder.thumbInsideColor
        secondTrackColorDisable = builder.secondTrackColorDisable
        thumbOutColorDisable = builder.thumbOutColorDisable
        thumbInsideColorDisable = builder.thumbInsideColorDisable
        secondTrackWidth = builder.secondTrackWidth.toFloat()
        secondTrackWidthActive = builder.secondTrackWidth.toFloat()
        trackWidthMax = builder.trackWidthMax.toFloat()
        thumbRingWidth = (builder.thumbOutWidth - builder.thumbInWidth) * 0.5f
        if (thumbRingWidth < 0f) {
            thumbRingWidth = 0f
        }
        thumbInRadius = builder.thumbInWidth * 0.5f
        if (builder.thumbInMaxWidth < builder.thumbInWidth) {
            builder.thumbInMaxWidth = builder.thumbInWidth
        }
        thumbInMaxRadius = builder.thumbInMaxWidth * 0.5f
        thumbBaseRadius = thumbInRadius
        animatedThumbRadius = thumbBaseRadius
        thumbInMaxScale = builder.thumbInMaxScal
        if (thumbRingWidth != 0f) {
            // Ratio of the pressed ring growth to the resting ring. With widths 14 and 8 and
            // scales 1.142857 and 1.25 it is (16-10)/6, about 1, and values below 1 become 1.
            thumbOutMaxScale = (builder.thumbOutWidth * builder.thumbOutMaxScal - builder.thumbInWidth * builder.thumbInMaxScal) / (thumbRingWidth * 2)
        }
        if (thumbOutMaxScale < 1f) {
            thumbOutMaxScale = 1f
        }
        normalizeRange()
        onProgressChangedListener?.onProgressChanged(this, getProgress(), progressFloat, false)
        thumbInsideDisableColorHios = builder.thumbInsideUnAbleColorHios
        // Cleared so a later getConfigBuilder builds a fresh one from theme defaults.
        configBuilder = null
        wrapWithIcons(builder)
        requestLayout()
    }

    /**
     * Builds the 250 ms animator for thumbPressScale. Each frame also recomputes thumbHaloScale;
     * with thumbOutMaxScale 1.2, thumbInMaxScale 1.25 and press scale 1.25 it is
     * 1+1.25*(-0.2)/1.25 = 0.8.
     */
    private fun createTrackWidthAnimator(start: Float, end: Float): ValueAnimator {
        val animator = ValueAnimator.ofFloat(start, end)
        animator.duration = 250L
        animator.interpolator = CubicBezierInterpolator(0.25f, 0f, 0f, 1f)
        animator.addUpdateListener { animation: ValueAnimator ->
            thumbPressScale = animation.animatedValue as Float
            if (thumbInMaxScale != 0f) {
                thumbHaloScale = 1f + thumbPressScale * (1f - thumbOutMaxScale) / thumbInMaxScale
            }
            invalidate()
        }
        return animator
    }

    private fun createProgressAnimator(): ValueAnimator {
        // Keyframes 0, 0.5 and 1 let the listener split the radius curve at the midpoint. The 500
        // ms duration is replaced by animateProgressTo.
        val animator = ValueAnimator.ofFloat(0f, 0.5f, 1f)
        animator.duration = 500L
        animator.interpolator = CubicBezierInterpolator(0.4f, 0f, 0.2f, 1f)
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Float
                thumbX = animStartValue + (animEndValue - animStartValue) * value
                progress = positionToProgress(thumbX)
                onProgressChangedListener?.onProgressChanged(this@OSSeekbar, getProgress(), progressFloat, true)

                // First half: start radius to peak; second half: peak to target. At value 0.75 the
                // radius is halfway between animEndRadius and animTargetRadius.
                animatedThumbRadius = if (value <= 0.5f) {
                    animStartRadius + value * 2 * (animEndRadius - animStartRadius)
                } else {
                    animEndRadius + (value - 0.5f) * 2 * (animTargetRadius - animEndRadius)
                }

                invalidate()
            }
        })
        // The animating flag follows the animator's life, so onDraw recomputes thumbX from
        // progress again once it ends or is cancelled.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                this@OSSeekbar.animating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                this@OSSeekbar.animating = false
            }

            override fun onAnimationCancel(animation: Animator) {
                this@OSSeekbar.animating = false
            }

            override fun onAnimationRepeat(animation: Animator) {
                this@OSSeekbar.animating = true
            }
        })
        return animator
    }

    /**
     * Builds the HiOS slide animator with no duration of its own; animateThumbTo sets the duration
     * and interpolator before each start.
     */
    private fun createSlideAnimator(): ValueAnimator {
        val animator = ValueAnimator.ofFloat(0f, 0.5f, 1f)
        animator.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            thumbX = animStartValue + (animEndValue - animStartValue) * value
            // Non-reverse runs shrink the thumb from its start to 0 (start 1, value 0.5 gives
            // 0.5); reverse runs grow it back to 1.
            thumbScale = if (animReverse) {
                thumbScaleStart + (1 - thumbScaleStart) * value
            } else {
                thumbScaleStart - value * thumbScaleStart
            }
            progress = positionToProgress(thumbX)
            onProgressChangedListener?.onProgressChanged(this@OSSeekbar, getProgress(), progressFloat, true)
            // The width moves toward trackWidthMax in non-reverse runs and back toward trackWidth
            // in reverse runs. Both drawn tracks share the value.
            val animatedTrackWidth = if (animReverse) {
                trackWidthStart - (trackWidthStart - trackWidth) * value
            } else {
                trackWidthStart + value * (trackWidthMax - trackWidthStart)
            }
            trackWidthActive = animatedTrackWidth
            secondTrackWidthActive = animatedTrackWidth
            invalidate()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                this@OSSeekbar.animating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                this@OSSeekbar.animating = false
            }

            override fun onAnimationCancel(animation: Animator) {
                this@OSSeekbar.animating = false
            }

            override fun onAnimationRepeat(animation: Animator) {
                this@OSSeekbar.animating = true
            }
        })
        return animator
    }

    /**
     * Builds the 250 ms animator that writes animatedThumbRadius on each frame.
     */
    private fun createThumbRadiusAnimator(start: Float, end: Float): ValueAnimator {
        val animator = ValueAnimator.ofFloat(start, end)
        animator.duration = 250L
        animator.interpolator = CubicBezierInterpolator(0.4f, 0f, 0.2f, 1f)
        animator.addUpdateListener { animation: ValueAnimator ->
            animatedThumbRadius = animation.animatedValue as Float
            invalidate()
        }
        return animator
    }

    /**
     * Configuration builder for [OSSeekbar], used to set global properties through it.
     *
     * @param osWideSeekbarNew Weakly referenced [OSSeekbar] object.
     */
    class ConfigBuilder(val osWideSeekbarNew: OSSeekbar?) {
        /**
         * Set only when a seekbar was passed in; apply() reads the target view through it.
         */
        private var seekbarRef: WeakReference<OSSeekbar>? = null

        var min: Float = 0f
        var max: Float = 0f
        var progress = 0f
        var trackWidth = 0
        var secondTrackWidth = 0
        var trackWidthMax = 0
        var trackColor = 0
        var secondTrackColor = 0
        var thumbOutColor = 0
        var thumbInsideColor = 0
        var thumbInWidth = 0
        var thumbOutWidth = 0
        var thumbInMaxWidth = 0
        /**
         * Scales used by applyBuilder for the pressed thumb: thumbInMaxScal becomes
         * thumbInMaxScale and both feed thumbOutMaxScale.
         */
        var thumbInMaxScal = 0f
        var thumbOutMaxScal = 0f
        var secondTrackColorDisable = 0
        var thumbOutColorDisable = 0
        var thumbInsideColorDisable = 0

        /**
         * Drawable resource ids; wrapWithIcons treats 0 as no icon.
         */
        @DrawableRes
        var leftIcon = 0
        @DrawableRes
        var rightIcon = 0
        var thumbInsideUnAbleColorHios = 0
        var thumbHeightHios = 0f

        /**
         * A configuration builder based on Material theme.
         */
        init {
            // Reads widths and colors from the seekbar's own context theme. It falls back to 3, 8
            // and 14 dp in pixels, or to the named color resources.
            if (osWideSeekbarNew != null) {
                seekbarRef = WeakReference(osWideSeekbarNew)
                min = 0f
                max = 100f
                progress = 0f
                val ctx = osWideSeekbarNew.mContext
                trackWidth = OsSkinUtils.getAttrDimen(
                    R.attr.os_seekbar_track_width,
                    dpToPx(3),
                    ctx
                )
                secondTrackWidth = OsSkinUtils.getAttrDimen(
                    R.attr.os_seekbar_second_track_width,
                    dpToPx(3),
                    ctx
                )
                trackWidthMax = OsSkinUtils.getAttrDimen(
                    R.attr.os_seekbar_t_track_width,
                    dpToPx(3),
                    ctx
                )
                trackColor = OsSkinUtils.getAttrColor(ctx, R.attr.os_fill_weaker, R.color.os_fill_weaker_hios)
                secondTrackColor =
                    OsSkinUtils.getAttrColor(ctx, R.attr.os_platform_basic_color, R.color.os_platform_basic_color_hios)
                thumbOutColor =
                    OsSkinUtils.getAttrColor(ctx, R.attr.os_platform_basic_color, R.color.os_platform_basic_color_hios)
                thumbInsideColor =
                    OsSkinUtils.getAttrColor(ctx, R.attr.os_seekbar_section_thumb_in_color, R.color.os_color_white100)
                thumbInWidth = OsSkinUtils.getAttrDimen(
                    R.attr.os_seekbar_thumb_in_width,
                    dpToPx(8),
                    ctx
                )
                thumbOutWidth = OsSkinUtils.getAttrDimen(
                    R.attr.os_seekbar_thumb_out_width,
                    dpToPx(14),
                    ctx
                )
                // Fixed at 20 dp rather than read from the theme.
                thumbInMaxWidth = dpToPx(20)
                thumbInMaxScal = 1.25f
                thumbOutMaxScal = 1.142857f
                secondTrackColorDisable =
                    OsSkinUtils.getAttrColor(ctx, R.attr.os_grayfill_base, R.color.os_grayfill_base_hios)
                // The disabled outer thumb uses the same color as the disabled fill track.
                thumbOutColorDisable = secondTrackColorDisable
                thumbInsideColorDisable =
                    OsSkinUtils.getAttrColor(ctx, R.attr.os_seekbar_thumb_in_disable_color, R.color.os_layer_low_hios)
                initThumbHeight(osWideSeekbarNew)
            }
        }

        /**
         * Apply to [OSSeekbar].
         */
        fun apply() {
            // Hands this builder to the view's applyBuilder if the view is still referenced.
            if (seekbarRef!!.get() != null) {
                seekbarRef!!.get()!!.applyBuilder(this)
            }
        }

        private fun initThumbHeight(osSeekbar: OSSeekbar) {
            // Pixel offset of the HiOS outer thumb width from resources.
            thumbHeightHios =
                osSeekbar.context.resources.getDimensionPixelOffset(R.dimen.os_dimen_seekbar_thumb_out_width_hios)
                    .toFloat()
        }

        /**
         * Use HIOS theme for [OSSeekbar].
         *
         * @return The config builder.
         */
        fun withHiOSTheme(): ConfigBuilder {
            // Repeats the default reads through a ContextThemeWrapper with the HiOS style, so that
            // style's attribute values win. thumbInMaxScal, thumbOutMaxScal and thumbHeightHios
            // keep the values set in init.
            val osSeekbar = osWideSeekbarNew
            if (osSeekbar != null) {
                seekbarRef = WeakReference(osSeekbar)
                min = 0f
                max = 100f
                progress = 0f
                val ctx = ContextThemeWrapper(
                    osSeekbar.mContext,
                    R.style.OS_Theme_Material_hios
                )
                trackWidth = OsSkinUtils.getAttrDimen(
                    R.attr.os_seekbar_track_width,
                    dpToPx(3),
                    ctx
                )
                secondTrackWidth = OsSkinUtils.getAttrDimen(
                    R.attr.os_seekbar_second_track_width,
                    dpToPx(3),
                    ctx
                )
                trackWidthMax = OsSkinUtils.getAttrDimen(
                    R.attr.os_seekbar_t_track_width,
                    dpToPx(3),
                    ctx
                )
                trackColor = OsSkinUtils.getAttrColor(ctx, R.attr.os_fill_weaker, R.color.os_fill_weaker_hios)
                secondTrackColor =
                    OsSkinUtils.getAttrColor(ctx, R.attr.os_platform_basic_color, R.color.os_platform_basic_color_hios)
                thumbOutColor =
                    OsSkinUtils.getAttrColor(ctx, R.attr.os_platform_basic_color, R.color.os_platform_basic_color_hios)
                thumbInsideColor =
                    OsSkinUtils.getAttrColor(ctx, R.attr.os_seekbar_section_thumb_in_color, R.color.os_color_white100)
                thumbInWidth = OsSkinUtils.getAttrDimen(
                    R.attr.os_seekbar_thumb_in_width,
                    dpToPx(8),
                    ctx
                )
                thumbOutWidth = OsSkinUtils.getAttrDimen(
                    R.attr.os_seekbar_thumb_out_width,
                    dpToPx(14),
                    ctx
                )
                thumbInMaxWidth = dpToPx(20)
                secondTrackColorDisable =
                    OsSkinUtils.getAttrColor(ctx, R.attr.os_grayfill_base, R.color.os_grayfill_base_hios)
                thumbOutColorDisable = secondTrackColorDisable
                thumbInsideColorDisable =
                    OsSkinUtils.getAttrColor(ctx, R.attr.os_seekbar_thumb_in_disable_color, R.color.os_layer_low_hios)
            }
            return this
        }
    }

    /**
     * A callback listener that notifies clients when the progress level has been
     * changed. This includes changes that were initiated by the user through a
     * touch gesture as well as changes that were initiated programmatically.
     */
    interface ProgressChangedListener {
        /**
         * Notification that the progress level has changed.
         *
         * @param osSeekbar The OSSeekbar in which the progress has changed.
         * @param progress The current progress level.
         * @param progressFloat The current progress level, floating value format.
         * @param fromUser If the user triggered the change.
         */
        fun onProgressChanged(
            osSeekbar: OSSeekbar?,
            progress: Int,
            progressFloat: Float,
            fromUser: Boolean
        )

        /**
         * Notification that the user has started a touch gesture.
         *
         * @param osSeekbar The OSSeekbar in which the touch gesture began.
         */
        fun onStartTrackingTouch(osSeekbar: OSSeekbar?)

        /**
         * Notification that the user has finished a touch gesture.
         *
         * @param osSeekbar The OSSeekbar in which the touch gesture ended.
         */
        fun onStopTrackingTouch(osSeekbar: OSSeekbar?)
    }

    companion object {
        val TAG: String = OSSeekbar::class.java.simpleName

        /**
         * Uses the system display metrics rather than the view's context and truncates; 3 dp at
         * density 2.75 gives 8.25, so 8 px.
         */
        fun dpToPx(dp: Int): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                Resources.getSystem().displayMetrics
            ).toInt()
        }
    }
}
