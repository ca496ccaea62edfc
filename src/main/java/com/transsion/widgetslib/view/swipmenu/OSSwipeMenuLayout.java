/*
 * Hosts a single content child and draws a swipe-revealed menu of text or icon items straight onto
 * its own canvas, in the strip uncovered when the view scrolls horizontally. A drag runs through
 * several methods in turn: dispatchTouchEvent records the down point and velocity,
 * onInterceptTouchEvent claims horizontal drags, onTouchEvent moves the row with scrollBy, and
 * dispatchTouchEvent picks open, close, fling, spring-back or the flash-call remove/restore on
 * release. Settling motion comes from an OverScroller polled in computeScroll, and the overridden
 * scrollTo adds damped overscroll. Per-direction motion is delegated to a LeftHorizontal or
 * RightHorizontal, chosen by isRtlSwipe. Three static fields are shared by every instance: the
 * open row, the touch flag and the delete-animation flag, so one row's gesture or deletion affects
 * the others. The delete animation slides the row out, shrinks its height to zero and then hides
 * it.
 */
package com.transsion.widgetslib.view.swipmenu;

import unnamed.ThemeResolver;
import unnamed.ScreenUtils;
import unnamed.DensityUtil;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.transsion.widgetslib.R;
import com.transsion.widgetslib.view.interpolators.OSEaseInQuadOutCurve2Interpolator;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.DebugLog;
import unnamed.OsSkinUtils;

/**
 * Implements Controller for programmatic open and close, and LifecycleObserver so that onDestroy
 * runs on the ON_DESTROY event of any lifecycle this view is registered with.
 */
public class OSSwipeMenuLayout extends ViewGroup implements Controller, LifecycleObserver {
    private static final String TAG = "OSSwipeMenuLayout";
    // 惯性快速滑动触发阈值
    public int mFlingThresholdVelocity;
    /**
     * Scaled by display density in init, in the same way as mFlingThresholdVelocity.
     */
    public int mMinFlingVelocity;

    //核心位移计算
    private OverScroller mScroller;
    /**
     * Obtained lazily on the first event of a gesture and recycled on ACTION_UP or ACTION_CANCEL,
     * so each gesture measures its own velocity.
     */
    private VelocityTracker mVelocityTracker;
    private int mMaxVelocity; //指定控件可以传递的最大速度值

    /**
     * Used when isRtlSwipe is true: the menu sits right of the content and scrollX runs from 0 to
     * the menu width. resetCurrentSwipeController creates it at most once.
     */
    private LeftHorizontal mSwipeLeftHorizontal;
    /**
     * Used when isRtlSwipe is false: the menu sits left of the content and scrollX runs from minus
     * the menu width to 0.
     */
    private RightHorizontal mSwipeRightHorizontal;

    /**
     * Static, so while one row is handling a gesture, an ACTION_DOWN on any other row is refused
     * in dispatchTouchEvent.
     */
    private static boolean isTouching;      // 是否有手指正在执行触摸事件
    private PointF mLastP;                          // 上一次触点的坐标
    private boolean isUnMoved;                      // 判断手指是否移动过了
    private int mScaleTouchSlop;                    // 判定为拖动的最小移动像素数
    /**
     * Captured at ACTION_DOWN; the velocity read at ACTION_UP is taken for this pointer.
     */
    private int mPointerId;                         // 第一根手指的ID，防止出现多个手指触发滑动
    /**
     * Compared on each move in onTouchEvent; when the reporting pointer changes, mLastP is reset
     * so the row does not jump by the distance between two fingers.
     */
    private int currentPointerId;                         // 当前手指的ID，防止出现多个手指触发滑动
    /**
     * Screen coordinates of the down point, used for the swipe-distance checks at release and in
     * onInterceptTouchEvent.
     */
    private PointF mFirstP;                         // 首次触点的坐标
    /**
     * View-local coordinates of the down point, used only to tell a tap from a drag when the
     * finger lifts over an open menu.
     */
    private PointF mFirstPNormal;                   // 首次触点的坐标(通用)

    //跟着手指滚动的像素值
    private int deltaX;

    //手指水平移动是否超过拖动阈值
    private boolean isUserSwiped;
    //越界回弹偏移量
    public int overScrollAmount;
    /**
     * Height of the content, saved while a delete animation runs; onMeasure only ever raises it
     * during the animation, so hios icons keep their vertical centre while the row collapses.
     */
    private int mFinalHeight;
    /**
     * Measured content height; every menu background, icon and text row is drawn within
     * 0..mHeight.
     */
    private int mHeight;

    /**
     * Stored in dp here and turned into pixels once in init.
     */
    private int mMenuItemTextFixedWidth = 82;//菜单Item文字固定宽度
    private int mMenuItemIconFixedWidth = 64;//菜单Item图标固定宽度


    /**
     * Cached in onMeasure; its long-click is switched off while the menu is open and back on when
     * it closes.
     */
    private View mContentView;
    /**
     * Default duration for open and close calls that take no duration argument.
     */
    private int mScrollerDuration = 350;
    /**
     * Upper limit from getSwipeDuration for flash-call rows; DEFAULT_SCROLLER_DURATION is the
     * limit for every other row.
     */
    public static final int DEFAULT_ITEM_SCROLLER_DURATION = 700;
    public static final int DEFAULT_SCROLLER_DURATION = 350;
    /**
     * Corner radius in dp; init converts it to pixels as the default clip radius.
     */
    public static final int OUTLINE_CORNER_SIZE = 8;

    private boolean isSwipeEnable;          // 是否开启滑动
    /**
     * True means the menu opens with positive scrollX on the right side. init and setRtl both
     * store the inverse of the layout-RTL flag.
     */
    private boolean isRtlSwipe;             // 是否开启RTL左滑

    /**
     * Half the width of the first menu item. A release that has revealed more than this opens the
     * menu; otherwise the menu closes.
     */
    private int mLimit;
    private int screenWidth;

    //闪电来电处理
    private boolean isFlashCallType = false;
    /**
     * Recomputed in scrollTo for flash-call rows: true while the row is scrolled toward the side
     * opposite the menu.
     */
    private boolean canSeeFlashCallLayer = false;
    /**
     * Receives every scroll position while the flash layer is visible, and play status true on
     * remove or false on restore.
     */
    private IFlashCallPlay mIFlashCallPlay;

    /**
     * Supplies virtual accessibility nodes for the menu items; it is attached only while the menu
     * is open.
     */
    private SwipeMenuExploreByTouchHelper mExploreByTouchHelper;

    /**
     * Called with a null view, the item's getPosition() value and the item's index in the menu
     * list.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClickListener(View view, int menuPosition, int index);
    }

    public interface DeleteAnimationListener {

        void onAnimationEnd(int position);
    }

    /**
     * Adds per-frame progress (0 to 1) of the height collapse during the delete animation.
     */
    public interface DeleteAnimationListenerCompat extends DeleteAnimationListener {
        void onVerticalAniUpdate(float ratio);
    }

    /**
     * Set only on an ACTION_UP that lands on a valid item of an open menu; while true, the release
     * leaves the menu where it is instead of settling it by mLimit.
     */
    private boolean availableClick; // 抬起时点击位置是否落在菜单项上

    /**
     * Per-instance flag for a running delete animation; scrollTo, onMeasure and onDraw take their
     * animation paths while it is set.
     */
    public boolean mIsExecuteAnimation; //是否执行动画的标识
    /**
     * Static, so while any row is running its delete animation, touches on every row pass through
     * without swiping.
     */
    public static boolean EXECUTEANIMATION; // 是否执行菜单出现，消失的动画
    /**
     * Holds the running delete animation so it can be cancelled, by a repeated delete or by
     * resetAnimation.
     */
    private AnimatorSet mAnimatorSet; //菜单消失动画集合

    private SwipeMenu mSwipeMenu; // swp menu container

    private SwipeMenuCreator mSwipeMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * Starts from ThemeResolver.osType and can be overridden by the SwipeMenuLayoutIsHios
     * attribute; it selects circular icon drawing and corner clipping.
     */
    private boolean mIsHios; // is hios
    private static final int FLING_THRESHOLD_VELOCITY = 500; // 惯性快速滑动触发阀值
    private static final int MIN_FLING_VELOCITY = 250; // 最小惯性滑动速度
    private static final int DELETE_ANIMATION_DURATION = 300; // hios 删除菜单消失动画时长
    private static final int DELETE_ANIMATION_ALPHA_SCALE_DURATION = 100; // hios 删除菜单消失时候缩放操作时长
    private Paint mMenuPaint;
    private Paint mMenuDelPaint;
    private Paint mMenuImagePaint;
    private Paint mMenuImageDelPaint;
    private Context mContext;
    /**
     * Minimum item count before setMenuCreator builds the hios icon color filter from the second
     * item.
     */
    private static final int MIN_ITEM_SIZE_REQUIRE_FILTER = 2;
    /**
     * Position of the alpha-times-alpha factor in the 4x5 ColorMatrix array (row 3, column 3).
     */
    private static final int COLOR_FILTER_INDEX = 18;
    private static final float COLOR_MAX_VALUE = 255f;
    /**
     * Built only in hios mode: the first three rows output 255 for red, green and blue, and the
     * last row scales source alpha. Applied icons are therefore painted white with adjusted
     * opacity.
     */
    private float[] mColorMatrixArray;
    private ColorMatrixColorFilter mColorFilter;
    /**
     * Default circle color behind icons that are neither last nor second-last.
     */
    private int mCircleDefBgColor;

    /**
     * Circle color for the second-last hios item, taken from the theme attribute with a fallback
     * resource.
     */
    private int mCircleDefMiddleBgColor; // middle bg color for hios
    private int mCircleDeleteDefBgColor;
    private int mDeleteMenuDefBgColor;
    private int mNormalMenuDefBgColor;
    /**
     * Updated while scaled icons are drawn, but drawBitmap is given a null source, so the whole
     * bitmap is used.
     */
    private Rect mBitmapRectFSrc;
    /**
     * Full opacity (255): the starting and reset alpha for the menu paints.
     */
    private static final int PAINT_MIN_ALPHA = 255;
    /**
     * Lowered from 255 to 0 by DelScaleHeightAnimatorUpdateListener during a hios delete; applied
     * to circle paints and icon paint.
     */
    private int mAnimateAlpha = PAINT_MIN_ALPHA;
    private int mAnimateDelAlpha = PAINT_MIN_ALPHA;
    /**
     * Scale driver for hios circles and icons: drawn size is 0.5 * (ratio + 1), so ratio 1 gives
     * full size and 0.6 gives 80 %.
     */
    private float mAnimateRatio = 1f;
    private Rect mBitmapRectFDest;
    /**
     * Static night-mode bits last seen by any instance; a change clears the shared SwipeMenuItem
     * icon cache once.
     */
    private static int CURRENT_UI_MODE;
    /**
     * Pixel radius for outline and content clipping; defaults to OUTLINE_CORNER_SIZE dp and can be
     * overridden by an attribute.
     */
    private int mCurrentOutlineCorner;
    /**
     * When false, onFinishInflate leaves the hios rounded-corner clipping off.
     */
    private boolean mAutoClipCorner = true;

    public OSSwipeMenuLayout(Context context) {
        this(context, null);
    }

    public OSSwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; init runs once per instance.
     */
    public OSSwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        // Cached for the Horizontal objects and for the flash-call duration and hand animation
        // math.
        screenWidth = ScreenUtils.getScreenWidth(context);

        // Overwrites the dp defaults with pixels, so these fields hold pixel values from this
        // point on.
        mMenuItemTextFixedWidth = DensityUtil.dpToPx(mContext,mMenuItemTextFixedWidth);
        mMenuItemIconFixedWidth = DensityUtil.dpToPx(mContext,mMenuItemIconFixedWidth);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Density-scaled velocity; for example, at density 3 the fling threshold is 1500 px/s and
        // the minimum is 750 px/s.
        mFlingThresholdVelocity = (int) (FLING_THRESHOLD_VELOCITY * dm.density);
        mMinFlingVelocity = (int) (MIN_FLING_VELOCITY * dm.density);
        // 判定为拖动的最小移动像素数
        mScaleTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        isSwipeEnable = true;
        isRtlSwipe = true;

        // Default hios flag; the attribute loop below may replace it.
        String osType = ThemeResolver.osType;
        mIsHios = ThemeResolver.OS_HIOS.equalsIgnoreCase(osType);
        mCurrentOutlineCorner = DensityUtil.dpToPx(mContext, OUTLINE_CORNER_SIZE);
        // Only attributes actually present are visited, so any attribute not set keeps the default
        // assigned above.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout, defStyleAttr, 0);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.SwipeMenuLayout_SwipeMenuLayoutSwipeEnable) {
                isSwipeEnable = a.getBoolean(attr, true);
            } else if (attr == R.styleable.SwipeMenuLayout_SwipeMenuLayoutLeftSwipe) {
                isRtlSwipe = a.getBoolean(attr, true);
            } else if (attr == R.styleable.SwipeMenuLayout_SwipeMenuLayoutIsHios) {
                mIsHios = a.getBoolean(attr, mIsHios);
            } else if (attr == R.styleable.SwipeMenuLayout_SwipeMenuLayoutAutoClipCorner) {
                mAutoClipCorner = a.getBoolean(attr, true);
            } else if (attr == R.styleable.SwipeMenuLayout_SwipeMenuLayoutCornerSize) {
                mCurrentOutlineCorner = a.getDimensionPixelSize(attr, mCurrentOutlineCorner);
            }
        }
        // Direction follows the layout-RTL state from OsSkinUtils and replaces any value read from
        // the attribute above.
        isRtlSwipe = !OsSkinUtils.isRtl();

        a.recycle();
        // Created after the attributes are read so the menu gets the final hios flag; it must
        // exist before resetCurrentSwipeController, which hands it to the Horizontal.
        mSwipeMenu = new SwipeMenu(mContext, mIsHios);

        isUnMoved = true;
        availableClick = false;
        hasConsume = false;

        mLastP = new PointF();
        mFirstP = new PointF();
        mFirstPNormal = new PointF();
        // Creates the Horizontal that matches isRtlSwipe and makes it current; touch handling
        // dereferences mSwipeCurrentHorizontal without a null check.
        resetCurrentSwipeController();

        // Upper limit passed to computeCurrentVelocity at release.
        mMaxVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
        mScroller = new OverScroller(getContext());
        // ViewGroups skip onDraw by default; the menu exists only as canvas drawing, so drawing
        // must be enabled.
        setWillNotDraw(false);
        mMenuPaint = new Paint();
        mMenuDelPaint = new Paint();
        mMenuPaint.setAntiAlias(true);
        mMenuDelPaint.setAntiAlias(true);
        mMenuPaint.setColor(Color.RED);
        mMenuImagePaint = new Paint();
        mMenuImageDelPaint = new Paint();

        // Keeps only the night-mode bits, so other uiMode changes do not clear the icon cache.
        int uiMode = context.getResources().getConfiguration().uiMode;
        uiMode = (uiMode & Configuration.UI_MODE_NIGHT_MASK);
        if (CURRENT_UI_MODE != uiMode) {
            CURRENT_UI_MODE = uiMode;
            SwipeMenuItem.resetCacheIcon(getContext());
        }
        // Resolves the theme attribute for the middle hios circle, falling back to the hios basic
        // color when the theme lacks it.
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.os_platform_basic_color});
        mCircleDefMiddleBgColor = typedArray.getColor(0, context.getColor(R.color.os_platform_basic_color_hios));
        typedArray.recycle();
        mCircleDefBgColor = ContextCompat.getColor(mContext, R.color.os_altitude_secondary_color); // bg
        mCircleDeleteDefBgColor = ContextCompat.getColor(mContext, R.color.os_red_basic_color);
        mDeleteMenuDefBgColor = ContextCompat.getColor(mContext, R.color.os_red_basic_color);
        mNormalMenuDefBgColor = ContextCompat.getColor(mContext, R.color.os_gray_solid_tertiary_color);

        mBitmapRectFSrc = new Rect();
        mBitmapRectFDest = new Rect();
        // Alpha row factor is 255 divided by the toggle color's alpha; for example, alpha 128
        // gives about 1.99, which lifts a half-transparent icon to full opacity. setMenuCreator
        // may overwrite this factor.
        if (mIsHios) {
            mColorMatrixArray = new float[]{
                    0, 0, 0, 0, COLOR_MAX_VALUE,
                    0, 0, 0, 0, COLOR_MAX_VALUE,
                    0, 0, 0, 0, COLOR_MAX_VALUE,
                    0, 0, 0, COLOR_MAX_VALUE / Color.alpha(context.getColor(R.color.os_fill_icon_toggle_color)), 0
            };
        }
        // Created once; attached and detached as the accessibility delegate as the menu opens and
        // closes.
        mExploreByTouchHelper = new SwipeMenuExploreByTouchHelper(this);
    }

    /**
     * Closes a different row whose menu is open. cacheClose makes that row's scrollTo skip the
     * overscroll damping so the close animation runs straight; rows with swipe disabled are left
     * alone.
     */
    private void closeCacheView() {
        if (mViewCache != null && mViewCache != this && mViewCache.isSwipeEnable) {
            mViewCache.cacheClose = true;
            mViewCache.abortScrollerAnimation();
            mViewCache.smoothCloseMenu();
        }
    }

    /**
     * Every event of the gesture, the down included, is added so the velocity at release reflects
     * the whole drag.
     */
    private void acquireVelocityTracker(final MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    /**
     * Clears and recycles the tracker and nulls the field, so the next gesture obtains a fresh
     * one.
     */
    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * 是否已处理水平滑动事件
     */
    private boolean hasConsume;

    /**
     * Strictly greater, in either direction: at density 2 the threshold is 1000 px/s, so 1000 does
     * not fling and -1001 does.
     */
    public boolean shouldFlingForVelocity(int velocityX) {
        return Math.abs(velocityX) > mFlingThresholdVelocity;
    }

    /**
     * Closed position; used as one bound of the scroll range in updateMinAndMaxScrollX.
     */
    public int computeMinScroll() {
        return 0;
    }

    /**
     * Set only by closeCacheView on the row being closed; reset on that row's next ACTION_DOWN.
     */
    private boolean cacheClose;

    /**
     * Called at each ACTION_DOWN so overscroll from an earlier gesture does not carry into the new
     * one.
     */
    private void resetOverScrollParams() {
        overScrollAmount = 0;
        cacheClose = false;
    }

    /**
     * Full menu width as set by setMenuCreator, or 0 when there is no child, which leaves a zero
     * scroll range.
     */
    public int computeMaxScroll() {
        if (getChildCount() > 0) {
            return mMenuContentWidth;
        }

        return 0;
    }

    /**
     * Scroll bounds rebuilt in onLayout; together with mMinScroll they bound every settle,
     * spring-back and damping step.
     */
    private int mMaxScroll;
    private int mMinScroll;

    /**
     * 关闭当前打开的菜单
     */
    public static void closeMenu() {
        // Static, so any caller can close whichever row is open; smoothCloseMenu clears mViewCache
        // afterward.
        if (mViewCache != null) {
            mViewCache.abortScrollerAnimation();
            mViewCache.smoothCloseMenu();
        }
    }

    /**
     * Looks only at pointer index 0.
     */
    private static boolean isFingerEvent(MotionEvent ev) {
        // 第一个触点是否为手指
        return ev.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER;
    }

    public Horizontal getSwipeCurrentHorizontal() {
        return mSwipeCurrentHorizontal;
    }

    private Horizontal mSwipeCurrentHorizontal;

    /**
     * Cancels a running delete animation, then drops the static icon cache and the static open-row
     * reference.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        resetAnimation();
        release();
    }

    /**
     * Static: affects all instances, since the icon cache and the open-row reference are
     * class-wide.
     */
    public static void release() {
        SwipeMenuItem.release();
        if (mViewCache != null) {
            mViewCache = null;
        }
    }

    /**
     * Runs after the XML children exist, so the content-clipping call can reach child 0.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Clipping applies only in hios mode with auto-clip on; other rows keep square edges
        // unless decorate methods are called directly.
        if (mIsHios && mAutoClipCorner) {
            decorateOutlineRoundCorner(mCurrentOutlineCorner);
            decorateContentRoundCorner(mCurrentOutlineCorner);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Flash-call rows can swipe without menu items; any other row with an empty menu never
        // swipes.
        boolean noMenuItems = !isFlashCallType && mSwipeMenu.getMenuItems().isEmpty();

        // When swiping is off, the menu is empty or any row is deleting, the event goes to the
        // children unchanged, and any other open row is closed.
        if (!isSwipeEnable || noMenuItems || EXECUTEANIMATION) {
            isTouching = false;
            closeCacheView();
            return super.dispatchTouchEvent(ev);
        }
        // Must run before the switch so ACTION_UP's own movement is included when velocity is
        // computed.
        acquireVelocityTracker(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Refusing the down means this view gets no further events from this gesture while
                // another row owns the touch.
                if (isTouching) {
                    return false;
                }
                isTouching = true;
                isUserSwiped = false;
                isUnMoved = true;
                // Stopping a running settle lets the finger take hold of the row where it
                // currently is.
                if (!mScroller.isFinished()) {
                    abortScrollerAnimation();
                }
                resetOverScrollParams();
                // Touching any row closes a different row's open menu.
                closeCacheView();
                // Screen coordinates drive drag deltas; mFirstPNormal keeps view-local coordinates
                // for the tap test at release.
                mLastP.set(ev.getRawX(), ev.getRawY());
                mFirstP.set(ev.getRawX(), ev.getRawY());
                mFirstPNormal.set(ev.getX(), ev.getY());
                mPointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (!mScroller.isFinished()) {
                    abortScrollerAnimation();
                }

                // A release within the touch slop of the down point over an open menu counts as a
                // tap. The current Horizontal maps the point to a menu index, and the listener
                // gets that item's position.
                if (ev.getAction() == MotionEvent.ACTION_UP && mSwipeCurrentHorizontal.isMenuOpen(getScrollX())
                        && Math.abs(ev.getX() - mFirstPNormal.x) < mScaleTouchSlop) {
                    int clickIndex = getClickMenuItemIndex(ev);
                    // Set even when no listener is attached, so tapping an item keeps the menu
                    // from settling below.
                    availableClick = (clickIndex >= 0) && (clickIndex < mSwipeMenu.getMenuItems().size());
                    if (mOnMenuItemClickListener != null && clickIndex >= 0 && clickIndex < mSwipeMenu.getMenuItems().size()) {
                        mOnMenuItemClickListener.onMenuItemClickListener(null, mSwipeMenu.getMenuItems().get(clickIndex).getPosition(), clickIndex);
                    }
                }

                // Decided from the total travel since the down point, not the last move.
                if (Math.abs(ev.getRawX() - mFirstP.x) > mScaleTouchSlop) {
                    isUserSwiped = true;
                }

                // 如果侧滑了，进行平滑移动
                if (hasConsume && isUserSwiped) {
                    // Only drags that reached onTouchEvent set hasConsume, so this branch is for
                    // released drags. Velocity is in px per second, capped at the maximum fling
                    // velocity and read for the first pointer.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                    int velocityX = (int) mVelocityTracker.getXVelocity(mPointerId);
                    // For isRtlSwipe this is true when the finger moves left or is still, the
                    // direction that opens the menu; otherwise it is true when the finger moves
                    // right or is still.
                    final boolean swipeBackward = isRtlSwipe ? velocityX <= 0 : velocityX >= 0;
                    // Fast enough to fling only when the speed exceeds mFlingThresholdVelocity.
                    boolean xVelocity = shouldFlingForVelocity(velocityX);
                    // Duration for the timed open or close, derived from the release position and
                    // velocity.
                    int duration = getSwipeDuration(ev, velocityX);

                    int scrollX = getScrollX();
                    // Row already at or past the fully-open or closed bound in a direction that
                    // would push it further: it settles straight to the range. For example,
                    // isRtlSwipe with a 300 px menu, scrollX 320 and velocity -800 springs back to
                    // 300.
                    boolean finishInstantly = (scrollX >= mMaxScroll) && (isRtlSwipe ? swipeBackward : !swipeBackward || !xVelocity);
                    // Same test at the lower bound: a row at or below mMinScroll that is not
                    // flinging back toward the range settles immediately.
                    finishInstantly |= (scrollX <= mMinScroll) && (!swipeBackward || !xVelocity);

                    // springBack brings an overscrolled row back inside [mMinScroll, mMaxScroll];
                    // the row is registered as the open one and its accessibility items are added.
                    if (finishInstantly && !canSeeFlashCallLayer) {
                        mViewCache = this;
                        mScroller.springBack(scrollX, mMinScroll, mMaxScroll);
                        invalidate();
                        enableAccessibilityDelegate();
                    } else if (canSeeFlashCallLayer) {
                        // With the flash layer showing, the release either completes the call
                        // gesture or restores the row.
                        removeOrRestoreItem(duration, velocityX);
                    } else {
                        // Finger moving left: for isRtlSwipe this opens, by fling when fast;
                        // otherwise a fast move closes, and a slow one opens only if more than
                        // mLimit is revealed.
                        if (velocityX < 0) {
                            if (isRtlSwipe) {
                                if (xVelocity) {
                                    smoothOpenMenuFling(velocityX);
                                } else {
                                    smoothOpenMenu(duration);
                                }
                            } else {
                                if (xVelocity) {
                                    smoothCloseMenuFling(velocityX);
                                } else if (-getScrollX() > mLimit) {
                                    smoothOpenMenu();
                                } else {
                                    smoothCloseMenu(duration);
                                }
                            }
                        } else if (velocityX > 0) {
                            // Finger moving right, mirrored: for isRtlSwipe a fast move closes and
                            // a slow one opens only past mLimit; otherwise the menu opens.
                            if (isRtlSwipe) {
                                if (xVelocity) {
                                    smoothCloseMenuFling(velocityX);
                                } else if (getScrollX() > mLimit) {
                                    smoothOpenMenu();
                                } else {
                                    smoothCloseMenu(duration);
                                }
                            } else {
                                if (xVelocity) {
                                    smoothOpenMenuFling(velocityX);
                                } else {
                                    smoothOpenMenu(duration);
                                }
                            }
                        } else {
                            // Zero velocity: the revealed distance against mLimit alone decides.
                            dependOnLimitShowOrHideMenu(duration);
                        }
                    }
                } else { //以下的case均针对非惯性运动
                    // Release without a drag: if the menu is open and the finger lifts over the
                    // content, it closes; over the menu but not on an item, it settles by mLimit;
                    // on an item, it stays as it is.
                    if (isRtlSwipe) {
                        if (getScrollX() > mScaleTouchSlop) {

                            // With isRtlSwipe the content is visible at view x below width -
                            // scrollX; for example, width 1080 and scrollX 300 leave content at
                            // 0..780, so lifting at x 500 closes the menu.
                            if (ev.getX() < (getWidth() - getScrollX())) {
                                smoothCloseMenu();
                            } else if (!availableClick) {
                                dependOnLimitShowOrHideMenu(mScrollerDuration);
                            }

                        } else if (-getScrollX() > mScaleTouchSlop) {
                            // Row pulled slightly to the non-menu side: spring back into range.
                            mScroller.springBack(getScrollX(), mMinScroll, mMaxScroll);
                            invalidate();
                        } else {
                            smoothCloseMenu();
                        }
                    } else {
                        if (-getScrollX() > mScaleTouchSlop) {
                            // Mirrored: with the menu on the left, content starts at x = -scrollX;
                            // scrollX -300 means a lift at x greater than 300 is over content.
                            if (ev.getX() > -getScrollX()) {
                                smoothCloseMenu();
                            } else if (!availableClick) {
                                dependOnLimitShowOrHideMenu(mScrollerDuration);
                            }

                        } else if (getScrollX() > mScaleTouchSlop) {
                            // Row pulled slightly to the non-menu side: spring back into range.
                            mScroller.springBack(getScrollX(), mMinScroll, mMaxScroll);
                            invalidate();
                        } else {
                            smoothCloseMenu();
                        }
                    }

                }
                // Per-gesture state is cleared so the next down starts fresh and other rows can
                // take touches again.
                releaseVelocityTracker();
                isTouching = false;
                hasConsume = false;
                availableClick = false;
                break;
            }
            default:
                break;
        }
        // Children still get the event unless onInterceptTouchEvent has taken the gesture.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Children get hover first; the helper then turns hover over menu items into accessibility
     * events, and either side handling it counts as handled.
     */
    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        boolean result = super.dispatchHoverEvent(event);
        return mExploreByTouchHelper.dispatchHoverEvent(event) | result;
    }

    /**
     * Rewrites mouse hover actions in place as down, move and up so they can go through swipe
     * handling; any other action is left unchanged.
     */
    public void switchMotionEventType(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL: // 取消事件保持为ACTION_CANCEL
                event.setAction(MotionEvent.ACTION_CANCEL);
                break;
            case MotionEvent.ACTION_HOVER_ENTER: // 鼠标事件按ACTION_DOWN 处理
                event.setAction(MotionEvent.ACTION_DOWN);
                break;
            case MotionEvent.ACTION_HOVER_EXIT: // 鼠标事件按ACTION_UP 滑动拦截处理
                event.setAction(MotionEvent.ACTION_UP);
                break;
            case MotionEvent.ACTION_HOVER_MOVE: // 鼠标事件按ACTION_MOVE 滑动拦截处理
                event.setAction(MotionEvent.ACTION_MOVE);
                break;
        }
    }

    private void softAbortScrollerAnimation() {
        mScroller.softAbortAnimation();
    }

    private void abortScrollerAnimation() {
        mScroller.abortAnimation();
    }

    /**
     * Central position gate: every drag step, scroller frame and animation frame comes through
     * here, and the order of the checks decides which path a move takes.
     */
    @Override
    public void scrollTo(int x, int y) {

        // A row with neither flash call nor menu items never moves.
        if (!isFlashCallType && mSwipeMenu.getMenuItems().isEmpty()) {
            return;
        }

        // Delete-animation frames move the row without bounds or damping, since the slide goes far
        // past the menu width.
        if (mIsExecuteAnimation) {
            super.scrollTo(x, y);
            return;
        }

        // A row being closed from another row's touch moves undamped so the close finishes
        // cleanly.
        if (cacheClose) {
            super.scrollTo(x, y);
            return;
        }
        // For scroller frames deltaX is set to currPos - scrollX by invalidateScroller, so delta
        // equals the target x; for finger drags deltaX is 0 and delta is the position before this
        // move.
        int delta = deltaX + getScrollX();
        // overReverse: past the fully-open bound on the menu side. overNormal: past the closed
        // position on the other side.
        boolean overReverse = isRtlSwipe ? delta > mMaxScroll : delta < mMinScroll;
        boolean overNormal = isRtlSwipe ? delta < mMinScroll : delta > mMaxScroll;

        if (isFlashCallType) {
            // Flash-call rows treat any scroll toward the non-menu side as showing the flash
            // layer.
            canSeeFlashCallLayer = isRtlSwipe ? getScrollX() < 0 : getScrollX() > 0;
        }
        // The flash layer moves freely, with no damping, and reports each position to the
        // callback.
        if (canSeeFlashCallLayer) {
            super.scrollTo(x, y);
            if (mIFlashCallPlay != null) {
                mIFlashCallPlay.onScrollChange(getScrollX());
            }
        } else if (mScroller.isSpringing()) {
            // While the scroller is springing back, its positions are applied exactly.
            super.scrollTo(x, y);
        } else if (overNormal) {
            // Passes the distance beyond the closed bound to the damping step instead of scrolling
            // directly.
            dampedOverScroll(delta - (isRtlSwipe ? mMinScroll : mMaxScroll));
        } else if (overReverse) {
            // Passes the distance beyond the fully-open bound to the damping step.
            dampedOverScroll(delta - (isRtlSwipe ? mMaxScroll : mMinScroll));
        } else {
            super.scrollTo(x, y);
        }
        // Cleared so a following drag step does not reuse a scroller delta.
        deltaX = 0;
    }

    /**
     * Stores the inverse, matching init; on first use of a direction it creates that Horizontal
     * and makes it current.
     */
    public OSSwipeMenuLayout setRtl(boolean rtl) {
        this.isRtlSwipe = !rtl;
        resetCurrentSwipeController();
        return this;
    }

    public OSSwipeMenuLayout setFlashCall(boolean isFlashCall) {
        this.isFlashCallType = isFlashCall;
        return this;
    }

    public void setFlashCallCallBack(IFlashCallPlay iFlashCallPlay) {
        this.mIFlashCallPlay = iFlashCallPlay;
    }

    /**
     * Each Horizontal is created at most once, with the screen width, and becomes current only
     * when it is created.
     */
    private void resetCurrentSwipeController() {
        if (isRtlSwipe && mSwipeLeftHorizontal == null) {
            mSwipeLeftHorizontal = new LeftHorizontal(mSwipeMenu);
            mSwipeLeftHorizontal.setScreenWidth(screenWidth);
            mSwipeCurrentHorizontal = mSwipeLeftHorizontal;
            DebugLog.logTag(TAG, "resetCurrentSwipeController: mSwipeLeftHorizontal");
        }

        if (!isRtlSwipe && mSwipeRightHorizontal == null) {
            mSwipeRightHorizontal = new RightHorizontal(mSwipeMenu);
            mSwipeRightHorizontal.setScreenWidth(screenWidth);
            mSwipeCurrentHorizontal = mSwipeRightHorizontal;
            DebugLog.logTag(TAG, "resetCurrentSwipeController: mSwipeRightHorizontal");
        }
    }

    /**
     * Moves this view to the scroller's current position while the scroller is running.
     */
    @Override
    public void computeScroll() {
        // While the scroller is still running, one more step is applied; invalidateScroller's
        // invalidate brings computeScroll back next frame.
        if (mScroller.computeScrollOffset()) {
            invalidateScroller();
        }
    }

    /**
     * deltaX must be recorded before scrollTo, which reads it to tell how far this frame moves and
     * then clears it.
     */
    private void invalidateScroller() {
        int scrollerX = getScrollX();

        deltaX = mScroller.getCurrPos() - scrollerX;

        scrollTo(mScroller.getCurrPos(), 0);
        invalidate();
    }

    /**
     * Only ACTION_MOVE does work; returning true for every action keeps the rest of the gesture
     * coming to this view once it gets here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isSwipeEnable || EXECUTEANIMATION) {
            return super.onTouchEvent(ev);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // A different pointer now reports the move, so the last point is reset to
                    // avoid a jump.
                    if (ev.getPointerId(ev.getActionIndex()) != currentPointerId) {
                        currentPointerId =  ev.getPointerId(ev.getActionIndex());
                        mLastP.set(ev.getRawX(), ev.getRawY());
                    }

                    // Marks the gesture as a drag so the release runs the settle logic.
                    hasConsume = true;
                    // Positive when the finger moves left. For example, lastX 500 and rawX 480
                    // give dx 20, so scrollBy raises scrollX by 20 and reveals more of a
                    // right-side menu.
                    float dx = mLastP.x - ev.getRawX();
                    // More than 10 px of movement, or a row already shifted that far, stops the
                    // parent from taking the gesture, for example a vertical list scroll.
                    if (Math.abs(dx) > 10 || Math.abs(getScrollX()) > 10) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    if (Math.abs(dx) > mScaleTouchSlop) {
                        isUnMoved = false;
                    }
                    // scrollBy calls the overridden scrollTo, so drag steps also pass through the
                    // flash-call and damping checks.
                    scrollBy((int) dx, 0);
                    mLastP.set(ev.getRawX(), ev.getRawY());
                    break;

                default:
                    break;
            }
        }
        return true;
    }

    private int mMenuContentWidth;

    /**
     * Size is child 0 plus padding; during the delete animation the width is the bare content
     * width and the height comes from the layout params the height animator shrinks.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Marked clickable so this view and its content keep receiving full touch streams.
        setClickable(true);
        int contentWidth = 0;
        mHeight = 0;
        if (getChildCount() > 0) {
            View mContentView = getChildAt(0);
            mContentView.setClickable(true);
            if (mContentView.getVisibility() != GONE) {
                measureChild(mContentView, widthMeasureSpec, heightMeasureSpec);
                mHeight = Math.max(mHeight, mContentView.getMeasuredHeight());
                // Keeps the pre-animation height during the collapse, so hios icons stay centred.
                if (mIsExecuteAnimation) {
                    mFinalHeight = Math.max(mHeight, mFinalHeight);
                } else {
                    mFinalHeight = mHeight;
                }
                this.mContentView = mContentView;
                contentWidth = mContentView.getMeasuredWidth();
            }
        }

        if (mIsExecuteAnimation) {
            // Follows the per-frame height set by DelHeightAnimatorUpdateListener.
            setMeasuredDimension(contentWidth, getLayoutParams().height);
        } else {
            setMeasuredDimension(getPaddingLeft() + getPaddingRight() + contentWidth, mHeight
                    + getPaddingTop() + getPaddingBottom());
        }

    }

    /**
     * Only child 0 is laid out, at the top-left padding; menu items are drawn in onDraw rather
     * than placed as views.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        int childLeft = 0 + getPaddingLeft();
        for (int i = 0; i < childCount; i++) {
            final View childView = getChildAt(i);
            if (childView.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                childView.layout(childLeft, getPaddingTop(), childLeft + childView.getMeasuredWidth(),
                        getPaddingTop() + childView.getMeasuredHeight());
                childLeft += childView.getMeasuredWidth();
            }
        }

        //Update min max slide distance
        updateMinAndMaxScrollX();
    }

    /**
     * For example, with a 300 px menu, isRtlSwipe gives [0, 300] and the other direction gives
     * [-300, 0].
     */
    public void updateMinAndMaxScrollX() {
        mMinScroll = isRtlSwipe ? computeMinScroll() : -computeMaxScroll();
        mMaxScroll = isRtlSwipe ? computeMaxScroll() : computeMinScroll();
    }


    /**
     * Background of one text or icon item for a right-side menu. A ColorDrawable sets the color;
     * with no drawable the last item gets the delete color and others the normal color. A hios
     * icon without a drawable keeps the paint's previous color.
     */
    private void drawLeftBg(Canvas canvas, int scrollX, int menuItemSize, float menuItemWidth, int i, float left, Drawable drawable, boolean hasIcon) {
        if (drawable != null) {
            if (drawable instanceof ColorDrawable) {
                int color = ((ColorDrawable) drawable).getColor();
                mMenuPaint.setColor(color);
            }
        }
        // The last item stretches to the right edge of the visible area, scrollX + width. For
        // example, width 1080, scrollX 300 and 3 items give slots of 100 starting at 1080, 1180
        // and 1280, with the last filling 1280..1380.
        if (i == menuItemSize - 1) {// 判断处理最后一个Item
            if (drawable == null && (!mIsHios || !hasIcon)) {
                mMenuPaint.setColor(mDeleteMenuDefBgColor);
            }
            canvas.drawRect(left, 0, scrollX + getMeasuredWidth(), mHeight, mMenuPaint);
        } else {
            if (drawable == null && (!mIsHios || !hasIcon)) {
                mMenuPaint.setColor(mNormalMenuDefBgColor);
            }
            // The extra pixel overlaps the next slot so no seam shows between neighbours at
            // fractional widths.
            canvas.drawRect(left, 0, left + menuItemWidth + 1, mHeight, mMenuPaint);// 右边缘多绘制1像素
        }
    }

    /**
     * Delete-animation version: a non-null background must be a ColorDrawable here, or the cast
     * throws. Hios icon items stay transparent.
     */
    private void drawLeftBgAni(Canvas canvas, int scrollX, int menuItemSize, float menuItemWidth, int i, float left, Drawable drawable, boolean hasIcon) {
        if (drawable == null || (mIsHios && hasIcon)) {
            // 无背景或hios图标项时使用透明背景色
            mMenuPaint.setColor(Color.TRANSPARENT);
        } else {
            int color = ((ColorDrawable) drawable).getColor();
            mMenuPaint.setColor(color);
        }
        if (i == menuItemSize - 1) {// 判断处理最后一个Item
            if (drawable == null && (!mIsHios || !hasIcon)) {
                mMenuPaint.setColor(mDeleteMenuDefBgColor);
            }
            canvas.drawRect(left, 0, scrollX + getMeasuredWidth(), mHeight, mMenuPaint);
        } else {
            if (drawable == null && (!mIsHios || !hasIcon)) {
                mMenuPaint.setColor(mNormalMenuDefBgColor);
            }
            canvas.drawRect(left, 0, left + menuItemWidth, mHeight, mMenuPaint);
        }
    }

    /**
     * Background of one item for a left-side menu, where scrollX is negative. Item 0 is next to
     * the content and later items go further left.
     */
    private void drawRightBg(Canvas canvas, int scrollX, int menuItemSize, float menuItemWidth, int i, float left, Drawable mBackground, boolean hasIcon) {
        if (mBackground != null) {
            if (mBackground instanceof ColorDrawable) {
                int color = ((ColorDrawable) mBackground).getColor();
                mMenuPaint.setColor(color);
            }
        }
        if (i == menuItemSize - 1) {// 判断处理最后一个Item
            if (mBackground == null && (!mIsHios || !hasIcon)) {
                mMenuPaint.setColor(mDeleteMenuDefBgColor);
            }
            // The last item covers from the far-left visible edge, scrollX, across one slot. For
            // example, scrollX -300 with 3 items covers -300..-200.
            canvas.drawRect(scrollX, 0, scrollX + menuItemWidth, mHeight, mMenuPaint);
        } else {
            if (mBackground == null && (!mIsHios || !hasIcon)) {
                mMenuPaint.setColor(mNormalMenuDefBgColor);
            }
            // For non-last items, slot i spans -(left + width)..-left, where left = i * width; the
            // extra pixel on the left side hides seams.
            canvas.drawRect(-(menuItemWidth + left) - 1, 0, -left, mHeight, mMenuPaint);// 左边缘多绘制1像素
        }
    }

    /**
     * Delete-animation version for a left-side menu; the last item fills from scrollX to where the
     * other items start, so it widens as the row slides.
     */
    private void drawRightBgAni(Canvas canvas, int scrollX, int menuItemSize, float menuItemWidth, int i, float left, Drawable drawable, boolean hasIcon) {
        if (drawable == null || (mIsHios && hasIcon)) {
            // 无背景或hios图标项时使用透明背景色
            mMenuPaint.setColor(Color.TRANSPARENT);
        } else {
            int color = ((ColorDrawable) drawable).getColor();
            mMenuPaint.setColor(color);
        }
        if (i == menuItemSize - 1) {// 判断处理最后一个Item
            if (drawable == null && !mIsHios) {
                mMenuPaint.setColor(mDeleteMenuDefBgColor);
            }
            canvas.drawRect(scrollX, 0, -menuItemWidth * (menuItemSize - 1), mHeight, mMenuPaint);
        } else {
            if (drawable == null && !mIsHios) {
                mMenuPaint.setColor(mNormalMenuDefBgColor);
            }
            canvas.drawRect(-(menuItemWidth + left), 0, -left, mHeight, mMenuPaint);
        }
    }

    /**
     * Centres the icon within the item's own width and draws a circle behind it when a circle
     * background exists or in hios mode. The last item's default circle uses the delete color.
     */
    private void drawLeftImg(Canvas canvas, int menuItemSize, int i, float left, SwipeMenuItem menuItem, Drawable drawable) {
        float iHeight = menuItem.getImage().getHeight();
        float iWidth = menuItem.getImage().getWidth();
        left = left + (menuItem.getWidth() - iWidth) / 2;
        float top = ((mHeight - iHeight) / 2);
        if (drawable != null || mIsHios) {
            if (drawable != null) {
                int color = ((ColorDrawable) drawable).getColor();
                mMenuPaint.setColor(color);
            } else if (i == menuItemSize - 1) {// 判断处理最后一个Item
                mMenuPaint.setColor(mCircleDeleteDefBgColor);
            } else {
                mMenuPaint.setColor(mCircleDefBgColor);
            }
            canvas.drawCircle(left + iWidth / 2, top + iHeight / 2, mSwipeMenu.getHiosCircleRadius(), mMenuPaint);
        }
        canvas.drawBitmap(menuItem.getImage(), left, (mHeight - iHeight) / 2, mMenuImagePaint);
    }

    /**
     * Hios icon for a right-side menu; the caller computes left. Circle and bitmap are scaled by
     * 0.5 * (mAnimateRatio + 1) and centred on the mFinalHeight row, so they keep position while
     * the row shrinks.
     */
    private void drawLeftImgHios(Canvas canvas, int menuItemSize, int i, float left, SwipeMenuItem menuItem, Drawable drawable, float menuItemWidth) {
        float iHeight = menuItem.getImage().getHeight();
        float iWidth = menuItem.getImage().getWidth();
        left = left + (menuItemWidth - iWidth) / 2;
        mMenuImagePaint.setColorFilter(null);
        float top = ((mFinalHeight - iHeight) / 2);
        if (drawable != null) {
            int color = ((ColorDrawable) drawable).getColor();
            mMenuPaint.setColor(color);
        } else if (i == menuItemSize - 1) {// 判断处理最后一个Item
            mMenuPaint.setColor(mCircleDeleteDefBgColor);
        } else {
            // The second-last item gets the middle color and the white color filter built in
            // setMenuCreator; every other item has the filter cleared above.
            if (i == menuItemSize - 2) {
                mMenuImagePaint.setColorFilter(mColorFilter);
                mMenuPaint.setColor(mCircleDefMiddleBgColor);
            } else {
                mMenuPaint.setColor(mCircleDefBgColor);
            }
        }
        mMenuPaint.setAlpha(mAnimateAlpha);
        mMenuDelPaint.setAlpha(mAnimateDelAlpha);
        canvas.drawCircle(left + iWidth / 2, top + iHeight / 2, (float) (mSwipeMenu.getHiosCircleRadius() * (0.5 * (mAnimateRatio + 1))), mMenuPaint);
        Bitmap bitmap = menuItem.getImage();
        int bitWidth = bitmap.getWidth();
        int bitHeight = bitmap.getHeight();
        mBitmapRectFSrc.set((int) left, (int) top, (int) (left + bitWidth), (int) (top + bitHeight));
        // For example, a 48 px bitmap at ratio 0.6 scales by 0.8 to 38.4 px, inset by 4.8 px on
        // each side so it stays centred.
        float rWidth = (float) (bitWidth * (0.5 * (mAnimateRatio + 1)));
        float rHeight = (float) (bitHeight * (0.5 * (mAnimateRatio + 1)));
        mBitmapRectFDest.set((int) (left + (bitWidth - rWidth) / 2)
                , (int) (top + (bitHeight - rHeight) / 2)
                , (int) (left + (bitWidth - rWidth) / 2 + rWidth)
                , (int) (top + (bitHeight - rHeight) / 2 + rHeight));
        canvas.drawBitmap(menuItem.getImage(), null, mBitmapRectFDest, mMenuImagePaint);
    }

    /**
     * Left-side counterpart of drawLeftImgHios: the caller supplies leftPos already in negative
     * scroll coordinates, and the circle radius is truncated to an int.
     */
    private void drawRightImgHios(Canvas canvas, int menuItemSize, int i, float left, SwipeMenuItem menuItem, Drawable drawable, float menuItemWidth) {
        float iHeight = menuItem.getImage().getHeight();
        float iWidth = menuItem.getImage().getWidth();
        left = left + (menuItemWidth - iWidth) / 2;
        mMenuImagePaint.setColorFilter(null);
        float top = ((mFinalHeight - iHeight) / 2);
        if (drawable != null) {
            int color = ((ColorDrawable) drawable).getColor();
            mMenuPaint.setColor(color);
        } else if (i == menuItemSize - 1) {// 判断处理最后一个Item
            mMenuPaint.setColor(mCircleDeleteDefBgColor);
        } else {
            if (i == menuItemSize - 2) {
                mMenuImagePaint.setColorFilter(mColorFilter);
                mMenuPaint.setColor(mCircleDefMiddleBgColor);
            } else {
                mMenuPaint.setColor(mCircleDefBgColor);
            }
        }
        mMenuPaint.setAlpha(mAnimateAlpha);
        mMenuDelPaint.setAlpha(mAnimateDelAlpha);
        canvas.drawCircle(left + iWidth / 2, top + iHeight / 2, (int) (mSwipeMenu.getHiosCircleRadius() * (0.5 * (mAnimateRatio + 1))), mMenuPaint);
        Bitmap bitmap = menuItem.getImage();
        int bitWidth = bitmap.getWidth();
        int bitHeight = bitmap.getHeight();
        mBitmapRectFSrc.set((int) left, (int) top, (int) (left + bitWidth), (int) (top + bitHeight));
        float rWidth = (float) (bitWidth * (0.5 * (mAnimateRatio + 1)));
        float rHeight = (float) (bitHeight * (0.5 * (mAnimateRatio + 1)));
        mBitmapRectFDest.set((int) (left + (bitWidth - rWidth) / 2)
                , (int) (top + (bitHeight - rHeight) / 2)
                , (int) (left + (bitWidth - rWidth) / 2 + rWidth)
                , (int) (top + (bitHeight - rHeight) / 2 + rHeight));
        canvas.drawBitmap(menuItem.getImage(), null, mBitmapRectFDest, mMenuImagePaint);
    }

    /**
     * Icon drawing during the delete slide for a right-side menu. Only the last item is re-centred
     * in the widening span and scaled, using mMenuDelPaint and mMenuImageDelPaint.
     */
    private void drawLeftImgAni(Canvas canvas, int menuItemSize, int i, float left, SwipeMenuItem menuItem, Drawable drawable) {
        float iHeight = menuItem.getImage().getHeight();
        float iWidth = menuItem.getImage().getWidth();
        float top;
        if (i == menuItemSize - 1) {// 判断处理最后一个Item
            // Centres the icon in the span from left to scrollX + width; for example, left 1280
            // with scrollX 900 and width 1080 spans 1280..1980, centred at 1630.
            left += (getScrollX() + getMeasuredWidth() - left) / 2 - iWidth / 2;
            top = (mHeight / 2f) - (iHeight / 2);
        } else {
            left = left + (menuItem.getWidth() / 2f - iWidth / 2);
            top = (mHeight / 2f) - (iHeight / 2);
        }
        if (drawable != null || mIsHios) {
            float radius = (mSwipeMenu.getHiosCircleRadius());
            if (drawable != null) {
                mMenuPaint.setColor(((ColorDrawable) drawable).getColor());
                mMenuDelPaint.setColor(((ColorDrawable) drawable).getColor());
            } else {
                mMenuDelPaint.setColor(mCircleDeleteDefBgColor);
                mMenuPaint.setColor(mCircleDefBgColor);
            }
            if (mIsHios) {
                mMenuPaint.setAlpha(mAnimateAlpha);
                mMenuDelPaint.setAlpha(mAnimateDelAlpha);
            }
            if (i == menuItemSize - 1) {
                canvas.drawCircle(left + iWidth / 2, top + iHeight / 2, mIsHios ? (float) (radius * (0.5 * (mAnimateRatio + 1))) : radius, mMenuDelPaint);
            } else {
                canvas.drawCircle(left + iWidth / 2, top + iHeight / 2, mSwipeMenu.getHiosCircleRadius(), mMenuPaint);
            }
        }
        // 删除图标按动画比例缩放绘制
        Bitmap bitmap = menuItem.getImage();
        int bitWidth = bitmap.getWidth();
        int bitHeight = bitmap.getHeight();
        if (i == menuItemSize - 1) {// 判断处理最后一个Item
            mBitmapRectFSrc.set((int) left, (int) top, (int) (left + bitWidth), (int) (top + bitHeight));
            float rWidth = (float) (bitWidth * (0.5 * (mAnimateRatio + 1)));
            float rHeight = (float) (bitHeight * (0.5 * (mAnimateRatio + 1)));
            mBitmapRectFDest.set((int) (left + (bitWidth - rWidth) / 2)
                    , (int) (top + (bitHeight - rHeight) / 2)
                    , (int) (left + (bitWidth - rWidth) / 2 + rWidth)
                    , (int) (top + (bitHeight - rHeight) / 2 + rHeight));
            canvas.drawBitmap(menuItem.getImage(), null, mBitmapRectFDest, mMenuImageDelPaint);
        } else {
            canvas.drawBitmap(menuItem.getImage(), left, top, mMenuImagePaint);
        }
    }

    /**
     * Icon drawing during the delete slide for a left-side menu; the last item is centred between
     * scrollX and the start of the other items, -width * (count - 1).
     */
    private void drawRightImgAni(Canvas canvas, int menuItemSize, int i, float left, SwipeMenuItem menuItem, Drawable drawable, float menuItemWidth) {
        float iHeight = menuItem.getImage().getHeight();
        float iWidth = menuItem.getImage().getWidth();
        if (i == menuItemSize - 1) {// 判断处理最后一个Item
            left = getScrollX() + (-menuItemWidth * (menuItemSize - 1) - getScrollX() - iWidth) / 2;
        } else {
            // Non-last items are centred within slot -(left + width)..-left, the same slots
            // drawRightBg uses.
            left = -(left + menuItem.getWidth()) + (menuItem.getWidth() - iWidth) / 2;
        }
        float top = (mHeight - iHeight) / 2;

        if (drawable != null || mIsHios) {
            float radius = (mSwipeMenu.getHiosCircleRadius());
            if (drawable != null) {
                mMenuPaint.setColor(((ColorDrawable) drawable).getColor());
                mMenuDelPaint.setColor(((ColorDrawable) drawable).getColor());
            } else {
                mMenuDelPaint.setColor(mCircleDeleteDefBgColor);
                mMenuPaint.setColor(mCircleDefBgColor);
            }
            if (mIsHios) {
                mMenuPaint.setAlpha(mAnimateAlpha);
                mMenuDelPaint.setAlpha(mAnimateDelAlpha);
            }
            if (i == menuItemSize - 1) {
                canvas.drawCircle(left + iWidth / 2, top + iHeight / 2, mIsHios ? (float) (radius * (0.5 * (mAnimateRatio + 1))) : radius, mMenuDelPaint);
            } else {
                canvas.drawCircle(left + iWidth / 2, top + iHeight / 2, mSwipeMenu.getHiosCircleRadius(), mMenuPaint);
            }
        }
        Bitmap bitmap = menuItem.getImage();
        int bitWidth = bitmap.getWidth();
        int bitHeight = bitmap.getHeight();
        if (i == menuItemSize - 1) {// 判断处理最后一个Item
            mBitmapRectFSrc.set((int) left, (int) top, (int) left + bitWidth, (int) top + bitHeight);
            float rWidth = (float) (bitWidth * (0.5 * (mAnimateRatio + 1)));
            float rHeight = (float) (bitHeight * (0.5 * (mAnimateRatio + 1)));
            mBitmapRectFDest.set((int) (left + (bitWidth - rWidth) / 2)
                    , (int) (top + (bitHeight - rHeight) / 2)
                    , (int) (left + (bitWidth - rWidth) / 2 + rWidth)
                    , (int) (top + (bitHeight - rHeight) / 2 + rHeight));
            canvas.drawBitmap(menuItem.getImage(), null, mBitmapRectFDest, mMenuImageDelPaint);
        } else {
            canvas.drawBitmap(menuItem.getImage(), left, top, mMenuImagePaint);
        }
    }

    /**
     * Vertical centring: (bottom - top) / 2 - bottom moves the baseline so the glyph box is
     * centred on mHeight / 2. For example, top -30 and bottom 8 put the baseline 11 px below the
     * middle.
     */
    private void drawLeftText(Canvas canvas, float left, SwipeMenuItem menuItem) {
        mMenuPaint.setTextSize(menuItem.getTextSize());
        mMenuPaint.setColor(menuItem.getTitleColor());
        Paint.FontMetrics fontMetrics = mMenuPaint.getFontMetrics();
        float textWidth = mMenuPaint.measureText(menuItem.getText());
        float baseLineY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        int baseLineYInt = (int) (mHeight / 2 + baseLineY);
        canvas.drawText(menuItem.getText(),
                left + (menuItem.getWidth() - textWidth) / 2, baseLineYInt, mMenuPaint);
    }

    /**
     * Same centring as drawLeftText, with x mirrored into the negative slot -(left +
     * width)..-left.
     */
    private void drawRightText(Canvas canvas, float left, SwipeMenuItem menuItem) {
        mMenuPaint.setTextSize(menuItem.getTextSize());
        mMenuPaint.setColor(menuItem.getTitleColor());
        Paint.FontMetrics fontMetrics = mMenuPaint.getFontMetrics();
        float textWidth = mMenuPaint.measureText(menuItem.getText());

        float baseLineY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float baseLineYInt = mHeight / 2f + baseLineY;

        float leftTemp = -(left + menuItem.getWidth()) + (menuItem.getWidth() - textWidth) / 2;
        canvas.drawText(menuItem.getText(),leftTemp, baseLineYInt, mMenuPaint);
    }

    /**
     * During the delete slide the last item's text is centred in the widening span between scrollX
     * and -width * (count - 1); other items use their fixed slots.
     */
    private void drawRightTextAni(Canvas canvas, int scrollX, int menuItemSize, float menuItemWidth, int i, float left, SwipeMenuItem menuItem) {
        mMenuPaint.setTextSize(menuItem.getTextSize());
        mMenuPaint.setColor(menuItem.getTitleColor());
        Paint.FontMetrics fontMetrics = mMenuPaint.getFontMetrics();
        float textWidth = mMenuPaint.measureText(menuItem.getText());
        float baseLineY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float baseLineYInt = mHeight / 2f + baseLineY;

        if (i == menuItemSize - 1) {// 判断处理最后一个Item
            float leftTemp = scrollX;
            leftTemp += (-menuItemWidth * (menuItemSize - 1) - leftTemp - textWidth) / 2;
            canvas.drawText(menuItem.getText(), leftTemp, baseLineYInt, mMenuPaint);
        } else {
            float leftTemp = -(left + menuItem.getWidth()) + (menuItem.getWidth() - textWidth) / 2;
            canvas.drawText(menuItem.getText(), leftTemp, baseLineYInt, mMenuPaint);
        }
    }

    /**
     * Repaints the slot with the color drawLeftBgAni left in mMenuPaint before switching the paint
     * to text settings. The last item's text is centred in the span from left to scrollX + width.
     */
    private void drawLeftTextAni(Canvas canvas, int scrollX, int menuItemSize, float menuItemWidth, int i, float left, SwipeMenuItem menuItem) {
        if (i == menuItemSize - 1) {// 判断处理最后一个Item
            canvas.drawRect(left, 0, scrollX + getMeasuredWidth(), mHeight, mMenuPaint);
        } else {
            canvas.drawRect(left, 0, left + menuItemWidth, mHeight, mMenuPaint);
        }
        mMenuPaint.setTextSize(menuItem.getTextSize());
        mMenuPaint.setColor(menuItem.getTitleColor());
        Paint.FontMetrics fontMetrics = mMenuPaint.getFontMetrics();
        float textWidth = mMenuPaint.measureText(menuItem.getText());
        float baseLineY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float baseLineYInt = mHeight / 2f + baseLineY;

        if (i == menuItemSize - 1) {// 判断处理最后一个Item
            canvas.drawText(menuItem.getText(), left + (scrollX - menuItemWidth * (menuItemSize - 1) - textWidth) / 2, baseLineYInt, mMenuPaint);
        } else {
            canvas.drawText(menuItem.getText(), left + (menuItem.getWidth() / 2 - textWidth / 2), baseLineYInt, mMenuPaint);
        }
    }

    /**
     * Left-side counterpart of drawLeftImg: the icon is centred in slot -(left + width)..-left,
     * with the optional circle behind it.
     */
    private void drawRightImg(Canvas canvas, int menuItemSize, int i, float left, SwipeMenuItem menuItem, Drawable drawable) {
        float iHeight = menuItem.getImage().getHeight();
        float iWidth = menuItem.getImage().getWidth();
        left = -(left + menuItem.getWidth()) + (menuItem.getWidth() - iWidth) / 2;
        float top = ((mHeight - iHeight) / 2);
        if (drawable != null || mIsHios) {
            int x;
            if (drawable != null) {
                x = ((ColorDrawable) drawable).getColor();
                mMenuPaint.setColor(x);
            } else if (i == menuItemSize - 1) {// 判断处理最后一个Item
                x = mCircleDeleteDefBgColor;
                mMenuPaint.setColor(x);
            } else {
                x = mCircleDefBgColor;
                mMenuPaint.setColor(x);
            }
            canvas.drawCircle(left + iWidth / 2, top + iHeight / 2, mSwipeMenu.getHiosCircleRadius(), mMenuPaint);
        }
        canvas.drawBitmap(menuItem.getImage(), left, top, mMenuImagePaint);
    }

    /**
     * Callers must check the result against the menu size; dispatchTouchEvent accepts only 0 <=
     * index < size.
     */
    public int getClickMenuItemIndex(MotionEvent ev) {
        return mSwipeCurrentHorizontal.getClickMenuItemIndex(getMeasuredWidth(), getMeasuredHeight(), ev, mIsHios);
    }

    /**
     * Draws in scrolled coordinates: the content occupies 0..width, so a right-side menu is drawn
     * from width onward and a left-side menu at negative x.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSwipeMenu != null && mSwipeMenu.getMenuItems().size() > 0) {

            canvas.save();
            final int scrollX = getScrollX();
            // Draws only when scrolled toward the menu side; the flash-call side draws nothing
            // here.
            if (isRtlSwipe ? scrollX > 0 : scrollX < 0) {
                if (!mIsExecuteAnimation) {

                    int menuItemSize = mSwipeMenu.getMenuItems().size();
                    // Slot width is the revealed width shared evenly, so items stretch as the row
                    // opens; for example, scrollX 150 with 3 items gives 50 px slots.
                    float menuItemWidth = Math.abs((scrollX / (float) menuItemSize));// 需要采用绝对值，rtl方向小于0
                    for (int i = 0; i < menuItemSize; i++) {
                        float left = i * menuItemWidth + (isRtlSwipe ? getMeasuredWidth() : 0);
                        SwipeMenuItem menuItem = mSwipeMenu.getMenuItems().get(i);
                        Drawable mBackground = menuItem.getBackground();
                        Drawable mCircleBackground = menuItem.getCircleBackground();
                        // Only the text and icon types are drawn; an item of any other type leaves
                        // its slot empty.
                        switch (menuItem.getType()) {
                            case SwipeMenuItem.MENUITEMTYPE_TEXT:
                                if (isRtlSwipe) {
                                    // 处理左滑，绘制背景色
                                    drawLeftBg(canvas, scrollX, menuItemSize, menuItemWidth, i, left, mBackground, false);
                                    // 绘制文字
                                    drawLeftText(canvas, left, menuItem);
                                } else {
                                    // 绘制背景色
                                    drawRightBg(canvas, scrollX, menuItemSize, menuItemWidth, i, left, mBackground, false);
                                    // 绘制文字
                                    drawRightText(canvas, left, menuItem);
                                }
                                break;
                            case SwipeMenuItem.MENUITEMTYPE_ICON:
                                if (mIsHios) {// 进行hios特殊处理
                                    if (isRtlSwipe) {
                                        float leftPos;
                                        // Before full width, each hios icon keeps a fixed distance
                                        // from the moving edge. Past it, the extra distance times
                                        // getHiosSpaceRatio is split into equal outer margins and
                                        // the rest widens the slots.
                                        if (scrollX < mSwipeMenu.getMenuTotalWidth()) {
                                            leftPos = getMeasuredWidth() + scrollX - mSwipeMenu.getEdgeDistanceHios(i);
                                            menuItemWidth = menuItem.getWidth();
                                        } else {
                                            // For example, scrollX 360, total 300, padding 20,
                                            // ratio 0.5 and 3 items give extra 60, slot (360 - 40
                                            // - 30) / 3 = 96.7 and the first left at width + 20 +
                                            // 15.
                                            menuItemWidth = (Math.abs(scrollX) - mSwipeMenu.getMenuPadding() * 2 - (Math.abs(scrollX) - mSwipeMenu.getMenuTotalWidth()) * mSwipeMenu.getHiosSpaceRatio()) / menuItemSize;
                                            leftPos = getMeasuredWidth() + i * menuItemWidth + mSwipeMenu.getMenuPadding() + (Math.abs(scrollX) - mSwipeMenu.getMenuTotalWidth()) * mSwipeMenu.getHiosSpaceRatio() / 2f;
                                        }
                                        drawLeftImgHios(canvas, menuItemSize, i, leftPos, menuItem, mCircleBackground, menuItemWidth);
                                    } else {
                                        float leftPos;
                                        if (-scrollX < mSwipeMenu.getMenuTotalWidth()) {
                                            menuItemWidth = (menuItem.getWidth());
                                            leftPos = mSwipeMenu.getEdgeDistanceHios(i) - menuItem.getWidth() + getScrollX();
                                        } else {
                                            menuItemWidth = (Math.abs(scrollX) - mSwipeMenu.getMenuPadding() * 2 - (Math.abs(scrollX) - mSwipeMenu.getMenuTotalWidth()) * mSwipeMenu.getHiosSpaceRatio()) / menuItemSize;
                                            // Counts slots from the far left, so item 0 gets the
                                            // rightmost slot beside the content, matching the
                                            // non-hios ordering.
                                            leftPos = getScrollX() + menuItemWidth * (menuItemSize - i) - menuItemWidth + mSwipeMenu.getMenuPadding()
                                                    + (Math.abs(getScrollX()) - mSwipeMenu.getMenuTotalWidth()) * mSwipeMenu.getHiosSpaceRatio() / 2f;
                                        }
                                        drawRightImgHios(canvas, menuItemSize, i, leftPos, menuItem, mCircleBackground, menuItemWidth);
                                    }
                                } else {
                                    if (isRtlSwipe) {
                                        // 处理左滑，绘制背景色
                                        drawLeftBg(canvas, scrollX, menuItemSize, menuItemWidth, i, left, mBackground, true);
                                        // 绘制图标
                                        drawLeftImg(canvas, menuItemSize, i, left, menuItem, mCircleBackground);
                                    } else {
                                        // 绘制背景色
                                        drawRightBg(canvas, scrollX, menuItemSize, menuItemWidth, i, left, mBackground, true);
                                        // 绘制图标
                                        drawRightImg(canvas, menuItemSize, i, left, menuItem, mCircleBackground);
                                    }
                                }
                                break;
                        }

                    }
                }
            }

            // During the delete animation the items are laid over the fixed menu total width
            // instead of the revealed width, whatever the scroll side.
            if (mIsExecuteAnimation) { // AniExecute
                int menuItemSize = mSwipeMenu.getMenuItems().size();
                float menuItemWidth = ((float) mSwipeMenu.getMenuTotalWidth() / mSwipeMenu.getMenuItems().size());
                for (int i = 0; i < menuItemSize; i++) {
                    float left = i * menuItemWidth + (isRtlSwipe ? getMeasuredWidth() : 0);
                    SwipeMenuItem menuItem = mSwipeMenu.getMenuItems().get(i);
                    // 没有文字的菜单项按图标绘制
                    boolean hasIcon = TextUtils.isEmpty(menuItem.getText());

                    Drawable mBackground = menuItem.getBackground();
                    Drawable circleBackground = menuItem.getCircleBackground();
                    if (isRtlSwipe) {
                        // 处理左滑，绘制背景色
                        if (!mIsHios || !hasIcon) {
                            drawLeftBgAni(canvas, scrollX, menuItemSize, menuItemWidth, i, left, mBackground, hasIcon);
                        }
                        // Hios icon items are placed from the moving content edge, as in the
                        // partly open state, and drawn with the animated alpha and scale.
                        if (mIsHios && hasIcon) {
                            float leftPos = getMeasuredWidth() + scrollX - mSwipeMenu.getEdgeDistanceHios(i);
                            menuItemWidth = (menuItem.getWidth());
                            drawLeftImgHios(canvas, menuItemSize, i, leftPos, menuItem, circleBackground, menuItemWidth);
                        } else {
                            if (hasIcon) {
                                // 绘制图标
                                drawLeftImgAni(canvas, menuItemSize, i, left, menuItem, circleBackground);
                            } else {
                                // 绘制文字
                                drawLeftTextAni(canvas, scrollX, menuItemSize, menuItemWidth, i, left, menuItem);
                            }
                        }
                    } else {
                        // 绘制背景色
                        if (!mIsHios || !hasIcon) {
                            drawRightBgAni(canvas, scrollX, menuItemSize, menuItemWidth, i, left, mBackground, hasIcon);
                        }
                        if (mIsHios && hasIcon) {
                            float leftPos = mSwipeMenu.getEdgeDistanceHios(i) - menuItem.getWidth() + getScrollX();
                            menuItemWidth = (menuItem.getWidth());
                            drawRightImgHios(canvas, menuItemSize, i, leftPos, menuItem, circleBackground, menuItemWidth);
                        } else {
                            if (hasIcon) {
                                // 绘制图标
                                drawRightImgAni(canvas, menuItemSize, i, left, menuItem, circleBackground, menuItemWidth);
                            } else {
                                // 绘制文字
                                drawRightTextAni(canvas, scrollX, menuItemSize, menuItemWidth, i, left, menuItem);
                            }
                        }
                    }
                }
            }
            canvas.restore();
        }
    }

    /**
     * Rebuilds the menu in place: the list is cleared and the creator refills it. The total width
     * and mLimit follow, but the scroll bounds wait for the next layout. With no items, mLimit
     * keeps its previous value.
     */
    public void setMenuCreator(SwipeMenuCreator creator) {
        mSwipeMenuCreator = creator;

        List<SwipeMenuItem> menuItems = mSwipeMenu.getMenuItems();

        menuItems.clear();
        mSwipeMenuCreator.onCreateMenu(mSwipeMenu, mSwipeMenu);
        mMenuContentWidth = mSwipeMenu.getMenuTotalWidth();
        if (menuItems.size() > 0) {
            mLimit = menuItems.get(0).getWidth() / 2;
        }

        // With two or more hios items, the second item's icon alpha sets the filter's alpha
        // factor; for example, alpha 128 gives 255 / 128, about 1.99. Alpha 0 leaves the init
        // factor in place.
        if (mIsHios && menuItems.size() >= MIN_ITEM_SIZE_REQUIRE_FILTER) {
            SwipeMenuItem item = menuItems.get(1);
            if (item.getIconAlpha() > 0) {
                mColorMatrixArray[COLOR_FILTER_INDEX] = COLOR_MAX_VALUE / item.getIconAlpha();
            }
            mColorFilter = new ColorMatrixColorFilter(mColorMatrixArray);
        }
    }

    /**
     * Registers this as the open row and lets the Horizontal plan a fling with overscroll of 15 %
     * of the width (162 px at 1080). A fling that would stop short of fully open is swapped for a
     * timed open.
     */
    private void smoothOpenMenuFling(int velocityX) {
        mViewCache = this;
        if (mContentView != null) {
            mContentView.setLongClickable(false);
        }
        if (mSwipeCurrentHorizontal != null) {
            mSwipeCurrentHorizontal.autoOpenMenuFling(mScroller, getScrollX(), -velocityX, mMinScroll, mMaxScroll, Math.round((0.5f * getWidth()) * 0.3f));
            if (isRtlSwipe ? mScroller.getFinalPos() < mMaxScroll : mScroller.getFinalPos() > mMinScroll) {
                softAbortScrollerAnimation();
                smoothOpenMenu();
            }
            invalidate();
            enableAccessibilityDelegate();
        }
    }

    /**
     * Mirror of smoothOpenMenuFling: a fling that would stop short of closed is replaced by a
     * timed close; the row is then unregistered and its accessibility items removed.
     */
    public void smoothCloseMenuFling(int velocityX) {
        if (mContentView != null) {
            mContentView.setLongClickable(true);
        }
        if (mSwipeCurrentHorizontal != null) {
            mSwipeCurrentHorizontal.autoCloseMenuFling(mScroller, getScrollX(), -velocityX, mMinScroll, mMaxScroll, Math.round((0.5f * getWidth()) * 0.3f));
            if (isRtlSwipe ? mScroller.getFinalPos() > mMinScroll : mScroller.getFinalPos() < mMaxScroll) {
                smoothCloseMenu();
            }
            invalidate();
        }
        mViewCache = null;
        unableAccessibility();
    }

    @Override
    public void smoothCloseLeftMenu() {
        if (mSwipeLeftHorizontal != null) {
            mSwipeCurrentHorizontal = mSwipeLeftHorizontal;
            smoothCloseMenu();
        }
    }

    @Override
    public void smoothCloseRightMenu() {
        if (mSwipeRightHorizontal != null) {
            mSwipeCurrentHorizontal = mSwipeRightHorizontal;
            smoothCloseMenu();
        }
    }

    /**
     * Flash-call restore: animates the row back and reports play status false.
     */
    @Override
    public void smoothRestoreItem(int duration) {
        if (mContentView != null) {
            mContentView.setLongClickable(true);
        }
        if (mSwipeCurrentHorizontal != null) {
            if (mScroller == null) {
                mScroller = new OverScroller(getContext());
            }
            mSwipeCurrentHorizontal.autoRestoreItem(mScroller, getScrollX(), duration);
            invalidate();
        }
        if (mIFlashCallPlay != null) {
            mIFlashCallPlay.onPlayStatus(false);
        }
        mViewCache = null;
    }

    /**
     * Flash-call completion: the Horizontal animates the row out using the release velocity, and
     * the callback is told to play.
     */
    @Override
    public void smoothRemoveItem(int duration, int velocityX) {
        if (mContentView != null) {
            mContentView.setLongClickable(false);
        }
        if (mSwipeCurrentHorizontal != null) {
            if (mScroller == null) {
                mScroller = new OverScroller(getContext());
            }
            mSwipeCurrentHorizontal.autoRemoveItem(mScroller, velocityX, getScrollX(), duration);
            invalidate();
        }
        if (mIFlashCallPlay != null) {
            mIFlashCallPlay.onPlayStatus(true);
        }
        mViewCache = null;
    }

    /**
     * Both conditions are required: more than the dimension limit revealed, and velocity toward
     * the flash side. The threshold 500 / 50 is integer division, 10 px/s, positive for isRtlSwipe
     * and negative otherwise.
     */
    private void removeOrRestoreItem(int duration, int velocityX) {
        boolean velocityFlag ;
        if (isRtlSwipe) {
            velocityFlag = velocityX >= FLING_THRESHOLD_VELOCITY / 50;
        } else {
            velocityFlag = velocityX <= -FLING_THRESHOLD_VELOCITY / 50;
        }
        boolean distanceFlag = Math.abs(getScrollX()) > getResources().getDimensionPixelSize(R.dimen.os_flash_call_distance_limit);
        if (distanceFlag && velocityFlag) { // 通话
            smoothRemoveItem(duration, velocityX);
        } else { // 恢复
            smoothRestoreItem(duration);
        }
    }

    /**
     * For example, a 100 px first item gives mLimit 50, so |scrollX| 60 opens and 40 closes.
     */
    private void dependOnLimitShowOrHideMenu(int duration) {
        if (Math.abs(getScrollX()) > mLimit) {
            smoothOpenMenu(duration);
        } else {
            smoothCloseMenu(duration);
        }
    }

    /**
     * True when either created Horizontal reports the row as not completely closed, so a partly
     * open row counts.
     */
    @Override
    public boolean isCompleteOpen() {
        return isLeftCompleteOpen() || isRightCompleteOpen();
    }

    @Override
    public boolean isLeftCompleteOpen() {
        if (mSwipeLeftHorizontal != null) {
            return !mSwipeLeftHorizontal.isCompleteClose(getScrollX());
        }
        return false;
    }

    @Override
    public boolean isRightCompleteOpen() {
        if (mSwipeRightHorizontal != null) {
            return !mSwipeRightHorizontal.isCompleteClose(getScrollX());
        }
        return false;
    }

    @Override
    public void smoothOpenLeftMenu(int duration) {
        if (mSwipeLeftHorizontal != null) {
            mSwipeCurrentHorizontal = mSwipeLeftHorizontal;
            smoothOpenMenu(duration);
        }
    }

    @Override
    public void smoothOpenRightMenu(int duration) {
        if (mSwipeRightHorizontal != null) {
            mSwipeCurrentHorizontal = mSwipeRightHorizontal;
            smoothOpenMenu(duration);
        }
    }

    /**
     * Registers this as the open row so another row's touch can close it, blocks long-click on the
     * content while open, and attaches the accessibility items.
     */
    private void smoothOpenMenu(int duration) {
        mViewCache = this;
        if (mContentView != null) {
            mContentView.setLongClickable(false);
        }
        if (mSwipeCurrentHorizontal != null) {
            mSwipeCurrentHorizontal.autoOpenMenu(mScroller, getScrollX(), duration);
            invalidate();
        }
        enableAccessibilityDelegate();
    }

    @Override
    public void smoothCloseMenu() {
        smoothCloseMenu(mScrollerDuration);
    }

    @Override
    public void smoothOpenMenu() {
        smoothOpenMenu(mScrollerDuration);
    }

    @Override
    public void smoothOpenLeftMenu() {
        smoothOpenLeftMenu(mScrollerDuration);
    }

    @Override
    public void smoothOpenRightMenu() {
        smoothOpenRightMenu(mScrollerDuration);
    }

    /**
     * Re-enables long-click on the content, unregisters the open row and detaches the menu
     * accessibility items.
     */
    @Override
    public void smoothCloseMenu(int duration) {
        if (mContentView != null) {
            mContentView.setLongClickable(true);
        }
        if (mSwipeCurrentHorizontal != null) {
            mSwipeCurrentHorizontal.autoCloseMenu(mScroller, getScrollX(), duration);
            invalidate();
        }
        mViewCache = null;
        unableAccessibility();
    }

    @Override
    public boolean isLeftMenuOpen() {
        if (mSwipeLeftHorizontal != null) {
            return mSwipeLeftHorizontal.isMenuOpen(getScrollX());
        }
        return false;

    }

    @Override
    public boolean isLeftMenuOpenNotEqual() {
        if (mSwipeLeftHorizontal != null) {
            return mSwipeLeftHorizontal.isMenuOpenNotEqual(getScrollX());
        }
        return false;
    }

    /**
     * Checks only the Horizontal for the current direction, whereas isMenuOpenNotEqual combines
     * both.
     */
    @Override
    public boolean isMenuOpen() {
        if (isRtlSwipe) {
            return isLeftMenuOpen();
        } else {
            return isRightMenuOpen();
        }
    }

    @Override
    public boolean isMenuOpenNotEqual() {
        return isLeftMenuOpenNotEqual() || isRightMenuOpenNotEqual();
    }

    @Override
    public boolean isRightMenuOpenNotEqual() {
        if (mSwipeRightHorizontal != null) {
            return mSwipeRightHorizontal.isMenuOpenNotEqual(getScrollX());
        }
        return false;
    }

    @Override
    public boolean isRightMenuOpen() {
        if (mSwipeRightHorizontal != null) {
            return mSwipeRightHorizontal.isMenuOpen(getScrollX());
        }
        return false;
    }

    public static OSSwipeMenuLayout getViewCache() {
        return mViewCache;
    }

    /**
     * Cancelling an AnimatorSet also fires onAnimationEnd, so the end listener still clears the
     * animation flags and hides the row.
     */
    public void resetAnimation() {
        if (mAnimatorSet != null && mAnimatorSet.isRunning()) {
            mAnimatorSet.cancel();
        }
    }

    /**
     * Static reference to the row whose menu is open or opening; cleared on close, on delete start
     * and by release.
     */
    private static OSSwipeMenuLayout mViewCache;

    /**
     * Undoes a finished delete on a rebound holder: visible, recyclable, scrolled to 0, swipe
     * enabled, and full alpha and scale for the next draw.
     */
    public void reuseItem(final RecyclerView.ViewHolder holder) {
        if (holder == null) {
            return;
        }
        setVisibility(View.VISIBLE);
        holder.setIsRecyclable(true);
        holder.itemView.scrollTo(0, 0);
        isSwipeEnable = true;
        mMenuImageDelPaint.setAlpha(PAINT_MIN_ALPHA);
        mMenuImagePaint.setAlpha(PAINT_MIN_ALPHA);
        mAnimateDelAlpha = PAINT_MIN_ALPHA;
        mAnimateAlpha = PAINT_MIN_ALPHA;
        mAnimateRatio = 1.0f;
    }

    /**
     * Scales and fades the animation view with the swipe distance. scale = (0.7 * screen - dis +
     * |range|) / screen, clamped to 0.7..1; for example, screen 1080 and dis 200 give 0.7 at range
     * 200 and 1.0 at range 524.
     */
    public void setHandHoldAnim(final LottieAnimationView lottieAnimationView, float range) {
        if (lottieAnimationView == null) {
            return;
        }
        float dis = getResources().getDimensionPixelSize(R.dimen.os_flash_call_distance_limit);
        float textPadding = mContext.getResources().getDimensionPixelSize(R.dimen.os_flash_call_lottie_text_padding_start); // 文本相对中心点的偏移

        float start = 0.7f;
        float offset = screenWidth * start - dis;
        float scale = (offset + Math.abs(range)) / screenWidth;
        scale = (scale > 1.f) ? 1.f : ((scale < start) ? start : scale);

        // Alpha reaches 1 once the swipe covers the distance limit; range 100 with dis 200 gives
        // 0.5.
        float alphaAni = Math.abs(range) / dis;
        alphaAni = (alphaAni < 0) ? 0 : (alphaAni > 1) ? 1 : alphaAni;
        Matrix matrix = new Matrix();
        // Scaling pivots just outside the leading edge, offset by twice the text padding, so the
        // animation grows from the side the row is pulled from.
        PointF pointF = OsSkinUtils.isRtl() ? new PointF(screenWidth + textPadding * 2, lottieAnimationView.getHeight() / 2) : new PointF(-textPadding * 2, lottieAnimationView.getHeight() / 2);
        matrix.postScale(scale, scale, pointF.x, pointF.y);

        lottieAnimationView.setAnimationMatrix(matrix);
        lottieAnimationView.setAlpha(alphaAni);

        // Clips to the swiped width widened by the scale shrink; in RTL the visible strip runs
        // from the computed left up to the screen width.
        float leftP = OsSkinUtils.isRtl() ? screenWidth - Math.abs(range) - (offset + dis) * (1 - scale) : 0;
        float rightP = OsSkinUtils.isRtl() ? screenWidth : Math.abs(range) + (offset + dis) * (1 - scale);

        lottieAnimationView.setClipBounds(new Rect((int) leftP, 0, (int) rightP, getHeight()));
    }

    /**
     * Snap duration. Flash-call rows use twice the screen width as the span, other rows the menu
     * width. A positive velocity gives 4 * 1000 * distance / velocity ms; otherwise the duration
     * grows from 100 ms with the distance.
     */
    private int getSwipeDuration(MotionEvent ev, int velocity) {
        int sx = getScrollX();
        int dx = (int) (ev.getX() - sx);

        int currentWidth = isFlashCallType ? screenWidth * 2 : mSwipeCurrentHorizontal.getMenuWidth();
        final int width = currentWidth / 2;
        final float distanceRatio = Math.min(1f, 1.0f * Math.abs(dx) / currentWidth);
        // Span is half the width, adjusted by up to about ±23 % according to how far along dx is.
        final float distance = width + width * distanceInfluenceForSnapDuration(distanceRatio);
        int duration;
        if (velocity > 0) {
            // For example, menu 300 and dx 150 give ratio 0.5 and distance 150; velocity 2000 then
            // gives 4 * 75 = 300 ms.
            duration = 4 * Math.round(1000 * Math.abs(distance / velocity));
        } else {
            final float pageDelta = (float) Math.abs(dx) / currentWidth;
            // Negative or zero velocity: dx 150 with a 300 px menu gives 150 ms; the limit below
            // still applies.
            duration = (int) ((pageDelta + 1) * 100);
        }
        duration = Math.min(duration, isFlashCallType ? DEFAULT_ITEM_SCROLLER_DURATION : DEFAULT_SCROLLER_DURATION);
        return duration;
    }

    /**
     * Distance influence for snap duration.
     */
    public float distanceInfluenceForSnapDuration(float f) {
        f -= 0.5f; // center the values about 0.
        // Maps input 0..1 to angles of ±0.075π, so the sine result stays within about ±0.233.
        f *= 0.3f * Math.PI / 2.0f;
        return (float) Math.sin(f);
    }

    /**
     * Also switched off by the delete animation and back on by reuseItem.
     */
    public void setSwipeEnable(boolean swipeEnable) {
        isSwipeEnable = swipeEnable;
    }

    public boolean isSwipeEnable() {

        return isSwipeEnable;
    }

    public boolean isRtlSwipe() {
        return isRtlSwipe;
    }

    /**
     * Set on menu item click listener.
     */
    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }

    public OnMenuItemClickListener getOnMenuItemClickListener() {
        return mOnMenuItemClickListener;
    }

    // 越界阻尼回弹效果
    public void dampedOverScroll(int delta) {
        // Adds the damped share of this frame's delta to the running overscroll and places the row
        // at the clamped position plus that total. During finger drags deltaX is 0, so the shift
        // is 0.
        float shift = OverScroll.dampedScroll(delta, deltaX, getMeasuredWidth()) * deltaX;
        overScrollAmount = (int) (overScrollAmount + shift);
        int newAmount = Utilities.boundToRange(getScrollX(), mMinScroll, mMaxScroll) + overScrollAmount;
        super.scrollTo(newAmount, 0);
    }

    // 删除item动画
    public void doDeleteAnimation(final RecyclerView.ViewHolder holder, final DeleteAnimationListener deleteAnimationListener) {
        // Plain listener variant; it receives only the adapter position at the end.
        doDeleteAnimationCore(holder, deleteAnimationListener, null);
    }

    public void doDeleteAnimation(final RecyclerView.ViewHolder holder, final DeleteAnimationListenerCompat deleteAnimationListenerCompat) {
        // Compat variant; it also receives height-collapse progress each frame.
        doDeleteAnimationCore(holder, null, deleteAnimationListenerCompat);
    }

    /**
     * Slides the open row out and collapses its height together, then hides it. The holder is
     * marked non-recyclable before the checks, and the method returns if no menu is open.
     */
    public void doDeleteAnimationCore(final RecyclerView.ViewHolder holder, final DeleteAnimationListener deleteAnimationListener, final DeleteAnimationListenerCompat deleteAnimationListenerCompat) {
        if (holder != null) {
            holder.setIsRecyclable(false);
        }
        if (mSwipeCurrentHorizontal == null) {
            return;
        }
        if (!mSwipeCurrentHorizontal.isMenuOpen(getScrollX())) {
            return;
        }
        if (mAnimatorSet != null && mAnimatorSet.isRunning()) { // 动画进行中
            mAnimatorSet.cancel();
        }
        // Slide distance is the width minus the average item width, signed by direction; for
        // example, 1080 - 300 / 3 = 980, with integer division.
        int temp = isRtlSwipe ? getMeasuredWidth() - mSwipeMenu.getMenuTotalWidth() / mSwipeMenu.getMenuItems().size()
                : -(getMeasuredWidth() - mSwipeMenu.getMenuTotalWidth() / mSwipeMenu.getMenuItems().size());

        ValueAnimator testAnimator = ValueAnimator.ofInt(0, temp);
        testAnimator.setInterpolator(new OSEaseInQuadOutCurve2Interpolator());
        testAnimator.addUpdateListener(new DelAnimatorUpdateListener(this, temp));
        testAnimator.setDuration(DELETE_ANIMATION_DURATION);

        // Height goes from the current height to 0 over the same duration as the slide.
        ValueAnimator heightAnimator = ValueAnimator.ofFloat(getHeight(), 0);
        heightAnimator.addUpdateListener(new DelHeightAnimatorUpdateListener(this, deleteAnimationListenerCompat));
        heightAnimator.setInterpolator(new OSEaseInQuadOutCurve2Interpolator());
        heightAnimator.setDuration(DELETE_ANIMATION_DURATION);
        mAnimatorSet = new AnimatorSet();
        // Runs on completion and on cancel: reports the adapter position, clears the static and
        // per-row animation flags and hides the row.
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (deleteAnimationListener != null && mSwipeMenu != null) {
                    deleteAnimationListener.onAnimationEnd(mSwipeMenu.getAdapterPosition());
                }
                if (deleteAnimationListenerCompat != null && mSwipeMenu != null) {
                    deleteAnimationListenerCompat.onAnimationEnd(mSwipeMenu.getAdapterPosition());
                }
                EXECUTEANIMATION = false;
                mIsExecuteAnimation = false;
                setVisibility(GONE);
            }
        });
        mAnimatorSet.playTogether(testAnimator, heightAnimator);
        // Hios rows also fade and shrink the icons over 100 ms, started with the same set.
        if (mIsHios) {
            ValueAnimator alphaScaleAnimator = ValueAnimator.ofFloat(0, 1);
            alphaScaleAnimator.addUpdateListener(new DelScaleHeightAnimatorUpdateListener(this));
            alphaScaleAnimator.setDuration(DELETE_ANIMATION_ALPHA_SCALE_DURATION);
            mAnimatorSet.playTogether(alphaScaleAnimator);
        }
        mAnimatorSet.start();
        // Blocks touch on every row, disables swiping here and unregisters the row so later
        // touches do not try to close it.
        EXECUTEANIMATION = true;
        mIsExecuteAnimation = true;
        isSwipeEnable = false;
        mViewCache = null;
    }

    // 删除步骤1 在滑动块中进行 水平位移动画
    public static class DelAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        /**
         * Weak reference so the running animator does not keep a detached row alive.
         */
        private WeakReference<OSSwipeMenuLayout> mHost;
        private int mTempFinal;
        private int mTempScroll;

        public DelAnimatorUpdateListener(OSSwipeMenuLayout host, int temp) {
            mHost = new WeakReference<>(host);
            mTempFinal = temp;
            // Start position captured when the listener is built; each frame scrolls to start +
            // animated value.
            mTempScroll = host.getScrollX();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (mHost != null && mHost.get() != null) {
                OSSwipeMenuLayout host = mHost.get();
                int value = (int) animation.getAnimatedValue();
                host.scrollTo(mTempScroll + value, 0);
            }
        }
    }

    // 删除步骤2 在此属性更新动画中进行Height改变动画操作
    public static class DelHeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        /**
         * Weak reference so the running animator does not keep a detached row alive.
         */
        private WeakReference<OSSwipeMenuLayout> mHost;
        private int mTopMargin;
        private int mBottomMargin;
        private DeleteAnimationListenerCompat mDeleteAnimationListenerCompat;

        public DelHeightAnimatorUpdateListener(OSSwipeMenuLayout host, final DeleteAnimationListenerCompat deleteAnimationListenerCompat) {
            mHost = new WeakReference<>(host);
            // The row's layout params must be MarginLayoutParams or the cast throws;
            // RecyclerView's LayoutParams is one.
            mTopMargin = ((ViewGroup.MarginLayoutParams) host.getLayoutParams()).topMargin;
            mBottomMargin = ((ViewGroup.MarginLayoutParams) host.getLayoutParams()).bottomMargin;
            mDeleteAnimationListenerCompat = deleteAnimationListenerCompat;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (mHost != null && mHost.get() != null) {
                OSSwipeMenuLayout host = mHost.get();
                float fraction = animation.getAnimatedFraction();
                if (mDeleteAnimationListenerCompat != null && host.mSwipeMenu != null) {
                    mDeleteAnimationListenerCompat.onVerticalAniUpdate(fraction);
                }
                // Margins shrink in step with the height; for example, top margin 16 is 8 at
                // fraction 0.5, so no gap remains when the row is gone.
                if (mTopMargin != 0 || mBottomMargin != 0) {
                    ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) host.getLayoutParams();
                    p.setMargins(p.leftMargin, (int) (mTopMargin * (1 - fraction))
                            , p.rightMargin, (int) (mBottomMargin * (1 - fraction)));
                }
                float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = host.getLayoutParams();
                // Setting the height each frame triggers relayout, and onMeasure reads this height
                // while mIsExecuteAnimation is set.
                params.height = (int) value;
                host.setLayoutParams(params);
            }
        }
    }

    // hios 删除图标区域透明及缩放效果
    public static class DelScaleHeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        /**
         * Weak reference so the running animator does not keep a detached row alive.
         */
        private WeakReference<OSSwipeMenuLayout> mHost;


        public DelScaleHeightAnimatorUpdateListener(OSSwipeMenuLayout host) {
            mHost = new WeakReference<>(host);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (mHost != null && mHost.get() != null) {
                OSSwipeMenuLayout host = mHost.get();
                float value = animation.getAnimatedFraction();
                // Alpha goes from 255 to 0 and the ratio from 1 to 0.6; at fraction 0.5 alpha is
                // 127 and the ratio 0.8.
                host.mAnimateAlpha = (int) (PAINT_MIN_ALPHA * (1 - value));
                host.mMenuImagePaint.setAlpha(host.mAnimateAlpha);
                // 背景缩放比例
                host.mAnimateRatio = (1 - value * 0.4f);
            }
        }
    }


    /**
     * The helper is set as delegate only while the menu is open, so closed rows expose no virtual
     * menu items.
     */
    private void enableAccessibilityDelegate() {
        ViewCompat.setAccessibilityDelegate(this, mExploreByTouchHelper);
        mExploreByTouchHelper.addAccessAbilityInfo();
    }

    private void unableAccessibility() {
        mExploreByTouchHelper.removeAccessAbilityInfo();
        ViewCompat.setAccessibilityDelegate(this, null);
    }

    /**
     * Clips child 0 to a rounded rectangle; the outline is computed from the view size on each
     * query, so it follows later resizes.
     */
    public void decorateContentRoundCorner(final int size) {
        DebugLog.log("decorateContentRoundCorner size = " + size);
        ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                outline.setRoundRect(rect, size);
            }
        };
        if (getChildCount() > 0) {
            View childView = getChildAt(0);
            childView.setOutlineProvider(viewOutlineProvider);
            childView.setClipToOutline(true);
        }
    }

    /**
     * Clips this whole layout, menu drawing included, to a rounded rectangle of the given pixel
     * radius.
     */
    public void decorateOutlineRoundCorner(final int size) {
        DebugLog.log("decorateOutlineRoundCorner size = " + size);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                outline.setRoundRect(rect, size);
            }
        });
        setClipToOutline(true);
    }

    /**
     * Forwards focus changes so the helper can move or clear focus among the virtual menu items.
     */
    @Override
    public void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        mExploreByTouchHelper.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    /**
     * Down on the content of an open row is taken here, so children never see it and the release
     * closes the menu. A move is taken once it is past the slop and more horizontal than vertical.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isSwipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }

        //水平滑动超过阈值时拦截
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Same content-area test as at release: for isRtlSwipe content lies at x below
                // width - scrollX; otherwise at x above -scrollX.
                if (isRtlSwipe ? getScrollX() > mScaleTouchSlop && ev.getX() < (getWidth() - getScrollX()) : -getScrollX() > mScaleTouchSlop && ev.getX() > -getScrollX()) {
                    // 当前处于打开状态，而且down事件发生在content上时，拦截事件，会先走到本View的onTouchEvent()方法
                    // 而不调用子View的任何事件
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int gapx = (int) (ev.getRawX() - mFirstP.x);
                int gapy = (int) (ev.getRawY() - mFirstP.y);
                // For example, a slop of 8 with dx 20 and dy 5 is intercepted, while dx 20 and dy
                // 30 is left to the children and parent.
                if (Math.abs(ev.getRawX() - mFirstP.x) > mScaleTouchSlop && Math.abs(gapx) > Math.abs(gapy)) {
                    // Resetting the last point means the first scrollBy counts from here, not from
                    // the down point, so the row does not jump by the slop.
                    mLastP.set(ev.getRawX(), ev.getRawY());
                    // 拦截水平滑动事件，不让父控件拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean performLongClick() {
        if (Math.abs(getScrollX()) > mScaleTouchSlop) { // 被水平滑动的事件
            return false;
        }
        return super.performLongClick();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
