/*
 * TrackOutput that consumes sample bytes without storing them, so reading can move past this
 * track's data. Format and metadata calls do nothing.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.io.EOFException;
import java.io.IOException;

/**
 * A {@link TrackOutput} that discards all input.
 */
public final class SkippingTrackOutput implements TrackOutput {

	@Override
	public void sampleData(ParsableByteArray data, int length) {
		// Advancing the position keeps the caller's buffer in step with the data it reports as
		// consumed.
		data.skipBytes(length);
	}

	@Override
	public int sampleInput(StreamInput input, int length, boolean allowEndOfInput)
			throws IOException, InterruptedException {
		// The count actually skipped is returned, not the requested length.
		int bytesSkipped = input.skip(length);
		// -1 signals the end of the input
		if (bytesSkipped == -1) {
			// allowEndOfInput decides whether end of input is a normal -1 result or an
			// EOFException.
			if (allowEndOfInput) {
				return -1;
			} else {
				throw new EOFException();
			}
		}
		return bytesSkipped;
	}

	@Override
	public void format(Format format) {
		// Do nothing.
	}

	@Override
	public void sampleMetadata(long timeUs, int flags, int size, int offset,
			@Nullable TrackOutput.CryptoData cryptoData) {
		// Do nothing.
	}

}
