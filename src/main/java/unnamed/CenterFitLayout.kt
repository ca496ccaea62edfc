/*
 * Sizes a centered video view so the whole video fits inside the layout at its own aspect ratio,
 * leaving empty bands on one axis. applyLayout gets the size from computeFitSize, copies it into
 * the given LayoutParams and stores it, and realSize returns 0x0 until some call yields a positive
 * size.
 */
package unnamed

import android.view.Gravity
import android.widget.FrameLayout

class CenterFitLayout : VideoLayout {
    private var realWidth = 0
    private var realHeight = 0

    /**
     * 应用布局以适应视频尺寸（fit）。 会计算缩放后的尺寸，设置 LayoutParams 并记录
     * realWidth/realHeight 以供上层查询。
     */
    override fun applyLayout(
        layoutWidth: Int,
        layoutHeight: Int,
        videoWidth: Int,
        videoHeight: Int,
        layoutParams: FrameLayout.LayoutParams
    ): FrameLayout.LayoutParams {
        val (fitWidth, fitHeight) = computeFitSize(layoutWidth, layoutHeight, videoWidth, videoHeight)
        // Zero or negative sizes return the params untouched and keep the earlier realSize.
        if (fitWidth <= 0 || fitHeight <= 0) return layoutParams

        realWidth = fitWidth
        realHeight = fitHeight

        layoutParams.width = fitWidth
        layoutParams.height = fitHeight
        layoutParams.gravity = Gravity.CENTER
        return layoutParams
    }

    /**
     * 根据布局宽高比与视频宽高比计算 fit 后的尺寸（单位：px）。
     *
     * 返回 Pair(width, height)。
     */
    fun computeFitSize(
        layoutWidth: Int,
        layoutHeight: Int,
        videoWidth: Int,
        videoHeight: Int
    ): Pair<Int, Int> {
        val layoutAspect = layoutWidth.toFloat() / layoutHeight.toFloat()
        val videoAspect = videoWidth.toFloat() / videoHeight.toFloat()

        var fitWidth = layoutWidth
        var fitHeight = layoutHeight
        // Example: a 1080x1920 layout (0.5625) with a 1920x1080 video (about 1.778) goes to the
        // else branch and gives 1080x607; a 1000x500 layout with a square video gives 500x500.
        if (layoutAspect > videoAspect) {
            fitWidth = (layoutHeight * videoAspect).toInt()
        } else {
            fitHeight = (layoutWidth / videoAspect).toInt()
        }
        return Pair(fitWidth, fitHeight)
    }

    /**
     * 获取布局后的实际渲染尺寸（像素）。 在 applyLayout 调用后可用。
     */
    override val realSize: Pair<Int, Int>
        get() = Pair(realWidth, realHeight)
}
