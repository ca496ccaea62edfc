/*
 * Stretches the video view to fill its parent whatever the video's aspect ratio is; the video
 * width and height arguments are not used.
 */
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout

class FullScreenLayout : VideoLayout {
    private var realWidth = 0
    private var realHeight = 0

    /**
     * 全屏播放策略：不做宽高比缩放，直接填满视图区域。 设置 LayoutParams 为 MATCH_PARENT 并记录 realWidth/realHeight
     * 为布局尺寸。
     */
    override fun applyLayout(
        layoutWidth: Int,
        layoutHeight: Int,
        videoWidth: Int,
        videoHeight: Int,
        layoutParams: FrameLayout.LayoutParams
    ): FrameLayout.LayoutParams {
        // 全屏直接填满
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        // 记录布局尺寸，供上层查询
        realWidth = layoutWidth
        // realSize therefore reports the layout size, not a size derived from the video.
        realHeight = layoutHeight
        return layoutParams
    }

    override val realSize: Pair<Int, Int>
        get() = Pair(realWidth, realHeight)
}
