/*
 * Reads values bit by bit from a byte array. Within each byte the lowest bit comes first, and
 * bytePos and bitPos together form the cursor. Every read or skip moves the cursor through
 * skipBits, which then checks that it is still in range.
 */
package unnamed;

import com.google.common.base.Preconditions;

/** Reads bits least-significant first from a byte array. */
public final class BitReader {
    public int bitPos;
    public int bytePos;
    public final byte[] data;
    public final int length;

    public BitReader(byte[] data) {
        this.data = data;
        this.length = data.length;
    }

    /**
     * Valid positions are any bit inside the array, or exactly one past its end with bitPos 0. A
     * skip past that point has already moved the cursor when checkState throws
     * IllegalStateException.
     */
    public final void checkInvariant() {
        boolean valid;
        int pos = this.bytePos;
        if (pos >= 0 && (pos < this.length || (pos == this.length && this.bitPos == 0))) {
            valid = true;
        } else {
            valid = false;
        }
        Preconditions.checkState(valid);
    }

    public int getBitPosition() {
        // For example, bytePos 2 and bitPos 5 give bit 21.
        return (this.bytePos * 8) + this.bitPos;
    }

    public boolean readBit() {
        boolean bit;
        // Reads data[bytePos] before moving, so calling this at the end position throws
        // ArrayIndexOutOfBoundsException.
        if ((((this.data[this.bytePos] & 255) >> this.bitPos) & 1) == 1) {
            bit = true;
        } else {
            bit = false;
        }
        skipBits(1);
        return bit;
    }

    public int readBits(int numBits) {
        int pos = this.bytePos;
        // First takes the bits left in the current byte, then whole later bytes shifted above
        // them. For example, with bitPos 3 and numBits 10, 5 low bits come from the first byte,
        // and the next byte is shifted left by 5. The final mask trims the result to 10 bits, and
        // the cursor moves to the next byte at bit 5.
        int bitsRead = Math.min(numBits, 8 - this.bitPos);
        byte[] bytes = this.data;
        int nextPos = pos + 1;
        int value = ((bytes[pos] & 255) >> this.bitPos) & (255 >> (8 - bitsRead));
        while (bitsRead < numBits) {
            value |= (this.data[nextPos] & 255) << bitsRead;
            bitsRead += 8;
            nextPos++;
        }
        skipBits(numBits);
        return value & (-1 >>> (32 - numBits));
    }

    public void skipBits(int numBits) {
        int byteCount = numBits / 8;
        this.bytePos = this.bytePos + byteCount;
        // Adds the remaining bits and carries into the next byte once bitPos passes 7. For
        // example, bitPos 6 plus 3 gives bytePos+1 and bitPos 1.
        int newBitPos = this.bitPos + (numBits - (byteCount * 8));
        this.bitPos = newBitPos;
        if (newBitPos > 7) {
            this.bytePos++;
            this.bitPos = newBitPos - 8;
        }
        checkInvariant();
    }
}
