/*
 * Holds one member entry, made of access flags, name and descriptor pool indices and optional
 * attributes, tied to a BoxInput pool. write outputs the three values as 16-bit fields, then an
 * attribute count and the attributes. The name-based constructor turns both strings into pool
 * indices. getName reads the pool once and caches the result, while getDescriptor reads the pool
 * on every call.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public final class MemberInfo {
    public BoxInput constantPool;
    public int accessFlags;
    public int nameIndex;
    public int descriptorIndex;
    public List<Box> attributes;
    public String name;

    public MemberInfo(BoxInput constantPool, String name, String descriptor) {
      this(constantPool);
      this.nameIndex = constantPool.indexOf(name);
      this.name = name;
      this.descriptorIndex = constantPool.indexOf(descriptor);
   }

    public MemberInfo(BoxInput constantPool) {
      this.constantPool = constantPool;
      this.accessFlags = 0;
      this.attributes = null;
   }

    public String getDescriptor() {
      return this.constantPool.stringAt(this.descriptorIndex);
   }

    public String getName() {
      // When the name was not given to the constructor, it is resolved from nameIndex on first
      // use.
      if (this.name == null) {
         this.name = this.constantPool.stringAt(this.nameIndex);
      }

      return this.name;
   }

    public void setAccessFlags(int accessFlags) {
      this.accessFlags = accessFlags;
   }

    public void write(DataOutputStream out) throws IOException {
      // writeShort keeps only the low 16 bits, so flags and indices above 65535 are cut short.
      out.writeShort(this.accessFlags);
      out.writeShort(this.nameIndex);
      out.writeShort(this.descriptorIndex);
      // A null attribute list is written as a count of 0, with no attribute data after it.
      if (this.attributes == null) {
         out.writeShort(0);
      } else {
         out.writeShort(this.attributes.size());
         Box.writeAll(this.attributes, out);
      }
   }

    public String toString() {
      return this.getName() + " " + this.getDescriptor();
   }
}
