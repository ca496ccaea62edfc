/*
 * An Accessor that also exposes a Setter, which takes a target and a value and returns UnitValue.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface MutableAccessor<T, V> extends Accessor<T, V>, MutableMember {
   @NotNull
   MutableAccessor.Setter<T, V> getSetter();

   public interface Setter<T, V> extends ValueChannel<V>, BinaryFunction<T, V, UnitValue> {
   }
}
