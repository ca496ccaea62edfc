/*
 * Decoder input buffer that also carries a public sampleSize value.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class SampleInputBuffer extends DecoderInputBuffer {

  public long sampleSize;

  public SampleInputBuffer() {
    super(1);
  }
}
