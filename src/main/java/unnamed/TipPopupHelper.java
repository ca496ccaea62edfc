/*
 * Builds and shows a tooltip PopupWindow beside an anchor view, with an arrow pointing at the
 * anchor, for eight gravity values: BOTTOM and TOP, their CENTER_HORIZONTAL and END variants, and
 * START or END with CENTER_VERTICAL. showTipPopup inflates the tip layout and arranges the arrow
 * and text container with RelativeLayout rules for the gravity. It sizes the width from the
 * measured text, capped by a share of the screen width, and shows the popup as a drop-down. Final
 * placement happens later inside the text view's outline provider, which uses measured sizes and
 * the anchor's screen position. The static helpers rotate the arrow drawable and read text height
 * and display-cutout insets.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.transsion.widgetslib.R;

public class TipPopupHelper {
    public static final String TAG = "i42";

    public static int getTextHeight(TextView tv) {
        return measureTextHeight(tv);
    }

    public static int getCutoutLeftInset(View v) {
        return getSafeInsetLeft(v);
    }

    public static int getCutoutRightInset(View v) {
        return getSafeInsetRight(v);
    }

    /**
     * Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap rotated by the given
     * degrees, with the bitmap sized to the rotated bounds. Example: a 20x10 drawable at 90
     * degrees maps to a 10x20 rect, so the bitmap is 10x20.
     */
    public static Bitmap rotateDrawableToBitmap(Drawable drawable, float rotation) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        RectF srcRect = new RectF();
        srcRect.set(0, 0, intrinsicWidth, intrinsicHeight);
        RectF dstRect = new RectF();
        // Multiples of 360, including 0, skip both the matrix and the canvas rotation and draw the
        // drawable unchanged.
        boolean rotated = rotation % 360.0f != 0.0f;
        if (rotated) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation);
            // mapRect yields the axis-aligned bounds of the rotated rectangle, and these set the
            // bitmap size.
            matrix.mapRect(dstRect, srcRect);
        } else {
            dstRect.set(srcRect);
        }

        Bitmap bitmap = Bitmap.createBitmap((int) dstRect.width(), (int) dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (rotated) {
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            if (rotation % 180.0f != 0.0f) {
                // When the rotation is not a multiple of 180 the bounds change shape, so shifting
                // by half the size difference centers the source in the bitmap before rotating
                // about its center. Example: 20x10 at 90 degrees gives a 10x20 bitmap and a shift
                // of (-5, 5), so the rotated rect lands at 0..10 by 0..20.
                canvas.translate((dstRect.width() - srcRect.width()) / 2.0f, (dstRect.height() - srcRect.height()) / 2.0f);
            }
            canvas.rotate(rotation, srcRect.centerX(), srcRect.centerY());
        }
        // Bounds use the unrotated size; the canvas transform alone does the rotation.
        drawable.setBounds(0, 0, (int) srcRect.width(), (int) srcRect.height());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Null when the view is not attached to a display.
     */
    @Nullable
    public static DisplayCutout getDisplayCutout(View v) {
        Display display = v.getDisplay();
        if (display != null) {
            return display.getCutout();
        }
        return null;
    }

    /**
     * Zero when there is no display or no cutout; the same holds for the right inset below.
     */
    public static int getSafeInsetLeft(View v) {
        DisplayCutout cutout = getDisplayCutout(v);
        if (cutout == null) {
            return 0;
        }
        return cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(View v) {
        DisplayCutout cutout = getDisplayCutout(v);
        if (cutout == null) {
            return 0;
        }
        return cutout.getSafeInsetRight();
    }

    /**
     * Sums the vertical padding and the bounds height of each laid-out line; with no layout the
     * line count is 0, giving the padding only.
     */
    public static int measureTextHeight(TextView tv) {
        int height = tv.getPaddingTop() + tv.getPaddingBottom();
        int lineCount = tv.getLineCount();
        Rect r = new Rect();
        for (int i = 0; i < lineCount; i++) {
            r.setEmpty();
            tv.getLineBounds(i, r);
            height += r.height();
        }
        return height;
    }

    @Nullable
    public static PopupWindow showTipPopup(View anchor, String tip, int gravity, int offsetX, int offsetY) {
        if (anchor == null) {
            return null;
        }
        final boolean isRtl = anchor.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        Context context = anchor.getContext();
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        float slideWeight = OsSkinUtils.getFloatValue(context, R.dimen.os_pop_tip_slide_width_weight);
        float centerWeight = OsSkinUtils.getFloatValue(context, R.dimen.os_pop_tip_center_width_weight);
        // On an expanded fold device the expanded width replaces the screen width for every width
        // cap and overflow check below.
        boolean isFoldOrPad = DebugFlags.isFoldDevice(context) && OsSkinUtils.isExpanded(context);
        int screenWidth = isFoldOrPad ? OsSkinUtils.getExpandedScreenWidth(context) : ScreenUtils.getScreenWidth(context);
        // Dip values converted to pixels: offset is the gap between anchor and popup,
        // cornerRadiusPx is the text corner radius and the minimum arrow inset, and spaceGapPx is
        // the margin kept from screen edges.
        int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, metrics);
        int cornerRadiusPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, metrics);
        int spaceGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, metrics);
        // Centered and side gravities are capped by the center weight, the others by the slide
        // weight. Example: 1080 px wide with a center weight of 0.6 and a slide weight of 0.8
        // gives maxWidthSpaceCenter 648 and popupWidthMax 864.
        int maxWidthSpaceCenter = (int) (screenWidth * centerWeight);
        int popupWidthMax = (int) (screenWidth * slideWeight);
        DebugLog.debug(TAG, "show: maxWidthSlideWeight = " + slideWeight + " maxWidthCenterWeight = " + centerWeight + " maxWidthSpaceCenter = " + maxWidthSpaceCenter + " popupWidthMax = " + popupWidthMax + " screenWidth = " + screenWidth);
        View contentView = View.inflate(context, R.layout.os_popup_tip_layout, null);
        View arrowView = contentView.findViewById(R.id.os_popup_tip_arrow);
        TextView textView = contentView.findViewById(R.id.os_popup_tip_text);
        ImageView closeView = contentView.findViewById(R.id.os_popup_tip_close);
        RelativeLayout textContainer = contentView.findViewById(R.id.os_popup_tip_text_father);

        RelativeLayout.LayoutParams relLayoutParams;
        // Bottom gravities put the text container below the arrow, so the arrow sits above the
        // text.
        if (gravity == Gravity.BOTTOM || gravity == (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL) || gravity == (Gravity.END | Gravity.BOTTOM)) {
            if (gravity == (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)) {
                RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
                arrowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                arrowView.setLayoutParams(arrowParams);
                popupWidthMax = maxWidthSpaceCenter;
            }
            relLayoutParams = (RelativeLayout.LayoutParams) textContainer.getLayoutParams();
            relLayoutParams.addRule(RelativeLayout.BELOW, R.id.os_popup_tip_arrow);
        } else {
            // Stays null for gravities not handled below, which makes the method return null.
            relLayoutParams = null;
        }

        // Top gravities pin the arrow to the bottom, turn it 180 degrees and put the text above
        // it.
        if (gravity == Gravity.TOP || gravity == (Gravity.TOP | Gravity.CENTER_HORIZONTAL) || gravity == (Gravity.END | Gravity.TOP)) {
            RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
            arrowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            if (gravity == (Gravity.TOP | Gravity.CENTER_HORIZONTAL)) {
                arrowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                popupWidthMax = maxWidthSpaceCenter;
            }
            arrowView.setLayoutParams(arrowParams);
            arrowView.setRotation(180.0f);
            relLayoutParams = (RelativeLayout.LayoutParams) textContainer.getLayoutParams();
            relLayoutParams.addRule(RelativeLayout.ABOVE, R.id.os_popup_tip_arrow);
        }

        // Side gravities replace the arrow background with the drawable turned a quarter turn and
        // swap its width and height dimensions to match; START puts the arrow on the end edge,
        // facing the anchor that lies after the popup.
        if (gravity == (Gravity.START | Gravity.CENTER_VERTICAL)) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.os_popup_tip_arrow);
            if (drawable == null) {
                // Without the arrow drawable no popup is created.
                return null;
            }
            RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
            arrowParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
            arrowParams.width = resources.getDimensionPixelOffset(R.dimen.os_popup_tip_arrow_height);
            arrowParams.height = resources.getDimensionPixelOffset(R.dimen.os_popup_tip_arrow_width);
            arrowView.setLayoutParams(arrowParams);
            arrowView.setBackground(new BitmapDrawable(resources, rotateDrawableToBitmap(drawable, 90.0f)));
            relLayoutParams = (RelativeLayout.LayoutParams) textContainer.getLayoutParams();
            relLayoutParams.addRule(RelativeLayout.START_OF, R.id.os_popup_tip_arrow);
            relLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            popupWidthMax = maxWidthSpaceCenter;
        }

        // Mirror of the START case: the arrow goes on the start edge, turned the other way, with
        // the text after it.
        if (gravity == (Gravity.END | Gravity.CENTER_VERTICAL)) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.os_popup_tip_arrow);
            if (drawable == null) {
                return null;
            }
            RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
            arrowParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
            arrowParams.width = resources.getDimensionPixelOffset(R.dimen.os_popup_tip_arrow_height);
            arrowParams.height = resources.getDimensionPixelOffset(R.dimen.os_popup_tip_arrow_width);
            arrowView.setLayoutParams(arrowParams);
            arrowView.setBackground(new BitmapDrawable(resources, rotateDrawableToBitmap(drawable, -90.0f)));
            relLayoutParams = (RelativeLayout.LayoutParams) textContainer.getLayoutParams();
            relLayoutParams.addRule(RelativeLayout.END_OF, R.id.os_popup_tip_arrow);
            relLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            popupWidthMax = maxWidthSpaceCenter;
        }
        if (relLayoutParams == null) {
            return null;
        }
        textContainer.setLayoutParams(relLayoutParams);
        textView.setText(tip);
        int paddingStart = textView.getPaddingStart();
        int paddingEnd = textView.getPaddingEnd();
        // Width is the single-line text width plus horizontal padding, capped by this gravity's
        // maximum. Example: 500 px of text with 24 px of padding on each side against a 648 px cap
        // gives 548.
        final int popupWidthTmp = (int) (textView.getPaint().measureText(tip) + paddingStart + paddingEnd);
        final int popupWidth = Math.min(popupWidthTmp, popupWidthMax);
        int textRemainSpace = popupWidthMax - paddingStart - paddingEnd;
        DebugLog.info(TAG, "showPopupTip, textRemainSpace: " + textRemainSpace + ", popupWidthTmp: " + popupWidthTmp + ", popupWidthMax: " + popupWidthMax + ", popupWidth: " + popupWidth);
        // -2 is WRAP_CONTENT; top and side gravities later replace this height in the outline
        // provider.
        PopupWindow popupWindow = new PopupWindow(contentView, popupWidth, -2);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setContentView(contentView);
        // Overlapping makes the anchor's top the drop-down origin instead of its bottom, which is
        // why bottom placements below add the anchor height.
        popupWindow.setOverlapAnchor(true);
        popupWindow.setOutsideTouchable(true);
        // One transition serves both enter and exit: it scales and fades contentView about the
        // pivot the outline provider sets, over 250 ms.
        Visibility transition = new Visibility() {
            @Override
            public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
                PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.0f);
                PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1.0f);
                PropertyValuesHolder pvh3 = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f);
                ObjectAnimator showAnimator = ObjectAnimator.ofPropertyValuesHolder(contentView, pvh1, pvh2, pvh3);
                showAnimator.setDuration(250L);
                showAnimator.setInterpolator(AnimationUtils.loadInterpolator(context, R.anim.os_popup_tip_interpolator));
                return showAnimator;
            }

            @Override
            public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
                PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.0f);
                PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.0f);
                PropertyValuesHolder pvh3 = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f);
                ObjectAnimator hideAnimator = ObjectAnimator.ofPropertyValuesHolder(contentView, pvh1, pvh2, pvh3);
                hideAnimator.setDuration(250L);
                hideAnimator.setInterpolator(AnimationUtils.loadInterpolator(context, R.anim.os_popup_tip_interpolator));
                return hideAnimator;
            }
        };
        popupWindow.setEnterTransition(transition);
        popupWindow.setExitTransition(transition);
        // Clipping is off so later updates may place the popup partly past the screen edges.
        popupWindow.setClippingEnabled(false);
        // Shown first at the raw offsets; the outline provider then moves and resizes it when the
        // outline is computed.
        popupWindow.showAsDropDown(anchor, offsetX, offsetY);
        PopTipUtils.setShownTip(popupWindow);
        // Clipping to the outline gives the text its rounded corners.
        textView.setClipToOutline(true);
        final int removeGap = spaceGapPx;
        textView.setOutlineProvider(new ViewOutlineProvider() {
            // Besides rounding the text, repositions the popup and its arrow next to the anchor for the requested gravity.
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadiusPx);
                // Receives the anchor's screen position in the branches that need it.
                int[] location = new int[2];
                if (gravity == Gravity.BOTTOM) {
                    anchor.getLocationOnScreen(location);
                    int anchorX = location[0];
                    int edgeShift;
                    // An anchor closer than spaceGapPx to the left screen edge pushes the popup
                    // right by the difference. Example: anchor x 3 with a 21 px gap gives
                    // edgeShift 18.
                    if (anchorX < removeGap) {
                        edgeShift = removeGap - anchorX;
                    } else {
                        edgeShift = 0;
                    }
                    // Because the popup overlaps the anchor, adding the anchor height plus offset
                    // puts the popup just below it.
                    int belowAnchor = anchor.getHeight() + offset;
                    popupWindow.update(anchor, offsetX + edgeShift, offsetY + belowAnchor, popupWidth, -2);
                    // Centers the arrow under the anchor, less the edge shift, and raises it to
                    // cornerRadiusPx if smaller so it stays off the rounded corner. Example:
                    // anchor 100 wide, arrow 24, edgeShift 18 gives 38 - 18 = 20.
                    int arrowMargin = (anchor.getWidth() - arrowView.getWidth()) / 2 - edgeShift;
                    if (arrowMargin < cornerRadiusPx) {
                        arrowMargin = cornerRadiusPx;
                    }
                    // In RTL the arrow starts from the right, so the translation is negated.
                    arrowView.setTranslationX(isRtl ? -arrowMargin : arrowMargin);
                    // The pivot sits at the arrow (its x in RTL) on the top edge, so the popup
                    // grows out of the arrow.
                    contentView.setPivotX(isRtl ? arrowView.getX() : arrowView.getTranslationX() + arrowView.getWidth() / 2.0f);
                    contentView.setPivotY(0.0f);
                }
                if (gravity == (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)) {
                    // Centers the popup on the anchor; a popup wider than the anchor gives a
                    // negative shift. Example: anchor 100, popup 300 gives -100.
                    int centerShift = (anchor.getWidth() - popupWidth) / 2;
                    int shiftX = isRtl ? -centerShift : centerShift;
                    int belowAnchor = anchor.getHeight() + offset;
                    popupWindow.update(anchor, offsetX + shiftX, offsetY + belowAnchor, popupWidth, -2);
                    contentView.setPivotX(contentView.getWidth() / 2.0f);
                    contentView.setPivotY(0.0f);
                }
                if (gravity == (Gravity.END | Gravity.BOTTOM)) {
                    anchor.getLocationOnScreen(location);
                    // rightEdge is the anchor's right edge plus the gap; when it passes the screen
                    // width outside multi-window, the excess is added to the shift.
                    int rightEdge = location[0] + anchor.getWidth() + removeGap;
                    // Aligns the popup's end with the anchor's end by moving it toward the start
                    // by the width difference. Example: popup 300, anchor 100 gives 200, so in LTR
                    // x becomes offsetX - 200.
                    int endShift = popupWidth - anchor.getWidth();
                    int overflow;
                    if (rightEdge > screenWidth && !OsSkinUtils.isMultiWindow(context)) {
                        overflow = rightEdge - screenWidth;
                        endShift += overflow;
                    } else {
                        overflow = 0;
                    }
                    if (isRtl) {
                        popupWindow.update(anchor, offsetX + endShift, anchor.getHeight() + offset + offsetY, popupWidth, -2);
                    } else {
                        popupWindow.update(anchor, offsetX - endShift, anchor.getHeight() + offset + offsetY, popupWidth, -2);
                    }
                    // Puts the arrow over the anchor's center, measured from the popup's start and
                    // shifted by any overflow, but keeps it a corner radius clear of the popup's
                    // end. Example: popup 300, arrow 24, anchor 100, no overflow gives 300 - 24 -
                    // 38 = 238.
                    int arrowMargin = Math.min(popupWidth - arrowView.getWidth() - (anchor.getWidth() - arrowView.getWidth()) / 2 + overflow,
                            contentView.getWidth() - arrowView.getWidth() - cornerRadiusPx);
                    arrowView.setTranslationX(isRtl ? -arrowMargin : arrowMargin);
                    contentView.setPivotX(isRtl ? arrowView.getX() : arrowView.getTranslationX() + arrowView.getWidth() / 2.0f);
                    contentView.setPivotY(0.0f);
                }
                if (gravity == Gravity.TOP) {
                    anchor.getLocationOnScreen(location);
                    int anchorX = location[0];
                    int edgeShift;
                    if (anchorX < removeGap) {
                        edgeShift = removeGap - anchorX;
                    } else {
                        edgeShift = 0;
                    }
                    int popupHeight;
                    // Until contentView has a height the popup gets height 1; after that the
                    // height is the text lines with padding plus the arrow, so it follows the
                    // text.
                    if (contentView.getHeight() > 0) {
                        popupHeight = getTextHeight(textView) + arrowView.getHeight();
                    } else {
                        popupHeight = 1;
                    }
                    // A negative y lifts the overlapping popup by its full height plus the gap,
                    // ending just above the anchor.
                    int aboveAnchor = -(offset + popupHeight);
                    popupWindow.update(anchor, offsetX + edgeShift, offsetY + aboveAnchor, popupWidth, popupHeight);
                    int arrowMargin = (anchor.getWidth() - arrowView.getWidth()) / 2 - edgeShift;
                    if (arrowMargin < cornerRadiusPx) {
                        arrowMargin = cornerRadiusPx;
                    }
                    arrowView.setTranslationX(isRtl ? -arrowMargin : arrowMargin);
                    contentView.setPivotX(isRtl ? arrowView.getX() : arrowView.getTranslationX() + arrowView.getWidth() / 2.0f);
                    // Pivot on the bottom edge, where the arrow sits for top gravities.
                    contentView.setPivotY(contentView.getHeight());
                }
                if (gravity == (Gravity.TOP | Gravity.CENTER_HORIZONTAL)) {
                    int popupHeight;
                    if (contentView.getHeight() > 0) {
                        popupHeight = getTextHeight(textView) + arrowView.getHeight();
                    } else {
                        popupHeight = 1;
                    }
                    int centerShift = (anchor.getWidth() - popupWidth) / 2;
                    int shiftX = isRtl ? -centerShift : centerShift;
                    popupWindow.update(anchor, shiftX + offsetX, -(offset + popupHeight) + offsetY, popupWidth, popupHeight);
                    contentView.setPivotX(contentView.getWidth() / 2.0f);
                    contentView.setPivotY(contentView.getHeight());
                }
                if (gravity == (Gravity.END | Gravity.TOP)) {
                    anchor.getLocationOnScreen(location);
                    int rightEdge = location[0] + anchor.getWidth() + removeGap;
                    int popupHeight;
                    if (contentView.getHeight() > 0) {
                        popupHeight = getTextHeight(textView) + arrowView.getHeight();
                    } else {
                        popupHeight = 1;
                    }
                    int endShift = popupWidth - anchor.getWidth();
                    int overflow;
                    if (rightEdge > screenWidth && !OsSkinUtils.isMultiWindow(context)) {
                        overflow = rightEdge - screenWidth;
                        endShift += overflow;
                    } else {
                        overflow = 0;
                    }
                    int aboveAnchor = -(offset + popupHeight);
                    if (isRtl) {
                        popupWindow.update(anchor, offsetX + endShift, offsetY + aboveAnchor, popupWidth, popupHeight);
                    } else {
                        popupWindow.update(anchor, offsetX - endShift, offsetY + aboveAnchor, popupWidth, popupHeight);
                    }
                    int arrowMargin = Math.min(popupWidth - arrowView.getWidth() - (anchor.getWidth() - arrowView.getWidth()) / 2 + overflow,
                            contentView.getWidth() - arrowView.getWidth() - cornerRadiusPx);
                    arrowView.setTranslationX(isRtl ? -arrowMargin : arrowMargin);
                    contentView.setPivotX(isRtl ? arrowView.getX() : arrowView.getTranslationX() + arrowView.getWidth() / 2.0f);
                    contentView.setPivotY(contentView.getHeight());
                }
                if (gravity == (Gravity.START | Gravity.CENTER_VERTICAL)) {
                    anchor.getLocationOnScreen(location);
                    // The cutout inset is read through the popup's own view, not the anchor.
                    int cutoutLeft = getCutoutLeftInset(view);
                    // Width is the room left of the anchor minus two gaps and the left cutout,
                    // capped at maxWidthSpaceCenter, plus half a gap, then capped at the text
                    // width plus the arrow. Example: anchor x 500, gap 21, no cutout gives 458,
                    // plus 10.5 truncated to 468, then the smaller of that and popupWidth plus the
                    // arrow width.
                    int sideWidth = Math.min((int) (Math.min(location[0] - removeGap * 2 - cutoutLeft, maxWidthSpaceCenter) + removeGap * 0.5f),
                            popupWidth + arrowView.getWidth());
                    int popupHeight;
                    if (contentView.getHeight() > 0) {
                        // Side popups use the text height alone, since the arrow sits beside the
                        // text rather than above or below it.
                        popupHeight = getTextHeight(textView);
                    } else {
                        popupHeight = 1;
                    }
                    // x puts the popup's end offset px before the anchor's left edge, and y
                    // centers the popup vertically on the anchor.
                    popupWindow.update(anchor, -(offset + sideWidth) + offsetX, (anchor.getHeight() - popupHeight) / 2 + offsetY, sideWidth, popupHeight);
                    contentView.setPivotX(contentView.getWidth());
                    contentView.setPivotY(contentView.getHeight() / 2.0f);
                }
                if (gravity == (Gravity.END | Gravity.CENTER_VERTICAL)) {
                    anchor.getLocationOnScreen(location);
                    int cutoutLeft = getCutoutLeftInset(view);
                    int cutoutRight = getCutoutRightInset(view);
                    // Room right of the anchor minus two gaps with both cutout insets added, then
                    // the same caps as the START case.
                    int sideWidth = Math.min((int) (Math.min(screenWidth - (location[0] + anchor.getWidth()) - removeGap * 2 + cutoutLeft + cutoutRight, maxWidthSpaceCenter) + removeGap * 0.5f),
                            popupWidth + arrowView.getWidth());
                    int popupHeight = contentView.getHeight() > 0 ? getTextHeight(textView) : 1;
                    // x starts the popup offset px past the anchor's right edge.
                    popupWindow.update(anchor, anchor.getWidth() + offset + offsetX, (anchor.getHeight() - popupHeight) / 2 + offsetY, sideWidth, popupHeight);
                    contentView.setPivotX(0.0f);
                    contentView.setPivotY(contentView.getHeight() / 2.0f);
                }
            }
        });
        // The close view may be absent from the layout; when present, a click on it dismisses the
        // popup.
        if (closeView != null) {
            final PopupWindow popupToDismiss = popupWindow;
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupToDismiss.dismiss();
                }
            });
        }
        return popupWindow;
    }
}
