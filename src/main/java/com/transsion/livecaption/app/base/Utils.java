/*
 * Singleton that resolves string resources through the BaseApp application instance, for callers
 * without their own Context.
 */
package com.transsion.livecaption.app.base;

import androidx.annotation.StringRes;

import com.syteno.baselib.base.BaseApp;

import org.jetbrains.annotations.NotNull;

public final class Utils {
    @NotNull
    public static final Utils INSTANCE = new Utils();

    @NotNull
    public final String getString(@StringRes int resId) {
        String string = BaseApp.Companion.getInstance().getString(resId);
        @NotNull String stringRes = string;
        return stringRes;
    }

    private Utils() {
    }
}
