/*
 * Adapts a ByteBuffer-based decoder to InputStream input: b reads the whole stream into memory and
 * passes a wrapped buffer to byteBufferDecoder. a accepts the stream only when the option check
 * fails and Glide's header parsers report GIF.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class StreamGifDecoder implements so2<InputStream, f11> {

    public final q8 arrayPool;
    public final List<ImageHeaderParser> parsers;
    public final so2<ByteBuffer, f11> byteBufferDecoder;

    public StreamGifDecoder(
            List<ImageHeaderParser> parsers,
            so2<ByteBuffer, f11> byteBufferDecoder,
            q8 arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    /**
     * Reads in 16 KB chunks until end of stream, so the whole stream ends up in memory. An
     * IOException returns null instead of partial data.
     */
    public static byte[] readStreamToBytes(InputStream is) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] bufferW = new byte[16384];
            int bufferRead;
            while ((bufferRead = is.read(bufferW)) != -1) {
                byteArrayOutputStream.write(bufferW, 0, bufferRead);
            }
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            return null;
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public oo2<f11> b(@NonNull InputStream source, int width, int height,
            @NonNull d72 options) throws IOException {
        byte[] data = readStreamToBytes(source);
        // A failed read yields a null result instead of an exception.
        if (data == null) return null;
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return byteBufferDecoder.b(byteBuffer, width, height, options);
    }

    @Override
    public boolean a(@NonNull InputStream source, @NonNull d72 options)
            throws IOException {
        // Returns false without reading the stream when options.a(p11.b) is true.
        if (options.a(p11.b)) return false;
        return com.bumptech.glide.load.a
                .e(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }
}
