/*
 * Draws a vertical strip of index letters along one side of a FrameLayout, turns touches on it
 * into letter selections, and shows a scaled, fading bubble with the touched letter. Callers get
 * the nested LetterSelectorConfig through getLetterSelectorConfig, set letters, fonts, colors and
 * paddings on it, then call requestSelectorLayout. letterSelectorMeasure, which also runs from
 * onSizeChanged, builds one rectangle per visible row and a map from each row to a LetterBlock.
 * draw paints the letters through that map and then the bubble, while onTouchEvent hit-tests the
 * same rows, updates the selection, reports to the registered listener and drives the show and
 * hide animators. When there are more letters than rows, the map is rewritten so the rows act as a
 * scrolling window over the full list.
 */
package com.transsion.widgetslib.view.letter;

import unnamed.DensityUtil;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.core.content.ContextCompat;

import com.transsion.widgetslib.R;

import io.github.inflationx.calligraphy3.HasTypeface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.OsSkinUtils;
import unnamed.ContactNameSorter;
import unnamed.CubicBezierInterpolator;
import unnamed.DebugLog;
import unnamed.DrawableBitmaps;

/**
 * Implements HasTypeface so that a font applied through calligraphy reaches every paint used for
 * letters and for the bubble.
 */
public class LetterSelectorLayout extends FrameLayout implements HasTypeface {

    /**
     * Single-character symbols that initLettersSort accepts next to A-Z when it decides whether
     * the letter set is a plain index. Only contains() is called on this list, so repeated entries
     * have no effect.
     */
    private static final List<String> SPECIAL_LETTERS = Arrays.asList("☆", "#", "…", "♤", "☆", "Λ");
    private static final String TAG = LetterSelectorLayout.class.getSimpleName();

    /**
     * Kept equal to letterIndicatorBitmap != null. When true the bubble is the bitmap; when false
     * drawLetterIndicator draws a circle of letterIndicatorRadius instead.
     */
    private boolean letterIndicatorBitmapEnable;

    private Bitmap letterIndicatorBitmap;
    private int letterIndicatorBitmapWidth;
    /**
     * Gap in pixels between the panel and the bubble. letterSelectorMeasure adds it to mPanelWidth
     * when it places mRectFBubble.
     */
    private int letterIndicatorStart;
    private int letterIndicatorRadius;

    private LetterSelectorConfig alphabetSearchConfig;
    private float letterSize;
    private float letterMaxSize;
    private float letterIndicatorSize;
    /**
     * Default ARGB colors; initConfig and the config setters replace them.
     */
    private int indicatorColor = 0xFF00B2ED;
    private int letterIndicatorColor = 0xFFFFFFFF;
    private int selectedLetterColor = 0xFF7A7A7A;
    /**
     * mSelectedLetter and mSelectedLetterPosition are always written together in
     * setSelectedLetter(int). The position is an index into mAllLetters, and -1 means nothing has
     * been selected yet.
     */
    private String mSelectedLetter;
    private int mSelectedLetterPosition = -1;
    private int mEnableColor;
    private int mDisableColor;
    private long duration = 200L;
    private long letterIndicatorMinDurationTime = 1000L;
    private int mWidth;
    private int mHeight;
    /**
     * Whether the panel sits at the left edge, derived from alignRight and layout direction in
     * checkLayoutDirection.
     */
    private boolean isLeft = false;
    /**
     * Bubble scale and alpha, written only by the animators and read by drawLetterIndicator. Scale
     * runs from 0.6 to 1.0 while showing and 1.0 to 0.6 while hiding, and is reset to 0 once the
     * bubble is gone; alpha runs from 0 to 255.
     */
    private float mScale;
    private int mAlpha;
    /**
     * True from the start of the show animation until the hide animation ends or an animator is
     * cancelled. The bubble is drawn only while it is true.
     */
    private boolean mTouched;
    /**
     * Set when the show animator is cancelled. ValueAnimator also calls onAnimationEnd after a
     * cancel, and this flag keeps that end callback from scheduling a hide.
     */
    private boolean mShowAnimationCancel;
    private boolean topAndBottomClickableEnable = true;
    /**
     * Bubble bounds. letterSelectorMeasure fixes the horizontal position and size; draw moves it
     * vertically so it is centred on the highlighted row.
     */
    private final RectF mRectFBubble = new RectF();
    private Bitmap mBitmapHeartBubble;
    private Bitmap mBitmapHeartLetter;
    private int mPanelWidth;
    /**
     * Height of one letter row. It starts at 14dp, initConfig resets it from a dimension, and each
     * measure raises it to at least the tallest glyph plus mPanelHeightGap; it is never lowered
     * there.
     */
    private float mPanelHeight;
    private float mPanelHeightGap;
    /**
     * Width set by the os_letter_fixed_width attribute. Zero means the width is derived from the
     * widest letter and the start padding.
     */
    private int mFixWidth;
    private int mBubblePaddingStart;
    /**
     * When true, move events that leave the panel keep selecting letters by snapping x back into
     * the letter column.
     */
    private boolean mSlideOutside;
    private ValueAnimator mShowAnimation;
    private ValueAnimator mHideScaleAnimation;

    /**
     * Starts the hide animators. startHideAnimation posts it with mBubbleHideDelayTime, and a new
     * touch removes it again through startShowAnimation.
     */
    private Runnable mHideScaleRunnable;

    private ValueAnimator mHideAlphaAnimation;
    private int mSelectorPaddingTop;
    private int mSelectorPaddingBottom;
    private int mSelectorPaddingStart;
    /**
     * Touch and clip area: every visible row plus a band two rows high above and below. mRectFClip
     * is a copy used to clip drawing.
     */
    private final RectF mRectFTotal = new RectF();
    private final RectF mRectFClip = new RectF();

    /**
     * Bands above the first and below the last visible row. A move into one of them acts on the
     * first or last row, which scrolls the window when letters overflow.
     */
    private final RectF mExtraRectFTop = new RectF();
    private final RectF mExtraRectFBottom = new RectF();
    /**
     * One rectangle per visible row, top to bottom, rebuilt by each measure.
     */
    private final List<RectF> mRectFList = new ArrayList<>();
    /**
     * One block per non-empty entry of mAllLetters, in the same order.
     */
    private final List<LetterBlock> mLetterBlockList = new ArrayList<>();
    /**
     * Maps each visible row to the block it shows. RectF compares by coordinates, so the rows stay
     * distinct keys only because each has a different top. Rows past the end of the letters get no
     * entry and are skipped when drawing and touching.
     */
    private final ArrayMap<RectF, LetterBlock> mArrayMap = new ArrayMap<>();
    /**
     * Extra letters painted with the selected color in addition to mSelectedLetter. The caller's
     * list is kept by reference.
     */
    private ArrayList<String> selectedLetters;
    /**
     * Full ordered list shown in the strip. Every index reported to the listener, and every
     * position passed to setSelectedLetter(int), refers to this list.
     */
    private final List<String> mAllLetters = new ArrayList<>();
    /**
     * Fixed A-Z set used by initAllLetters and initLettersSort to merge the caller's letters with
     * the full alphabet.
     */
    private final List<String> mChangelessLetters = Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    );
    /**
     * txtPaint draws normal letters, selectedLetterPaint the highlighted ones, indicatorPaint the
     * bubble body and indicatorLetterPaint the letter inside the bubble.
     */
    private final Paint txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint txtMaxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint txtAnimationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorLetterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedLetterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LetterSelectorConfig.LetterSelectorListener letterSelectorListener;
    /**
     * Letters the caller supplied. A block is enabled only if its letter is in this list; disabled
     * letters are drawn but do not select on touch.
     */
    private List<String> mLetters;
    /**
     * Combined with the layout direction in checkLayoutDirection to choose the side of the panel.
     */
    private boolean alignRight = true;
    private boolean mExcludePaddingBottomCenter;
    private boolean mIsVerticalCentre = true;
    /**
     * True when the last measure found more letters than rows. It switches setSelectedLetter and
     * move handling to window scrolling.
     */
    private boolean mIsOverUnits;
    /**
     * Row index where the selected letter is shown. In overflow mode it anchors which slice of
     * letters the window shows after the next measure.
     */
    private int mSelectedRectIndex;
    /**
     * Delay before the bubble starts hiding, kept between 50 and 1000 by setBubbleHideDelayTime.
     */
    private int mBubbleHideDelayTime = 1000;
    /**
     * Letter drawn as a star bitmap instead of text whenever a bitmap is loaded; initLettersSort
     * moves it to the front.
     */
    public static final String mHeart = "☆";

    /**
     * Action codes passed to LetterSelectorListener.onTouchLetter.
     */
    public static final int LETTER_TOUCH_ACTION_DOWN = 1;
    public static final int LETTER_TOUCH_ACTION_UP = 2;
    public static final int LETTER_TOUCH_MOVE = 3;

    /**
     * Scratch objects for getStringTextHeight, reused on every call instead of being allocated.
     */
    public Paint mGetStringTextHeightPaint = new Paint();
    public Rect mGetStringTextHeightRect = new Rect();

    /**
     * Set by setSelectorAnimationInterpolator; the animators built in initAnimation use their own
     * CubicBezierInterpolator instances.
     */
    public Interpolator animationInterpolator = new DecelerateInterpolator();
    /**
     * End points of the show animation: scale from 0.6 to 1.0 and alpha from 0 to 255.
     */
    private static final float SHOW_TO_SCALE = 1.0f;

    private static final int SHOW_TO_ALPHA = 255;

    private static final float SHOW_FROM_SCALE = 0.6f;
    /**
     * True while a gesture is on the strip, from down or move until up or cancel; exposed through
     * isSelectorTouching.
     */
    public boolean touching = false;

    /**
     * Applies one typeface to every paint. Letter widths are cached in LetterBlock at measure
     * time, so requestSelectorLayout must run afterwards for centring to use the new font.
     */
    @Override
    public void setTypeface(Typeface typeface) {
        if (txtPaint != null) {
            txtPaint.setTypeface(typeface);
        }
        if (txtMaxPaint != null) {
            txtMaxPaint.setTypeface(typeface);
        }
        if (txtAnimationPaint != null) {
            txtAnimationPaint.setTypeface(typeface);
        }
        if (indicatorPaint != null) {
            indicatorPaint.setTypeface(typeface);
        }
        if (indicatorLetterPaint != null) {
            indicatorLetterPaint.setTypeface(typeface);
        }
        if (selectedLetterPaint != null) {
            selectedLetterPaint.setTypeface(typeface);
        }
    }

    /**
     * Chained setter facade over one layout. Each setter writes straight into the owning layout's
     * fields and returns this; most do not redraw or re-lay out, so finish with
     * requestSelectorLayout or requestSelectorInvalidate.
     */
    public static class LetterSelectorConfig {
        private final LetterSelectorLayout letterSelector;
        private final Context context;

        /**
         * Applies theme defaults and overrides the values read in init. The bubble bitmap is
         * mirrored when OsSkinUtils.shouldMirror() says so. mPanelHeight set here can only grow at
         * measure time.
         */
        public void initConfig(Context context) {
            Resources resources = context.getResources();
            letterSelector.mSelectorPaddingTop = resources.getDimensionPixelSize(R.dimen.letter_top_padding);
            letterSelector.mSelectorPaddingBottom = resources.getDimensionPixelSize(R.dimen.letter_bottom_padding);
            letterSelector.mSelectorPaddingStart = resources.getDimensionPixelSize(R.dimen.os_letter_padding);
            letterSelector.mEnableColor = OsSkinUtils.getAttrColor(context, R.attr.os_text_tertiary, R.color.os_text_tertiary_hios);
            letterSelector.mDisableColor = ContextCompat.getColor(context, R.color.os_text_quaternary_color);
            // The indicator letter color passed here is written again on the next line with the
            // same theme color.
            setSelectorFontColor(letterSelector.mEnableColor, letterSelector.mDisableColor, OsSkinUtils.getAttrColor(context, R.attr.os_text_secondary, R.color.os_text_secondary_hios));
            letterSelector.letterIndicatorColor = OsSkinUtils.getAttrColor(context, R.attr.os_text_secondary, R.color.os_text_secondary_hios);
            setSelectorSelectedLetterColor(OsSkinUtils.getBrandColor(context));
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_touch_bg);
            Bitmap bitmap = DrawableBitmaps.toBitmap(drawable);
            if (OsSkinUtils.shouldMirror()) {
                bitmap = DrawableBitmaps.mirror(bitmap);
            }
            setSelectorLetterIndicatorBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());
            // Stored through dimenSize, so in dp mode the pixel dimension is treated as dp and
            // converted again.
            setTouchFrameStart(resources.getDimensionPixelSize(R.dimen.blade_touch_width));


            // Set from a raw pixel offset rather than through dimenSize, so it is not rescaled by
            // the dp setting.
            letterSelector.letterIndicatorStart = resources.getDimensionPixelOffset(R.dimen.os_letter_bubble_margin_end);
            setSelectorIndicatorColor(ContextCompat.getColor(context, R.color.os_grayfill_az_weaker_hios));
            Configuration config = resources.getConfiguration();
            // Both star bitmaps are scaled by the system font scale so the star keeps pace with
            // the text size.
            letterSelector.mBitmapHeartBubble = DrawableBitmaps.toScaledBitmap(ContextCompat.getDrawable(context, R.drawable.os_letter_star_bubble), config.fontScale);
            letterSelector.mBitmapHeartLetter = DrawableBitmaps.toScaledBitmap(ContextCompat.getDrawable(context, R.drawable.os_letter_star), config.fontScale);
            letterSelector.mPanelHeight = context.getResources().getDimensionPixelSize(R.dimen.os_letter_panel_height);
        }

        /**
         * Private, so getLetterSelectorConfig is the only way to get an instance and each layout
         * has at most one config.
         */
        private LetterSelectorConfig(LetterSelectorLayout letterSelector) {
            this.letterSelector = letterSelector;
            this.context = letterSelector.getContext();
        }

        /**
         * Overwritten by getLetterSelectorConfig. When true, integer sizes given to setters are dp
         * or sp and get converted to pixels; when false they are used as pixels.
         */
        private boolean dimenDP = true;

        private int dimenSize(int dimenVal) {
            return dimenDP ? dpToPx(context, dimenVal) : dimenVal;
        }

        private int dimenSpSize(int dimenVal) {
            return dimenDP ? spToPx(context, dimenVal) : dimenVal;
        }

        /**
         * The cast truncates: 3dp at density 2.625 is 7.875, which becomes 7 pixels.
         */
        public static int dpToPx(Context context, int dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    dp,
                    context.getResources().getDisplayMetrics());
        }

        public static int spToPx(Context context, int sp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    sp,
                    context.getResources().getDisplayMetrics());
        }

        @Deprecated
        public LetterSelectorConfig setSelectorLetters(String[] paintLetters) {
            return setSelectorLettersAll(paintLetters);
        }

        /**
         * Makes every given letter both visible and enabled, in the given order. mLetters is the
         * fixed-size list view from Arrays.asList over the caller's array, while mAllLetters gets
         * its own copy.
         */
        public LetterSelectorConfig setSelectorLettersAll(String[] paintLetters) {
            letterSelector.mLetters = Arrays.asList(paintLetters);
            letterSelector.mAllLetters.clear();
            letterSelector.mAllLetters.addAll(this.letterSelector.mLetters);
            return this;
        }

        /**
         * Puts every letter that is not A-Z first, in the caller's order, then the whole A-Z. For
         * input "#", "B" it gives "#", "A" to "Z", and only "#" and "B" become enabled at measure
         * time.
         */
        private void initAllLetters() {
            letterSelector.mAllLetters.clear();
            for (String s : letterSelector.mLetters) {
                if (letterSelector.mChangelessLetters.contains(s)) {
                    continue;
                }
                letterSelector.mAllLetters.add(s);
            }
            letterSelector.mAllLetters.addAll(letterSelector.mChangelessLetters);
        }

        /**
         * Builds mAllLetters by the kind of input, sorts it with ContactNameSorter and then forces
         * the star to index 0. If every entry is one A-Z or special character, the whole alphabet
         * plus the extra symbols is shown; otherwise only the given letters are.
         */
        private void initLettersSort() {
            // true when every letter is a single A-Z or special index character
            boolean onlyIndexLetters = true;
            for (String s : letterSelector.mLetters) {
                if (s != null && s.length() == 1) {
                    if (SPECIAL_LETTERS.contains(s)) {
                        continue;
                    }
                    char c = s.charAt(0);
                    if (c >= 'A' && c <= 'Z') {
                        continue;
                    }
                }
                // One entry that is null, longer than one character or outside both sets makes the
                // whole list count as non-index letters.
                onlyIndexLetters = false;
                break;
            }
            letterSelector.mAllLetters.clear();
            if (onlyIndexLetters) {
                letterSelector.mAllLetters.addAll(letterSelector.mChangelessLetters);
                for (String s : letterSelector.mLetters) {
                    if (letterSelector.mChangelessLetters.contains(s)) {
                        continue;
                    }
                    letterSelector.mAllLetters.add(s);
                }
            } else {
                letterSelector.mAllLetters.addAll(letterSelector.mLetters);
            }
            new ContactNameSorter(context).sort(letterSelector.mAllLetters);
            // Runs after sorting so that the star always ends up first, whatever position the
            // sorter gave it.
            if (letterSelector.mAllLetters.contains(mHeart)) {
                letterSelector.mAllLetters.remove(mHeart);
                letterSelector.mAllLetters.add(0, mHeart);
            }
        }

        /**
         * @deprecated use {@link #setSelectorLettersAll} Instead
         */
        @Deprecated
        public LetterSelectorConfig setSelectorLettersSort(String[] paintLetters) {
            return setSelectorLettersAll(paintLetters);
        }

        /**
         * All three values pass through dimenSize. The bottom padding may later be overwritten by
         * letterSelectorMeasure when vertical centring is on and mExcludePaddingBottomCenter is
         * false.
         */
        public LetterSelectorConfig setSelectorPadding(int top, int bottom, int start) {
            letterSelector.mSelectorPaddingTop = dimenSize(top);
            letterSelector.mSelectorPaddingBottom = dimenSize(bottom);
            letterSelector.mSelectorPaddingStart = dimenSize(start);
            return this;
        }

        public LetterSelectorConfig showSelector(boolean show) {
            letterSelector.showSelector(show);
            return this;
        }

        public LetterSelectorConfig updateSelectorTopPadding(int top) {
            letterSelector.mSelectorPaddingTop = dimenSize(top);
            return this;
        }

        public LetterSelectorConfig updateSelectorBottomPadding(int bottom) {
            letterSelector.mSelectorPaddingBottom = dimenSize(bottom);
            return this;
        }

        public LetterSelectorConfig setSelectorSelectedLetter(String selectedLetter) {
            letterSelector.setSelectedLetter(selectedLetter);
            return this;
        }

        /**
         * Also changes the paint right away, so the next draw uses the new color without another
         * measure.
         */
        public LetterSelectorConfig setSelectorSelectedLetterColor(int color) {
            letterSelector.selectedLetterColor = color;
            letterSelector.selectedLetterPaint.setColor(letterSelector.selectedLetterColor);
            return this;
        }

        /**
         * Sizes go through dimenSpSize, so in dp mode they are sp values. Cached letter widths
         * only change after requestSelectorLayout.
         */
        public LetterSelectorConfig setSelectorFontSize(int fontSize, int fontMaxSize, int indicatorFontSize) {
            letterSelector.letterSize = dimenSpSize(fontSize);
            letterSelector.letterMaxSize = dimenSpSize(fontMaxSize);
            letterSelector.letterIndicatorSize = dimenSpSize(indicatorFontSize);
            letterSelector.txtPaint.setTextSize(letterSelector.letterSize);
            letterSelector.selectedLetterPaint.setTextSize(letterSelector.letterSize);
            letterSelector.txtMaxPaint.setTextSize(letterSelector.letterMaxSize);
            letterSelector.indicatorLetterPaint.setTextSize(letterSelector.letterIndicatorSize);
            letterSelector.updateFontHeight();
            return this;
        }

        /**
         * Updates the stored colors and the paints that use them together.
         */
        public LetterSelectorConfig setSelectorFontColor(int color, int disableColor, int indicatorLetterColor) {
            letterSelector.mEnableColor = color;
            letterSelector.mDisableColor = disableColor;
            letterSelector.txtPaint.setColor(letterSelector.mEnableColor);
            letterSelector.txtMaxPaint.setColor(letterSelector.mEnableColor);
            letterSelector.letterIndicatorColor = indicatorLetterColor;
            letterSelector.indicatorLetterPaint.setColor(letterSelector.letterIndicatorColor);
            return this;
        }

        /**
         * Uses the letter_select_color resource for the letter inside the bubble.
         */
        public LetterSelectorConfig setSelectorFontColor(int color, int disableColor) {
            return setSelectorFontColor(color, disableColor, ContextCompat.getColor(context, R.color.letter_select_color));
        }

        /**
         * Color of the bubble body. drawLetterIndicator overrides only its alpha.
         */
        public LetterSelectorConfig setSelectorIndicatorColor(int indicatorColor) {
            letterSelector.indicatorColor = indicatorColor;
            letterSelector.indicatorPaint.setColor(letterSelector.indicatorColor);
            return this;
        }

        public LetterSelectorConfig setSelectorIndicatorSize(int letterIndicatorStart, int letterIndicatorRadius) {
            letterSelector.letterIndicatorRadius = dimenSize(letterIndicatorRadius);
            return this;
        }

        /**
         * Only letterIndicatorBitmapWidth goes through dimenSize; the bitmap itself is drawn into
         * mRectFBubble, whose size comes from a dimension resource.
         */
        public LetterSelectorConfig setSelectorLetterIndicatorBitmap(Bitmap letterIndicatorBitmap,
                                                                     int bitWidth,
                                                                     int bitHeight) {
            letterSelector.letterIndicatorBitmap = letterIndicatorBitmap;
            letterSelector.letterIndicatorBitmapWidth = dimenSize(bitWidth);
            letterSelector.letterIndicatorBitmapEnable = letterIndicatorBitmap != null;
            return this;
        }

        public LetterSelectorConfig setSelectorLetterIndicatorStart(int letterIndicatorStart) {
            letterSelector.letterIndicatorStart = dimenSize(letterIndicatorStart);
            return this;
        }

        public LetterSelectorConfig setSelectorLetterIndicatorMinDurationTime(long time) {
            letterSelector.letterIndicatorMinDurationTime = time;
            return this;
        }

        public LetterSelectorConfig setTouchFrameStart(int letterTouchAbleWidth) {
            letterSelector.letterTouchAbleWidth = dimenSize(letterTouchAbleWidth);
            return this;
        }

        public LetterSelectorConfig setTouchIndicator(int indicatorColor, int indicatorRadius) {
            letterSelector.indicatorPaint.setColor(indicatorColor);
            return this;
        }

        public LetterSelectorConfig setAlphabetAnimationDuration(int duration) {
            letterSelector.duration = duration;
            return this;
        }

        /**
         * Only one listener is kept; registering another replaces it.
         */
        public LetterSelectorConfig registerLetterSelectorListener(LetterSelectorListener letterSelectorListener) {
            letterSelector.letterSelectorListener = letterSelectorListener;
            return this;
        }

        /**
         * Position is an index into mAllLetters; values out of range are ignored.
         */
        public LetterSelectorConfig setSelectorSelectedLetter(int position) {
            letterSelector.setSelectedLetter(position);
            return this;
        }

        /**
         * Runs the measure right away with the current getWidth and getHeight so config changes
         * take effect before the next pass. Before the first layout both are 0, the measure
         * returns early, and onSizeChanged does the work later.
         */
        public LetterSelectorConfig requestSelectorLayout() {
            letterSelector.letterSelectorMeasure();
            letterSelector.requestLayout();
            return this;
        }

        public LetterSelectorConfig requestSelectorInvalidate() {
            letterSelector.invalidate();
            return this;
        }

        public LetterSelectorConfig setTouchSlotEnable(boolean touchSlotClick) {
            letterSelector.touchSlotEnable = touchSlotClick;
            return this;
        }

        public LetterSelectorConfig setSelectorSelectedLetters(ArrayList<String> enableLetters) {
            letterSelector.selectedLetters = enableLetters;
            letterSelector.invalidate();
            return this;
        }

        /**
         * Checked in touchEnable for every down event, so false makes the strip ignore all new
         * gestures.
         */
        public LetterSelectorConfig setSelectorTopAndBottomClickableEnable(boolean enable) {
            letterSelector.topAndBottomClickableEnable = enable;
            return this;
        }

        /**
         * @param excludePaddingBottomCenter Whether to exclude the calculation of {@link #setSelectorPadding} bottom padding when setVerticalCentre(true) is set.
         */
        public LetterSelectorConfig setExcludePaddingBottomCenter(boolean excludePaddingBottomCenter) {
            letterSelector.mExcludePaddingBottomCenter = excludePaddingBottomCenter;
            return this;
        }

        /**
         * Reflects the touching field, which turns false as soon as an up or cancel is handled.
         */
        public boolean isSelectorTouching() {
            return letterSelector.touching;
        }

        /**
         * A null interpolator is replaced by a LinearInterpolator.
         */
        public LetterSelectorConfig setSelectorAnimationInterpolator(Interpolator interpolator) {
            if (interpolator == null) {
                interpolator = new LinearInterpolator();
            }
            letterSelector.animationInterpolator = interpolator;
            return this;
        }

        /**
         * Clamps out-of-range values, so 20 becomes 50 and 1500 becomes 1000.
         */
        public LetterSelectorConfig setBubbleHideDelayTime(@IntRange(from = 50, to = 1000) int delayTime) {
            if (delayTime < 50) {
                delayTime = 50;
            }
            if (delayTime > 1000) {
                delayTime = 1000;
            }
            letterSelector.mBubbleHideDelayTime = delayTime;
            return this;
        }

        /**
         * When true, the rows are centred vertically and the top padding is ignored at measure
         * time.
         */
        public LetterSelectorConfig setVerticalCentre(boolean verticalCentre) {
            letterSelector.mIsVerticalCentre = verticalCentre;
            return this;
        }

        public static interface LetterSelectorListener {

            /**
             * @param letter touch letter
             * @param index  the index of the letter in the full letter list
             * @param action letter slide move - {@link LetterSelectorLayout#LETTER_TOUCH_MOVE} ,
             *               letter touch - {@link LetterSelectorLayout#LETTER_TOUCH_ACTION_DOWN} ,
             *               letter touch if up - {@link LetterSelectorLayout#LETTER_TOUCH_ACTION_UP}
             * @param touchAble Whether the units touched is touchable.
             */
            void onTouchLetter(String letter, int index, int action, boolean touchAble);

            /**
             * Consulted on every draw and touch; false hides the letters and makes touches fall
             * through to FrameLayout.
             */
            boolean enabledDrawLetters();
        }

    }

    /**
     * All constructors funnel into init, which sets defaults and then reads XML attributes.
     */
    public LetterSelectorLayout(Context context) {
        super(context);
        init(context, null);
    }

    public LetterSelectorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public LetterSelectorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    /**
     * Creates the config on first use and reuses it afterwards. Each call overwrites alignRight
     * and the dp flag, so the latest call's values apply to every later setter on the shared
     * config. getAllLetterMaxHeight returns 0 until this has been called once.
     */
    public LetterSelectorConfig getLetterSelectorConfig(boolean alignRight, boolean dimenDP) {
        if (alphabetSearchConfig == null) {
            alphabetSearchConfig = new LetterSelectorConfig(this);
        }
        this.alignRight = alignRight;
        alphabetSearchConfig.dimenDP = dimenDP;
        return alphabetSearchConfig;
    }

    private void init(Context context, AttributeSet attrs) {
        // A FrameLayout skips drawing by default, and draw paints the letters itself, so drawing
        // has to be enabled here.
        setWillNotDraw(false);
        setClickable(true);

        mPanelHeightGap = getContext().getResources().getDimensionPixelOffset(R.dimen.os_letter_panel_height_gap);

        mSelectorPaddingTop = context.getResources()
                .getDimensionPixelSize(R.dimen.os_letter_top_padding);
        mSelectorPaddingBottom = context.getResources()
                .getDimensionPixelSize(R.dimen.os_letter_bottom_padding);
        mSelectorPaddingStart = context.getResources()
                .getDimensionPixelSize(R.dimen.os_letter_padding);


        letterSize = getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.os_letter_size);
        letterMaxSize = getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.os_letter_max_size);
        letterIndicatorSize = getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.os_letter_indicator_size);
        letterIndicatorRadius = getContext()
                .getResources()
                .getDimensionPixelOffset(R.dimen.letter_indicator_radius);
        // Default gap of 24dp between panel and bubble until initConfig or a setter replaces it.
        letterIndicatorStart = dpToPx(24);

        txtPaint.setTextSize(letterSize); // letter size
        // mEnableColor is still 0 at this point, so normal letters are transparent until
        // initConfig or setSelectorFontColor supplies a color.
        txtPaint.setColor(mEnableColor);
        txtPaint.setStyle(Paint.Style.FILL);
        txtMaxPaint.setTextSize(letterMaxSize); // letter size
        txtMaxPaint.setColor(mEnableColor);
        selectedLetterPaint.setColor(selectedLetterColor);
        selectedLetterPaint.setTextSize(letterSize); // letter size
        indicatorLetterPaint.setColor(letterIndicatorColor);
        indicatorLetterPaint.setTextSize(letterIndicatorSize); // indicator size

        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setStyle(Paint.Style.FILL);
        letterIndicatorBitmapWidth = dpToPx(64);
        // No bitmap has been set yet, so this is false and the circle bubble is used until one is
        // supplied.
        letterIndicatorBitmapEnable = letterIndicatorBitmap != null;
        updateFontHeight();

        initAnimation();
        mBubblePaddingStart = dpToPx(3);
        // Starting row height of 14dp; measure may only raise it.
        mPanelHeight = dpToPx(14);

        // Without XML attributes, sliding outside stays off and the width is derived from the
        // letters.
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OSLetterSelectorLayout);
        int indexCount = ta.getIndexCount();
        // Walks only the attributes present in XML, so absent ones keep their defaults.
        for (int i = 0; i < indexCount; i++) {
            final int index = ta.getIndex(i);
            if (index == R.styleable.OSLetterSelectorLayout_os_letter_slide_outside) {
                mSlideOutside = ta.getBoolean(index, false);
            } else if (index == R.styleable.OSLetterSelectorLayout_os_letter_fixed_width) {
                mFixWidth = ta.getDimensionPixelSize(index, 0);
            }
        }
        ta.recycle();
    }

    /**
     * Builds the three bubble animators once; the null checks stop repeated calls from creating
     * them again. Show and hide-scale each animate 0 to 200 over 200 ms; hide-alpha animates 0 to
     * 100 over 150 ms.
     */
    private void initAnimation() {
        if (mShowAnimation == null) {
            mShowAnimation = ValueAnimator.ofFloat(0f, 200f);
            mShowAnimation.setDuration(200L);
            mShowAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Value 100 gives progress 0.5, so alpha becomes 127 and scale 0.6 + 0.5 × 0.4
                    // = 0.8.
                    float progress = (float) animation.getAnimatedValue() / 200f;
                    mAlpha = (int) (SHOW_TO_ALPHA * progress);
                    mScale = SHOW_FROM_SCALE + progress
                            * (SHOW_TO_SCALE - SHOW_FROM_SCALE);
                    invalidate();
                }
            });
            mShowAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    mShowAnimationCancel = true;
                    mTouched = false;
                    mScale = 0f;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (mShowAnimationCancel) {
                        return;
                    }
                    // Schedules the delayed hide after every completed show, whether or not the
                    // finger is still down. A later move that reaches startShowAnimation removes
                    // the pending hide again, so the bubble only fades once touches stop changing
                    // the letter.
                    if (mTouched && mHideScaleAnimation != null && !mHideScaleAnimation.isRunning()
                            && mHideAlphaAnimation != null && !mHideAlphaAnimation.isRunning()) {
                        startHideAnimation();
                    }
                }
            });
            mShowAnimation.setInterpolator(new CubicBezierInterpolator(
                    0.2f, 0f, 0.1f, 1f
            ));
        }
        if (mHideScaleAnimation == null) {
            mHideScaleAnimation = ValueAnimator.ofFloat(0f, 200f);
            mHideScaleAnimation.setDuration(200L);
            mHideScaleAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (float) animation.getAnimatedValue() / 200f;
                    // Shrinks from 1.0 to 0.6; the end listener then sets scale to 0, which stops
                    // the bubble from being drawn.
                    mScale = SHOW_TO_SCALE - progress
                            * (SHOW_TO_SCALE - SHOW_FROM_SCALE);
                    invalidate();
                }
            });
            mHideScaleAnimation.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    mTouched = false;
                    mScale = 0f;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Clearing mTouched and scale here is what finally removes the bubble, because
                    // drawLetterIndicator returns while mTouched is false.
                    mTouched = false;
                    mScale = 0f;
                    invalidate();
                }
            });
            mHideScaleAnimation.setInterpolator(new CubicBezierInterpolator(
                    0.4f, 0f, 1f, 1f
            ));

            mHideScaleRunnable = new Runnable() {
                @Override
                public void run() {
                    // Starts scale and alpha together. The alpha animator never invalidates, so
                    // its frames appear through the scale animator's redraws.
                    if (mHideScaleAnimation != null && !mHideScaleAnimation.isRunning()) {
                        mHideScaleAnimation.start();
                        mHideAlphaAnimation.start();
                    }
                }
            };
        }

        if (mHideAlphaAnimation == null) {
            mHideAlphaAnimation = ValueAnimator.ofFloat(0f, 100f);
            mHideAlphaAnimation.setDuration(150L);
            mHideAlphaAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (float) animation.getAnimatedValue() / 100f;
                    // Alpha falls linearly with progress: progress 0.4 gives 255 − 102 = 153.
                    mAlpha = (int) (SHOW_TO_ALPHA - (SHOW_TO_ALPHA * progress));
                }
            });
            mHideAlphaAnimation.setInterpolator(new CubicBezierInterpolator(
                    0.4f, 0f, 1f, 1f
            ));
        }
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    private int valueToDimen(int unit, int value) {
        return (int) TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    private float getTextHeightOffset(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return -((fontMetrics.bottom - fontMetrics.top - paint.getTextSize()) * 0.5f) + paint.getTextSize();
    }

    private void updateFontHeight() {
        txtAnimationPaint.setTextSize(letterSize);
        txtAnimationPaint.setTextSize(letterMaxSize);
        txtAnimationPaint.setTextSize(letterIndicatorSize);
    }

    /**
     * Sets isLeft to alignRight when the layout is right-to-left and to its opposite otherwise.
     * With left-to-right text and alignRight true the panel sits on the right edge; in
     * right-to-left text it moves to the left.
     */
    private void checkLayoutDirection() {
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            if (!alignRight) {
                isLeft = false;
            } else {
                isLeft = true;
            }
        } else {
            if (!alignRight) {
                isLeft = true;
            } else {
                isLeft = false;
            }
        }
    }

    private int toAlphaColor(float radio, int color) {
        return Color.argb((int) (255 * radio) & 0xFF, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Clears the layout so draw and touch do nothing until a size change or requestSelectorLayout
     * builds it again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mArrayMap.clear();
        mRectFList.clear();
        mLetterBlockList.clear();
    }

    /**
     * Lays out the strip: builds blocks, works out panel width and row height, decides how many
     * rows fit, places them (optionally centred), and maps rows to letters around the current
     * selection. Every early return after the clears leaves empty lists, so nothing is drawn or
     * touchable.
     */
    private void letterSelectorMeasure() {
        if (null == mAllLetters || 0 == mAllLetters.size()) {
            return;
        }

        int availableWidth = getWidth();
        int availableHeight = getHeight();

        // Before the first layout pass the view has no size, so layout waits for onSizeChanged.
        if (availableWidth == 0 || availableHeight == 0) {
            return;
        }

        if (mWidth != availableWidth) {
            mWidth = availableWidth;
        }
        if (mHeight != availableHeight) {
            mHeight = availableHeight;
        }
        // Everything is rebuilt from scratch, so earlier window scrolling is replaced by the
        // mapping computed below.
        mArrayMap.clear();
        mRectFList.clear();
        mLetterBlockList.clear();
        checkLayoutDirection();

        int totalLength = mAllLetters.size();
        float letterWidth;
        boolean isContainsLetter;
        LetterBlock letterBlock;
        String letter;
        float maxLetterWidth = 0.0f;
        for (int i = 0; i < totalLength; i++) {
            letter = mAllLetters.get(i);
            // Empty entries get no block, but index still records the position in mAllLetters, so
            // with an empty entry a block's index and its position in mLetterBlockList differ.
            if (!TextUtils.isEmpty(letter)) {
                letterBlock = new LetterBlock();
                letterBlock.index = i;
                letterBlock.letter = letter;
                isContainsLetter = mLetters.contains(letter);
                letterBlock.enable = isContainsLetter;
                // Width is measured with txtPaint's current size and typeface, and half of it
                // centres the letter in its row when drawing.
                letterWidth = txtPaint.measureText(letter);
                letterBlock.letterNormalWidthHalf = letterWidth / 2.0f;
                mLetterBlockList.add(letterBlock);
                maxLetterWidth = Math.max(letterWidth, maxLetterWidth);
            }
        }

        int xn = 0;
        int yn = mSelectorPaddingTop;
        RectF rectFTemp = new RectF();
        rectFTemp.top = yn;

        // Panel width is the widest letter plus the start padding on both sides, with 8dp more
        // when the extra margin applies, unless a fixed width was given. A 20px widest letter with
        // 12px padding gives 44px.
        if (OsSkinUtils.needsExtraPanelMargin(getContext())) {
            if (mFixWidth == 0) {
                mPanelWidth = (int) maxLetterWidth + mSelectorPaddingStart * 2 + DensityUtil.dpToPx(getContext(), 8);
            } else {
                mPanelWidth = mFixWidth;
            }
        } else {
            if (mFixWidth == 0) {
                mPanelWidth = (int) maxLetterWidth + mSelectorPaddingStart * 2;
            } else {
                mPanelWidth = mFixWidth;
            }
        }

        // Row height never drops below the tallest glyph plus the gap, so tall symbols do not
        // overlap the next row.
        mPanelHeight = Math.max(mPanelHeight, getAllLetterMaxHeight() + mPanelHeightGap);
        rectFTemp.bottom = rectFTemp.top + mPanelHeight;
        // The panel hugs the chosen edge, inset by 4dp when the extra margin applies.
        if (isLeft) {
            rectFTemp.left = xn;
            if (OsSkinUtils.needsExtraPanelMargin(getContext())) {
                rectFTemp.left = DensityUtil.dpToPx(getContext(), 4);
            }
            rectFTemp.right = rectFTemp.left + mPanelWidth;
        } else {
            rectFTemp.right = mWidth - xn;
            if (OsSkinUtils.needsExtraPanelMargin(getContext())) {
                rectFTemp.right = mWidth - DensityUtil.dpToPx(getContext(), 4);
            }
            rectFTemp.left = rectFTemp.right - mPanelWidth;
        }
        final float panelHeight = rectFTemp.height();
        // Guards the division below against a zero row height.
        if (panelHeight == 0) {
            return;
        }
        // Centred layouts start from the top of the view; the bottom padding is cleared here and
        // later set to the centring offset unless mExcludePaddingBottomCenter is set.
        if (mIsVerticalCentre) {
            if (!mExcludePaddingBottomCenter) {
                mSelectorPaddingBottom = 0;
            }
            yn = 0;
        }
        int selectorPaddingY = mHeight - yn - mSelectorPaddingBottom;
        int paintLen;
        if (mIsVerticalCentre) {
            // Centred layouts keep two rows fewer than fit. A 1000px height with 40px rows gives
            // 25 − 2 = 23 rows.
            paintLen = (int) ((float) selectorPaddingY / panelHeight) - 2;
        } else {
            paintLen = (int) ((float) selectorPaddingY / panelHeight);
        }
        if (paintLen < 1) {
            return;
        }

        // With 26 letters and 23 rows the strip overflows and scrolls; otherwise exactly one row
        // per letter is created.
        mIsOverUnits = totalLength > paintLen;
        if (!mIsOverUnits) {
            paintLen = totalLength;
        }
        if (mIsVerticalCentre) {
            // Centring offset is half the unused height: (1000 − 23 × 40) / 2 = 40. It is clamped
            // at 0 and stored as the bottom padding unless mExcludePaddingBottomCenter is set.
            int h = (int) ((mHeight - (paintLen * panelHeight)) / 2);
            if (mExcludePaddingBottomCenter) {
                h = h - mSelectorPaddingBottom / 2;
            }
            if (h < 0) {
                h = 0;
            }
            if (!mExcludePaddingBottomCenter) {
                mSelectorPaddingBottom = h;
            }
            rectFTemp.top = h;
            rectFTemp.bottom = rectFTemp.top + panelHeight;
        }
        mRectFTotal.set(rectFTemp);
        DebugLog.debug(TAG, "mIsOverUnits: " + mIsOverUnits + ", mSelectedRectIndex: " + mSelectedRectIndex + ", paintLen: " + paintLen);
        // The selected row must fall within the rows that now exist, so it is pinned to the last
        // row when the strip got shorter.
        boolean noSpaceShowSelectedRect = mSelectedRectIndex >= paintLen;
        int topLetterIndex = 0;
        if (mIsOverUnits) {
            if (noSpaceShowSelectedRect) {
                mSelectedRectIndex = paintLen - 1;
            }
            int indexSelectedLetter;
            if (!TextUtils.isEmpty(mSelectedLetter) && mAllLetters.contains(mSelectedLetter)
                    && mSelectedLetterPosition > -1) {
                indexSelectedLetter = mSelectedLetterPosition;
                // Chooses the first letter shown so that the selected letter lands on
                // mSelectedRectIndex. Position 20 with row 5 starts the window at letter 15.
                topLetterIndex = indexSelectedLetter - mSelectedRectIndex;
            } else {
                indexSelectedLetter = -1;
            }
            DebugLog.debug(TAG, "noSpaceShowSelectedRect: " + noSpaceShowSelectedRect + ", " +
                    "topLetterIndex: " + topLetterIndex + ", mSelectedRectIndex: " + mSelectedRectIndex + ", mSelectedLetter: " + mSelectedLetter + ", indexSelectedLetter: " + indexSelectedLetter);
        }
        for (int i = 0; i < paintLen; i++) {
            RectF rectF = new RectF(rectFTemp.left, rectFTemp.top, rectFTemp.right, rectFTemp.bottom);
            mRectFList.add(rectF);
            rectFTemp.top = rectFTemp.bottom;
            rectFTemp.bottom = rectFTemp.top + panelHeight;
            // Row i shows block i + topLetterIndex; rows whose index falls outside the blocks get
            // no mapping.
            int letterBlockIndex = i + topLetterIndex;
            if (letterBlockIndex > -1 && letterBlockIndex < totalLength) {
                mArrayMap.put(rectF, mLetterBlockList.get(letterBlockIndex));
            }
        }
        // Adds the two-row bands and stretches the total and clip areas over them. Rows 40 to 960
        // with 40px rows give a top band from −40 to 40 and a bottom band from 960 to 1040.
        mExtraRectFBottom.set(rectFTemp.left, rectFTemp.top, rectFTemp.right, rectFTemp.top + panelHeight * 2f);
        mRectFTotal.bottom = mExtraRectFBottom.bottom;
        mExtraRectFTop.set(rectFTemp.left, mRectFTotal.top - panelHeight * 2f, rectFTemp.right, mRectFTotal.top);
        mRectFTotal.top = mExtraRectFTop.top;
        mRectFClip.set(mRectFTotal);
        mPanelWidth = mFixWidth == 0 ? (int) mRectFClip.width() : mFixWidth;
        int size = mRectFList.size();
        if (size <= 0) {
            return;
        }
        int letterIndicatorBubbleSize = getResources().getDimensionPixelOffset(R.dimen.os_letter_bubble_size);

        // Bubble x is the panel width plus the gap, measured from the left edge, or mirrored from
        // the right edge when the panel is on the right. Width 1080, panel 44, gap 24 and bubble
        // 150 give 1080 − 68 − 150 = 862. The vertical position is set during draw.
        float b = mPanelWidth + letterIndicatorStart; // start margin
        if (!isLeft)
            b = mWidth - b - letterIndicatorBubbleSize;
        mRectFBubble.set(b, 0f, b + letterIndicatorBubbleSize, letterIndicatorBubbleSize);
    }

    /**
     * One letter of the strip: index is its position in mAllLetters, letterNormalWidthHalf centres
     * it horizontally, and enable says whether it is in the caller's letter list. Only this class
     * can create one.
     */
    public static class LetterBlock {

        private LetterBlock() {
        }

        public int index;
        public String letter;
        public float letterNormalWidthHalf;
        public boolean enable = true;
    }

    /**
     * Rebuilds the rows for the new size and redraws.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        letterSelectorMeasure();
        invalidate();
    }

    public boolean isSlideOutside() {
        return mSlideOutside;
    }

    public void setSlideOutside(boolean slideOutside) {
        mSlideOutside = slideOutside;
    }

    /**
     * Only changes the flag: unlike the config's showSelector it neither resets paint alpha nor
     * redraws.
     */
    public void setShowSelector(boolean showSelector) {
        this.showSelector = showSelector;
    }

    /**
     * Hides the strip by making every paint fully transparent, keeping the layout so it reappears
     * unchanged. A repeated value returns early.
     */
    private void showSelector(boolean showSelector) {
        if (showSelector == this.showSelector) {
            return;
        }

        this.showSelector = showSelector;
        selectedLetterPaint.setAlpha(this.showSelector ? 0xFF : 0x0);
        txtPaint.setAlpha(this.showSelector ? 0xFF : 0x0);
        txtAnimationPaint.setAlpha(this.showSelector ? 0xFF : 0x0);
        txtMaxPaint.setAlpha(this.showSelector ? 0xFF : 0x0);
        indicatorPaint.setAlpha(this.showSelector ? 0xFF : 0x0);
        indicatorLetterPaint.setAlpha(this.showSelector ? 0xFF : 0x0);

        invalidate();
    }

    /**
     * Re-selecting the current letter does nothing, and a letter missing from the list becomes
     * index −1, which the int overload rejects.
     */
    public void setSelectedLetter(String letter) {
        if (null != letter && !letter.equals(mSelectedLetter) && null != mAllLetters) {
            setSelectedLetter(mAllLetters.indexOf(letter));
        }
    }

    /**
     * Uses mIsOverUnits from the last measure. Without overflow, row and letter indexes match one
     * to one, so the row index is simply the position.
     */
    public void setSelectedLetter(int position) {
        if (null != mAllLetters && position >= 0 && position < mAllLetters.size()) {
            String letter = mAllLetters.get(position);
            if (null != letter && !letter.equals(mSelectedLetter)) {
                if (mIsOverUnits) {
                    handleOverUnitsPst(letter, position);
                } else {
                    mSelectedRectIndex = position;
                }
                mSelectedLetter = letter;
                mSelectedLetterPosition = position;
                invalidate();
            }
        }
    }

    /**
     * Brings the new selection into view in overflow mode. It runs before mSelectedLetterPosition
     * is updated, so that field still holds the previous position and gives the scroll direction.
     */
    private void handleOverUnitsPst(String letter, int position) {
        if (TextUtils.isEmpty(letter) || position < 0) {
            return;
        }
        boolean noSpaceShowSelectedRect = false;
        // If the letter is already visible, only the selected row moves and the window stays put.
        for (RectF rectF : mRectFList) {
            LetterBlock letterBlock = mArrayMap.get(rectF);
            if (null != letterBlock && position == letterBlock.index) {
                mSelectedRectIndex = mRectFList.indexOf(rectF);
                noSpaceShowSelectedRect = true;
                break;
            }
        }
        if (noSpaceShowSelectedRect) {
            return;
        }
        int totalLength = mLetterBlockList.size();
        int paintLen = mRectFList.size();
        // Moving forward puts the letter on the last row with earlier letters above it. With 10
        // rows, jumping from 5 to 20 shows letters 11 to 20.
        if (mSelectedLetterPosition < position) {
            int indexEnd = paintLen - 1;
            int index = position;
            while (index >= 0 && index < totalLength && indexEnd >= 0) {
                mArrayMap.put(mRectFList.get(indexEnd), mLetterBlockList.get(index));
                index--;
                indexEnd--;
            }
            mSelectedRectIndex = paintLen - 1;
        } else {
            // Moving backward puts the letter on the first row, followed by as many later letters
            // as fit.
            int index = 0;
            int indexStart = position;
            while (index < paintLen && indexStart < totalLength) {
                mArrayMap.put(mRectFList.get(index), mLetterBlockList.get(indexStart));
                index++;
                indexStart++;
            }
            mSelectedRectIndex = 0;
        }
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // Any visibility change removes the pending hide and stops the animators, so the bubble
        // cannot survive the view being hidden.
        if (getHandler() != null && mHideScaleRunnable != null) {
            getHandler().removeCallbacks(mHideScaleRunnable);
        }
        cancelAnimation();
        mTouched = false;  // 可能手指还未抬起
        mScale = 0f;  //重置scale
    }

    /**
     * Draws the bubble only while a letter is selected and the show animation has marked it
     * touched. The bubble body and its letter share mAlpha, so they fade together.
     */
    private void drawLetterIndicator(Canvas canvas) {
        if (TextUtils.isEmpty(mSelectedLetter) || !mTouched) {
            return;
        }
        canvas.save();
        indicatorLetterPaint.setAlpha(mAlpha);
        indicatorPaint.setAlpha(mAlpha);
        if (letterIndicatorBitmapEnable) {
            // 根据scale值对画布进行缩放,初始为0.6,最终为1.0
            canvas.scale(mScale, mScale, mRectFBubble.centerX(), mRectFBubble.centerY());
            // extractAlpha keeps only the bitmap's shape, so the bubble takes the color of
            // indicatorPaint.
            canvas.drawBitmap(letterIndicatorBitmap.extractAlpha(), null, mRectFBubble,
                    indicatorPaint);
        } else {
            canvas.drawCircle(mRectFBubble.centerX(), mRectFBubble.centerY(), letterIndicatorRadius,
                    indicatorPaint);
        }
        float letterIndicatorWidth = indicatorLetterPaint.measureText(mSelectedLetter);
        canvas.save();
        float scaleWidth = 1f;
        // Letters wider than the bubble minus padding on both sides are shrunk to fit. A 150px
        // bitmap with 3px padding leaves 144px, so a 200px-wide string is scaled by 0.72.
        float totalWidth = (letterIndicatorBitmapEnable ? letterIndicatorBitmap.getWidth() : 2 * letterIndicatorRadius)
                - 2 * mBubblePaddingStart;
        if (letterIndicatorWidth > totalWidth) {
            scaleWidth = totalWidth / letterIndicatorWidth;
        }

        canvas.scale(scaleWidth, scaleWidth, mRectFBubble.centerX(), mRectFBubble.centerY());
        if (mHeart.equals(mSelectedLetter) && mBitmapHeartBubble != null) {
            canvas.drawBitmap(mBitmapHeartBubble.extractAlpha(), (mRectFBubble.centerX() - mBitmapHeartBubble.getWidth() / 2.0f),
                    (mRectFBubble.centerY() - mBitmapHeartBubble.getHeight() / 2.0f),
                    indicatorLetterPaint);
        } else {
            // The text color is read from the theme again on every draw, replacing whatever color
            // a setter put on this paint.
            indicatorLetterPaint.setColor(
                    OsSkinUtils.getAttrColor(
                            getContext(),
                            R.attr.os_text_secondary,
                            R.color.os_text_secondary_hios
                    ));
            canvas.drawText(mSelectedLetter, mRectFBubble.centerX() - letterIndicatorWidth / 2.0f,
                    (mRectFBubble.centerY() - (indicatorLetterPaint.descent() + indicatorLetterPaint.ascent()) / 2.0f), indicatorLetterPaint);
        }
        // Two restores balance the two saves, one for the bubble scale and one for the text scale.
        canvas.restore();
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        // Letters are drawn after super.draw has drawn the children, so the strip stays on top of
        // the content.
        super.draw(canvas);
        if (!showSelector) {
            return;
        }
        if (null != letterSelectorListener && !letterSelectorListener.enabledDrawLetters()) {
            return;
        }
        if (mRectFList.size() <= 0) {
            return;
        }

        canvas.save();
        // Clipping to the rows and bands keeps letters from painting outside the strip area.
        canvas.clipRect(mRectFClip);
        for (int i = 0; i < mRectFList.size(); ++i) {
            RectF rectF = mRectFList.get(i);
            String letter;
            LetterBlock letterBlock = mArrayMap.get(rectF);
            if (null == letterBlock) {
                continue;
            }
            letter = letterBlock.letter;
            float letterHeight = (txtPaint.descent() + txtPaint.ascent()) / 2.0f;
            // && binds tighter than ||, so a letter is highlighted when it equals the current
            // selection or appears in selectedLetters.
            if (null != letter && letter.equals(mSelectedLetter) || selectedLetters != null && selectedLetters.contains(letter)) {
                if (mHeart.equals(letter) && null != mBitmapHeartLetter) {
                    canvas.drawBitmap(mBitmapHeartLetter.extractAlpha(), rectF.centerX() - (mBitmapHeartLetter.getWidth() / 2.0f),
                            rectF.centerY() - mBitmapHeartLetter.getHeight() / 2.0f, selectedLetterPaint);
                } else {
                    canvas.drawText(letter, rectF.centerX() - letterBlock.letterNormalWidthHalf, rectF.centerY() - letterHeight, selectedLetterPaint);
                }
                // The bubble follows the highlighted row. With several highlighted rows the last
                // one drawn wins, and the bubble is drawn after this loop so it uses the updated
                // position.
                final float rectFBubbleHeight = mRectFBubble.height();
                mRectFBubble.top = rectF.centerY() - rectFBubbleHeight / 2.0f;
                mRectFBubble.bottom = mRectFBubble.top + rectFBubbleHeight;
            } else {
                if (mHeart.equals(letter) && null != mBitmapHeartLetter) {
                    canvas.drawBitmap(mBitmapHeartLetter.extractAlpha(), rectF.centerX() - (mBitmapHeartLetter.getWidth() / 2.0f),
                            rectF.centerY() - mBitmapHeartLetter.getHeight() / 2.0f, txtPaint);
                } else {
                    canvas.drawText(letter, rectF.centerX() - letterBlock.letterNormalWidthHalf,
                            rectF.centerY() - letterHeight, txtPaint);
                }
            }
        }

        canvas.restore();
        drawLetterIndicator(canvas);
    }

    /**
     * Takes a down event inside the strip away from the children and asks the parents not to
     * intercept, so the whole gesture reaches onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isSelectorDisable()) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN && touchEnable(ev.getX(), ev.getY())) {
            requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * A down counts anywhere in the rows or the two bands, but only after a successful measure and
     * while topAndBottomClickableEnable is true.
     */
    private boolean touchEnable(float x, float y) {
        return mLetterBlockList.size() != 0 && mRectFList.size() != 0 && topAndBottomClickableEnable &&
                mRectFTotal.contains(x, y);
    }

    /**
     * The strip is inactive when it has no blocks, when the listener asks not to draw letters, or
     * when it is hidden.
     */
    private boolean isSelectorDisable() {
        return mLetterBlockList.size() == 0 ||
                null != letterSelectorListener && !letterSelectorListener.enabledDrawLetters() || !showSelector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isSelectorDisable()) {
            // If the strip becomes inactive mid-gesture, the listener still gets an up so its
            // touch state can end.
            if (touching) {
                handleTouchUpLetter();
            }
            return super.onTouchEvent(event);
        }
        if (!showSelector) {
            return super.onTouchEvent(event);
        }

        float x = event.getX();
        final float y = event.getY();
        // Returning false on a down outside the strip lets the rest of that gesture go elsewhere.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !touchEnable(x, y)) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                handleTouchUpLetter();
                // A hide is started here only when the show animator is idle; otherwise the show's
                // end listener schedules it.
                if ((mShowAnimation == null || !mShowAnimation.isRunning())
                        && (mHideScaleAnimation != null && !mHideScaleAnimation.isRunning())) {
                    startHideAnimation();
                }
                break;
            case MotionEvent.ACTION_DOWN: {
                requestDisallowInterceptTouchEvent(true);
                touching = true;
                // A down on a disabled letter is reported with a null letter and touchAble false
                // and shows no bubble. A down in a band is consumed without selecting anything.
                for (RectF rectF : mRectFList) {
                    if (rectF.contains(x, y)) {
                        LetterBlock letterBlock = mArrayMap.get(rectF);
                        if (null == letterBlock) {
                            continue;
                        }
                        if (letterBlock.enable) {
                            handleTouchedLetter(letterBlock, LETTER_TOUCH_ACTION_DOWN);
                            startShowAnimation();
                        } else {
                            if (null != letterSelectorListener) {
                                letterSelectorListener.onTouchLetter(null, 0, LETTER_TOUCH_ACTION_DOWN, false);
                            }
                        }
                        return true;
                    }
                }
            }
            return true;
            case MotionEvent.ACTION_MOVE: {
                // Moves outside the strip are ignored unless sliding outside is enabled; then x is
                // snapped to the first row's left edge so the column tests below still match and
                // only y chooses the letter.
                if (!mRectFTotal.contains(x, y)) {
                    if (!mSlideOutside) {
                        return true;
                    }
                    if (mRectFList != null && !mRectFList.isEmpty()) {
                        // keep tracking the letter column while sliding outside the panel
                        x = mRectFList.get(0).left;
                    }
                }
                touching = true;
                // A move into a band acts on the first or last visible row, which in overflow mode
                // shifts the window by one letter per move event.
                boolean topArea = mExtraRectFTop.contains(x, y);
                boolean bottomArea = mExtraRectFBottom.contains(x, y);

                if (topArea || bottomArea) {
                    RectF rectF;
                    LetterBlock letterBlock;
                    rectF = topArea ? mRectFList.get(0) : mRectFList.get(mRectFList.size() - 1);
                    letterBlock = mArrayMap.get(rectF);
                    if (null == letterBlock) {
                        return true;
                    }
                    handleMoveTouchLetter(rectF, letterBlock);
                } else {
                    // RectF.contains includes the top and left edges but not the bottom and right,
                    // so adjacent rows never both match one point.
                    for (RectF rectF : mRectFList) {
                        if (rectF.contains(x, y)) {
                            LetterBlock letterBlock = mArrayMap.get(rectF);
                            if (null == letterBlock) {
                                continue;
                            }
                            handleMoveTouchLetter(rectF, letterBlock);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * Handles a move onto a row. In overflow mode, touching the first row while earlier letters
     * exist shifts the window back so it starts at the letter before the touched one; touching the
     * last row while later letters exist shifts it forward by one. With 10 rows showing letters 5
     * to 14, reaching the last row shows 6 to 15.
     */
    private void handleMoveTouchLetter(RectF rectF, LetterBlock letterBlock) {
        if (null == letterBlock) {
            return;
        }
        // The window math uses positions in mLetterBlockList, while selection uses
        // LetterBlock.index.
        int checkIndex = mLetterBlockList.indexOf(letterBlock);
        int selectRectIndex = mRectFList.indexOf(rectF);
        if (mIsOverUnits) {
            int paintLen = mRectFList.size();
            int totalLength = mLetterBlockList.size();
            if (selectRectIndex == 0 && checkIndex > 0) {
                int j = 0;
                for (int i = checkIndex - 1; i < checkIndex - 1 + paintLen; i++) {
                    if (j < paintLen && i < totalLength) {
                        mArrayMap.put(mRectFList.get(j), mLetterBlockList.get(i));
                    }
                    j++;
                }
            }
            if (selectRectIndex == paintLen - 1 && checkIndex < totalLength - 1) {
                int newLetterIndex = mLetterBlockList.indexOf(mArrayMap.get(mRectFList.get(0))) + 1;
                int j = 0;
                for (int i = newLetterIndex; i < paintLen + newLetterIndex; i++) {
                    if (j < paintLen && i < totalLength) {
                        mArrayMap.put(mRectFList.get(j), mLetterBlockList.get(i));
                    }
                    j++;
                }
            }
        }
        // After a shift the touched block sits one row away; setSelectedLetter inside
        // handleTouchedLetter finds its row again through handleOverUnitsPst when the letter
        // changes.
        mSelectedRectIndex = selectRectIndex;
        // Disabled letters still scroll the window but neither select nor show the bubble.
        if (letterBlock.enable) {
            handleTouchedLetter(letterBlock, LETTER_TOUCH_MOVE);
            startShowAnimation();
        }
    }

    /**
     * Up is always reported with a null letter and index 0.
     */
    private void handleTouchUpLetter() {
        if (letterSelectorListener != null) {
            letterSelectorListener.onTouchLetter(null, 0, LETTER_TOUCH_ACTION_UP, false);
        }
        touching = false;
    }

    /**
     * A new letter is selected and reported with the given action. Repeating the current letter
     * reports only a down again, so moves over the same letter produce no callbacks.
     */
    private void handleTouchedLetter(LetterBlock letterBlock, int action) {
        if (null == letterBlock) {
            return;
        }
        String letter = letterBlock.letter;
        if (null != letter && mSelectedLetterPosition != letterBlock.index) {
            setSelectedLetter(letterBlock.index);
            if (null != letterSelectorListener) {
                letterSelectorListener.onTouchLetter(letter, letterBlock.index, action, letterBlock.enable);
            }

            return;
        }

        if (action == LETTER_TOUCH_ACTION_DOWN) {
            if (null != letterSelectorListener) {
                letterSelectorListener.onTouchLetter(letter, letterBlock.index, action, letterBlock.enable);
            }

        }
    }

    /**
     * Stops any pending or running hide before showing. Cancelling a running hide resets scale to
     * 0 through its listener, so the check below then restarts the show from 0.6.
     */
    private void startShowAnimation() {
        if (getHandler() != null) {
            getHandler().removeCallbacks(mHideScaleRunnable);
        }
        if (mHideScaleAnimation != null && mHideScaleAnimation.isRunning()) {
            mHideScaleAnimation.cancel();
        }
        if (mHideAlphaAnimation != null && mHideAlphaAnimation.isRunning()) {
            mHideAlphaAnimation.cancel();
        }
        // A bubble already at full size, or one that is still growing, is left alone.
        if (mScale == 1.0f) {
            return;
        }
        if (mShowAnimation == null || mShowAnimation.isRunning()) {
            return;
        }
        mShowAnimation.start();
        mTouched = true;
        mShowAnimationCancel = false;
    }

    /**
     * Callers reach this only when the show animator is idle. If it were running, cancelling it
     * would clear mTouched through its listener and no hide would be posted. Without a handler, as
     * when the view is detached, nothing is scheduled.
     */
    private void startHideAnimation() {
        cancelAnimation();
        if (getHandler() != null) {
            if (mTouched) {
                getHandler().postDelayed(mHideScaleRunnable, mBubbleHideDelayTime);
            }
        }
    }

    /**
     * Removes the pending hide and cancels any running animator; their cancel listeners reset
     * mTouched and the scale.
     */
    private void cancelAnimation() {
        if (getHandler() != null) {
            getHandler().removeCallbacks(mHideScaleRunnable);
        }
        if (mShowAnimation != null && mShowAnimation.isRunning()) {
            mShowAnimation.cancel();
        }
        if (mHideScaleAnimation != null && mHideScaleAnimation.isRunning()) {
            mHideScaleAnimation.cancel();
        }
        if (mHideAlphaAnimation != null && mHideAlphaAnimation.isRunning()) {
            mHideAlphaAnimation.cancel();
        }
    }

    /**
     * Strip is visible by default; the two setters for this flag behave differently.
     */
    private boolean showSelector = true;
    private float letterTouchAbleWidth = 0.0f;
    private boolean touchSlotEnable = true;

    public boolean isShowSelector() {
        return showSelector;
    }

    /**
     * Valid only after a successful measure; 0 before that.
     */
    public int getPanelWidth() {
        return mPanelWidth;
    }

    /**
     * Tallest text bounds among all letters at letterSize, used to keep the row height large
     * enough. Rows of 18px, 22px and 20px give 22. Returns 0 until getLetterSelectorConfig has
     * created the config, because it reads the letters through it.
     */
    public int getAllLetterMaxHeight() {
        int h = 0;
        if (alphabetSearchConfig != null) {
            List<String> mLetters = alphabetSearchConfig.letterSelector.mAllLetters;
            if (mLetters != null && mLetters.size() > 0) {
                for (String letter : mLetters) {
                    int a = getStringTextHeight(letter);
                    h = Math.max(h, a);
                }
            }
        }
        return h;
    }

    /**
     * Measures the ink bounds of the string with a plain paint at letterSize, so the typeface
     * applied through setTypeface does not affect this height.
     */
    public int getStringTextHeight(String c) {
        mGetStringTextHeightPaint.setTextSize(letterSize);
        mGetStringTextHeightPaint.getTextBounds(c, 0, c.length(), mGetStringTextHeightRect);
        return mGetStringTextHeightRect.height();
    }


}
