/*
 * Fixed layout spec with ten columns; spanFor gives 156 for indexes up to 8 and 155 after that.
 */
package unnamed;

public final class LayoutSpec extends BaseLayoutSpec {
   public LayoutSpec() {
      super(false, 1558, 620, 22, 22, 36, -1, 62);
   }

   @Override
   public int spanFor(int index) {
      int span;
      if (index <= 8) {
         span = 156;
      } else {
         span = 155;
      }

      return span;
   }

   @Override
   public int getColumnCount() {
      return 10;
   }
}
