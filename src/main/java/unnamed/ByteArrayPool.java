/*
 * Adapts byte arrays to ArrayPoolBase, reporting an array's length as its size and allocating
 * fresh zero-filled arrays on request.
 */
package unnamed;

/**
 * Array adapter for byte arrays.
 */
public final class ByteArrayPool implements ArrayPoolBase<byte[]> {
    @Override
    public int sizeOf(byte[] array) {
        // Size is counted in elements, so a 16-byte array reports 16.
        return array.length;
    }

    @Override
    public byte[] newArray(int size) {
        return new byte[size];
    }

    @Override
    public int getBucketSize() {
        return 1;
    }

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }
}
