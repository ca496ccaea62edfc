/*
 * Subclass of LegacyBaseClass that adds no members, so it behaves exactly as its parent.
 */
package unnamed;

public class DefaultBaseHolder extends LegacyBaseClass {
}
