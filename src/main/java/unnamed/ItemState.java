/*
 * Mutable holder for an EncodedBitMatrix target plus a position, length, offset and enabled flag,
 * set through plain setters; it does no validation or derivation of its own.
 */
package unnamed;

public final class ItemState {
   public EncodedBitMatrix target;
   public int position;
   public int length;
   public int offset;
   public boolean enabled;

   public EncodedBitMatrix getTarget() {
      return this.target;
   }

   public void setOffset(int offset) {
      this.offset = offset;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void setLength(int length) {
      this.length = length;
   }

   public void setTarget(EncodedBitMatrix target) {
      this.target = target;
   }

   public void setPosition(int position) {
      this.position = position;
   }
}
