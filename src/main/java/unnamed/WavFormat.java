/*
 * Holds the four-character chunk codes of a WAV file as ints and maps a format tag plus bit depth
 * to an encoding value.
 */
package unnamed;

public final class WavFormat {
    public static final int DATA_FOURCC = BuildInfo.getIntegerCodeForString("data");
    public static final int FMT_FOURCC = BuildInfo.getIntegerCodeForString("fmt ");
    public static final int RIFF_FOURCC = BuildInfo.getIntegerCodeForString("RIFF");
    public static final int WAVE_FOURCC = BuildInfo.getIntegerCodeForString("WAVE");

    /**
     * Tags 1 and 65534 defer to getPcmEncoding with the bit depth. Tag 3 gives 4 only at 32 bits,
     * tags 6 and 7 give fixed values, and any other tag gives 0.
     */
    public static int resolveEncoding(int formatTag, int bitsPerSample) {
        if (formatTag != 1) {
            if (formatTag == 3) {
                return bitsPerSample == 32 ? 4 : 0;
            } else if (formatTag != 65534) {
                if (formatTag != 6) {
                    return formatTag != 7 ? 0 : 268435456;
                }
                return 536870912;
            }
        }
        return BuildInfo.getPcmEncoding(bitsPerSample);
    }
}
