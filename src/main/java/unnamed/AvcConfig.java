package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.util.ArrayList;
import java.util.List;

/** AVC configuration data. */
public final class AvcConfig {

    /**
     * Parses an H.264 configuration structure within an MP4 file, starting at the current
     * position of the given data and leaving the position at the end of the structure.
     *
     * @param data The data, positioned at the start of an H.264 configuration structure.
     * @return A parsed representation of the AVC configuration data.
     * @throws ParserException If an error occured parsing the data.
     */
    public static AvcConfig parse(ParsableByteArray data) throws ParserException {
        try {
            // Start of the AVCDecoderConfigurationRecord (defined in 14496-15)
            data.M(4); // configurationVersion, AVCProfileIndication, profile_compatibility,
            // AVCLevelIndication
            int nalUnitLengthFieldLength = (data.y() & 0x03) + 1;
            // This escapes as IllegalStateException, because only ArrayIndexOutOfBoundsException
            // is wrapped below.
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }

            // Holds the SPS units first, then the PPS units, in read order. Index 0 is the first
            // SPS.
            List<byte[]> initializationData = new ArrayList<>();

            // Read the sequence parameter sets
            int numSequenceParameterSets = data.y() & 0x1F;
            // Only the low five bits count SPS units. For example, 0xE1 gives 1. The PPS count
            // below uses the whole value.
            for (int i = 0; i < numSequenceParameterSets; i++) {
                initializationData.add(readLengthPrefixedNalUnit(data));
            }

            // Read the picture parameter sets
            int numPictureParameterSets = data.y();
            for (int i = 0; i < numPictureParameterSets; i++) {
                initializationData.add(readLengthPrefixedNalUnit(data));
            }

            // With no SPS, width and height stay -1 and the ratio stays 1.
            int width = -1;
            int height = -1;
            float pixelWidthHeightRatio = 1;
            if (numSequenceParameterSets > 0) {
                // Initialize width, height, pixel ratio using actual data contained in the csd
                byte[] sps = initializationData.get(0);
                // Only the first SPS sets the dimensions. Later SPS units are kept but not parsed.
                NalUnitUtil.b spsData =
                        NalUnitUtil.i(
                                initializationData.get(0), 0, sps.length);
                width = spsData.e;
                height = spsData.f;
                pixelWidthHeightRatio = spsData.g;
            }
            return new AvcConfig(
                    initializationData, nalUnitLengthFieldLength, width, height, pixelWidthHeightRatio);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ParserException("Error parsing AVC config", e);
        }
    }

    public static byte[] readLengthPrefixedNalUnit(ParsableByteArray data) {
        // Reads the unit length, then copies that many bytes from the current position
        int length = data.E();
        int offset = data.c();
        data.M(length);
        return ByteUtil.copyRange(data.a, offset, length);
    }

    /** Number of bytes used to specify the length of each NAL unit. */
    public final int nalUnitLengthFieldLength;

    public final int width;
    public final int height;
    public final float pixelWidthAspectRatio;

    public final List<byte[]> initializationData;

    public AvcConfig(
            List<byte[]> initializationData,
            int nalUnitLengthFieldLength,
            int width,
            int height,
            float pixelWidthAspectRatio) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.pixelWidthAspectRatio = pixelWidthAspectRatio;
    }
}
