/*
 * Draws a numeric or plain-dot badge as a rounded pill, optionally inside a ring of a second
 * color. setRedPointType is the one place that turns the badge type, number text and ring flag
 * into pixel sizes, paint text size, corner radius and the two rectangles, then asks for a redraw
 * and relayout. onMeasure reports those sizes as they are, and onDraw only reads them. Every
 * setter (setNum, setBackgroundColor) calls setRedPointType again, so the layout stays in step
 * with the content. The constructor reads the styled attributes first and then recomputes the
 * layout once all colors and the ring width are known.
 */
package com.transsion.widgetslib.view;

import unnamed.DensityUtil;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.transsion.widgetslib.R;

import unnamed.OsSkinUtils;

public class BadgeView extends View {

    private static final String TAG = "RedPointView";

    /**
     * 圆点类型（小）
     */
    public static final int OSRedPointTypeSmall = 0;
    /**
     * 圆点类型（中）
     */
    public static final int OSRedPointTypeMedium = 1;
    /**
     * 圆点类型（大）
     */
    public static final int OSRedPointTypeBig = 2;
    /**
     * 数字类型（小）
     */
    public static final int OSRedPointTypeNumSmall = 3;
    /**
     * 数字类型（中）
     */
    public static final int OSRedPointTypeNumMedium = 4;
    /**
     * 数字类型（大）
     */
    public static final int OSRedPointTypeNumBig = 5;

    /**
     * 小圆点
     */
    private static final int DOT_WIDTH_SMALL = 6;

    /**
     * 中圆点
     */
    private static final int DOT_WIDTH_MEDIUM = 8;

    /**
     * 大圆点
     */
    private static final int DOT_WIDTH_BIG = 12;

    /**
     * Returns raw dp numbers for the three dot types (6, 8, 12); the numeric types and any unknown
     * value fall through to the small width of 6.
     */
    public static int getNotWidthByType(int type) {
        switch (type) {
            case OSRedPointTypeMedium:
                return DOT_WIDTH_MEDIUM;
            case OSRedPointTypeBig:
                return DOT_WIDTH_BIG;
            case OSRedPointTypeSmall:
            default:
                return DOT_WIDTH_SMALL;
        }
    }
    private Context mContext;
    private int mBackgroundColor;//背景颜色
    private int mNumColor;//数字颜色

    private int mOuterCircleBgColor;//外层圆环背景颜色
    private boolean mHaveOuterCircle;//是否有外层圆环

    /**
     * Inner fill area; it is set and drawn only when the outer ring is enabled.
     */
    private RectF mRectf;
    private RectF mOuterRectf;

    private int mWidth;
    private int mHeight;
    /**
     * Horizontal space on each side of the text; with a ring it is reduced by the ring width.
     */
    private int mPadding;
    private int mOutCircleWidth;//外圆环宽度
    /**
     * Half the final height, so the ends of the rectangle form semicircles.
     */
    private int corner;//边角半径

    private int mTextSize;//数字字体大小
    private int plusTextSize;//+号字体大小
    private String mNumText;//数字

    private Paint mPaintBg;
    private Paint mPaintText;

    /**
     * Width of the smaller "+" glyph, which onDraw uses to right-align the "+" within mTextWidth.
     */
    private float mPlusWidth;
    private float mTextWidth;

    private int mCurrentRedPointType = OSRedPointTypeSmall;

    /**
     * Uses the system display metrics rather than the view's context and truncates, e.g. 9dp at
     * density 1.5 gives 13.5, which becomes 13 px.
     */
    public static int dp2px(int dp) {
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem()
                                                                          .getDisplayMetrics());
    }

    public BadgeView(Context context) {
        this(context, null);
    }


    @Override
    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
        // Recomputing the layout also reapplies the new color to the background paint and
        // invalidates the view.
        setRedPointType(mCurrentRedPointType);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNumColor = Color.parseColor("#FFFFFF");
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, AttributeSet attrs) {
        mContext = context;
        mRectf = new RectF();
        mOuterRectf = new RectF();
        mPaintBg = new Paint();
        mPaintBg.setAntiAlias(true);
        mPaintText = new Paint();
        mPaintText.setAntiAlias(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OSRedPointTextView);
        mCurrentRedPointType = a.getInt(R.styleable.OSRedPointTextView_osRedPointTextViewType, BadgeView.OSRedPointTypeSmall);
        mNumText = setNum(a.getInt(R.styleable.OSRedPointTextView_osRedPointTextViewNum, 0));
        mHaveOuterCircle = a.getBoolean(R.styleable.OSRedPointTextView_osRedPointTextViewHaveOuterCircle, false);
        // Default ring color comes from the theme's OsBgPrimary attribute, falling back to a fixed
        // color resource.
        int[] styleableArr = {R.attr.OsBgPrimary};
        TypedArray ta = mContext.obtainStyledAttributes(styleableArr);
        mBackgroundColor = a.getColor(R.styleable.OSRedPointTextView_osRedPointTextViewBg,
                OsSkinUtils.getAttrColor(mContext, R.attr.os_warning_primary, R.color.os_warning_primary_hios));
        mOuterCircleBgColor = a.getColor(R.styleable.OSRedPointTextView_osRedPointTextViewOutCircleBg,
                ta.getColor(0, mContext.getColor(R.color.os_bg_primary_color)));
        ta.recycle();
        a.recycle();

        // The ring width must be set before the final setRedPointType, because padding and sizes
        // subtract or add it.
        mOutCircleWidth = DensityUtil.dpToPx(mContext, 1);//固定外层圆环宽度
        setRedPointType(mCurrentRedPointType);//刷新布局
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public int getRedPointType() {
        return mCurrentRedPointType;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a ring, the full rectangle is filled in the ring color and the inset rectangle is
        // filled in the badge color with a radius smaller by the ring width, so the band keeps an
        // even thickness.
        if (mHaveOuterCircle) {
            mPaintBg.setColor(mOuterCircleBgColor);
            canvas.drawRoundRect(mOuterRectf, corner, corner, mPaintBg);
            mPaintBg.setColor(mBackgroundColor);
            canvas.drawRoundRect(mRectf, corner - mOutCircleWidth, corner - mOutCircleWidth, mPaintBg);
        } else {
            mPaintBg.setColor(mBackgroundColor);
            canvas.drawRoundRect(mOuterRectf, corner, corner, mPaintBg);
        }
        // Dot types set mTextSize to 0, so no text is drawn even though mNumText is never empty
        // after setNum.
        if (!TextUtils.isEmpty(mNumText) && mTextSize > 0) {
            Paint.FontMetrics fontMetrics = mPaintText.getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            // Places the baseline so the font box is centered on mHeight/2; e.g. top -10 and
            // bottom 3 give height 13 and offset 6.5 - 3 = 3.5, so with mHeight 40 the baseline is
            // at y 23.
            float baseLineY = fontHeight / 2 - fontMetrics.bottom;//基线中间点的y轴计算公式
            int scrollY = (int) (baseLineY + mHeight / 2);
            // Centers the measured text width, which already includes the "+" width, horizontally.
            int scrollX = (int) ((mWidth - mTextWidth) / 2);
            if (mNumText.contains("+")) {
                String subStringText = mNumText.substring(0, mNumText.length() - 1);
                canvas.drawText(subStringText, scrollX, scrollY, mPaintText);
                // The "+" is drawn at the smaller plus size with its own baseline and at the right
                // end of the text width; the size is then restored, because the paint is shared
                // with later draws.
                mPaintText.setTextSize(plusTextSize);
                fontMetrics = mPaintText.getFontMetrics();
                fontHeight = fontMetrics.bottom - fontMetrics.top;
                baseLineY = fontHeight / 2 - fontMetrics.bottom;//基线中间点的y轴计算公式
                scrollY = (int) (baseLineY + mHeight / 2);
                canvas.drawText("+", scrollX + (mTextWidth - mPlusWidth), scrollY, mPaintText);
                mPaintText.setTextSize(mTextSize);
            } else {
                canvas.drawText(mNumText, scrollX, scrollY, mPaintText);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's constraints and reports the size computed in setRedPointType.
        setMeasuredDimension(mWidth, mHeight);
    }

    public String setNum(int num) {
        // Any value above 99 becomes "99+", and 0 yields "0", which is still drawn for numeric
        // types; the result is returned so initView can store it.
        mNumText = num + "";
        if (num > 99) {
            mNumText = "99+";
        }
        setRedPointType(mCurrentRedPointType);
        return mNumText;
    }

    /**
     * Dot types use a fixed square size and no text, while numeric types get their width from the
     * measured text.
     */
    public void setRedPointType(int type) {
        mPaintBg.setColor(mBackgroundColor);
        mPaintText.setColor(mNumColor);
        mCurrentRedPointType = type;
        switch (type) {
            case OSRedPointTypeNumSmall: {
                mHeight = dp2px(14);
                mPadding = dp2px(4);
                if (mHaveOuterCircle) {
                    mPadding = mPadding - mOutCircleWidth;
                }
                mTextSize = dp2px(9);
                plusTextSize = dp2px(6);
                mPaintText.setTextSize(mTextSize);
                if (!TextUtils.isEmpty(mNumText)) {
                    if (mNumText.endsWith("+")) {
                        String subStringText = mNumText.substring(0, mNumText.length() - 1);
                        float subStringTextWidth = mPaintText.measureText(subStringText);
                        mPaintText.setTextSize(plusTextSize);
                        mPlusWidth = mPaintText.measureText("+");
                        mTextWidth = subStringTextWidth + mPlusWidth;
                    } else {
                        mTextWidth = mPaintText.measureText(mNumText);
                    }
                    // The cast truncates the fractional width; e.g. text 12.6 px plus padding 2*8
                    // gives 28.
                    mWidth = (int) (mTextWidth + 2 * mPadding);
                } else {
                    mWidth = mHeight;
                }
                break;
            }
            case OSRedPointTypeNumMedium: {
                mHeight = dp2px(16);
                mPadding = dp2px(4);
                if (mHaveOuterCircle) {
                    mPadding = mPadding - mOutCircleWidth;
                }
                mTextSize = dp2px(10);
                plusTextSize = dp2px(8);
                mPaintText.setTextSize(mTextSize);
                if (!TextUtils.isEmpty(mNumText)) {
                    if (mNumText.endsWith("+")) {
                        String subStringText = mNumText.substring(0, mNumText.length() - 1);
                        float subStringTextWidth = mPaintText.measureText(subStringText);
                        mPaintText.setTextSize(plusTextSize);
                        mPlusWidth = mPaintText.measureText("+");
                        mTextWidth = subStringTextWidth + mPlusWidth;
                    } else {
                        mTextWidth = mPaintText.measureText(mNumText);
                    }
                    mWidth = (int) (mTextWidth + 2 * mPadding);
                } else {
                    mWidth = mHeight;
                }
                break;
            }
            case OSRedPointTypeNumBig: {
                mHeight = dp2px(20);
                mPadding = dp2px(4);
                if (mHaveOuterCircle) {
                    mPadding = mPadding - mOutCircleWidth;
                }
                mTextSize = dp2px(12);
                plusTextSize = dp2px(8);
                mPaintText.setTextSize(mTextSize);
                if (!TextUtils.isEmpty(mNumText)) {
                    if (mNumText.endsWith("+")) {
                        String subStringText = mNumText.substring(0, mNumText.length() - 1);
                        float subStringTextWidth = mPaintText.measureText(subStringText);
                        mPaintText.setTextSize(plusTextSize);
                        mPlusWidth = mPaintText.measureText("+");
                        mTextWidth = subStringTextWidth + mPlusWidth;
                    } else {
                        mTextWidth = mPaintText.measureText(mNumText);
                    }
                    mWidth = (int) (mTextWidth + 2 * mPadding);
                } else {
                    mWidth = mHeight;
                }
                break;
            }
            case OSRedPointTypeBig: {
                mHeight = dp2px(12);
                mPadding = dp2px(0);
                mTextSize = dp2px(0);
                mWidth = mHeight;
                break;
            }
            case OSRedPointTypeMedium: {
                mHeight = dp2px(8);
                mPadding = dp2px(0);
                mTextSize = dp2px(0);
                mWidth = mHeight;
                break;
            }
            case OSRedPointTypeSmall:
                mHeight = dp2px(6);
                mPadding = dp2px(0);
                mTextSize = dp2px(0);
                mWidth = mHeight;
        }
        // Restores the main text size after the "+" measurement, or sets 0 for dot types.
        mPaintText.setTextSize(mTextSize);
        if (mHaveOuterCircle) {
            mWidth = mWidth + 2 * mOutCircleWidth;
            mHeight = mHeight + 2 * mOutCircleWidth;
        }
        corner = mHeight / 2;
        // Keeps the badge at least as wide as it is tall; e.g. density 2, medium number "5" at 12
        // px with a ring of 2 gives width 12 + 2*6 + 4 = 28 and height 36, so the width becomes 36
        // and the badge draws as a circle.
        mWidth = Math.max(mWidth, mHeight);
        mOuterRectf.set(0, 0, mWidth, mHeight);
        if (mHaveOuterCircle) {
            mRectf.set(mOutCircleWidth, mOutCircleWidth, mWidth - mOutCircleWidth, mHeight - mOutCircleWidth);
        }
        // Both calls are needed: the size may change, so layout must rerun, and colors or text may
        // change, so a redraw is needed.
        invalidate();
        requestLayout();
    }
}
