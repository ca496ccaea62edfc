/*
 * Makes views follow the soft keyboard by pairing a root insets callback with per-view animation
 * callbacks. Each entry point turns off decor fitting and installs one
 * RootViewDeferringInsetsCallback as both the insets-animation callback and the apply-insets
 * listener on a root view. That callback pads the root from the persistent inset types and holds
 * back IME insets while the keyboard animates. Every passed view also gets its own
 * TranslateDeferringInsetsAnimationCallback, built with the same persistent types, IME as the
 * deferred type, and a last argument of 1.
 */
package com.transsion.widgetslib.view.followsoft;

import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

public class InsetsAnimationHelper {

    /**
     * Status bars are the only persistent type here, so navigation bar insets never reach the root
     * padding.
     */
    public static void bindAnimationWithSoftInput(Window window, View... views) {
        bindAnimationWithSoftInput(window,
                WindowInsetsCompat.Type.statusBars(),
                views);
    }

    /**
     * Unlike the other overloads, the root callback goes on the given rootView rather than the
     * decor view, and all system bars count as persistent.
     */
    public static void bindAnimationWithSoftInputKeyboard(
            Window window,
            View rootView,
            View... views) {
        // Turning decor fitting off leaves inset handling to the callbacks registered below
        // instead of the window's own fitting.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        RootViewDeferringInsetsCallback rootCallback =
                new RootViewDeferringInsetsCallback(
                        WindowInsetsCompat.Type.systemBars(),
                        WindowInsetsCompat.Type.ime());
        ViewCompat.setWindowInsetsAnimationCallback(rootView, rootCallback);
        // One instance must fill both roles, because its onPrepare and onEnd set the deferring
        // flag that its onApplyWindowInsets reads.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, rootCallback);

        // Each view gets a separate callback instance, so no state is shared between views.
        for (View view : views) {
            ViewCompat.setWindowInsetsAnimationCallback(
                    view,
                    new TranslateDeferringInsetsAnimationCallback(
                            view,
                            WindowInsetsCompat.Type.systemBars(),
                            WindowInsetsCompat.Type.ime(), 1));
        }
    }

    public static void bindAnimationWithSoftInput(
            Window window,
            int persistentInsetTypes,
            View... views) {
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // The decor view defers IME insets while the soft input animates
        RootViewDeferringInsetsCallback rootCallback =
                new RootViewDeferringInsetsCallback(
                        persistentInsetTypes,
                        WindowInsetsCompat.Type.ime());
        ViewCompat.setWindowInsetsAnimationCallback(window.getDecorView(), rootCallback);
        ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), rootCallback);

        for (View view : views) {
            ViewCompat.setWindowInsetsAnimationCallback(
                    view,
                    new TranslateDeferringInsetsAnimationCallback(
                            view,
                            persistentInsetTypes,
                            WindowInsetsCompat.Type.ime(), 1));
        }
    }
}
