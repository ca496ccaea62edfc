/*
 * Estimates on-screen keyboard height with an invisible popup that is 1 px wide and full height,
 * placed over the activity's root view. The popup uses adjust-resize, so its visible frame shrinks
 * when the keyboard opens. Each global layout pass of the popup's frame subtracts the visible
 * frame and the status bar from the display height. It then zeroes small gaps and reports the
 * height, open state and orientation to the listener. The constructor shows the popup by itself,
 * and no stop or dismiss step appears here.
 */
package com.torsario.base.utils

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.fragment.app.FragmentActivity

import unnamed.DensityUtil

class KeyboardHeightProvider constructor(
    activity: FragmentActivity,
    listener: KeyboardHeightListener?,
    isNeedCheckOpen: Boolean,
) : PopupWindow(activity) {
    var contentFrame: FrameLayout
    /**
     * Lazy, so the decor view is read only when the posted show runs.
     */
    val parentView: View by lazy { activity.window.decorView.rootView }

    /**
     * Will be triggered every time the keyboard on the screen pops up or collapses as well as whenever a change in the screen orientation takes action.
     */
    interface KeyboardHeightListener {

        fun onKeyboardHeightChanged(height: Int, isOpen: Boolean, isLandscape: Boolean)
    }

    init {
        this.contentFrame = FrameLayout(activity)
        val llp = LinearLayout.LayoutParams(DensityUtil.dpToPx(1f), ViewGroup.LayoutParams.MATCH_PARENT)
        contentFrame.layoutParams = llp
        // Fires on every layout pass of the frame, including the resize caused by the keyboard, so
        // the listener can get repeated calls with the same values.
        contentFrame.viewTreeObserver.addOnGlobalLayoutListener {
            notifyKeyboardHeight(
                activity,
                this,
                isNeedCheckOpen,
                listener
            )
        }
        contentView = contentFrame
        // Resize mode makes the popup's window shrink above the keyboard, and that smaller visible
        // frame is what notifyKeyboardHeight measures.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        width = 1
        height = WindowManager.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The posted show runs after init completes, so isFocusable is already false when the
        // popup appears.
        parentView.post { showPopup(this) }
        isFocusable = false
    }

    companion object {

        fun showPopup(provider: KeyboardHeightProvider) {
            try {
                // Any exception while showing is swallowed, and the listener then never hears
                // anything.
                provider.showAtLocation(provider.parentView, Gravity.NO_GRAVITY, 0, 0)
            } catch (e: Exception) {
            }
        }

        private fun notifyKeyboardHeight(
            activity: FragmentActivity,
            provider: KeyboardHeightProvider,
            isNeedCheckOpen: Boolean,
            listener: KeyboardHeightListener?
        ) {
            val dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(dm)
            val r = Rect()
            provider.contentFrame.getWindowVisibleDisplayFrame(r)
            val statusBarId = activity.resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
            // Uses the platform status_bar_height dimension, or 0 if the platform does not define
            // it.
            val statusBarHeight = if (statusBarId > 0) activity.resources.getDimensionPixelSize(statusBarId) else 0


            // Example: display height 2340 with a visible frame of 1500 gives 840 less the status
            // bar height. Gaps under 100 px, such as bars, become 0.
            var heightDifference = dm.heightPixels - (r.bottom - r.top) - statusBarHeight
            // Small differences are not treated as an open keyboard
            if (heightDifference < 100) {
                heightDifference = 0
            }

            // A square display counts as portrait.
            val isLandscape: Boolean = dm.widthPixels > dm.heightPixels
            // True exactly when a nonzero height is reported, since gaps under 100 were already
            // set to 0.
            val isOpen = heightDifference > 0
            listener?.onKeyboardHeightChanged(heightDifference, isOpen, isLandscape)
        }
    }
}
