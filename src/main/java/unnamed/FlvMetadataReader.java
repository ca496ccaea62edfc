/*
 * Reads AMF0-encoded script data from an FLV stream to get its duration. c() expects a
 * string-typed name equal to onMetaData followed by an ECMA array. It then stores any positive
 * Double duration entry in durationUs as microseconds. readAmfValue dispatches on the type code
 * and recurses through objects and arrays, so nested values are parsed fully even though only the
 * top-level duration is kept.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.flv.TagPayloadReader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class FlvMetadataReader extends TagPayloadReader {

    /**
     * Starts at Long.MIN_VALUE + 1 and keeps that value until a positive duration is parsed.
     */
    public long durationUs = -9223372036854775807L;

    public FlvMetadataReader() {
        super(null);
    }

    @Override
    public boolean b(d82 bytes) {
        return true;
    }

    @Override
    public void c(d82 bytes, long time) throws ParserException {
        // A first value that isn't type 2 (string) raises ParserException. A different name or a
        // non-array body just returns and leaves durationUs unchanged.
        if (readType(bytes) != 2) {
            throw new ParserException();
        }
        String metadataTitle = readString(bytes);
        if (!"onMetaData".equals(metadataTitle)) {
            return;
        }
        if (readType(bytes) != 8) {
            return;
        }
        Map<String, Object> metadata = readEcmaArray(bytes);
        if (metadata.get("duration") instanceof Double) {
            double metadataDuration = (Double) metadata.get("duration");
            if (metadataDuration > 0.0) {
                // Seconds are scaled to microseconds and truncated, e.g. 12.5 gives 12500000.
                // Zero, negative or non-Double durations are ignored.
                durationUs = (long) (metadataDuration * 1000000);
            }
        }
    }

    public long getDurationUs() {
        return durationUs;
    }

    public static int readType(d82 bytes) {
        return bytes.y();
    }

    public static String readString(d82 bytes) {
        int length = bytes.E();
        int offset = bytes.c();
        bytes.M(length);
        // new String(byte[], int, int) decodes with the platform default charset.
        return new String(bytes.a, offset, length);
    }

    public static Object readAmfValue(d82 bytes, int type) {
        switch (type) {
            case 0: // Number
                return readDouble(bytes);
            case 1: // Boolean
                return readBoolean(bytes);
            case 2: // String
                return readString(bytes);
            case 3: // Object
                return readObject(bytes);
            case 8: // ECMA Array
                return readEcmaArray(bytes);
            case 10: // Strict Array
                return readStrictArray(bytes);
            case 11: // Date
                return readDate(bytes);
            default:
                // Any other code, such as 9, yields null and reads nothing more.
                return null; // Not supported.
        }
    }

    public static Double readDouble(d82 bytes) {
        return Double.longBitsToDouble(bytes.r());
    }

    public static Boolean readBoolean(d82 bytes) {
        // Only a result of exactly 1 is true; any other value is false.
        return bytes.y() == 1;
    }

    public static HashMap<String, Object> readObject(d82 bytes) {
        HashMap<String, Object> map = new HashMap<>();
        while (true) {
            String key = readString(bytes);
            int type = readType(bytes);
            // Each entry is a key followed by a typed value. The loop ends at the first key whose
            // type code is 9, and that key is dropped.
            if (type == 9) { // end of object
                break;
            } else {
                Object value = readAmfValue(bytes, type);
                map.put(key, value);
            }
        }
        return map;
    }

    public static HashMap<String, Object> readEcmaArray(d82 bytes) {
        int count = bytes.C();
        // E.g. a declared count of 1000000 with 40 remaining gives capacity 40. A negative count
        // gives 0, and the loop below never runs.
        HashMap<String, Object> map = new HashMap<>(initialCapacity(bytes, count));
        for (int i = 0; i < count; i++) {
            String key = readString(bytes);
            Object value = readAmfValue(bytes, readType(bytes));
            map.put(key, value);
        }
        return map;
    }

    public static ArrayList<Object> readStrictArray(d82 bytes) {
        int count = bytes.C();
        ArrayList<Object> list = new ArrayList<>(initialCapacity(bytes, count));
        for (int i = 0; i < count; i++) {
            Object value = readAmfValue(bytes, readType(bytes));
            list.add(value);
        }
        return list;
    }

    private static int initialCapacity(d82 bytes, int count) {
        // Every entry takes at least one byte, so the remaining data bounds the entry count.
        int remaining = bytes.a.length - bytes.c();
        return Math.max(0, Math.min(count, remaining));
    }

    public static Date readDate(d82 bytes) {
        // The double is truncated to whole milliseconds for Date.
        Date date = new Date((long) readDouble(bytes).doubleValue());
        bytes.M(2); // unused
        return date;
    }

}
