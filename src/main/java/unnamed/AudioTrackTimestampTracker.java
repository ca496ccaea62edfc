package unnamed;

import android.annotation.TargetApi;
import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.os.Build;

import androidx.annotation.Nullable;

/** Polls {@link AudioTrack} timestamps, sampling more or less often depending on its state. */
public final class AudioTrackTimestampTracker {

  /**
   * maybeUpdateTimestamp moves between these states, and setState picks the sample interval for
   * each one.
   */
  private static final int STATE_NO_TIMESTAMP = 0;
  private static final int STATE_TIMESTAMP = 1;
  private static final int STATE_TIMESTAMP_AFTER_STALL = 2;
  private static final int STATE_NO_TIMESTAMP_IN_LONG_STALL = 3;
  private static final int STATE_SUSPENDED = 4;

  /**
   * Intervals are in microseconds: 5 ms while looking for or holding a timestamp, 10 s in the two
   * stall states, and 0.5 s when suspended.
   */
  private static final long MIN_TIMESTAMP_SAMPLE_INTERVAL_US = 5_000;
  private static final long MAX_TIMESTAMP_SAMPLE_INTERVAL_US = 10_000_000;
  private static final long SUSPENDED_SAMPLE_INTERVAL_US = 500_000;

  @Nullable public final AudioTimestampPoller poller;

  public long lastTimestampSampleTimeUs;
  public long lastSampledTimestampFramePosition;
  public int state;
  public long initialSystemTimeUs;
  public long sampleIntervalUs;

  public AudioTrackTimestampTracker(AudioTrack audioTrack) {
    // Below KitKat there is no poller, so the tracker stays in the long-stall state and
    // maybeUpdateTimestamp always returns false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      poller = new AudioTimestampPoller(audioTrack);
      reset();
    } else {
      poller = null;
      setState(STATE_NO_TIMESTAMP_IN_LONG_STALL);
    }
  }

  /** Resets the tracker if it is suspended. */
  public void resumeIfSuspended() {
    if (state == STATE_SUSPENDED) {
      reset();
    }
  }

  /** Returns whether a valid timestamp has been received since the last reset. */
  public boolean isWaitingForTimestamp() {
    return state == STATE_TIMESTAMP || state == STATE_TIMESTAMP_AFTER_STALL;
  }

  /**
   * Polls a new timestamp if the sample interval has elapsed since the last poll. Returns whether a
   * timestamp was received.
   */
  public boolean maybeUpdateTimestamp(long systemTimeUs) {
    if (poller != null && systemTimeUs - lastTimestampSampleTimeUs >= sampleIntervalUs) {
      lastTimestampSampleTimeUs = systemTimeUs;
      boolean updateReceived = poller.updateTimestamp();
      switch (state) {
        case STATE_NO_TIMESTAMP:
          if (updateReceived) {
            long timestampFramePosition = poller.getFramePosition();
            long timestampSystemTimeUs = poller.getSystemTimeUs();
            if (timestampSystemTimeUs < initialSystemTimeUs) {
              // We have a stale timestamp that doesn't correspond to this playback. Ignore it.
             return false;
            }
            lastSampledTimestampFramePosition = timestampFramePosition;
            setState(STATE_TIMESTAMP);
          } else {
            // After more than 500,000 us (0.5 s) without a timestamp since the reset, sampling
            // backs off to every 10 s.
            if (systemTimeUs - initialSystemTimeUs > 500_000) {
              setState(STATE_NO_TIMESTAMP_IN_LONG_STALL);
            }
          }
          break;
        case STATE_TIMESTAMP:
          if (updateReceived) {
            // A frame position beyond the first sampled one switches to
            // STATE_TIMESTAMP_AFTER_STALL, which samples only every 10 s.
            if (poller.getFramePosition() > lastSampledTimestampFramePosition) {
              setState(STATE_TIMESTAMP_AFTER_STALL);
            }
          } else {
            reset();
          }
          break;
        case STATE_TIMESTAMP_AFTER_STALL:
          if (!updateReceived) {
            reset();
          }
          break;
        case STATE_NO_TIMESTAMP_IN_LONG_STALL:
          // A timestamp that appears during a long stall restarts the search from
          // STATE_NO_TIMESTAMP instead of being used directly.
          if (updateReceived) {
            reset();
          }
          break;
          case STATE_SUSPENDED:
            break;
        default:
          throw new IllegalStateException();
      }
      // Reports whether this poll got a timestamp, in every state except the stale case above,
      // which returns false.
      return updateReceived;
    }
    return false;
  }

  /** Stops tracking until reset and samples at {@link #SUSPENDED_SAMPLE_INTERVAL_US}. */
  public void suspend() {
    setState(STATE_SUSPENDED);
  }

  /**
   * Returns the frame position of the last sampled timestamp, or -1 if timestamps are not
   * supported.
   */
  public long getTimestampFramePosition() {
    return poller != null ? poller.getFramePosition() : -1L;
  }

  /**
   * Returns system time of the last sampled timestamp in microseconds, or -9223372036854775807 if
   * timestamps are not supported.
   */
  public long getTimestampSystemTimeUs() {
    return poller != null ? poller.getSystemTimeUs() : -9223372036854775807L;
  }

  /** Restarts waiting for a first timestamp, if timestamps are supported. */
  public void reset() {
    if (poller != null) {
      setState(STATE_NO_TIMESTAMP);
    }
  }

  public boolean isStalled() {
    return state == STATE_TIMESTAMP_AFTER_STALL;
  }


  /**
   * Entering STATE_NO_TIMESTAMP also clears the sampled position and records the reset time in
   * microseconds. Any unknown state throws.
   */
  public final void setState(int state) {
    this.state = state;
    switch (state) {
      case STATE_NO_TIMESTAMP:
        lastTimestampSampleTimeUs = 0L;
        lastSampledTimestampFramePosition = -1L;
        initialSystemTimeUs = System.nanoTime() / 1000;
        sampleIntervalUs = MIN_TIMESTAMP_SAMPLE_INTERVAL_US;
        break;
      case STATE_TIMESTAMP:
        sampleIntervalUs = MIN_TIMESTAMP_SAMPLE_INTERVAL_US;
        break;
      case STATE_TIMESTAMP_AFTER_STALL:
      case STATE_NO_TIMESTAMP_IN_LONG_STALL:
        sampleIntervalUs = MAX_TIMESTAMP_SAMPLE_INTERVAL_US;
        break;
        case STATE_SUSPENDED:
            sampleIntervalUs = SUSPENDED_SAMPLE_INTERVAL_US;
        break;
      default:
        throw new IllegalStateException();
    }
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  public static final class AudioTimestampPoller {

    public final AudioTrack audioTrack;
    public final AudioTimestamp audioTimestamp;

    public long lastRawTimestampFramePosition;
    public long rawTimestampFramePositionWrapCount;
    public long lastTimestampFramePosition;

    public AudioTimestampPoller(AudioTrack audioTrack) {
      this.audioTrack = audioTrack;
      audioTimestamp = new AudioTimestamp();
    }

    public long getFramePosition() {
      return lastTimestampFramePosition;
    }

    public long getSystemTimeUs() {
      // Converted to microseconds so it can be compared with systemTimeUs and initialSystemTimeUs.
      return audioTimestamp.nanoTime / 1000;
    }

    /**
     * Attempts to update the audio track timestamp. Return true if the timestamp has been updated,
     * in which case {@link #getFramePosition()} and {@link #getSystemTimeUs()} provide the
     * updated timestamp, or false if no timestamp is available.
     */
    public boolean updateTimestamp() {
      boolean updated = audioTrack.getTimestamp(audioTimestamp);
      if (updated) {
        long rawFramePosition = audioTimestamp.framePosition;
        // The raw framePosition is treated as a 32-bit counter, and each decrease counts as one
        // wrap. For example, raw 10 after one wrap gives 10 + 2^32 = 4,294,967,306.
        if (lastRawTimestampFramePosition > rawFramePosition) {
          // The value must have wrapped around.
          rawTimestampFramePositionWrapCount++;
        }
        lastRawTimestampFramePosition = rawFramePosition;
        lastTimestampFramePosition = rawFramePosition + (rawTimestampFramePositionWrapCount << 32);
      }
      return updated;
    }
  }
}
