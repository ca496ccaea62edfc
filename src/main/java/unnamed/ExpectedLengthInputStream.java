/*
 * Counts the bytes pulled through a wrapped stream and turns an early end of stream into an
 * IOException that names the expected and actual byte counts. Every read path funnels its result
 * through countBytes.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A wrapper around an {@link InputStream} that will throw an {@link IOException} if the end of the
 * stream is reached before the expected length of bytes have been read out of it.
 */
public final class ExpectedLengthInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead = 0;

    public ExpectedLengthInputStream(
            @NonNull InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    @NonNull
    public static InputStream wrap(@NonNull InputStream in, long expectedLength) {
        return new ExpectedLengthInputStream(in, expectedLength);
    }

    /**
     * Adds non-negative results to the running total and returns the value unchanged, so read
     * methods can pass it straight back. A -1 end marker throws only if fewer bytes than expected
     * have arrived; reaching the end at or past the expected length returns -1 normally.
     */
    public final int countBytes(int read) throws IOException {
        if (read >= 0) {
            bytesRead += read;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException(
                    "Failed to read all expected data"
                            + ", expected: "
                            + expectedLength
                            + ", but read: "
                            + bytesRead);
        }
        return read;
    }

    @Override
    public synchronized int read() throws IOException {
        int result = super.read();
        // A single-byte read returns the byte value, not a count, so it is mapped to 1 byte read
        // or to the -1 end marker before counting.
        countBytes(result >= 0 ? 1 : -1);
        return result;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Delegates to the ranged overload so counting happens in one place and is not applied
        // twice.
        return read(buffer, 0 /*byteOffset*/, buffer.length /*byteCount*/);
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return countBytes(super.read(buffer, byteOffset, byteCount));
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the underlying stream says. For
        // example, expected 100, read 40 and underlying 10 gives 60.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }
}
