/*
 * Each call returns the root view of the current top activity's window decor view.
 */
package com.lorvalin.keyboarddemo.util.keyboard

import android.view.View
import com.torsario.base.BaseApplication

/**
 * 根布局View提供器
 */
class RootViewProvider : () -> View {
    override fun invoke(): View {
        return BaseApplication.getTopActivity().window.decorView.rootView
    }
}
