/*
 * Each call builds a new FrameLayout bound to BaseApplication's top activity, sized to content
 * width and parent height, to serve as a popup area.
 */
package com.lorvalin.keyboarddemo.util.keyboard

import android.widget.FrameLayout
import com.torsario.base.BaseApplication

/**
 * 弹出区域的FrameLayout提供器
 */
class PopupViewProvider : () -> FrameLayout {
    override fun invoke(): FrameLayout {
        return FrameLayout(BaseApplication.getTopActivity()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            viewTreeObserver.addOnGlobalLayoutListener { }
        }
    }
}
