/*
 * Maps an ACTION_UP touch from view pixels into the animation's configured video coordinates, then
 * returns the first source whose frame rectangle, in the layer at the plugin's current frame
 * index, contains that point.
 */
package unnamed

import android.view.MotionEvent
import com.tencent.qgame.animplayer.mix.MixAnimPlugin

class AnimHitTester(private val mixAnimPlugin: MixAnimPlugin) {

    private fun isHit(x: Int, y: Int, frame: PointRect): Boolean {
        // Comparisons are strict, so points exactly on an edge count as hits.
        return !(x < frame.x || x > frame.x + frame.width || y < frame.y || y > frame.y + frame.height)
    }

    fun hitTestSrc(ev: MotionEvent): HitResult? {
        val (realVideoW, realVideoH) = mixAnimPlugin.player.animView.getRealSize()
        val videoW = mixAnimPlugin.player.configManager.config?.width ?: return null
        val videoH = mixAnimPlugin.player.configManager.config?.height ?: return null
        if (realVideoW == 0 || realVideoH == 0 || ev.action != MotionEvent.ACTION_UP) return null
        // For example, a tap at x=540 on a 1080-wide view over a 750-wide video maps to 375.
        val xDistance = (ev.x * videoW / realVideoW)
        val yDistance = (ev.y * videoH / realVideoH)
        mixAnimPlugin.frameAll?.layers?.get(mixAnimPlugin.curFrameIndex)?.frames?.forEach { frameInfo ->
            mixAnimPlugin.srcMap?.srcMap?.get(frameInfo.srcId)?.let { src ->
                if (isHit(xDistance.toInt(), yDistance.toInt(), frameInfo.frame)) {
                    return HitResult(src).apply { setFrame(frameInfo.frame) }
                }
            }
        }
        return null
    }
}
