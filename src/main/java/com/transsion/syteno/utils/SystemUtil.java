/*
 * Answers device and display questions for UI code: the theme's basic colour, whether the brand is
 * Infinix, night mode, a task bar at the bottom, and three-button navigation. Each method reads
 * the given Context, Build, or secure settings at call time and caches nothing.
 */
package com.transsion.syteno.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.transsion.widgetsThemes.R;

import java.util.Locale;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SystemUtil {
    private static final int TASK_BAR_HEIGHT = 150;
    @NotNull
    public static final SystemUtil INSTANCE = new SystemUtil();

    /**
     * Reads os_platform_basic_color from the context's theme; if the theme does not set it, the
     * color resource os_platform_basic_color_hios is returned instead.
     */
    public final int getBandColor(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{R.attr.os_platform_basic_color});
        Intrinsics.checkNotNullExpressionValue(ta, "context.theme.obtainStyl…asic_color)\n            )");
        int result = ta.getColor(0, context.getColor(R.color.os_platform_basic_color_hios));
        // The TypedArray must be recycled once read, so the colour is copied into result first.
        ta.recycle();
        return result;
    }

    public final boolean isInfinix() {
        String brand = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
        String lowerCase = brand.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // Substring match on the lowercased brand, so Infinix or INFINIX both give true;
        // Locale.ROOT keeps the lowercasing independent of the user's locale.
        if (StringsKt.contains(lowerCase, "infinix", false)) {
            return true;
        }
        return false;
    }

    public final boolean isNightModeOn(@Nullable Context context) {
        // A null context counts as day mode rather than throwing.
        if (context == null) {
            return false;
        }
        int currentNightMode = context.getResources().getConfiguration().uiMode;
        // For example, uiMode 0x21 & 0x30 gives 0x20, which is night mode.
        return (currentNightMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public final boolean isShowTaskBar(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WindowManager wm = context.getSystemService(WindowManager.class);
        // WindowMetrics and getMaximumWindowMetrics need API level 30 or higher.
        WindowMetrics wmMetrics = wm.getMaximumWindowMetrics();
        Intrinsics.checkNotNullExpressionValue(wmMetrics, "context.getSystemService…ava).maximumWindowMetrics");
        WindowInsets windowInsets = wmMetrics.getWindowInsets();
        Intrinsics.checkNotNullExpressionValue(windowInsets, "wm.windowInsets");
        Insets insets = windowInsets.getInsets(WindowInsets.Type.systemGestures());
        Intrinsics.checkNotNullExpressionValue(insets, "insets.getInsets(WindowI…ts.Type.systemGestures())");
        // True only when the bottom system-gesture inset is exactly 150 px; 0, or any other height
        // such as 151, gives false.
        return insets.bottom == TASK_BAR_HEIGHT;
    }

    public final boolean isThreeButtonNavigationEnabled(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A missing navigation_mode setting defaults to 0 and so counts as three-button
        // navigation; any other stored value gives false.
        return Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0) == 0;
    }

    private SystemUtil() {
    }

}
