/*
 * Subclass of LegacyBaseClass that declares no members of its own.
 */
package unnamed;

public class ContentBase extends LegacyBaseClass {
}
