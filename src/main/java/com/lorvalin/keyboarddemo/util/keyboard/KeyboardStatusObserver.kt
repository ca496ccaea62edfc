/*
 * Lifecycle observer that, on owner destruction, runs the default handling and then throws a
 * NullPointerException.
 */
package com.lorvalin.keyboarddemo.util.keyboard

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 键盘状态观测器
 *
 */
class KeyboardStatusObserver : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        throw NullPointerException()
    }

}
