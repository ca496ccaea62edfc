/*
 * Filter that by default adds one FilterBuilder rule matching java.lang.Object's class name;
 * passing false adds none.
 */
package unnamed;

public class ObjectClassFilter extends BaseFilter {

  public ObjectClassFilter() {
    this(true);
  }

  public ObjectClassFilter(boolean childrenAllowed) {
    if (childrenAllowed) {
      this.addFilter(new FilterBuilder().withClassName(Object.class.getName()));
    }
  }
}
