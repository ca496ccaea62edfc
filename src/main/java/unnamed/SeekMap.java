/*
 * Defines how a stream maps a playback time to seek points, returned as a pair around that time.
 * It also supplies a constant-bitrate map that reports itself as not seekable.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface SeekMap {

    final class SeekPoints {

        public final SeekPoint first;

        public final SeekPoint second;

        /**
         * With one point, the same point is stored as both first and second, and toString then
         * prints it once, as "[p]" instead of "[p, q]".
         */
        public SeekPoints(SeekPoint start) {
            this(start, start);
        }

        public SeekPoints(SeekPoint first, SeekPoint second) {
            this.first = Checks.checkNotNull(first);
            this.second = Checks.checkNotNull(second);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            SeekPoints other = (SeekPoints) obj;
            return first.equals(other.first) && second.equals(other.second);
        }

        @Override
        public int hashCode() {
            // Combines both points as 31 * first + second, matching equals, which compares both
            // points.
            int result = first.hashCode();
            result = 31 * result + second.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "[" + first + (first.equals(second) ? "" : ", " + second) + "]";
        }

    }

    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);

    final class ConstantBitrateSeekMap implements SeekMap {

        public final long durationUs;
        public final SeekPoints seekPoints;

        /**
         * A start position of 0 reuses SeekPoint.START; any other position becomes a point at time
         * 0 at that byte offset.
         */
        public ConstantBitrateSeekMap(long durationUs) {
            this(durationUs, 0);
        }

        public ConstantBitrateSeekMap(long durationUs, long firstFrameBytePosition) {
            this.durationUs = durationUs;
            seekPoints = new SeekPoints(firstFrameBytePosition == 0 ? SeekPoint.START
                    : new SeekPoint(0, firstFrameBytePosition));
        }

        @Override
        public boolean isSeekable() {
            return false;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        /**
         * Ignores timeUs and always returns the single pair built in the constructor.
         */
        @Override
        public SeekPoints getSeekPoints(long timeUs) {
            return seekPoints;
        }

    }

}
