/*
 * Copies an input stream to an output stream through one buffer of the given size, stopping when
 * read returns a negative count, and returns the total copied. Neither stream is closed or flushed
 * here.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.jetbrains.annotations.NotNull;

public final class StreamCopyKt {
    public static final long copyTo(@NotNull InputStream inputStream, @NotNull OutputStream out, int bufferSize) throws IOException {
        long bytesCopied = 0;
        byte[] buffer = new byte[bufferSize];
        int bytes = inputStream.read(buffer);
        while (bytes >= 0) {
            out.write(buffer, 0, bytes);
            // The total is a long, so copies larger than 2 GB do not overflow it.
            bytesCopied += bytes;
            bytes = inputStream.read(buffer);
        }
        return bytesCopied;
    }

    // Uses a buffer of 8192 bytes when bit 2 of the mask is set.
    public static long copyToDefault(InputStream inputStream, OutputStream out, int bufferSize, int mask, Object unused) throws IOException {
        return copyTo(inputStream, out, (mask & 2) != 0 ? 8192 : bufferSize);
    }
}
