/*
 * Value source of UnitValue that declares no members of its own.
 */
package unnamed;

public interface ValueChannel<V> extends ValueSource<UnitValue> {}
