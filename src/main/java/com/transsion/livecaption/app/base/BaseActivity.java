/*
 * Sets up data-bound screens. onCreate applies density, the app theme and the skin before
 * super.onCreate, inflates the subclass layout into mBinding, calls initViews, and then installs a
 * window-insets listener that pads the content view. Subclasses supply getLayoutId and initViews.
 * The padding depends on whether gesture navigation is on. When the custom theme flag is set and
 * night mode is off, a themed background is put on the content view each time insets arrive.
 */
package com.transsion.livecaption.app.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.transsion.livecaption.R;
import com.transsion.syteno.app.utils.SyteNoUtils;
import com.transsion.syteno.app.utils.LiveSystemBarUtils;
import com.transsion.syteno.utils.OSConfig;
import com.transsion.syteno.utils.SystemUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.OsSkinUtils;
import unnamed.FontScaleHelper;

public abstract class BaseActivity<Vdb extends ViewDataBinding> extends LifeCycleLogAppCompatActivity {
    /**
     * Assigned in onCreate from DataBindingUtil.setContentView and null before that, so initViews
     * is the earliest point where subclasses can use it.
     */
    public Vdb mBinding;

    @NotNull
    public final Vdb getMBinding() {
        return mBinding;
    }

    public final void setMBinding(@NotNull Vdb mBinding) {
        this.mBinding = mBinding;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before the theme and layout are resolved, and the parent class calls it again in
        // onStart.
        FontScaleHelper.setCustomDensity(this);

        // Theme and skin must be set before super.onCreate and setContentView so that inflated
        // views pick them up.
        com.transsion.widgetthemes.util.Utils.setAppTheme(this,
                com.transsion.widgetsThemes.R.style.OS_Theme_AppCompat_hios_NoActionBar,
                com.transsion.widgetsThemes.R.style.OS_Theme_AppCompat_xos_NoActionBar,
                com.transsion.widgetsThemes.R.style.OS_Theme_AppCompat_itel_NoActionBar
        );

        // applyXosTheme is used only when OSConfig.isXOS() is true and the os_custom_theme
        // resource is false. Otherwise applyTheme gets the three default color styles.
        if (OSConfig.INSTANCE.isXOS() && !getResources().getBoolean(R.bool.os_custom_theme)) {
            OsSkinUtils.applyXosTheme(this);
        } else {
            OsSkinUtils.applyTheme(this, false, OsSkinUtils.defaultColors(com.transsion.widgetsThemes.R.style.OSDefaultColorHIOS, com.transsion.widgetsThemes.R.style.OSDefaultColorXOS, com.transsion.widgetsThemes.R.style.OSDefaultColorITELOS));
        }
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Lets LiveData expressions in the layout follow this activity's lifecycle.
        mBinding.setLifecycleOwner(this);

        // Keeps the whole view tree, descendants included, out of autofill.
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);

        initViews();

        // Runs after initViews, so the listener pads a layout that is already populated.
        setScreenInsets();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // Only the toolbar home item is handled. Any other item returns false without calling
        // super.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * 界面内容区域内边距
     * 状态栏、导航栏、输入法
     */
    public final void setScreenInsets() {
        BaseActivity<Vdb> baseActivity = this;
        // Read once here and captured by the listener, so each insets dispatch reuses this value.
        boolean isGestureNav = LiveSystemBarUtils.isGestureNav(baseActivity);
        Window window = getWindow();
        if (window == null) return;
        // Gesture mode draws edge to edge: the decor stops fitting system windows, the navigation
        // bar turns transparent, and status icons are dark unless night mode is on.
        if (isGestureNav) {
            WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, window.getDecorView());
            windowInsetsController.setAppearanceLightStatusBars(!SystemUtil.INSTANCE.isNightModeOn(getApplication()));
            window.setNavigationBarColor(Color.TRANSPARENT);
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, windowInsets) -> {
            ViewGroup viewGroup = (ViewGroup) v;
            // Padding goes on the decor's first child, not on the decor itself.
            View view = viewGroup.getChildAt(0);
            androidx.core.graphics.Insets systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsetsCompat = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
            int imeBottom = (int) Math.max(imeInsetsCompat.bottom, 0);
            if (isGestureNav) {
                // In gesture mode the bottom padding is only the keyboard height, so with the
                // keyboard hidden it is 0 and content runs under the gesture bar.
                view.setPadding(systemBarInsets.left, systemBarInsets.top, systemBarInsets.right, imeBottom);
            } else {
                // 输入法未弹出时使用导航栏高度作为底部内边距
                int paddingBottom = imeInsetsCompat.bottom <= 0 ? systemBarInsets.bottom : imeInsetsCompat.bottom;
                // For example, a 48 px navigation bar with the keyboard hidden gives 48, and an
                // 800 px keyboard gives 800, not 848.
                view.setPadding(systemBarInsets.left, systemBarInsets.top, systemBarInsets.right, paddingBottom);
            }
            // Checked on every insets dispatch, so the background is set again each time.
            if (isThemeOpenAndNoNightModeOn()) {
                addBaseBackgroundView(viewGroup);
            }
            // Consuming the insets stops them reaching child views.
            return WindowInsetsCompat.CONSUMED;
        });
    }

    public final void startActivity(@NotNull Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    private boolean isThemeOpenAndNoNightModeOn() {
        // True only when os_custom_theme is set and SyteNoUtils reports night mode off.
        boolean themeOpen = getResources().getBoolean(R.bool.os_custom_theme);
        // Night mode here comes from SyteNoUtils, while the status-bar icons above use
        // SystemUtil.
        boolean noNightMode = !SyteNoUtils.INSTANCE.isNightModeOn();
        return themeOpen && noNightMode;
    }

    private void addBaseBackgroundView(ViewGroup v) {
        // Targets the same first child that receives the padding. If the decor has no child,
        // nothing happens.
        View backgroundView = v.getChildAt(0);
        if (backgroundView != null) {
            backgroundView.setBackgroundResource(R.drawable.base_settings_global_background_dytheme);
        }
    }
}
