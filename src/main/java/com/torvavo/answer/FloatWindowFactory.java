/*
 * Declares a factory that builds an instance of a requested AbsFloatWindow subclass for a given
 * context and status bar notifier.
 */
package com.torvavo.answer;

import android.content.Context;

import com.android.incallui.StatusBarNotifier;

public abstract class FloatWindowFactory {
    public abstract <T extends AbsFloatWindow> T  createFloatWindow(Class<T> clazz,
        Context context,
        StatusBarNotifier statusBarNotifier);
}
