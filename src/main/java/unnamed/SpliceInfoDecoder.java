/*
 * Decodes a splice information section from a sample buffer into Metadata holding at most one
 * splice command. Each call points a bit reader and a byte reader at the same buffer. The bit
 * reader pulls header fields, and the byte reader skips past the header to the command body, which
 * the matching command parser then reads. A timestamp adjuster is kept across calls, and it is
 * rebuilt when none exists or when its offset differs from the buffer's sampleSize.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;

public final class SpliceInfoDecoder implements MetadataDecoder {
    public final BitReader2 bitReader = new BitReader2();
    public TimestampAdjuster timestampAdjuster;
    public final ParsableByteArray sectionData = new ParsableByteArray();

    @Override
    public Metadata decode(SampleInputBuffer sampleInputBuffer) {
        TimestampAdjuster timestampAdjuster = this.timestampAdjuster;
        if (timestampAdjuster == null || sampleInputBuffer.sampleSize != timestampAdjuster.getTimestampOffset()) {
            TimestampAdjuster timestampAdjuster2 = new TimestampAdjuster(sampleInputBuffer.timeUs);
            this.timestampAdjuster = timestampAdjuster2;
            timestampAdjuster2.adjustTimestamp(sampleInputBuffer.timeUs - sampleInputBuffer.sampleSize);
        }
        ByteBuffer byteBuffer = sampleInputBuffer.data;
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        this.sectionData.reset(array, limit);
        this.bitReader.reset(array, limit);
        // Skips the 39 header bits that come before the PTS adjustment field.
        this.bitReader.skipBits(39);
        // 33-bit value: 1 high bit followed by 32 low bits
        long ptsAdjustment = (((long) this.bitReader.readBits(1)) << 32) | (this.bitReader.readBits(32) & 0xFFFFFFFFL);
        // Skips the 20 bits between the adjustment and the command length.
        this.bitReader.skipBits(20);
        int commandLength = this.bitReader.readBits(12);
        int commandType = this.bitReader.readBits(8);
        // Brings the byte reader to the command body: 39 + 33 + 20 + 12 + 8 = 112 bits, which is
        // 14 bytes.
        this.sectionData.skipBytes(14);
        // Type 0 gives a null command, 255 a private command sized by commandLength, 4 a schedule,
        // 5 an insert and 6 a time signal; any other type gives null.
        Metadata.Entry command = commandType != 0 ? commandType != 255 ? commandType != 4 ? commandType != 5 ? commandType != 6 ? null : TimeSignalCommand.parseFromSection(this.sectionData, ptsAdjustment, this.timestampAdjuster) : SpliceInsertCommand.parseFromSection(this.sectionData, ptsAdjustment, this.timestampAdjuster) : SpliceScheduleCommand.parseFromSection(this.sectionData) : PrivateCommand.parseFromSection(this.sectionData, commandLength, ptsAdjustment) : new SpliceNullCommand();
        // An unknown command type yields empty Metadata rather than null.
        return command == null ? new Metadata(new Metadata.Entry[0]) : new Metadata(command);
    }
}
