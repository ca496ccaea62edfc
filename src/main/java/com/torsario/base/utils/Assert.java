package com.torsario.base.utils;

import android.os.Looper;

import androidx.annotation.Nullable;

/** Checks of the app's assumptions; a failed check throws. */
public final class Assert {
    private Assert() {}

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Returns the reference, or throws NullPointerException if it is null. */
    public static <T> T isNotNull(@Nullable T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T notNull(@Nullable T reference) {
        return isNotNull(reference);
    }

    public static void fail() {
        throw new AssertionError("Fail");
    }

    public static AssertionError createFailException(String message) {
        return new AssertionError(message);
    }

    public static AssertionError createAssertionFailException(String message) {
        return new AssertionError(message);
    }

    public static IllegalStateException createFailure(String message) {
        return new IllegalStateException(message);
    }

    public static IllegalStateException createIllegalStateFailException(String message) {
        return new IllegalStateException(message);
    }

    public static void isMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Expected to run on the main thread");
        }
    }

    public static void isWorkerThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Expected to run off the main thread");
        }
    }
}
