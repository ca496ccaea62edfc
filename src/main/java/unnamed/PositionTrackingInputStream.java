/*
 * Wraps an input stream and counts every byte consumed through its reads and skips, so callers
 * know their absolute offset and can jump forward to a later one. Fixed-width integers are read
 * into an 8-byte scratch array and decoded by a ByteBuffer over that array. The ByteBuffer uses
 * the order set by setByteOrder, big-endian by default.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.torsario.base.utils.Assert;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class PositionTrackingInputStream extends FilterInputStream {
    public final ByteBuffer buffer;
    /**
     * Advanced by every read and skip; end of stream (-1) adds nothing.
     */
    public int position = 0;
    public final byte[] scratch = new byte[8];

    public PositionTrackingInputStream(@NonNull InputStream in) {
        super(in);
        this.buffer = ByteBuffer.wrap(this.scratch);
    }

    public int getPosition() {
        return this.position;
    }

    public void setByteOrder(@NonNull ByteOrder byteOrder) {
        this.buffer.order(byteOrder);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() throws IOException {
        int data = this.in.read();
        this.position += data >= 0 ? 1 : 0;
        return data;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(@NonNull byte[] buffer) throws IOException {
        int len = this.in.read(buffer);
        this.position += len >= 0 ? len : 0;
        return len;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int len = this.in.read(buffer, byteOffset, byteCount);
        this.position += len >= 0 ? len : 0;
        return len;
    }

    public final void readFullyArray(@NonNull byte[] buffer) throws IOException {
        readFully(buffer, 0, buffer.length);
    }

    public final void readFully(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        // Reads repeatedly until byteCount bytes arrive. End of stream before that throws.
        int total = 0;
        while (total < byteCount) {
            int len = read(buffer, byteOffset + total, byteCount - total);
            if (len < 0) {
                throw new EOFException();
            }
            total += len;
        }
    }

    public short readShort() throws IOException {
        // Rewinding makes getShort decode from index 0, where readFully just put the bytes; bytes
        // 01 02 give 258 big-endian or 513 little-endian.
        readFully(this.scratch, 0, 2);
        ((Buffer) this.buffer).rewind();
        return this.buffer.getShort();
    }

    public int readUnsignedShort() throws IOException {
        // The mask drops the sign extension, so a short of -1 becomes 65535.
        return readShort() & 65535;
    }

    public int readInt() throws IOException {
        readFully(this.scratch, 0, 4);
        ((Buffer) this.buffer).rewind();
        return this.buffer.getInt();
    }

    public long readUnsignedInt() throws IOException {
        // The long mask keeps the high bit as part of the value, so -1 becomes 4294967295.
        return readInt() & 0xffffffffL;
    }

    @NonNull
    public String readString(int byteCount, @NonNull Charset charset) throws IOException {
        byte[] buffer = new byte[byteCount];
        readFullyArray(buffer);
        return new String(buffer, charset);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public long skip(long byteCount) throws IOException {
        long skipped = this.in.skip(byteCount);
        this.position = (int) (this.position + skipped);
        return skipped;
    }

    public final void skipFully(long byteCount) throws IOException {
        long remaining = byteCount;
        while (remaining > 0) {
            long skipped = skip(remaining);
            // When skip makes no progress, one read tells a stall from end of stream: a byte read
            // counts as one skipped, and -1 throws EOFException.
            if (skipped <= 0) {
                if (read() < 0) {
                    throw new EOFException();
                }
                skipped = 1;
            }
            remaining -= skipped;
        }
    }

    /**
     * Moves to an absolute offset ahead of the current one: at 10, skipTo(16) skips 6; a target
     * behind the current offset fails the checkArgument.
     */
    public void skipTo(long position) throws IOException {
        long byteCount = position - this.position;
        Assert.checkArgument(byteCount >= 0);
        skipFully(byteCount);
    }
}
