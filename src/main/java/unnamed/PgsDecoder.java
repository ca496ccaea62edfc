package unnamed;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

/**
 * Decodes PGS bitmap subtitles. Each sample is a run of segments that fill displaySet, and an end
 * segment turns the gathered state into at most one Cue.
 */
public final class PgsDecoder extends BaseSubtitleDecoder {

    public Inflater inflater;
    public final ParsableByteArray inputBuffer = new ParsableByteArray();
    public final ParsableByteArray inflatedBuffer = new ParsableByteArray();
    public final PgsDisplaySet displaySet = new PgsDisplaySet();

    public PgsDecoder() {
        super("PgsDecoder");
    }

    /**
     * Reads one segment: a 1-byte type, a 2-byte length, then that many body bytes. Only an end
     * segment (type 128) can return a Cue, and only if buildCue succeeds. Unknown types are
     * skipped by their length.
     */
    public static Cue readCue(ParsableByteArray input, PgsDisplaySet display) {
        int limit = input.limit();
        int segmentType = input.readUnsignedByte();
        int segmentLength = input.readUnsignedShort();
        int segmentEnd = segmentLength + input.getPosition();
        Cue cue = null;
        // A length that runs past the limit moves the position to the limit, which also ends the
        // loop in decode.
        if (segmentEnd > limit) {
            input.setPosition(limit);
            return null;
        }
        switch (segmentType) {
            case 20:
                PgsDisplaySet.handlePalette(display, input, segmentLength);
                break;
            case 21:
                PgsDisplaySet.handleObject(display, input, segmentLength);
                break;
            case 22:
                PgsDisplaySet.handleComposition(display, input, segmentLength);
                break;
            case 128:
                cue = display.buildCue();
                // Clears the flags so the next display set cannot reuse a stale object or palette.
                // The palette array keeps its values but is unusable until hasPalette is set
                // again.
                display.reset();
                break;
        }
        // Always jump to the declared end, so a handler that reads less or bails out early still
        // leaves the buffer on the next segment header.
        input.setPosition(segmentEnd);
        return cue;
    }

    @Override
    public Subtitle decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException {
        inputBuffer.reset(data, size);
        // This must run before the loop, because a zlib payload repoints inputBuffer at the
        // inflated bytes.
        inflatePayload(inputBuffer);
        // State left by an earlier sample must not leak into this one.
        displaySet.reset();

        List<Cue> cues = new ArrayList<>();
        // A segment header is 3 bytes, so a shorter tail cannot start a segment and is dropped.
        while (inputBuffer.bytesLeft() >= 3) {
            Cue cue = readCue(inputBuffer, displaySet);
            if (cue != null) {
                cues.add(cue);
            }
        }
        return new PgsSubtitle(Collections.unmodifiableList(cues));
    }

    public final void inflatePayload(ParsableByteArray buffer) {
        // 0x78 marks a zlib-compressed payload
        if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 120) {
            // Created on first compressed sample and reused afterwards.
            if (inflater == null) {
                inflater = new Inflater();
            }
            // If inflation fails the buffer is left as is and parsed as raw segments.
            if (BuildInfo.inflate(buffer, inflatedBuffer, inflater)) {
                buffer.reset(inflatedBuffer.data, inflatedBuffer.limit());
            }
        }
    }

    public static final class PgsDisplaySet {

        public final ParsableByteArray objectBuffer;
        public final int[] palette;
        public boolean hasPalette;
        public int videoWidth;
        public int videoHeight;
        public int positionX;
        public int positionY;
        public int bitmapWidth;
        public int bitmapHeight;

        public PgsDisplaySet() {
            objectBuffer = new ParsableByteArray();
            // 256 entries, since a color index is one unsigned byte.
            palette = new int[256];
        }

        public void reset() {
            videoWidth = 0;
            videoHeight = 0;
            positionX = 0;
            positionY = 0;
            bitmapWidth = 0;
            bitmapHeight = 0;
            objectBuffer.reset(0);
            hasPalette = false;
        }

        public Cue buildCue() {
            // Needs composition size, object size, a palette and all RLE bytes. Position only
            // reaches limit once every fragment has been copied in.
            if (videoWidth == 0 || videoHeight == 0 || bitmapWidth == 0 || bitmapHeight == 0 || objectBuffer.limit() == 0 || objectBuffer.getPosition() != objectBuffer.limit() || !hasPalette) {
                return null;
            }
            // Position served as the fill counter while fragments arrived; rewind it to read the
            // pixels.
            objectBuffer.setPosition(0);
            int[] pixels = new int[bitmapWidth * bitmapHeight];
            int pixelIndex = 0;
            // Run-length data: a nonzero byte is one pixel. A zero byte is followed by a flag
            // byte, and a zero flag byte (end of line) is skipped because rows are stored back to
            // back. Flag bit 0x40 means a 14-bit length using the next byte, otherwise 6 bits.
            // Flag bit 0x80 means a color byte follows, otherwise color 0. For example, 00 85 07
            // gives 5 pixels of palette[7], and 00 41 02 gives 258 pixels of 0.
            while (pixelIndex < pixels.length) {
                int colorIndex = objectBuffer.readUnsignedByte();
                if (colorIndex != 0) {
                    pixels[pixelIndex++] = palette[colorIndex];
                    continue;
                }
                int switchBits = objectBuffer.readUnsignedByte();
                if (switchBits == 0) {
                    continue;
                }
                int runLength = ((switchBits & 64) == 0 ? (switchBits & 63) : ((switchBits & 63) << 8) | objectBuffer.readUnsignedByte());
                int color = ((switchBits & 128) == 0) ? 0 : palette[objectBuffer.readUnsignedByte()];
                // A run that overshoots the bitmap is cut at its end.
                int runEnd = Math.min(pixelIndex + runLength, pixels.length);
                Arrays.fill(pixels, pixelIndex, runEnd, color);
                pixelIndex = runEnd;
            }

            Bitmap bitmap = Bitmap.createBitmap(pixels, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            // Position and size are fractions of the video size, e.g. positionX 480 in videoWidth
            // 1920 gives 0.25.
            return new Cue(bitmap, (float)positionX / videoWidth, 0, (float)positionY / videoHeight, 0, (float)bitmapWidth / videoWidth, (float)bitmapHeight / videoHeight);
        }

        public static void handleComposition(PgsDisplaySet display, ParsableByteArray buffer, int length) {
            display.parseComposition(buffer, length);
        }

        public static void handleObject(PgsDisplaySet display, ParsableByteArray buffer, int length) {
            display.parseObject(buffer, length);
        }

        public static void handlePalette(PgsDisplaySet display, ParsableByteArray buffer, int length) {
            display.parsePalette(buffer, length);
        }

        /**
         * Needs at least 19 bytes. Only the first object's x and y are kept.
         */
        public final void parseComposition(ParsableByteArray buffer, int size) {
            if (size < 19) {
                return;
            }
            videoWidth = buffer.readUnsignedShort();
            videoHeight = buffer.readUnsignedShort();
            buffer.skipBytes(11);
            positionX = buffer.readUnsignedShort();
            positionY = buffer.readUnsignedShort();
        }

        /**
         * Fragments after the first append to objectBuffer. Bytes beyond the expected size are
         * dropped, and a fragment arriving before any first fragment finds limit 0 and is ignored.
         */
        public final void parseObject(ParsableByteArray buffer, int size) {
            if (size < 4) {
                return;
            }

            buffer.skipBytes(3);
            // Bit 0x80 of this byte marks the first fragment.
            boolean isFirstFragment = (buffer.readUnsignedByte() & 128) != 0;
            size -= 4;

            if (isFirstFragment) {
                // 7 is the 3-byte data length plus 2 bytes each for width and height.
                if (size < 7) {
                    return;
                }
                int objectDataSize = buffer.readUnsignedInt24();
                if (objectDataSize < 4) {
                    return;
                }

                bitmapWidth = buffer.readUnsignedShort();
                bitmapHeight = buffer.readUnsignedShort();

                // The data length counts width and height, so 1004 leaves 1000 RLE bytes.
                objectBuffer.reset(objectDataSize - 4);
                size -= 7;
            }

            int position = objectBuffer.getPosition();
            int limit = objectBuffer.limit();
            if (position < limit && size > 0) {
                int bytesToRead = Math.min(size, limit - position);
                buffer.readBytes(objectBuffer.data, position, bytesToRead);
                objectBuffer.setPosition(position + bytesToRead);
            }
        }

        public final void parsePalette(ParsableByteArray buffer, int size) {
            // A 2-byte header plus 5-byte entries, so size % 5 must be 2; e.g. size 12 holds 2
            // entries, and size / 5 drops the header.
            if (size % 5 != 2) {
                return;
            }

            buffer.skipBytes(2);
            // Indexes not listed in this segment become 0, i.e. fully transparent.
            Arrays.fill(palette, 0);

            int granularity = size / 5;
            for (int i = 0; i < granularity; i++) {
                int index = buffer.readUnsignedByte();
                int luminance = buffer.readUnsignedByte();
                int cr = buffer.readUnsignedByte();
                int cb = buffer.readUnsignedByte();
                int alpha = buffer.readUnsignedByte();

                double r1 = luminance;
                double r2 = cr - 128;
                double r3 = cb - 128;

                // YCrCb to ARGB with full-range BT.601 (JFIF) coefficients, each channel clamped
                // to 0..255. For example, Y 128 with Cr = Cb = 128 gives 0x808080, with alpha kept
                // as read.
                palette[index] = (alpha << 24)
                        | (BuildInfo.constrainValue((int)(r1 + (1.402D * r2)), 0, 255) << 16)
                        | (BuildInfo.constrainValue((int)(r1 - (0.34414D * r3) - (0.71414D * r2)), 0, 255) << 8)
                        | BuildInfo.constrainValue((int)(r1 + 1.772D * r3), 0, 255);
            }
            hasPalette = true;
        }
    }
}
