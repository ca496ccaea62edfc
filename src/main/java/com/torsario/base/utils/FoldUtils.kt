/*
 * Holds one fold flag in a companion object. updateFoldState derives the flag from window and
 * display widths, logFoldMode and setFoldMode set it directly, and isFoldMode and isFolded both
 * return it.
 */
package com.torsario.base.utils

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager

import unnamed.AppLogger

class FoldUtils {
    companion object {
        private var foldMode = false

        fun updateFoldState(context: Context) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            // 判断是否折叠态
            val dm = DisplayMetrics()
            // getMetrics gives the app window size, while getRealSize gives the whole display.
            windowManager.defaultDisplay.getMetrics(dm)
            val windowWidth = dm.widthPixels
            val screenSize = Point()
            windowManager.defaultDisplay.getRealSize(screenSize)
            val fullWidth = screenSize.x
            // 当前窗口宽度小于宽度一半，一般是折叠
            val halfWidth = fullWidth / 2
            // Example: a display 2000 px wide gives halfWidth 1000, so a 900 px window sets true
            // and a 1000 px window sets false.
            setFoldMode(windowWidth < halfWidth)
        }

        fun logFoldMode(isFoldMode: Boolean) {
            AppLogger.log("FoldUtils", "checkIsFoldMode  isFoldMode $isFoldMode")
            setFoldMode(isFoldMode)
        }

        // 是否折叠态
        fun isFoldMode(): Boolean {
            return foldMode
        }

        fun isFolded(): Boolean {
            return isFoldMode()
        }

        fun setFoldMode(isFold: Boolean) {
            foldMode = isFold
        }

    }
}
