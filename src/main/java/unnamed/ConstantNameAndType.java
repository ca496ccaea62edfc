/*
 * Holds a pair of pool indices and renders them two ways: as a text line such as "NameAndType #3,
 * type #5", and as a one-byte tag followed by both indices as 16-bit values. Equality and hashing
 * use only the two indices and ignore the value passed to the superclass.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class ConstantNameAndType extends PrintableRecord {
    public int nameIndex;
    public int typeIndex;

    public ConstantNameAndType(int nameIndex, int typeIndex, int idx) {
        super(idx);
        this.nameIndex = nameIndex;
        this.typeIndex = typeIndex;
    }

    @Override
    public void writeText(PrintWriter o) {
        o.print("NameAndType #");
        o.print(nameIndex);
        o.print(", type #");
        o.println(typeIndex);
    }

    @Override
    public void writeBinary(DataOutputStream o) throws IOException {
        o.writeByte(12);
        o.writeShort(nameIndex);
        o.writeShort(typeIndex);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConstantNameAndType)) {
            return false;
        }
        ConstantNameAndType other = (ConstantNameAndType) o;
        return other.nameIndex == this.nameIndex && other.typeIndex == this.typeIndex;
    }

    @Override
    public int hashCode() {
        // The name index fills the high bits and the type index is XORed into the low bits, e.g. 3
        // and 5 hash to 0x30005 (196613).
        return (nameIndex << 16 ^ typeIndex);
    }
}
