/*
 * Paces frames by blocking the calling thread until each frame is due. The first waitForFrame call
 * only records the clock and the frame timestamp. Each later call takes the interval from
 * setFrameRate or from timestamp minus baseTime, sleeps until startMicros plus that interval, and
 * then advances both clocks by it.
 */
package unnamed

class SpeedController {
  // 上一帧对应的系统时间戳，单位：微秒
  var startMicros: Long = 0

  // 当前视频的基础时间，单位：微秒
  var baseTime: Long = 0

  // 目标帧间隔，单位：微秒
  var targetIntervalNanos = 0L

  // 一秒对应的时长，单位：微秒
  val frameIntervalNanos = 1000000L

  var needsResync = true

  fun waitForFrame(nanoTime: Long) {
    // 首次更新
    if (startMicros == 0L) {
      startMicros = System.nanoTime() / 1000
      baseTime = nanoTime
      return
    } else {
      // 重新同步基础时间
      if (needsResync) {
        // Setting the base one thirtieth of a second back gives the first resynced frame a
        // 33333-microsecond interval when no fixed rate is set.
        baseTime = nanoTime - frameIntervalNanos / 30
        needsResync = false
      }
      // 确定目标帧的相对时间戳
      var intervalNanoTime: Long
      if (targetIntervalNanos == 0L) {
        intervalNanoTime = nanoTime - baseTime
      } else {
        intervalNanoTime = targetIntervalNanos
      }
      if (intervalNanoTime < 0) {
        intervalNanoTime = 0
      } else if (intervalNanoTime > 10 * frameIntervalNanos) {
        intervalNanoTime = 5 * frameIntervalNanos
      }
      val frameIntervalMicros =
        startMicros + intervalNanoTime
      var curMicros = System.nanoTime() / 1000
      // 分段休眠，直到到达目标时间
      while (curMicros < frameIntervalMicros - 100) {
        var sleepTimeMicros =
          frameIntervalMicros - curMicros
        val maxSleepTimeMicros = 500000
        if (sleepTimeMicros > maxSleepTimeMicros) {
          sleepTimeMicros = maxSleepTimeMicros.toLong()
        }
        try {
          // Example: 1500 microseconds left becomes 1 ms plus 500000 ns.
          Thread.sleep(
            sleepTimeMicros / 1000,
            (sleepTimeMicros % 1000).toInt() * 1000
          )
        } catch (e: InterruptedException) {
          Logger.e(TAG, "e=$e", e)
        }
        curMicros = System.nanoTime() / 1000
      }
      startMicros += intervalNanoTime
      baseTime += intervalNanoTime
    }
  }

  fun setFrameRate(fps: Int) {
    if (fps <= 0) {
      return
    }
    // Example: 25 fps gives 40000 microseconds per frame.
    targetIntervalNanos = frameIntervalNanos / fps
  }

  fun reset() {
    // Clearing startMicros makes the next waitForFrame act as a first call again; needsResync is
    // left as it is.
    baseTime = 0
    startMicros = 0
  }

  companion object {
    private const val TAG = "AnimPlayer.SpeedControlUtil"
  }
}
