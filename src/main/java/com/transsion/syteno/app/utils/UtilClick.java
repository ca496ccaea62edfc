package com.transsion.syteno.app.utils;

import android.os.SystemClock;

/** Guards buttons against repeated taps. */
public final class UtilClick {
    private static long sLastClickTime;

    private UtilClick() {
    }

    /** True when the previous accepted tap was less than interval ms ago; else this tap is accepted. */
    public static synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0 && now - sLastClickTime < interval) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
