/*
 * Declares a LegacyBaseClass subclass with an empty body, inheriting everything unchanged.
 */
package unnamed;

public class EmptyLegacySubclass extends LegacyBaseClass {
}
