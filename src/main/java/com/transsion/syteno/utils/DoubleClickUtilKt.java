/*
 * Treats a click within 800 ms of the last accepted one as a double click, and only accepted
 * clicks update the stored time, so with one accepted at 1000 ms a call at 1500 returns true and
 * one at 1900 returns false.
 */
package com.transsion.syteno.utils;

public final class DoubleClickUtilKt {
    private static long mLastClickTime = 0L;

    public static final boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        if (Math.abs(timeD) < 800) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }
}
