/*
 * Segment of a semaphore's cell queue whose slots live in an atomic reference array sized by
 * SemaphoreKt.f(). When the waiter in a slot is cancelled, that slot is overwritten with the token
 * from SemaphoreKt.c() and onSlotCleaned is signalled.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.sync.SemaphoreKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
    @NotNull
    public final AtomicReferenceArray cells;

    public SemaphoreSegment(long id, @Nullable SemaphoreSegment semaphoreSegment, int skipCount) {
        super(id, semaphoreSegment, skipCount);
        // The array length matches getNumberOfSlots, since both read SemaphoreKt.f().
        this.cells = new AtomicReferenceArray(SemaphoreKt.f());
    }

    @Override
    public int getNumberOfSlots() {
        return SemaphoreKt.f();
    }

    @Override
    public void onCancellation(int index, @Nullable Throwable cause, @NotNull CoroutineContext coroutineContext) {
        ResumeToken token;
        token = SemaphoreKt.c();
        // getCells returns the same array as the cells field, so this write replaces whatever the
        // slot held.
        getCells().set(index, token);
        onSlotCleaned();
    }

    @Override
    @NotNull
    public String toString() {
        // Shows the segment id and hash code.
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + ']';
    }

    @NotNull
    public final AtomicReferenceArray getCells() {
        return this.cells;
    }
}
