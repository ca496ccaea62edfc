/*
 * A FlowSource whose collect pushes elements into a FlowEmitter and finishes through the given
 * continuation.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CollectableFlow<T> extends FlowSource<T> {

    @Override
    @Nullable
    Object collect(@NotNull FlowEmitter<? super T> flowEmitter, @NotNull Continuation<?> continuation);
}
