/*
 * Drives a pull-to-refresh header for a scrolling container: the host passes each touch event
 * through dispatchTouchEvent and each overscroll distance through onOverScrollUpdated. From these
 * the helper resizes the header view, scales and fades the loading spinner and status text, and
 * decides on release whether to start a refresh. Header views must first be handed in through
 * onFinishHeaderInflate, since touches are ignored while no header is set. refreshFinishAnim
 * animates the header back to mMinHeight, both for a short pull that snaps back and to end a
 * refresh, and clears the refreshing flags when it finishes. onDetachedFromWindow cancels that
 * animation, releases the spinner and removes a pending auto-finish timer.
 */
package com.transsion.widgetslib.view.damping;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.transsion.widgetslib.R;
import com.transsion.widgetslib.view.OSLoadingView;

import unnamed.DebugLog;

public class HeaderHelper {
    private static final String TAG = HeaderHelper.class.getSimpleName();

    /**
     * Each visual property is computed as start + delta × pull fraction, so alpha and text scale
     * run from 0 to 1 and the spinner scale runs from 0.2 at rest to 1.0 when the pull reaches the
     * full header height.
     */
    private static final float REFRESHING_DELTA_ALPHA = 1;
    private static final float REFRESHING_DELTA_SCALE = 1;
    private static final float REFRESHING_DELTA_SCALE_LOADING_VIEW = 0.8F;
    private static final float REFRESHING_START_ALPHA = 0;
    private static final float REFRESHING_START_SCALE = 0;
    private static final float REFRESHING_START_SCALE_LOADING_VIEW = 0.2F;
    /**
     * Length in milliseconds of the collapse animation run by refreshFinishAnim.
     */
    private static final int ANIM_DURATION = 300;
    private final Context mContext;
    private View mLayoutHeader;
    private OSLoadingView mLoadingView;
    private TextView mTextRefreshing;
    /**
     * Pull distance in pixels at which a release starts a refresh, and also the header height
     * while refreshing; read from a dimension resource and replaceable through setLayoutHeight.
     */
    private int mHeightRefreshLayout;
    private int mLoadingViewHeight;
    private OSDampingLayout.OnRefreshListener mOnRefreshListener;
    private ValueAnimator mAnimRefreshFinish;

    /**
     * Set in init to 15dp plus the spinner height, so at full pull the text has moved further down
     * than the spinner by the spinner's height.
     */
    private float mTextRefreshingTransDistance;
    private float mLoadingViewTransDistance;
    /**
     * Height the header collapses to; 0 unless setMinHeight is called, and a header at exactly
     * this height is made invisible.
     */
    private int mMinHeight;

    /**
     * mIsRefreshing blocks touch handling until a collapse finishes; mIsAbortRefreshing records an
     * abort requested while the content was still overscrolled, so the collapse waits for the
     * overscroll to return to zero.
     */
    private boolean mIsRefreshing;
    private boolean mIsAbortRefreshing;
    /**
     * Last distance reported by the host, read by handleTouchEvent and abortRefreshing.
     */
    private float mOverScrollDistance;


    public HeaderHelper(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        Resources resources = mContext.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Converts dp to pixels for the current screen, e.g. at density 2.0, 15dp gives 30px and
        // 6dp gives 12px.
        mTextRefreshingTransDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
        mLoadingViewTransDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, metrics);
        mHeightRefreshLayout = resources.getDimensionPixelSize(R.dimen.os_damping_layout_loading_title);
        mLoadingViewHeight = resources.getDimensionPixelSize(R.dimen.os_damping_layout_loading_view);
        mTextRefreshingTransDistance = mTextRefreshingTransDistance + mLoadingViewHeight;
    }

    /**
     * Called only while not refreshing and with a header set. On a move the header follows the
     * finger up to the threshold with the pull prompt, and past it is pinned at full height with
     * the release prompt. On up or cancel it either starts a refresh or animates the header back
     * from where it was.
     */
    private void handleTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Zero or negative overscroll means the content is not pulled past its top, so the
                // header is left unchanged.
                if (mOverScrollDistance > 0) {
                    if (mOverScrollDistance <= mHeightRefreshLayout) {
                        updateHeaderLayoutParams((int) (mOverScrollDistance));
                        mTextRefreshing.setText(R.string.os_dampingl_down_pull_refresh);
                        refreshTitleLayout(mOverScrollDistance);
                    } else {
                        // Past the threshold refreshTitleLayout would ignore the distance, so
                        // playAnimatorUnfold sets the full-height state directly.
                        mTextRefreshing.setText(R.string.os_dampingl_release_for_refresh);
                        playAnimatorUnfold();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Uses >= where the move branch uses <=, so a release at exactly the threshold
                // still starts a refresh.
                if (mOverScrollDistance >= mHeightRefreshLayout) {
                    mIsRefreshing = true;
                    mTextRefreshing.setText(R.string.os_dampingl_refreshing);
                    // The spinner animation starts 60ms later, after playAnimatorUnfold below has
                    // already set the header to full height.
                    mLayoutHeader.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingView.setPullPercent(1);
                            mLoadingView.startLoadingAnimation();
                        }
                    }, 60);
                    playAnimatorUnfold();
                    // With no listener the header collapses by itself after 2000ms. The Runnable
                    // is made once and kept so releaseResource can remove it; if the header has no
                    // Handler nothing is scheduled and the refresh stays open until
                    // abortRefreshing.
                    if (mOnRefreshListener == null) {
                        if (mRunnable == null) {
                            mRunnable = new Runnable() {
                                public void run() {
                                    refreshFinishAnim(mHeightRefreshLayout);
                                }
                            };
                        }
                        if (mLayoutHeader.getHandler() != null) {
                            mLayoutHeader.getHandler().postDelayed(mRunnable, 2 * 1000);
                        }
                        return;
                    }
                    // From here the header stays at full height until abortRefreshing ends the
                    // refresh, since touches are ignored while mIsRefreshing is set.
                    mOnRefreshListener.onRefresh();
                } else {
                    // A short pull snaps back from its current distance, e.g. a release at 40px
                    // animates the height from 40 down to mMinHeight.
                    refreshFinishAnim(mOverScrollDistance);
                }
                break;
        }
    }

    /**
     * Builds the animator on first use and reuses it, resetting only its range on each call. Each
     * frame resizes the header and updates the spinner and text for that height; on end both
     * refreshing flags are cleared, the finished text is shown and the spinner is released.
     */
    private void refreshFinishAnim(float overScrollDistance) {
        if (mAnimRefreshFinish == null) {
            // The 0 to 0 range is replaced by setFloatValues before every start.
            mAnimRefreshFinish = ValueAnimator.ofFloat(0, 0);
            mAnimRefreshFinish.setDuration(ANIM_DURATION);
            mAnimRefreshFinish.setInterpolator(AnimationUtils.loadInterpolator(mContext, R.anim.os_damping_collapse));
            mAnimRefreshFinish.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    Object value = valueAnimator.getAnimatedValue();
                    if (value instanceof Float) {
                        float animValue = (float) value;
                        updateHeaderLayoutParams((int) animValue);
                        refreshTitleLayout((animValue));
                    }
                }
            });
            mAnimRefreshFinish.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mIsRefreshing = false;
                    mIsAbortRefreshing = false;
                    mTextRefreshing.setText(R.string.os_dampingl_refresh_finish);
                    mLoadingView.release();
                }
            });
        }
        mAnimRefreshFinish.setFloatValues(overScrollDistance, mMinHeight);
        mAnimRefreshFinish.start();
    }

    /**
     * Sets the header, spinner and text to the full-height state at once, with no animation.
     */
    private void playAnimatorUnfold() {
        updateHeaderLayoutParams(mHeightRefreshLayout);
        refreshTitleLayout(mHeightRefreshLayout);
    }

    /**
     * Turns a distance into a fraction of the threshold and applies it. Example with a 100px
     * threshold and a 50px pull: delta 0.5, spinner scale 0.2 + 0.8 × 0.5 = 0.6, alpha 0.5, text
     * scale 0.5, spinner shifted by half its 6dp distance. Distances above the threshold are
     * ignored, so the views keep their full-pull state.
     */
    private void refreshTitleLayout(float overScrollDistance) {
        try {
            if (overScrollDistance > mHeightRefreshLayout) {
                return;
            }
            float delta = overScrollDistance / (float) mHeightRefreshLayout;
            mLoadingView.setScaleX(REFRESHING_START_SCALE_LOADING_VIEW + REFRESHING_DELTA_SCALE_LOADING_VIEW * delta);
            mLoadingView.setScaleY(mLoadingView.getScaleX());
            float alpha = REFRESHING_START_ALPHA + REFRESHING_DELTA_ALPHA * delta;
            mLoadingView.setAlpha(alpha);
            mLoadingView.setTranslationY(delta * mLoadingViewTransDistance);
            mLoadingView.setPullPercent(delta);
            // The pivot is recomputed from the current width so the text scales about its
            // horizontal centre as its string changes.
            mTextRefreshing.setPivotX(mTextRefreshing.getWidth() / 2f);
            mTextRefreshing.setScaleX(REFRESHING_START_SCALE + REFRESHING_DELTA_SCALE * alpha);
            mTextRefreshing.setScaleY(mTextRefreshing.getScaleX());
            // The text stays fully transparent until alpha passes 0.2, i.e. for the first fifth of
            // the pull.
            mTextRefreshing.setAlpha(alpha <= 0.2 ? 0 : alpha);
            mTextRefreshing.setTranslationY(delta * mTextRefreshingTransDistance);
        } catch (Exception e) {
            // Failures are logged and not rethrown, so the calling touch event or animation frame
            // goes on.
            DebugLog.e(TAG, "refresh title layout error", e);
        }
    }


    private void cancelAnim(Animator anim) {
        if (anim != null && anim.isRunning()) {
            anim.cancel();
        }
    }

    /**
     * Cancelling the collapse animation also runs its end listener, which clears the refreshing
     * flags and releases the spinner.
     */
    private void releaseResource() {
        cancelAnim(mAnimRefreshFinish);
        if (mLoadingView != null) {
            mLoadingView.release();
        }
        if (mLayoutHeader != null && mLayoutHeader.getHandler() != null && mRunnable != null) {
            final Handler handler = mLayoutHeader.getHandler();
            handler.removeCallbacks(mRunnable);
        }
    }

    /**
     * Requested heights below mMinHeight are raised to it. At exactly mMinHeight the header is
     * INVISIBLE and keeps its layout slot, e.g. with a minimum of 1 a request of 0 gives an
     * invisible 1px header.
     */
    private void updateHeaderLayoutParams(int height) {
        if (mLayoutHeader == null) {
            return;
        }
        int newHeight = Math.max(height, mMinHeight);
        mLayoutHeader.setVisibility(newHeight == mMinHeight ? View.INVISIBLE : View.VISIBLE);
        ViewGroup.LayoutParams lp = mLayoutHeader.getLayoutParams();
        lp.height = newHeight;
        mLayoutHeader.setLayoutParams(lp);
    }

    public View getLayoutHeader() {
        return mLayoutHeader;
    }

    public OSLoadingView getLoadingView() {
        return mLoadingView;
    }

    public TextView getTextRefreshing() {
        return mTextRefreshing;
    }

    public boolean isRefreshing() {
        return mIsRefreshing;
    }

    public void onDetachedFromWindow() {
        releaseResource();
    }

    /**
     * Binds the text and spinner by id and puts them in their resting state: transparent, scaled
     * down, header at mMinHeight. mMinHeight must be set before this call for that first height to
     * use it. The text pivot is set in a post because its width is known only after layout.
     */
    public void onFinishHeaderInflate(View layoutHeader) {
        if (layoutHeader == null) {
            return;
        }
        mLayoutHeader = layoutHeader;
        mTextRefreshing = layoutHeader.findViewById(R.id.damping_text_loading);
        mTextRefreshing.setScaleX(REFRESHING_START_SCALE);
        mTextRefreshing.setScaleY(mTextRefreshing.getScaleX());
        mTextRefreshing.setAlpha(REFRESHING_START_ALPHA);
        mTextRefreshing.post(new Runnable() {
            @Override
            public void run() {
                mTextRefreshing.setPivotX(mTextRefreshing.getWidth() / 2f);
                mTextRefreshing.setPivotY(0);
            }
        });
        mLoadingView = layoutHeader.findViewById(R.id.os_loading_view);
        // The pivot is taken from the spinner height dimension and the top edge, so the spinner
        // scales toward its top.
        mLoadingView.setPivotX(mLoadingViewHeight / 2f);
        mLoadingView.setPivotY(0);
        mLoadingView.setScaleX(REFRESHING_START_SCALE_LOADING_VIEW);
        mLoadingView.setScaleY(mLoadingView.getScaleX());
        mLoadingView.setAlpha(REFRESHING_START_ALPHA);
        mLoadingView.setPullPercent(0);
        updateHeaderLayoutParams(mMinHeight);
    }

    private Runnable mRunnable;

    /**
     * Stores the distance for touch handling. While refreshing after an abort that arrived
     * mid-pull, the collapse starts once the overscroll returns to zero.
     */
    public void onOverScrollUpdated(float distance) {
        mOverScrollDistance = distance;
        if (mIsRefreshing && mLayoutHeader != null) {
            if (mOverScrollDistance == 0) {
                if (mIsAbortRefreshing) {
                    refreshFinishAnim(mHeightRefreshLayout);
                }
            }
        }
    }

    /**
     * Events are ignored while a refresh is in progress or before a header exists.
     */
    public void dispatchTouchEvent(MotionEvent ev) {
        if (mIsRefreshing || mLayoutHeader == null) {
            return;
        }
        handleTouchEvent(ev);
    }

    /**
     * With no overscroll, the header collapses at once from full height if a refresh is open.
     * Otherwise the spinner stops and the finished text shows, and the collapse is left to
     * onOverScrollUpdated reaching zero.
     */
    public void abortRefreshing() {
        if (mOverScrollDistance == 0) {
            mIsAbortRefreshing = false;
            if (mIsRefreshing) {
                refreshFinishAnim(mHeightRefreshLayout);
            }
        } else {
            mIsAbortRefreshing = true;
            mLoadingView.release();
            mTextRefreshing.setText(R.string.os_dampingl_refresh_finish);
        }
    }

    public void setOnRefreshListener(OSDampingLayout.OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }


    /**
     * Has no effect before onFinishHeaderInflate has set the header.
     */
    public void setHeaderLayoutBg(Drawable background) {
        if (mLayoutHeader != null) {
            mLayoutHeader.setBackground(background);
        }
    }

    public void setHeaderLayoutBg(@ColorInt int color) {
        setHeaderLayoutBg(new ColorDrawable(color));
    }

    public void setTextColor(int color) {
        if (getTextRefreshing() != null) {
            getTextRefreshing().setTextColor(color);
        }
    }

    /**
     * Changes both the trigger distance and the refreshing height; the views are not resized until
     * the next touch or animation update.
     */
    public void setLayoutHeight(int layoutHeight) {
        mHeightRefreshLayout = layoutHeight;
    }

    public void setMinHeight(int minHeight) {
        // Negative values are ignored and the earlier minimum stays.
        if (minHeight < 0) {
            return;
        }
        mMinHeight = minHeight;
    }
}
