/*
 * Subclass of LegacyBaseClass that adds no members or behavior of its own.
 */
package unnamed;

public class BlankLegacySubclass extends LegacyBaseClass {
}
