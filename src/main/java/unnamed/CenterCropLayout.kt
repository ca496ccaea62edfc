/*
 * Sizes a centered video view so the video covers the whole layout at its own aspect ratio, with
 * the longer side overflowing past the layout edges. applyLayout gets the size from
 * computeCropSize, writes it into the given LayoutParams and stores it for realSize, so realSize
 * reflects only the last call that produced a positive size.
 */
package unnamed

import android.view.Gravity
import android.widget.FrameLayout

class CenterCropLayout : VideoLayout {
    private var realWidth = 0
    private var realHeight = 0

    /**
     * 根据提供的视频宽度/高度计算裁剪布局，
     * 将最终尺寸写入布局参数并使用 Gravity.CENTER 居中。
     *
     * realWidth/realHeight 将用于上层获取最终的渲染宽高。
     */
    override fun applyLayout(
        layoutWidth: Int,
        layoutHeight: Int,
        videoWidth: Int,
        videoHeight: Int,
        layoutParams: FrameLayout.LayoutParams
    ): FrameLayout.LayoutParams {
        val (cropWidth, cropHeight) = computeCropSize(layoutWidth, layoutHeight, videoWidth, videoHeight)
        // A size of zero or less leaves both the params and the stored realSize as they were.
        if (cropWidth <= 0 || cropHeight <= 0) return layoutParams

        realWidth = cropWidth
        realHeight = cropHeight

        layoutParams.width = cropWidth
        layoutParams.height = cropHeight
        layoutParams.gravity = Gravity.CENTER
        return layoutParams
    }

    fun computeCropSize(
        layoutWidth: Int,
        layoutHeight: Int,
        videoWidth: Int,
        videoHeight: Int
    ): Pair<Int, Int> {
        val layoutAspectRatio = layoutWidth.toFloat() / layoutHeight.toFloat()
        val videoAspectRatio = videoWidth.toFloat() / videoHeight.toFloat()

        var cropWidth = layoutWidth
        var cropHeight = layoutHeight
        // Example: a 1000x500 layout (2.0) with a 400x400 video (1.0) takes this branch and gives
        // 1000x1000, which overflows the layout height; a 500x1000 layout takes the else branch
        // and gives 1000x1000 too.
        if (layoutAspectRatio > videoAspectRatio) {
            // 布局比视频更宽，裁剪掉高度
            cropHeight = (layoutWidth / videoAspectRatio).toInt()
        } else {
            // 布局比视频更窄，裁剪掉宽度
            cropWidth = (layoutHeight * videoAspectRatio).toInt()
        }
        return Pair(cropWidth, cropHeight)
    }

    /**
     * 返回真实渲染宽高，单位是 px。
     */
    override val realSize: Pair<Int, Int>
        get() = Pair(realWidth, realHeight)
}
