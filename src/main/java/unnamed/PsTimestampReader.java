/*
 * Finds SCR timestamps near both ends of the input to estimate its duration. The caller invokes
 * read repeatedly: a return of 1 means seek to seekPositionHolder.position and call again, and 0
 * means a stage is done. The last 20000 bytes are scanned for the final SCR, then the first 20000
 * bytes for the earliest one, and their adjusted difference goes into durationUs. If either scan
 * finds nothing, finishRead ends early and durationUs stays unset.
 */
package unnamed;

import java.io.IOException;

public final class PsTimestampReader {

  public final TimestampAdjuster timestampAdjuster =
      new TimestampAdjuster(0);

  public final ParsableByteArray scratch = new ParsableByteArray();

  public boolean hasScannedEnd;
  public boolean hasScannedStart;

  public boolean finished;

  // -9223372036854775807L marks a time that is not set.
  public long firstScrTime = -9223372036854775807L;
  public long lastScrTime = -9223372036854775807L;
  public long durationUs = -9223372036854775807L;

  public boolean isFinished() {
    return finished;
  }

  public long getDurationUs() {
    return durationUs;
  }

  public TimestampAdjuster getTimestampAdjuster() {
    return timestampAdjuster;
  }

  public int read(StreamInput input, PositionHolder seekPositionHolder)
      throws IOException, InterruptedException {
    if (!hasScannedEnd) {
      return scanLastScr(input, seekPositionHolder);
    } else if (lastScrTime == -9223372036854775807L) {
      return finishRead(input);
    } else if (!hasScannedStart) {
      return scanFirstScr(input, seekPositionHolder);
    } else if (firstScrTime == -9223372036854775807L) {
      return finishRead(input);
    } else {
      // Both SCR values go through the same adjuster before the subtraction.
      long minScrPositionUs = timestampAdjuster.adjustTsTimestamp(firstScrTime);
      long maxScrPositionUs = timestampAdjuster.adjustTsTimestamp(lastScrTime);
      durationUs = maxScrPositionUs - minScrPositionUs;
      return finishRead(input);
    }
  }

  public int finishRead(StreamInput input) {
    // Replaces the scratch data with an empty array, marks the reader finished and resets the
    // input's peek position; 0 tells the caller that no seek is pending.
    scratch.reset(BuildInfo.EMPTY_BYTE_ARRAY);
    finished = true;
    input.resetPeek();
    return 0;
  }

  public long findFirstScr(ParsableByteArray packetBuffer) {
    int searchStartPosition = packetBuffer.getPosition();
    int searchEndPosition = packetBuffer.limit();
    // The loop stops 3 bytes short of the limit so the four-byte read fits. A marker value of 442
    // whose next 9 bytes fail the header check is passed over, and the search continues.
    for (int i = searchStartPosition; i < searchEndPosition - 3; i++) {
      if (readUnsignedInt(packetBuffer.data, i) == 442) {
        packetBuffer.setPosition(i + 4);
        long scrValue = readScr(packetBuffer);
        if (scrValue != -9223372036854775807L) {
          return scrValue;
        }
      }
    }
    return -9223372036854775807L;
  }

  public long findLastScr(ParsableByteArray packetBuffer) {
    int searchStartPosition = packetBuffer.getPosition();
    // Scans backwards from the last offset where four bytes fit, so the match nearest the end
    // wins.
    for (int i = packetBuffer.limit() - 4; i >= searchStartPosition; i--) {
      if (readUnsignedInt(packetBuffer.data, i) == 442) {
        packetBuffer.setPosition(i + 4);
        long scrValue = readScr(packetBuffer);
        if (scrValue != -9223372036854775807L) {
          return scrValue;
        }
      }
    }
    return -9223372036854775807L;
  }

  public int readUnsignedInt(byte[] data, int offset) {
    return (data[offset] & 0xFF) << 24
        | (data[offset + 1] & 0xFF) << 16
        | (data[offset + 2] & 0xFF) << 8
        | data[offset + 3] & 0xFF;
  }

  public int scanFirstScr(StreamInput input, PositionHolder seekPositionHolder)
      throws IOException, InterruptedException {
    long inputLength = input.getLength();
    // The window is at most 20000 bytes; a shorter input is read whole.
    int bytesToSearch = (int) Math.min(20000L, inputLength);
    long startPosition = 0;
    // When the input is not yet at the window start, the target goes into seekPositionHolder, and
    // 1 asks the caller to seek and call read again.
    if (input.getPosition() != startPosition) {
      seekPositionHolder.position = startPosition;
      return 1;
    } else {
      scratch.reset(bytesToSearch);
      input.resetPeek();
      input.peekFully(scratch.data, 0, bytesToSearch);
      firstScrTime = findFirstScr(scratch);
      hasScannedStart = true;
      return 0;
    }
  }

  public int scanLastScr(StreamInput input, PositionHolder seekPositionHolder)
      throws IOException, InterruptedException {
    long inputLength = input.getLength();
    int bytesToSearch = (int) Math.min(20000L, inputLength);
    // For example, a 100000-byte input gives a window starting at 80000.
    long startPosition = inputLength - bytesToSearch;
    if (input.getPosition() != startPosition) {
      seekPositionHolder.position = startPosition;
      return 1;
    } else {
      scratch.reset(bytesToSearch);
      input.resetPeek();
      input.peekFully(scratch.data, 0, bytesToSearch);
      lastScrTime = findLastScr(scratch);
      hasScannedEnd = true;
      return 0;
    }
  }

  public static boolean isPackHeader(byte[] packetBuffer) {
    // Each test requires fixed bits in the 9 candidate bytes; a single mismatch rejects the
    // candidate.
    if ((packetBuffer[0] & 0xC4) != 0x44) {
      return false;
    }

    if ((packetBuffer[2] & 0x04) != 0x04) {
      return false;
    }

    if ((packetBuffer[4] & 0x04) != 0x04) {
      return false;
    }

    if ((packetBuffer[5] & 0x01) != 0x01) {
      return false;
    }

    if ((packetBuffer[8] & 0x03) != 0x03) {
      return false;
    }

    return true;
  }

  public static long readScr(ParsableByteArray scrBuffer) {
    int startPosition = scrBuffer.getPosition();
    // Fewer than 9 remaining bytes cannot hold a header, so the unset time is returned.
    if (scrBuffer.bytesLeft() < 9) {
      return -9223372036854775807L;
    }

    byte[] scrBytes = new byte[9];
    scrBuffer.readBytes(scrBytes, 0, scrBytes.length);
    // Restoring the position leaves the caller's search position unchanged.
    scrBuffer.setPosition(startPosition);

    if (!isPackHeader(scrBytes)) {
      return -9223372036854775807L;
    }

    return parseScr(scrBytes);
  }

  public static long parseScr(byte[] data) {
    // Joins bit fields from bytes 0 to 4 into one value of at most 33 bits, taking 3, 2, 8, 5, 2,
    // 8 and 5 bits from the top down.
    return (data[0] & 0x38L) >> 3 << 30
        | (data[0] & 0x03L) << 28
        | (data[1] & 0xFFL) << 20
        | (data[2] & 0xF8L) >> 3 << 15
        | (data[2] & 0x03L) << 13
        | (data[3] & 0xFFL) << 5
        | (data[4] & 0xF8L) >> 3;
  }
}
