/*
 * Subclass of LegacyBaseClass that keeps the ParentElement passed at construction in a final
 * field.
 */
package unnamed;

public class ParentWrapper extends LegacyBaseClass {
    public final ParentElement delegate;

    public ParentWrapper(ParentElement delegate) {
        this.delegate = delegate;
    }
}
