/*
 * Creates an instance of a Creatable subtype from a single String value.
 */
package unnamed;

public interface Factory<T extends Creatable> {
    T create(String value);
}
