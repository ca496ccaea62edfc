/*
 * Stateless singleton with device checks: isInfinix looks for a brand name in Build.BRAND, and
 * isNightModeOn reads the night bits of the application's configuration.
 */
package com.transsion.syteno.app.utils;

import android.content.res.Configuration;
import android.os.Build;

import com.syteno.baselib.base.BaseApp;

import java.util.Locale;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class SyteNoUtils {
    @NotNull
    public static final SyteNoUtils INSTANCE = new SyteNoUtils();

    public final boolean isInfinix() {
        String brand = Build.BRAND;
        // Lower-casing with Locale.ROOT gives the same result in any user locale, so "INFINIX" and
        // "Infinix" both match the case-sensitive search.
        String lowerBrand = brand.toLowerCase(Locale.ROOT);
        if (StringsKt.contains(lowerBrand, "infinix", false)) {
            return true;
        }
        return false;
    }

    public final boolean isNightModeOn() {
        // Read from the application's configuration rather than an activity's.
        int nightMode = BaseApp.Companion.getInstance().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightMode == Configuration.UI_MODE_NIGHT_YES) return true;
        return false;
    }

    private SyteNoUtils() {
    }
}
