/*
 * Subclass of LegacyBaseClass that adds no members of its own.
 */
package unnamed;

public class ExtendedTestBase extends LegacyBaseClass {
}
