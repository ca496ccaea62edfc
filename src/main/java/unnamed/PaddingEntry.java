/*
 * A record of the given size that writes nothing in binary form and prints padding as text.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class PaddingEntry extends PrintableRecord {
   public PaddingEntry(int size) {
      super(size);
   }

   @Override
   public void writeBinary(DataOutputStream stream) throws IOException {
   }

   @Override
   public void writeText(PrintWriter writer) {
      writer.println("padding");
   }
}
