package unnamed;

import com.trans.phone.extuitls.apache2_4.StringBuilderWriter;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

public class IoUtils {
    /**
     * The line separator string of the operating system.
     */
    public static final String LINE_SEPARATOR;

    /**
     * The system directory separator character.
     */
    public static final char FILE_SEPARATOR = File.separatorChar;

    static {
        // println on a PrintWriter writes the platform line separator, so the captured text is
        // exactly that separator, such as \n or \r\n.
        final StringBuilderWriter buf = new StringBuilderWriter(4);
        final PrintWriter out = new PrintWriter(buf);
        out.println();
        LINE_SEPARATOR = buf.toString();
        out.close();
    }

    /**
     * Unconditionally close a <code>Closeable</code>.
     * <p>
     * Equivalent to {@link Closeable#close()}, except that an <code>IOException</code> will be ignored.
     *
     * @param closeable the object to close, may be null or already closed
     */
    public static void closeQuietly(final Closeable closeable) {
        // Null does nothing. An IOException from close is dropped, but other exceptions still
        // propagate.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (final IOException ioe) {
                // ignore
            }
        }
    }

    /**
     * Unconditionally close an <code>OutputStream</code>.
     * <p>
     * Equivalent to {@link OutputStream#close()}, except that an <code>IOException</code> will be ignored.
     *
     * @param output the OutputStream to close, may be null or already closed
     */
    public static void closeOutputStreamQuietly(final OutputStream output) {
        // Behaves the same as closeQuietly, since an OutputStream is a Closeable.
        closeQuietly(output);
    }

    /**
     * Copies bytes from an <code>InputStream</code> to an <code>OutputStream</code>.
     * <p>
     * This method buffers the input internally, so there is no need to use a <code>BufferedInputStream</code>.
     * <p>
     * Large streams (over 2GB) will return a bytes copied value of <code>-1</code> after the copy has completed since the correct
     * number of bytes cannot be returned as an int. For large streams use the <code>copyLarge(InputStream, OutputStream)</code> method.
     *
     * @param input the <code>InputStream</code> to read from
     * @param output the <code>OutputStream</code> to write to
     * @return the number of bytes copied, or -1 if &gt; Integer.MAX_VALUE
     * @throws IOException if an I/O error occurs
     */
    public static int copy(final InputStream input, final OutputStream output) throws IOException {
        final long count = copyLarge(input, output);
        // The whole stream has already been copied here. -1 only signals that the count does not
        // fit an int, for example 3,000,000,000 bytes.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    /**
     * Copies bytes from an <code>InputStream</code> to an <code>OutputStream</code>.
     * <p>
     * This method buffers the input internally, so there is no need to use a <code>BufferedInputStream</code>.
     * <p>
     *
     * @param input the <code>InputStream</code> to read from
     * @param output the <code>OutputStream</code> to write to
     * @return the number of bytes copied
     * @throws java.lang.NullPointerException if the input or output is null
     * @throws IOException if an I/O error occurs
     */
    public static long copyLarge(final InputStream input, final OutputStream output) throws IOException {
        // Uses a fresh 4096-byte buffer on every call.
        return copyLarge(input, output, new byte[4096]);
    }

    /**
     * Neither stream is closed. The buffer length must be above zero, since a read into an empty
     * array returns 0 and never -1.
     */
    public static long copyLarge(final InputStream input, final OutputStream output, final byte[] buffer) throws IOException {
        long count = 0;
        int n;
        // read returns -1 only at end of stream. A 0-byte read writes and counts nothing.
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    /**
     * Get the contents of an <code>InputStream</code> as a <code>byte[]</code>.
     * <p>
     * This method buffers the input internally, so there is no need to use a <code>BufferedInputStream</code>.
     *
     * @param input the <code>InputStream</code> to read from
     * @return the requested byte array
     * @throws java.lang.NullPointerException if the input is null
     * @throws IOException if an I/O error occurs
     */
    public static byte [] toByteArray(final InputStream input) throws IOException {
        final ByteArrayBuilder output = new ByteArrayBuilder();
        // The count from copy is ignored, so the -1 for very large streams has no effect here.
        copy(input, output);
        return output.toByteArray();
    }

}
