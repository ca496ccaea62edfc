/*
 * Declares a single emit call that passes one value and a completion argument.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FlowEmitter<T> {
    @Nullable
    Object emit(T t, @NotNull y20<? super sv3> $completion);
}
