/*
 * Reads FLAC audio packet by packet for a stream reader, first the headers and then frames whose
 * sample counts come from the frame header. The first packet builds the stream info and output
 * format. A later packet whose first byte has low seven bits equal to 3 builds a seek table. The
 * first frame ends header reading and installs that table as the seeker. The inner seek table maps
 * times to sample numbers and byte offsets, takes its duration from the outer extractor's stream
 * info, and adds the first frame's position to every offset. resetState(true) drops both, so the
 * headers are read again.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Extracts data from FLAC container format.
 */

public final class FlacExtractor extends StreamReader {

  /**
   * Null until the first header packet is read, and null again after resetState(true); readHeaders
   * relies on this to treat the next packet as stream info.
   */
  public FlacStreamInfo decoder;
  public FlacSeekTable seekTable;

  @Override
  public long getFrameLength(ParsableByteArray buffer) {
    byte[] data = buffer.data;
    // Non-frame packets report -1, and frames report their sample count from the block size code.
    if (!isFrameStart(data)) {
      return -1;
    }
    return parseFrameBlockSize(buffer);
  }

  @Override
  public boolean readHeaders(ParsableByteArray buffer, long position, StreamReader.SetupData output)
      throws IOException, InterruptedException {
    byte[] data = buffer.data;
    if (decoder == null) {
      decoder = new FlacStreamInfo(data, 17);
      byte[] metadata =
          Arrays.copyOfRange(data, 9, buffer.limit());
      // The copy runs from offset 9 to the buffer limit, so writing -128 (0x80) into its byte 4
      // changes only the copy and not the packet.
      metadata[4] = -128;
      List<byte[]> initializationData = Collections.singletonList(metadata);
      output.format = Format.y(null, "audio/flac", null,
              -1, decoder.bitRate(),
              decoder.channels, decoder.sampleRate, initializationData, null, 0, null);
    } else if ((data[0] & 0x7F) == 3) {
      // This is reached only after the stream info exists, and it replaces any seek table read
      // earlier.
      seekTable = new FlacSeekTable();
      seekTable.parseSeekTable(buffer);
    } else if (isFrameStart(data)) {
      // Without a seek table no seeker is set. Returning false ends header reading at the first
      // frame, and every other packet returns true so reading continues.
      if (seekTable != null) {
        seekTable.setFirstFrameOffset(position);
        output.seeker = seekTable;
      }
      return false;
    }
    return true;
  }

  @Override
  public void resetState(boolean resetPosition) {
    super.resetState(resetPosition);
    if (resetPosition) {
      decoder = null;
      seekTable = null;
    }
  }

  /** Returns whether the data starts with the FLAC identification header (0x7F followed by "FLAC"). */
  public static boolean isFlacHeader(ParsableByteArray data) {
    return data.bytesLeft() >= 5
        && data.readUnsignedByte() == 0x7F
        && data.readUnsignedInt() == 0x464C4143L;
  }

  public static boolean isFrameStart(byte[] data) {
    return data[0] == ((byte) 0xFF);
  }

  public final int parseFrameBlockSize(ParsableByteArray buffer) {
    // The high four bits of byte 2 select the size. Key 1 gives 192, key 4 gives 576 << 2 = 2304,
    // key 12 gives 256 << 4 = 4096, and key 0 falls to default and gives -1.
    int blockSizeKey = (buffer.data[2] & 0xFF) >> 4;
    switch (blockSizeKey) {
      case 1:
        return 192;
      case 2:
      case 3:
      case 4:
      case 5:
        return 576 << (blockSizeKey - 2);
      case 6:
      case 7:
        // Keys 6 and 7 store the size minus one after the header. The code skips four bytes and a
        // UTF-8 style coded number, reads 8 or 16 bits, then moves the position back to 0. A
        // stored 255 under key 6 gives 256.
        buffer.skipBytes(4);
        buffer.readUtf8EncodedLong();
        int blockSize = blockSizeKey == 6 ? buffer.readUnsignedByte() : buffer.readUnsignedShort();
        buffer.setPosition(0);
        return blockSize + 1;
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
        return 256 << (blockSizeKey - 8);
      default:
        return -1;
    }
  }

  public static FlacStreamInfo getDecoder(FlacExtractor extractor) {
    return extractor.decoder;
  }

  /** Seek table read from the FLAC metadata, used to map times to byte offsets. */
  public class FlacSeekTable implements Extractor, SeekMap {

    public long[] seekPositions;
    public long[] byteOffsets;

    public long firstFrameOffset = -1;
    public long pendingSeekPosition = -1;

    public void setFirstFrameOffset(long firstFrameOffset) {
      this.firstFrameOffset = firstFrameOffset;
    }

    public void parseSeekTable(ParsableByteArray workBuffer) {
      workBuffer.skipBytes(1);
      // After the type byte comes a 24-bit length. Each point takes 18 bytes (8 for the sample
      // number, 8 for the offset, 2 skipped), so 36 gives two points and any remainder is ignored.
      int length = workBuffer.readUnsignedInt24() / 18;
      seekPositions = new long[length];
      byteOffsets = new long[length];
      for (int i = 0; i < length; i++) {
        seekPositions[i] = workBuffer.readLong();
        byteOffsets[i] = workBuffer.readLong();
        workBuffer.skipBytes(2);
      }
    }

    @Override
    public long read(StreamInput input) throws IOException, InterruptedException {
      // A pending seek p is encoded as -(p + 2), so p = 0 returns -2 and p = 100 returns -102,
      // which never collides with -1 (nothing pending). Clearing the field makes each seek
      // reported once.
      if (pendingSeekPosition >= 0) {
        long position = -(pendingSeekPosition + 2);
        pendingSeekPosition = -1;
        return position;
      }
      return -1;
    }

    @Override
    public long seek(long timeUs) {
      long targetSampleNumber = timeUsToSample(timeUs);
      int seekPointIndex = BuildInfo.binarySearchFloor(seekPositions, targetSampleNumber, true,
          true);
      // Stores the chosen point's sample number for the next read call and returns the target
      // sample number, not the point's.
      pendingSeekPosition = seekPositions[seekPointIndex];
      return targetSampleNumber;
    }

    @Override
    public boolean isSeekable() {
      return true;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
      long targetSampleNumber = timeUsToSample(timeUs);
      int seekPointIndex = BuildInfo.binarySearchFloor(seekPositions, targetSampleNumber, true,
          true);
      long seekTimeUs = sampleToTimeUs(seekPositions[seekPointIndex]);
      // Table offsets are relative to the first frame, so firstFrameOffset, set in readHeaders, is
      // added to them.
      SeekPoint seekPoint = new SeekPoint(seekTimeUs, firstFrameOffset
          + byteOffsets[seekPointIndex]);
      // When the chosen point lies before the target and a later point exists, the two points
      // bracket the target; otherwise a single point is returned.
      if (seekTimeUs < timeUs && seekPointIndex != seekPositions.length - 1) {
        long secondSeekTimeUs = sampleToTimeUs(seekPositions[seekPointIndex + 1]);
        SeekPoint secondSeekPoint = new SeekPoint(secondSeekTimeUs,
            firstFrameOffset + byteOffsets[seekPointIndex + 1]);
        return new SeekMap.SeekPoints(seekPoint, secondSeekPoint);
      } else {
        return new SeekMap.SeekPoints(seekPoint);
      }
    }

    @Override
    public long getDurationUs() {
      return getDecoder(FlacExtractor.this)
          .durationUs();
    }

    @Override
    public SeekMap getSeekMap() {
      return this;
    }

  }

}
