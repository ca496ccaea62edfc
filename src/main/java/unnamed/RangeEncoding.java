/*
 * Writes a run of input bytes, starting at startIndex, as 8-bit literals behind 5-bit length
 * headers; toString prints the inclusive index range.
 */
package unnamed;

public final class RangeEncoding
        extends EncodedBlock {
    public final short startIndex;
    public final short length;

    public RangeEncoding(EncodedBlock blocks, int startIndex, int length) {
        super(blocks);
        // Both values are narrowed to short, so arguments above 32767 wrap.
        this.startIndex = (short) startIndex;
        this.length = (short) length;
    }


    @Override
    public void appendTo(BitWriter writer, byte[] input) {
        for (int i = 0; i < this.length; i++) {
            // Runs of up to 62 bytes get a 31 marker and a 5-bit count, split at byte 31 into a
            // second header. For example, 40 bytes emit 31 and 31, then 31 bytes, then 31 and 9,
            // then 9 bytes. Longer runs get one marker and a 16-bit length minus 31.
            if (i == 0 || (i == 31 && this.length <= 62)) {
                writer.appendBits(31, 5);
                if (this.length > 62) {
                    writer.appendBits(this.length - 31, 16);
                } else {
                    if (i == 0) {
                        writer.appendBits(Math.min(this.length, 31), 5);
                    } else {
                        writer.appendBits(this.length - 31, 5);
                    }
                }
            }
            writer.appendBits(input[this.startIndex + i], 8);
        }
    }


    @Override
    public String toString() {
        // Example: start 4 and length 3 print <4::6>.
        return "<" + startIndex + "::" + (startIndex + length - 1) + '>';
    }
}
