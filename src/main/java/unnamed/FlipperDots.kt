/*
 * Builds the page-indicator dots for a FlipperLayout. It inflates a stub container and adds one
 * circular ImageView per ViewPager2 adapter item, in the skin's page-focus colour. Tapping a dot
 * moves the pager to that page unless a fake drag is in progress. In flow mode the first and last
 * dots are hidden.
 */
package unnamed

import android.graphics.Outline
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewStub
import android.widget.ImageView

import androidx.viewpager2.widget.ViewPager2

import com.transsion.widgetslib.R
import com.transsion.widgetslib.flipper.FlipperLayout

internal fun FlipperLayout.createDots(): ViewGroup {
    // OR-ing with 0xff000000 sets the alpha byte to full, so the dots are opaque even if the
    // attribute colour is translucent.
    val color = OsSkinUtils.getAttrColor(context, R.attr.os_comp_color_page_focus, R.color.os_comp_color_page_focus_hios) or 0xff000000.toInt()
    return (findViewById<ViewStub>(R.id.stubDots).inflate() as ViewGroup)
        .apply {
            // A null adapter gives zero items, leaving the inflated container empty.
            val itemCount = viewPager.adapter?.itemCount ?: 0
            // The marker radius is doubled to get the diameter, which is used as both the dot's
            // width and height.
            val dimensionDot = resources.getDimensionPixelOffset(R.dimen.os_spring_page_marker_radius) * 2
            val marginLR = resources.getDimensionPixelOffset(R.dimen.os_flipper_layout_circle_indicator_margin_lr)
            for (index in 0 until itemCount) {
                val dot = ImageView(context).apply {
                    background = ColorDrawable(color)
                    setOnClickListener { onDotClicked(index, it) }
                    // 插页的循环
                    if (isFlowMode && (index == 0 || index == itemCount - 1)) {
                        visibility = View.GONE
                    }
                    // 背景的圆形轮廓
                    clipToOutline = true
                    outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: Outline) {
                            // The radius is half the shorter side. A 20×16 view gets a radius of
                            // 8, centred at (10, 8).
                            val cx = view.width / 2f
                            val cy = view.height / 2f
                            val radius = cx.coerceAtMost(cy)
                            val circle = Path()
                            circle.addCircle(cx, cy, radius, Path.Direction.CCW)
                            outline.setPath(circle)
                        }
                    }
                }

                addView(dot, index, ViewGroup.MarginLayoutParams(dimensionDot, dimensionDot).apply {
                    marginStart = marginLR
                    // Reads the marginStart just set, so both sides get marginLR.
                    marginEnd = marginStart
                })
            }
        }
}

private fun FlipperLayout.onDotClicked(index: Int, dot: View) {
    viewPager.setCurrentPageSafely(index)
}

fun ViewPager2.setCurrentPageSafely(index: Int, withSmoothScroll: Boolean = true){
    // Taps during a fake drag are dropped, not deferred.
    if(isFakeDragging){
        return
    }
    setCurrentItem(index, withSmoothScroll)
}
