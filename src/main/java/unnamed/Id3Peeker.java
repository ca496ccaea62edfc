package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

import androidx.annotation.Nullable;

import java.io.EOFException;
import java.io.IOException;

/** Facilitates retrieval of ID3 metadata. */
public final class Id3Peeker {

  public final ParsableByteArray scratch;

  public Id3Peeker() {
    // Sized to hold exactly one 10-byte ID3 header, which is all each loop pass reads before
    // deciding.
    scratch = new ParsableByteArray(10);
  }

  /**
   * Peeks and returns ID3 data from the input.
   *
   * @param input The {@link StreamInput} from which to peek data.
   * @param id3FramePredicate Determines which ID3 frames are decoded.
   * @return The first ID3 tag decoded into a {@link Metadata} object.
   * @throws IOException If an error occurred peeking from the input.
   * @throws InterruptedException If the thread is interrupted.
   */
  @Nullable
  public Metadata peekId3Metadata(StreamInput input, @Nullable Id3Decoder.FrameFilter id3FramePredicate)
      throws IOException, InterruptedException {
    Metadata metadata = null;
    int peekedId3Bytes = 0;
    // Walks consecutive leading ID3 tags; only the first is decoded and the rest are skipped.
    while (true) {
      try {
        input.peekFully(scratch.data, 0, 10);
      } catch (EOFException e) {
        // If input has less than a full header, we won't be able to obtain a metadata
        // instance for it. It's safe to ignore this.
        break;
      }
      scratch.setPosition(0);
      if (scratch.readUnsignedInt24() != Id3Decoder.ID3_TAG_ID) {
        break;
      }
      scratch.skipBytes(3); // Skip major_version, minor_version and flags.
      int framesLength = scratch.readSynchSafeInt();
      // The size excludes the header, so a frames length of 1000 gives a 1010-byte tag.
      int tagLength = 10 + framesLength;
      if (metadata == null) {
        byte[] id3Data = new byte[tagLength];
        System.arraycopy(scratch.data, 0, id3Data, 0, 10);
        // The header is already peeked and copied, so only the frames are read after it.
        input.peekFully(id3Data, 10, framesLength);
        metadata = new Id3Decoder(id3FramePredicate).decode(id3Data, tagLength);
      } else {
        input.advancePeek(framesLength);
      }
      peekedId3Bytes += tagLength;
    }
    // Leaves the peek position just past all leading tags; tags of 1010 and 510 bytes leave it at
    // 1520.
    input.resetPeek();
    input.advancePeek(peekedId3Bytes);
    return metadata;
  }
}
