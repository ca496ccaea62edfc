/*
 * Declares a byte input with separate read and peek positions. It offers read, skip and peek calls
 * in partial, full and optional forms, and each I/O call may throw IOException or
 * InterruptedException.
 */
package unnamed;

import java.io.IOException;

public interface StreamInput {

  int read(byte[] target, int offset, int length) throws IOException, InterruptedException;

  void peekFully(byte[] target, int offset, int length)
      throws IOException, InterruptedException;

  void readFully(byte[] target, int offset, int length)
      throws IOException, InterruptedException;

  int skip(int length) throws IOException, InterruptedException;

  void skipFully(int length) throws IOException, InterruptedException;

  boolean skipFullyOptional(int length, boolean allowEndOfInput)
      throws IOException, InterruptedException;

  void resetPeek();

  long getPosition();

  long getLength();

  long getPeekPosition();

  void advancePeek(int length) throws IOException, InterruptedException;

  boolean peekFullyOptional(byte[] target, int offset, int length, boolean allowEndOfInput)
      throws IOException, InterruptedException;

  boolean readFullyOptional(byte[] target, int offset, int length, boolean allowEndOfInput)
      throws IOException, InterruptedException;
}
