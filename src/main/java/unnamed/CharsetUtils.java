/*
 * Converts between Strings and byte arrays through java.nio Charset decoding and encoding, with
 * US-ASCII shortcuts that call the generic pair, and joins objects with a separator. decode,
 * encode and join return null for null input, and Charset's own decode and encode substitute
 * replacement values for malformed or unmappable input instead of throwing.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

/**
 * Character encoding utilities.
 * Helps deal with String/byte[] conversions.
 */
public class CharsetUtils {

    public static final String[] EMPTY_STRING_ARRAY = {};

    public static final Charset ASCII = Charset.forName("US-ASCII");

    /**
     * Appends each element's toString(), so elements must be non-null, with the separator only
     * between elements: {"a","b"} with ',' gives "a,b", and an empty array gives "".
     */
    public static String join(Object[] objects, char separator) {
        if (objects == null) {
            return null;
        } else {
            StringBuilder joinedString = new StringBuilder();
            for (int i = 0; i < objects.length; ++i) {
                joinedString.append(objects[i].toString());
                if (i < objects.length - 1) {
                    joinedString.append(separator);
                }
            }

            return joinedString.toString();
        }
    }

    public static String decode(Charset charset, byte[] bytes) {
        if (bytes == null) {
            return null;
        } else {
            ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
            CharBuffer charBuffer = charset.decode(byteBuffer);
            // The backing array can be longer than the decoded text, so the copy is bounded by
            // length(), which counts the chars from position 0 to the limit.
            return new String(charBuffer.array(), 0, charBuffer.length());
        }
    }

    public static byte[] encode(Charset charset, String text) {
        if (text == null) {
            return null;
        } else {
            CharBuffer charBuffer = CharBuffer.wrap(text);
            ByteBuffer byteBuffer = charset.encode(charBuffer);
            // The returned buffer's capacity can exceed its content, so the array is sized by
            // limit() and get() copies exactly the encoded bytes.
            byte[] bytes = new byte[byteBuffer.limit()];
            byteBuffer.get(bytes);
            return bytes;
        }
    }

    public static String decodeAscii(byte[] bytes) {
        return decode(ASCII, bytes);
    }

    public static ByteArrayInputStream toInputStream(String key) {
        byte[] bytes = encodeAscii(key);
        return new ByteArrayInputStream(bytes);
    }

    public static byte[] encodeAscii(String text) {
        return encode(ASCII, text);
    }

}
