/*
 * Constant-bitrate seek map: byte offsets and microseconds convert linearly through the bitrate in
 * bits per second, with seek targets snapped down to frame boundaries and clamped inside the data.
 * getSeekPoints chains getFramePosition and positionToTimeUs to offer one or two points.
 */
package unnamed;

public class CbrSeekMap implements SeekMap {
    public final long inputLength;
    public final long firstFramePosition;
    public final int frameSize;
    public final int bitrate;
    public final long dataSize;
    public final long durationUs;

    public CbrSeekMap(long inputLength, long firstFramePosition, int bitrate, int frameSize) {
        this.inputLength = inputLength;
        this.firstFramePosition = firstFramePosition;
        // -1 becomes 1, so positions snap to single bytes and divisions by frameSize stay valid.
        this.frameSize = frameSize == -1 ? 1 : frameSize;
        this.bitrate = bitrate;
        if (inputLength == -1) {
            // unknown input length: no data size and no known duration
            this.dataSize = -1L;
            this.durationUs = -9223372036854775807L;
            return;
        }
        this.dataSize = inputLength - firstFramePosition;
        this.durationUs = getTimeUsAtPosition(inputLength, firstFramePosition, bitrate);
    }

    public static long getTimeUsAtPosition(long position, long firstFramePosition, int bitrate) {
        return Math.max(0L, position - firstFramePosition) * 8 * 1000000 / bitrate;
    }

    public final long getFramePosition(long timeUs) {
        int frameSize = this.frameSize;
        // Example with bitrate 128000, frameSize 417 and firstFramePosition 100: timeUs 1000000
        // gives 16000 bytes, floored to 38 frames = 15846, clamped to [0, dataSize - 417], then
        // 15946.
        return this.firstFramePosition + BuildInfo.constrainValue((((timeUs * this.bitrate) / 8000000) / frameSize) * frameSize, 0L, this.dataSize - frameSize);
    }

    public long positionToTimeUs(long position) {
        return getTimeUsAtPosition(position, this.firstFramePosition, this.bitrate);
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (this.dataSize == -1) {
            return new SeekMap.SeekPoints(new SeekPoint(0L, this.firstFramePosition));
        }
        long framePosition = getFramePosition(timeUs);
        long timeAtPosition = positionToTimeUs(framePosition);
        SeekPoint seekPoint = new SeekPoint(timeAtPosition, framePosition);
        // In that example 15946 maps back to 990375 us, which is before the target, so the next
        // frame at 16363 becomes a second point if it starts before inputLength.
        if (timeAtPosition < timeUs) {
            int frameSize = this.frameSize;
            if (frameSize + framePosition < this.inputLength) {
                long nextPosition = framePosition + frameSize;
                return new SeekMap.SeekPoints(seekPoint, new SeekPoint(positionToTimeUs(nextPosition), nextPosition));
            }
        }
        return new SeekMap.SeekPoints(seekPoint);
    }

    @Override
    public boolean isSeekable() {
        return this.dataSize != -1;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }
}
