/*
 * Base activity that sets the theme, adds extra TextView padding for some locales, picks the
 * orientation and applies window insets during onCreate. It also tracks whether fragment
 * transactions may still be committed. On tablets it listens for activity-embedding split changes:
 * a callback registered in onStart and removed in onStop stores the latest split list. Through the
 * main-thread handler, that callback then requests a mask popup over the last activity of the
 * primary or secondary split stack. Each instance keeps its own mask in a field that other
 * instances read and write when they add or remove masks. Subclasses steer this through the
 * overridable need* hooks.
 */
package com.torsario.base.utils;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.util.Consumer;
import androidx.core.view.LayoutInflaterCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.window.embedding.SplitController;
import androidx.window.embedding.SplitInfo;
import androidx.window.java.embedding.SplitControllerCallbackAdapter;

import com.torsario.base.BaseApplication;
import com.torsario.base.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.DebugFlags;
import unnamed.ActivityHelper;
import unnamed.ClickGuard;
import unnamed.DensityUtil;
import unnamed.DimenUtils;
import unnamed.EmbeddingManager;
import unnamed.FontScaleHelper;
import unnamed.AppLogger;
import unnamed.ScreenUtils;
import unnamed.ThemeResolver;

/**
 * Suppresses the lint checks for locking the orientation in code, which onCreate does, and for
 * opt-in API use by the window embedding calls.
 */
@SuppressLint({"SourceLockedOrientationActivity", "UnsafeOptInUsageWarning"})
public abstract class TransactionSafeActivity extends AppCompatActivity {

    // The latest split list, which the split getters below read.
    private List<SplitInfo> mSplitInfoList;
    // Recomputed in onCreate, onStart and each split callback. It is true only on tablets with
    // embedding enabled, and it gates the split getters, the mask adders and clearActivityStack.
    public boolean isActivityEmbedded;
    // Set true in onCreate, onStart, onResume and onNewIntent, and false after
    // onSaveInstanceState. Subclasses can read it before committing fragment transactions, which
    // throw once state has been saved.
    private boolean isSafeToCommitTransactions;
    // Set by subclasses. While the last activity of the primary split reports true,
    // dispatchTouchEvent swallows down events in every instance.
    private boolean hasPopWindow;
    // The mask shown over this activity. Other instances write it from addMask and addSecondMask
    // and clear it in the remove methods. A non-null value makes addMask skip this activity.
    private PopupWindow maskPopupWindow;
    // When true, each split change also posts a request for the secondary mask.
    private boolean isAddSecondMask;
    public boolean isSecondHome;
    // Computed once in onCreate. When insets handling is off, it decides whether the themed
    // background is set on the decor's first child.
    public boolean mThemeOpenAndNoNightModeOn;
    private SplitControllerCallbackAdapter mSplitControllerCallbackAdapter;
    // Held weakly, and it doubles as the "registered" flag. onStart registers a new callback only
    // when this is null or cleared, and onStop nulls it after unregistering.
    private WeakReference<Consumer<List<SplitInfo>>> mSplitInfoChangeCallback;
    public static final int MSG_WHAT_ADD_MASK = 1;
    public static final int MSG_WHAT_ADD_SECOND_MASK = 2;
    // Main-looper handler, so mask popups are built on the UI thread. Senders remove pending
    // messages with the same code before sending, which collapses bursts into one. It is nulled in
    // onDestroy, so every sender checks for null first.
    private Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        switch (msg.what) {
            case MSG_WHAT_ADD_MASK:
                addMask();
                return true;

            case MSG_WHAT_ADD_SECOND_MASK:
                addSecondMask();
                return true;

            default:
                return false;
        }
    });

    // Hook; returning false keeps the manifest theme instead of the one from ThemeResolver.
    public boolean needSetTheme() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (needSetTheme()) {
            setTheme(ThemeResolver.getTheme());
        }
        ThemeResolver.apply(this);
        ActivityHelper.init(this);
        // 这几种语言下给TextView上下增加padding
        String language = Locale.getDefault().getLanguage();
        // Only for these four language codes is a Factory2 installed on this activity's inflater,
        // to add vertical padding to each inflated TextView.
        if (language.equals("ml") || language.equals("kn") || language.equals("ta") || language.equals("te")) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            try {
                // A LayoutInflater accepts a factory only once, so the private mFactorySet flag is
                // cleared by reflection to let setFactory2 below be applied. A reflection failure
                // is only printed.
                Field mFactorySet = LayoutInflater.class.getDeclaredField("mFactorySet");
                mFactorySet.setAccessible(true);
                mFactorySet.set(layoutInflater, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LayoutInflaterCompat.setFactory2(layoutInflater, new LayoutInflater.Factory2() {
                @Nullable
                @Override
                public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
                    // Returning null from the three-argument form leaves creation to the
                    // inflater's default path.
                    return null;
                }

                @Nullable
                @Override
                public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context,
                                         @NonNull AttributeSet attrs) {
                    // Goes through AppCompat's delegate so AppCompat widget substitution still
                    // happens. A null result fails the instanceof check, is returned as is, and
                    // the inflater creates the view itself.
                    View view = getDelegate().createView(parent, name, context, attrs);
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        int paddingLeft = textView.getPaddingLeft();
                        int paddingRight = textView.getPaddingRight();
                        int paddingBottom = textView.getPaddingBottom();
                        int paddingTop = textView.getPaddingTop();
                        // Telugu and Kannada get 2dp above and below, except views tagged
                        // kn_exclude, which get 1dp; Malayalam and Tamil get 1dp. For example, at
                        // density 2 a te TextView with 4px top padding ends with 8px.
                        if (language.equals("te") || language.equals("kn")) {
                            if (view.getTag() == null || !view.getTag().equals("kn_exclude")) {
                                textView.setPadding(paddingLeft, paddingTop + DensityUtil.dpToPx(2.0F), paddingRight, paddingBottom + DensityUtil.dpToPx(2.0F));
                            } else {
                                textView.setPadding(paddingLeft, paddingTop + DensityUtil.dpToPx(1.0F), paddingRight, paddingBottom + DensityUtil.dpToPx(1.0F));
                            }
                        } else {
                            textView.setPadding(paddingLeft, paddingTop + DensityUtil.dpToPx(1.0F), paddingRight, paddingBottom + DensityUtil.dpToPx(1.0F));
                        }
                    }
                    return view;
                }
            });
        }

        // These three flags are computed before super.onCreate. isThemeOpenAndNoNightModeOn
        // already goes through the overridden getResources.
        isSecondHome = isSecondHome();
        isActivityEmbedded = isActivityEmbedded();
        mThemeOpenAndNoNightModeOn = isThemeOpenAndNoNightModeOn();
        super.onCreate(savedInstanceState);
        isSafeToCommitTransactions = true;
        // 根据屏幕大小，设置屏幕方向
        Configuration configuration = getResources().getConfiguration();
        // Phones are forced to portrait with fold mode off. Tablets whose smallest width is above
        // 600dp, or that are embedded, leave orientation unspecified with fold mode on. Other
        // tablets are portrait. A tablet reporting exactly 600 is not above 600, so the embedding
        // check decides.
        if (!DebugFlags.isTablet) {
            // Comparing first avoids issuing a request that is already in effect.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            FoldUtils.Companion.setFoldMode(false);
        } else {
            if (configuration.smallestScreenWidthDp > 600) {
                // 平板手动切换横竖屏
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
                FoldUtils.Companion.setFoldMode(true);
            } else {
                if (isActivityEmbedded) {
                    // 分屏时平板手动切换横竖屏
                    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                    FoldUtils.Companion.setFoldMode(true);
                } else {
                    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    FoldUtils.Companion.setFoldMode(false);
                }
            }
        }
        AppLogger.debug("RequestedOrientation", getClass().getName() + "---RequestedOrientation = " + getRequestedOrientation());
        // Keeps this window and every view under it out of autofill.
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);

        // 设置外部边框对齐
        setScreenInsets();
    }

    // Sets the edge-to-edge window appearance, then either installs an insets listener on the
    // decor or sets the themed background once, depending on needSetWindowInsets.
    private void setScreenInsets() {
        boolean edgeToEdge = DimenUtils.isEdgeToEdge();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // In edge-to-edge mode the content draws behind the bars. Status bar icons are dark unless
        // ClickGuard reports dark mode, and the navigation bar is transparent.
        if (edgeToEdge) {
            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
            insetsController.setAppearanceLightStatusBars(!ClickGuard.isDarkMode(getApplication()));
            window.setNavigationBarColor(Color.TRANSPARENT);
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        if (needSetWindowInsets()) {
            // Pads the decor's first child rather than the decor itself. It returns CONSUMED, so
            // views below receive no further insets.
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
                ViewGroup vg = (ViewGroup) v;
                final View globalWrap = vg.getChildAt(0);
                final Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                final Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
                // Edge-to-edge uses only the IME height as bottom padding, 0 when hidden, so
                // content runs under the navigation bar. Otherwise the bottom is the IME height
                // when shown, else the system bar inset. For example, IME 800 and nav 48 give 800;
                // IME 0 gives 48.
                int navigationBarHeight = Math.max(imeInsets.bottom, 0);
                if (edgeToEdge) {
                    globalWrap.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, navigationBarHeight);
                } else {
                    globalWrap.setPadding(systemInsets.left, systemInsets.top, systemInsets.right,
                            imeInsets.bottom > 0 ? imeInsets.bottom : systemInsets.bottom);
                }
                // Runs on every insets pass, so the background is set again each time insets
                // change.
                if (DebugFlags.shouldApplyBackground(this)) {
                    addBaseBackgroundView(vg);
                }
                return WindowInsetsCompat.CONSUMED;
            });
        } else {
            // Without insets handling, the background is set only here, and only when the custom
            // theme is on and night mode is off.
            if (mThemeOpenAndNoNightModeOn) {
                ViewGroup vg = (ViewGroup) getWindow().getDecorView();
                addBaseBackgroundView(vg);
            }
        }
    }

    // Does nothing if the decor has no first child yet.
    private void addBaseBackgroundView(ViewGroup vg) {
        View globalWrap = vg.getChildAt(0);
        if (null != globalWrap) {
            globalWrap.setBackgroundResource(R.drawable.base_settings_global_background_dytheme);
        }
    }

    public boolean needSetWindowInsets() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending mask messages so no popup is built for a destroyed activity. The handler
        // is then nulled, which every sender checks.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        boolean needSetMask = needSetMask();
        if (needSetMask) {
            // removeMask walks every activity in BaseApplication.activityStack, not just this one.
            removeMask();
        }
    }

    // Removing first collapses repeated requests into one pending message.
    public void addSecondMaskMsg() {
        if (null != mHandler) {
            mHandler.removeMessages(MSG_WHAT_ADD_SECOND_MASK);
            mHandler.sendEmptyMessage(MSG_WHAT_ADD_SECOND_MASK);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isSafeToCommitTransactions = true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isSafeToCommitTransactions = true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stays false until the next onStart, onResume or onNewIntent.
        isSafeToCommitTransactions = false;
    }

    public boolean isSafeToCommitTransactions() {
        return isSafeToCommitTransactions;
    }

    // Hook. When it returns true, split changes request a mask on the primary split's last
    // activity, and onDestroy removes masks.
    public boolean needSetMask() {
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public Resources getResources() {
        // Every resource lookup, including those made during onCreate, passes through
        // FontScaleHelper.applyCustomDensity. An exception there is printed and the resources are
        // returned anyway.
        Resources resources = super.getResources();
        // 自定义调整字体尺寸相关
        try {
            FontScaleHelper.applyCustomDensity(resources, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resources;
    }

    public boolean needSplitListener() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        isSafeToCommitTransactions = true;
        isActivityEmbedded = isActivityEmbedded();
        // Registers only on tablets and only when no live callback is held, so a second onStart
        // without an onStop does not add a second listener.
        if (DebugFlags.isTablet) {
            if (needSplitListener()) {
                if (mSplitInfoChangeCallback == null || mSplitInfoChangeCallback.get() == null) {
                    mSplitControllerCallbackAdapter =
                            new SplitControllerCallbackAdapter(SplitController.getInstance());
                    mSplitInfoChangeCallback = new WeakReference<>(new SplitInfoCallback());
                    mSplitControllerCallbackAdapter.addSplitListener(this,
                            getMainExecutor(), mSplitInfoChangeCallback.get());
                }
            }
        }
    }

    // Unregisters the same callback instance and nulls the reference, so the next onStart
    // registers a fresh one.
    @Override
    public void onStop() {
        super.onStop();
        if (needSplitListener()) {
            if (mSplitInfoChangeCallback != null && mSplitInfoChangeCallback.get() != null) {
                if (mSplitControllerCallbackAdapter != null) {
                    mSplitControllerCallbackAdapter.removeSplitListener(mSplitInfoChangeCallback.get());
                }
                mSplitInfoChangeCallback = null;
            }
        }
    }

    // True until the activity is finishing or destroyed; the split callback uses it to ignore late
    // events.
    public boolean isViewAttached() {
        return !isDestroyed() && !isFinishing();
    }

    // Runs on the main executor for each split change. It recomputes embedding from
    // EmbeddingManager rather than from the list, forwards to onSplitInfoChange only while
    // attached, and dismisses both masks once no longer embedded.
    public class SplitInfoCallback implements Consumer<List<SplitInfo>> {
        @Override
        public void accept(List<SplitInfo> splitInfos) {
            TransactionSafeActivity.this.isActivityEmbedded = isActivityEmbedded();
            if (isViewAttached()) {
                onSplitInfoChange(isActivityEmbedded, splitInfos);
                if (!isActivityEmbedded) {
                    removeMask();
                    removeSecondMask();
                }
            }
        }
    }

    // The split list itself is not consulted here.
    private boolean isActivityEmbedded() {
        return DebugFlags.isTablet
                && EmbeddingManager.getInstance().isEmbeddingEnabled();
    }

    /**
     * @param isActivityEmbedded 否分屏
     * @param splitInfos         分屏信息
     */
    public void onSplitInfoChange(boolean isActivityEmbedded, List<SplitInfo> splitInfos) {
        // The stored list is what every split getter reads, so an override that skips super leaves
        // them on old data.
        this.isActivityEmbedded = isActivityEmbedded;
        mSplitInfoList = splitInfos;
        if (needSetMask()) {
            if (null != mHandler) {
                mHandler.removeMessages(MSG_WHAT_ADD_MASK);
                mHandler.sendEmptyMessage(MSG_WHAT_ADD_MASK);
            }
        }
        if (isAddSecondMask) {
            addSecondMaskMsg();
        }
    }

    @Nullable
    private List<SplitInfo> getSplitInfoList() {
        return mSplitInfoList;
    }

    @Nullable
    public Activity getPrimaryTopActivity() {
        // Returns the last activity of the primary stack of the last stored split. It returns null
        // when not embedded, or when no split or no activity is recorded.
        if (isActivityEmbedded) {
            List<Activity> primaryActivities = getPrimaryActivities();
            if (primaryActivities != null && !primaryActivities.isEmpty()) {
                return primaryActivities.get(primaryActivities.size() - 1);
            }
        }
        return null;
    }

    @Nullable
    public Activity getSecondaryTopActivity() {
        if (isActivityEmbedded) {
            List<Activity> primaryActivities = getSecondaryActivities();
            if (primaryActivities != null && !primaryActivities.isEmpty()) {
                return primaryActivities.get(primaryActivities.size() - 1);
            }
        }
        return null;
    }

    @Nullable
    private List<Activity> getPrimaryActivities() {
        List<SplitInfo> splitInfos = getSplitInfoList();
        if (splitInfos != null && !splitInfos.isEmpty()) {
            // Only the last SplitInfo in the list is used, and getActivities$window_release is the
            // Kotlin internal accessor as seen from Java.
            SplitInfo splitInfo = splitInfos.get(splitInfos.size() - 1);
            List<Activity> activities =
                    splitInfo.getPrimaryActivityStack().getActivities$window_release();
            return activities;
        }
        return null;
    }

    @Nullable
    private List<Activity> getSecondaryActivities() {
        List<SplitInfo> splitInfos = getSplitInfoList();
        if (splitInfos != null && !splitInfos.isEmpty()) {
            SplitInfo splitInfo = splitInfos.get(splitInfos.size() - 1);
            List<Activity> activities =
                    splitInfo.getSecondaryActivityStack().getActivities$window_release();
            return activities;
        }
        return null;
    }

    // Shows the mask over the primary split's last activity, which may be another instance. It is
    // skipped when not embedded, when that activity is not a TransactionSafeActivity, or when it
    // already holds a mask, so repeated messages add one mask at most. Any exception is printed.
    private void addMask() {
        try {
            if (!isActivityEmbedded) {
                return;
            }
            List<Activity> activities = getPrimaryActivities();
            if (null == activities || activities.isEmpty()) {
                AppLogger.warn("addMask", "activities.isEmpty");
                return;
            }
            Activity activity = activities.get(activities.size() - 1);
            if (!(activity instanceof TransactionSafeActivity)) {
                AppLogger.warn("addMask", "activity is no TransactionSafeActivity");
                return;
            }
            TransactionSafeActivity targetActivity = (TransactionSafeActivity) activity;
            PopupWindow popupWindow = targetActivity.getMaskPopupWindow();
            if (null != popupWindow) {
                AppLogger.warn("addMask", "MaskPopupWindow is no null");
                return;
            }

            // Height is the screen height minus the status bar, unless navigation_mode is 2 or the
            // status bar height is at most 1. For example, 2400 and 80 give 2320; the setting
            // defaults to 0 when absent.
            int height = ScreenUtils.getScreenHeight(activity);

            int statusBarHeight = DimenUtils.getStatusBarHeight();
            int navigationMode = Settings.Secure.getInt(activity.getContentResolver(),
                    "navigation_mode", 0);
            if (navigationMode != 2 && statusBarHeight > 1) {
                height = height - statusBarHeight;
            }

            View contentView = targetActivity.getLayoutInflater().inflate(R.layout.mask_pop_window, null);
            // Full width, not focusable, with clipping off so it may extend past the window
            // bounds, and shown at the top of the target's decor.
            PopupWindow maskWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, false);
            maskWindow.setAnimationStyle(R.style.popup_anim_mask);
            maskWindow.setClippingEnabled(false);
            maskWindow.showAtLocation(targetActivity.getWindow().getDecorView(), Gravity.TOP, 0, 0);

            // Stored on the target so later addMask calls skip it and the remove methods can
            // dismiss it.
            targetActivity.setMaskPopupWindow(maskWindow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Works like addMask on the secondary split's last activity. An existing mask there is
    // dismissed first instead of blocking, so each request replaces the mask. Only showing the
    // popup is guarded against exceptions.
    private void addSecondMask() {
        if (!isActivityEmbedded) {
            return;
        }
        List<Activity> activities = getSecondaryActivities();
        if (null == activities || activities.isEmpty()) {
            return;
        }
        Activity activity = activities.get(activities.size() - 1);
        if (!(activity instanceof TransactionSafeActivity)) {
            return;
        }
        TransactionSafeActivity targetActivity = (TransactionSafeActivity) activity;
        PopupWindow popupWindow = targetActivity.getMaskPopupWindow();
        if (null != popupWindow) {
            removeSecondMask();
        }
        int height = ScreenUtils.getScreenHeight(activity);

        int statusBarHeight = DimenUtils.getStatusBarHeight();
        int navigationMode = Settings.Secure.getInt(activity.getContentResolver(),
                "navigation_mode", 0);
        if (navigationMode != 2 && statusBarHeight > 1) {
            height = height - statusBarHeight;
        }

        View contentView = targetActivity.getLayoutInflater().inflate(R.layout.mask_pop_window, null);
        PopupWindow maskWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, false);
        maskWindow.setAnimationStyle(R.style.popup_anim_mask);
        maskWindow.setClippingEnabled(false);
        try {
            maskWindow.showAtLocation(targetActivity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
            targetActivity.setMaskPopupWindow(maskWindow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Dismisses and clears the mask on the secondary split's last activity, only if it is showing.
    // It does not check isActivityEmbedded, only that a split list was stored.
    public void removeSecondMask() {
        List<Activity> activities = getSecondaryActivities();
        if (null == activities || activities.isEmpty()) {
            return;
        }
        Activity activity = activities.get(activities.size() - 1);
        if (!(activity instanceof TransactionSafeActivity)) {
            return;
        }
        TransactionSafeActivity targetActivity = (TransactionSafeActivity) activity;

        PopupWindow popupWindow = targetActivity.getMaskPopupWindow();
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            targetActivity.setMaskPopupWindow(null);
        }
    }

    // Dismisses every showing mask on any TransactionSafeActivity in
    // BaseApplication.activityStack, secondary masks included, and clears each reference. A mask
    // that exists but is not showing is left set.
    private void removeMask() {
        try {
            for (Activity activity : BaseApplication.activityStack) {
                if (activity instanceof TransactionSafeActivity) {
                    TransactionSafeActivity targetActivity = (TransactionSafeActivity) activity;
                    PopupWindow popupWindow = targetActivity.getMaskPopupWindow();
                    if (null != popupWindow && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        targetActivity.setMaskPopupWindow(null);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Finishes every activity in the secondary stacks of the stored splits except the ones passed
    // in and any whose simple class name is MainPlaceHolderActivity. It stops at the first null
    // split or empty secondary stack. For example, with stack [A, B, MainPlaceHolderActivity] and
    // argument A, only B finishes.
    public void clearActivityStack(Activity... activities) {
        if (!isActivityEmbedded) {
            return;
        }
        List<SplitInfo> splitInfoList = getSplitInfoList();
        if (null == splitInfoList || splitInfoList.isEmpty()) {
            return;
        }
        // Keys are only positions; containsValue does the membership test.
        Map<Integer, Activity> activityStack = new HashMap<>();
        for (int i = 0; i < activities.length; i++) {
            activityStack.put(i, activities[i]);
        }

        // 如果第二屏有多个，依次清理第二屏界面activity
        for (SplitInfo splitInfo : splitInfoList) {
            if (null == splitInfo) {
                return;
            }
            List<Activity> activityList = splitInfo.getSecondaryActivityStack().getActivities$window_release();

            if (activityList.isEmpty()) {
                return;
            } else {
                for (Activity activity : activityList) {
                    if (!activityStack.containsValue(activity)) {
                        if (!TextUtils.equals("MainPlaceHolderActivity", activity.getClass().getSimpleName())) {
                            activity.finish();
                        }
                    }
                }
            }
        }
    }

    private PopupWindow getMaskPopupWindow() {
        return maskPopupWindow;
    }

    private void setMaskPopupWindow(PopupWindow popupWindow) {
        this.maskPopupWindow = popupWindow;
    }

    @Override
    public void finish() {
        super.finish();
    }

    // False unless DebugFlags.isSecondHomeEnabled is set and a display is attached; otherwise it
    // tests one bit of the display's flags.
    private boolean isSecondHome() {
        if (!DebugFlags.isSecondHomeEnabled) {
            return false;
        }
        if (null == getDisplay()) {
            return false;
        }
        // 判断当前显示屏的标志位
        return (getDisplay().getFlags() & 0x200000) != 0;
    }

    // Reads the boolean resource through the overridden getResources and also requires
    // ClickGuard.isNightMode to be false.
    private boolean isThemeOpenAndNoNightModeOn() {
        return getResources().getBoolean(R.bool.os_custom_theme) && !ClickGuard.isNightMode();
    }

    // While the primary split's last activity reports an open popup, each down event is consumed
    // and the string close_popupwindow is posted on the default EventBus, so the tap never reaches
    // this window's views. Other actions pass through. When not embedded, the primary lookup
    // returns null and nothing is intercepted.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Activity activity = getPrimaryTopActivity();
        if (activity instanceof TransactionSafeActivity && ((TransactionSafeActivity) activity).isHasPopWindow()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                EventBus.getDefault().post("close_popupwindow");
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setHasPopWindow(boolean hasPopWindow) {
        this.hasPopWindow = hasPopWindow;
    }

    public boolean isHasPopWindow() {
        return hasPopWindow;
    }

    // Only sets the flag; the secondary mask is posted on the next split change.
    public void setAddSecondMask(boolean addSecondMask) {
        isAddSecondMask = addSecondMask;
    }
}
