/*
 * Stores boolean flags one per byte as 1 or 0 and appends runs at a moving write position. It can
 * also expand the array so that each byte is repeated a given number of times.
 */
package unnamed;

public final class BoolByteWriter {
    public final byte[] bytes;

    public int writePosition;

    public BoolByteWriter(int size) {
        this.bytes = new byte[size];
        this.writePosition = 0;
    }

    public final void setBit(int rawPosition, boolean value) {
        bytes[rawPosition] = (byte)(value ? 1 : 0);
    }

    public void writeRepeated(boolean value, int repeatCount) {
        for(int ii = 0; ii < repeatCount; ii++) {
            setBit(writePosition++, value);
        }
    }

    public byte[] toRepeatedArray(int repeatCount) {
        int size = bytes.length * repeatCount;
        byte[] result = new byte[size];
        for(int i = 0; i < size; i++) {
            // Example: bytes {1,0} with repeatCount 3 gives {1,1,1,0,0,0}.
            result[i] = bytes[i / repeatCount];
        }
        return result;
    }
}
