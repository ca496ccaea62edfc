/*
 * Holds the byte form of an exception list for a Box; setExceptions encodes each name and replaces
 * the whole array.
 */
package unnamed;

public class ExceptionsBox extends Box {
   public ExceptionsBox(BoxInput input) {
      super(input, "Exceptions");
      this.bytes = new byte[]{0, 0};
   }

   public void setExceptions(String[] exceptions) {
      int count = exceptions.length;
      byte[] data = new byte[count * 2 + 2];
      int index = 0;
      // Layout: a two-byte count followed by one two-byte entry per exception.
      ByteUtils.writeInt(count, data, 0);

      while (index < count) {
         // Entry i starts at offset i * 2 + 2, so index 2 fills bytes 6 and 7.
         ByteUtils.writeInt(this.encoder.encode(exceptions[index]), data, index * 2 + 2);
         ++index;
      }

      this.bytes = data;
   }
}
