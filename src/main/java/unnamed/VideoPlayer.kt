package unnamed

interface VideoPlayer {
    /** 开始播放 */
    fun start()

    /** 暂停播放 */
    fun pause()

    /** 继续播放 */
    fun resume()

    /** 停止播放 */
    fun stop()

    /** 释放资源 */
    fun release()

    fun setCallback(callback: FrameSize)

    fun setSize(width: Int, height: Int) {}

    /**
     * 更新一帧视频
     *
     * @param width 视频源宽度
     * @param height 视频源高度
     * @param yData Y 平面数据
     * @param uData U 平面数据
     * @param vData V 平面数据
     */
    fun onFrame(width: Int, height: Int, yData: ByteArray?, uData: ByteArray?, vData: ByteArray?) {}

    val state: Int
}
