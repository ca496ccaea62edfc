/*
 * Inflates an empty-state page from a host's ViewStub on demand and shows either a day or night
 * Lottie animation or a static image with a message, then positions it vertically once layout
 * completes. updateState is the entry point. It inflates on first show, reloads animation assets
 * only when the assets folder changed, and either centres the content or hands control to an
 * action listener. Hiding calls the listener and cancels both animations. As a lifecycle observer,
 * onDestroy sets a flag after which updateState only cancels animations.
 */
package com.torsario.fullorlite.utils;

import unnamed.ThemeResolver;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.torsario.base.R;
import com.torsario.base.utils.ViewUtils;
import com.torsario.base.widget.EmptyContentView;

import org.jetbrains.annotations.NotNull;

import unnamed.DensityUtil;
import unnamed.DebugFlags;
import unnamed.DimenUtils;
import unnamed.EmptyViewConfig;
import unnamed.EmptyViewHost;
import unnamed.ClickGuard;
import unnamed.FeatureManager;
import unnamed.ScreenUtils;

/**
 * 代码里动态inflate 灵动空页面
 */
public class LottieEmptyComponent implements DefaultLifecycleObserver {

    /**
     * Supplies the assets folders, animations, static image and message shown on the page.
     */
    public final EmptyViewConfig resources;
    public final EmptyViewHost host;
    public ViewStub viewStub;
    public View inflatedView;
    public EmptyContentView emptyContentView;
    public LottieAnimationView primaryLottieView;
    public LottieAnimationView secondaryLottieView;
    public ImageView emptyImageView;
    public TextView messageText;

    public boolean destroyed = false;
    /**
     * While true, the next show starts with the content INVISIBLE, so it appears only after the
     * delayed post in the centring code.
     */
    public boolean firstShow = true;// 只在第一次有effect
    public boolean showing;// 是否正在展示
    public boolean keepContentHidden;
    /**
     * Set when a new animation is loaded and cleared once it is played, forcing a replay even when
     * the frame is not 0.
     */
    public boolean secondaryAnimationLoaded;
    public boolean primaryAnimationLoaded;

    /**
     * Passed to EmptyContentView on every show.
     */
    public int actionLabel;
    public OnActionListener actionListener;
    /**
     * Value handed to the action listener on show with a centre view, and on every hide.
     */
    public int callbackValue;

    public LottieEmptyComponent(EmptyViewConfig resources, EmptyViewHost host) {
        this.resources = resources;
        this.host = host;
    }

    public EmptyContentView getEmptyContentView() {
        if (null == emptyContentView) {
            inflateViews();
        }
        return emptyContentView;
    }

    /**
     * 根据布局中的viewStub id来创建这里页面
     */
    public final void inflateViews() {
        // Only the first call inflates, because viewStub stays non-null afterwards. A ViewStub can
        // be inflated only once, so a second inflate would throw.
        if (null == viewStub) {
            viewStub = host.getContainer().findViewById(host.getViewStubId());
            inflatedView = viewStub.inflate();
            // The same feature and OS_HIOS test in updateState chooses between the Lottie views
            // and the static image. Both places must agree.
            if (FeatureManager.getInstance().isEnabled() && !ThemeResolver.osType.equals(ThemeResolver.OS_HIOS)) {
                View view = host.getContainer().findViewById(R.id.ly_lottie);
                view.setVisibility(View.VISIBLE);
            } else {
                View view = host.getContainer().findViewById(R.id.ly_lottie);
                view.setVisibility(View.GONE);
            }
            ThemeResolver.apply(host.getContainer().getContext());
            // All child lookups go through the host container, so these ids must exist and be
            // unique in it.
            emptyImageView = host.getContainer().findViewById(R.id.empty_list_view_image);
            primaryLottieView = host.getContainer().findViewById(host.getPrimaryLottieId());
            emptyContentView = host.getContainer().findViewById(R.id.empty_view);
            secondaryLottieView = host.getContainer().findViewById(host.getSecondaryLottieId());
            messageText = host.getContainer().findViewById(host.getMessageTextId());
        }
    }

    public boolean isKeepContentHidden() {
        return keepContentHidden;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setActionLabel(int actionLabel) {
        this.actionLabel = actionLabel;
    }

    public void centerWhenLaidOut(final View centerView) {
        if (centerView == null) {
            return;
        }
        if (emptyContentView == null) {
            return;
        }
        // onGlobalLayout是动态监听控件创建完成并把View回调，如果不在onGlobalLayout监听回调时候拿寬高，那拿的寬高都是（0，0）
        emptyContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int centerContentViewHeight = centerView.getMeasuredHeight();

                // 移除注册的listener，不移除就会叠加起来，重复注册。
                emptyContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int descriptionBottom = emptyContentView.getDescriptionView().getBottom();

                int margin = DimenUtils.getTopMargin();

                // Example: screen 2000, description bottom 800, centre view 300 and margin 100
                // give (2000 - 800) / 2 - 300 - 100 = 200 px top margin.
                int realCenterY = (ScreenUtils.getScreenHeight(emptyContentView.getContext()) - descriptionBottom) / 2
                        - centerContentViewHeight - margin;
                ViewUtils.setViewMargins(emptyContentView, 0, realCenterY, 0, 0);

                // 添加延迟100毫秒设置VISIBLE的逻辑
                emptyContentView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the page was hidden during the 100 ms, showing is false and the
                        // content stays invisible.
                        if(emptyContentView != null && isShowing()) {
                            emptyContentView.setVisibility(View.VISIBLE);
                        }
                    }
                }, 100);
            }
        });
    }

    /**
     * 布局完成后将emptyContentView垂直居中，100毫秒后再显示。
     */
    public void centerContent() {
        if (emptyContentView == null) {
            return;
        }
        emptyContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                emptyContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int realHeight = emptyContentView.getMeasuredHeight();

                // 高度为0时使用默认高度
                if (realHeight == 0) {
                    realHeight = 500;
                }

                int realCenterY;
                if (!DebugFlags.isCompactLayout(emptyContentView.getContext())) {
                    int margin = DimenUtils.getTopMargin();
                    int bottomMargin = DimenUtils.getBottomMargin();
                    // Example: screen 2000, height 500, top margin 100 and bottom margin 50 give
                    // (2000 - 500) / 2 - 150 = 600 px top margin.
                    realCenterY = (ScreenUtils.getScreenHeight(emptyContentView.getContext()) - realHeight) / 2
                            - margin - bottomMargin;
                } else {
                    // Compact layout subtracts a fixed 20dp instead of the top and bottom margins.
                    realCenterY = (ScreenUtils.getScreenHeight(emptyContentView.getContext()) - realHeight) / 2
                            - DensityUtil.dpToPx(20.0F);
                }

                ViewUtils.setViewMargins(emptyContentView, 0, realCenterY, 0, 0);
                // 添加延迟100毫秒设置VISIBLE的逻辑
                emptyContentView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(emptyContentView != null && isShowing()) {
                            emptyContentView.setVisibility(View.VISIBLE);
                        }
                    }
                }, 100);
            }
        });
    }

    public void setActionListener(OnActionListener listener) {
        actionListener = listener;
    }

    public void setFirstShow(boolean firstShow) {
        this.firstShow = firstShow;
    }

    public void setKeepContentHidden(boolean keepContentHidden) {
        this.keepContentHidden = keepContentHidden;
    }

    public void setCallbackValue(int value) {
        callbackValue = value;
    }

    /**
     * 展示某个页面
     * @param show 是否展示
     */
    public void show(boolean show) {
        updateState(show, null);
    }

    public void updateState(boolean show, View centerView) {
        // showing is stored before the destroyed check, so pending delayed posts see a hide even
        // after destroy.
        showing = show;
        if(destroyed) {
            if (primaryLottieView != null) {
                primaryLottieView.cancelAnimation();
            }
            if (secondaryLottieView != null) {
                secondaryLottieView.cancelAnimation();
            }
            return;
        }
        // Any exception, such as an id missing from the inflated layout, is printed and swallowed,
        // leaving the remaining steps undone.
        try {
            if (show) {
                inflateViews();
                emptyContentView.setActionLabel(actionLabel);
                inflatedView.setVisibility(View.VISIBLE);
                if (firstShow) {
                    emptyContentView.setVisibility(View.INVISIBLE);
                    firstShow = false;
                }
                // With a listener set and content not kept hidden, the content starts INVISIBLE.
                // On the centre-view path the listener, not centring, decides when it appears.
                if (!keepContentHidden && actionListener != null) {
                    emptyContentView.setVisibility(View.INVISIBLE);
                }
                if (FeatureManager.getInstance().isEnabled() && !ThemeResolver.osType.equals(ThemeResolver.OS_HIOS)) {
                    emptyImageView.setVisibility(View.GONE);
                    secondaryLottieView.setVisibility(View.GONE);
                    primaryLottieView.setVisibility(View.VISIBLE);
                    // Assets reload only when the folder differs, so showing again does not
                    // restart the same animation. The flag records that a reload happened.
                    if (!TextUtils.equals(primaryLottieView.getImageAssetsFolder(), resources.getPrimaryAssetsFolder())) {
                        primaryLottieView.setImageAssetsFolder(resources.getPrimaryAssetsFolder());
                        primaryLottieView.setAnimation(resources.getPrimaryAnimation());
                        primaryAnimationLoaded = true;
                    }
                    if (!TextUtils.equals(secondaryLottieView.getImageAssetsFolder(), resources.getSecondaryAssetsFolder())) {
                        secondaryLottieView.setImageAssetsFolder(resources.getSecondaryAssetsFolder());
                        secondaryLottieView.setAnimation(resources.getSecondaryAnimation());
                        secondaryAnimationLoaded = true;
                    }

                    messageText.setText(resources.getMessage());
                    // Night mode plays the secondary animation and hides the primary; day mode
                    // does the reverse.
                    if(ClickGuard.isNightMode()){
                        secondaryLottieView.setVisibility(View.VISIBLE);
                        primaryLottieView.setVisibility(View.GONE);
                        // Replays when newly loaded or still at frame 0, otherwise the animation
                        // is left as is. Playing is skipped when no assets folder is set.
                        if(secondaryAnimationLoaded || secondaryLottieView.getFrame() == 0) {
                            secondaryLottieView.clearAnimation();
                            if (!TextUtils.isEmpty(secondaryLottieView.getImageAssetsFolder())) {
                                secondaryLottieView.playAnimation();
                            }
                            secondaryAnimationLoaded = false;
                        }
                    } else {
                        secondaryLottieView.setVisibility(View.GONE);
                        primaryLottieView.setVisibility(View.VISIBLE);
                        if(primaryAnimationLoaded || primaryLottieView.getFrame() == 0) {
                            primaryLottieView.clearAnimation();
                            if (!TextUtils.isEmpty(primaryLottieView.getImageAssetsFolder())) {
                                primaryLottieView.playAnimation();
                            }
                            primaryAnimationLoaded = false;
                        }
                    }
                } else {
                    emptyImageView.setVisibility(View.VISIBLE);
                    emptyImageView.setImageResource(resources.getImageRes());
                    messageText.setText(resources.getMessage());
                }

                // No centre view means self-centring. With a centre view, a listener takes
                // precedence over centring against that view.
                if (null == centerView) {
                    centerContent();
                } else {
                    if (actionListener != null) {
                        actionListener.onAction(callbackValue);
                    } else {
                        centerWhenLaidOut(centerView);
                    }
                }
            } else {
                // The listener runs on every hide, even before inflation. The Lottie views exist
                // only after inflation, so cancelling is guarded by inflatedView.
                if (actionListener != null) {
                    actionListener.onAction(callbackValue);
                }
                if (null != inflatedView) {
                    inflatedView.setVisibility(View.GONE);
                    primaryLottieView.cancelAnimation();
                    secondaryLottieView.cancelAnimation();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy(@NonNull @NotNull LifecycleOwner owner) {
        // Only sets the flag; the next updateState call then cancels both animations and returns
        // without touching visibility.
        destroyed = true;
    }

    public interface OnActionListener {
        void onAction(int value);
    }
}
