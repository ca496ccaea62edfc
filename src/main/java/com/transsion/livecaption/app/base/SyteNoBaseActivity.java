/*
 * Base for data-bound screens that draw edge to edge. Before super.onCreate it applies theme and
 * skin, makes the status bar transparent and sets full-screen layout flags. It then inflates the
 * subclass layout into mBinding and pads only the sides for system bars. Unlike BaseActivity, it
 * chooses the skin from OSConfig alone, applies custom density on every getResources call, and
 * reapplies density in onStop as well as in the parent's onStart.
 */
package com.transsion.livecaption.app.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.transsion.syteno.utils.OSConfig;
import com.transsion.widgetsThemes.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.OsSkinUtils;
import unnamed.FontScaleHelper;

public abstract class SyteNoBaseActivity<Vdb extends ViewDataBinding> extends LifeCycleLogAppCompatActivity {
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
        com.transsion.widgetthemes.util.Utils.setAppTheme(this,
                R.style.OS_Theme_AppCompat_hios_NoActionBar,
                R.style.OS_Theme_AppCompat_xos_NoActionBar,
                R.style.OS_Theme_AppCompat_itel_NoActionBar
        );

        // The skin choice ignores the os_custom_theme resource that BaseActivity also checks.
        if (OSConfig.INSTANCE.isXOS()) {
            OsSkinUtils.applyXosTheme(this);
        } else {
            OsSkinUtils.applyTheme(this, false, OsSkinUtils.defaultColors(R.style.OSDefaultColorHIOS, R.style.OSDefaultColorXOS, R.style.OSDefaultColorITELOS));
        }
        // Together with the layout flags below, this lets content lay out under both the status
        // bar and the navigation bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{R.attr.OsBgPrimary});
        typedArray.recycle();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // mBinding is set here, before the insets listener is installed and before initViews runs.
        mBinding.setLifecycleOwner(this);
        // 仅保留左右两侧的系统栏内边距
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (view, windowInsets) -> {
            Insets systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Top and bottom stay 0, so content keeps drawing under the status and navigation
            // bars. For example, a 48 px bar on the left in landscape gives 48 px of left padding.
            view.setPadding(systemBarInsets.left, 0, systemBarInsets.right, 0);
            // Insets are returned unconsumed, unlike BaseActivity's listener, so child views still
            // receive them.
            return windowInsets;
        });

        initViews();
    }

    @NotNull
    @Override
    public Resources getResources() {
        // Every call, including the framework's own calls, runs the density adjustment on this
        // Resources object.
        Resources resources = super.getResources();
        try {
            // Any exception is printed and the resources are still returned, so a density failure
            // never blocks resource access.
            FontScaleHelper.applyCustomDensity(resources, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resources;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    public final void startActivity(@NotNull Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Reapplied after super.onStop, on top of the parent's onStart call.
        FontScaleHelper.setCustomDensity(this);
    }
}
