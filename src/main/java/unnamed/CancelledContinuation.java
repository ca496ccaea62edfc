/*
 * Holds the cause of a cancelled continuation. When no cause is given it substitutes a
 * CancellationException that names the delegate. A volatile flag that only tryResume changes
 * records whether the continuation has been resumed.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.Volatile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CancelledContinuation extends CancellableContinuation {
    @NotNull
    public final static AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed");

    /**
     * The updater finds this field by the name string, so a rename must also change
     * RESUMED_UPDATER. 0 means not resumed and 1 means resumed.
     */
    @Volatile
    private volatile int _resumed = 0;

    public CancelledContinuation(@NotNull Continuation<?> delegate, @Nullable Throwable cause, boolean handleCancellationExceptions) {
        // A null cause is replaced here, so the superclass always receives a non-null throwable.
        super(cause == null ? new CancellationException("Continuation " + delegate + " was cancelled normally") : cause, handleCancellationExceptions);
    }


    /**
     * @return {@code true} only for the first call
     */
    public final boolean tryResume() {
        return RESUMED_UPDATER.compareAndSet(this, 0, 1);
    }
}
