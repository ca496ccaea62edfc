package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Handle that does nothing when disposed and has no parent.
 * There is only one instance of this class: [NonDisposableHandle.INSTANCE].
 */
@InternalCoroutinesApi
public final class NonDisposableHandle implements Disposable2, ChildHandle {
    @NotNull
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override@Nullable
    public Job getParent(){
        return null;
    }

    @Override
    public void dispose(){
        // A no-op, so it can be called any number of times.
        return;
    }

    @Override
    public boolean childCancelled(@NotNull Throwable cause){
        // Always false, since having no parent it never handles a child's cancellation.
        return false;
    }

    @Override
    @NotNull
    public String toString(){
        return "NonDisposableHandle";
    }
}
