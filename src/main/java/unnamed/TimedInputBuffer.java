package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/**
 * A {@link DecoderInputBuffer} that also carries a time value.
 */

public class TimedInputBuffer extends DecoderInputBuffer {
    public long timeUs;

    /**
     * Normal mode lets the data buffer grow when a sample does not fit.
     */
    public TimedInputBuffer() {
        super(BUFFER_REPLACEMENT_MODE_NORMAL);
    }
}
