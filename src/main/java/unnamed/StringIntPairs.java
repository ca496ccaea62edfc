/*
 * Holds parallel arrays of int keys and names plus the inherited values list. writeTo emits, in
 * the order readFrom reads: the entry count, then a key and UTF name for each entry, then the
 * value count and each int value.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class StringIntPairs extends EntryStorage {
    public int[] keys;
    public String[] names;

    @Override
    public String getName(int index) {
        return names[index];
    }

    @Override
    public int getKey(int index) {
        return keys[index];
    }

    @Override
    public void readFrom(ObjectInput in) throws IOException {
        entryCount = in.readInt();
        // Arrays are reused when they are already big enough, so after a shorter read the slots at
        // or past entryCount keep old data; only indices below entryCount are valid.
        if (keys == null || keys.length < entryCount) {
            keys = new int[entryCount];
        }
        if (names == null || names.length < entryCount) {
            names = new String[entryCount];

        }
        for (int i = 0; i < entryCount; i++) {
            keys[i] = in.readInt();
            names[i] = in.readUTF();
        }
        final int entries = in.readInt();
        values.clear();
        for (int i = 0; i < entries; i++) {
            values.add(in.readInt());
        }
    }

    @Override
    public void writeTo(ObjectOutput out) throws IOException {
        out.writeInt(entryCount);
        for (int i = 0; i < entryCount; i++) {
            out.writeInt(keys[i]);
            out.writeUTF(names[i]);
        }
        out.writeInt(values.size());
        for (final int k : values) {
            out.writeInt(k);
        }
    }


}
