/*
 * Abstract main dispatcher that meets the e interface's j call by passing itself and all three
 * arguments on to that interface's nested helper.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.e;

import org.jetbrains.annotations.NotNull;

public abstract class DelayedCoroutineDispatcher extends MainCoroutineDispatcher implements e {
    public DelayedCoroutineDispatcher() {
    }

    @Override // kotlinx.coroutines.e
    @NotNull
    public Disposable2 j(long timeMillis, @NotNull Runnable block, @NotNull CoroutineContext context) {
        return e.a.a(this, timeMillis, block, context);
    }

    /**
     * The marker constructor only chains to the no-argument one.
     */
    public DelayedCoroutineDispatcher(ConstructorMarker marker) {
        this();
    }
}
