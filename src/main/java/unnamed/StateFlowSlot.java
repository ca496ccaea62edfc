/*
 * Holds one collector's wake-up state for a StateFlowImpl in the atomic _state field. The field is
 * null while free, the empty marker while allocated and idle, or the pending marker when a wake-up
 * came with no one waiting. Otherwise it is a suspended CancellableWaiter. wakeUp and await meet
 * only through compare-and-set on that field, so a wake-up that arrives before await makes await
 * resume at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;
import kotlin.jvm.Volatile;

import kotlinx.coroutines.flow.StateFlowImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StateFlowSlot extends Selector<StateFlowImpl<?>> {
   @NotNull
   public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot.class, Object.class, "_state");
   @Volatile
   @Nullable
   private volatile Object _state;

   @NotNull
   public static final AtomicReferenceFieldUpdater getUpdater() {
      return updater;
   }

   @Override
   public boolean allocateLocked(@NotNull StateFlowImpl<?> flow) {
      // Only a free slot, where the state is null, can be claimed, and a claimed slot starts in
      // the empty state.
      if (updater.get(this) != null) {
         return false;
      } else {
         updater.set(this, SlotStates.empty());
         return true;
      }
   }

   @Nullable
   public final Object await(@NotNull Continuation<? super UnitValue> completion) {
      CancellableWaiter cancellable = new CancellableWaiter<>(IntrinsicsKt__IntrinsicsJvmKt.intercepted(completion), 1);
      cancellable.setupCancellation();
      // A pending wake-up was already recorded, so resume at once
      if (!getUpdater().compareAndSet(this, SlotStates.empty(), cancellable)) {
         Result.Companion companion = Result.Companion;
         cancellable.resumeWith(Result.b(UnitValue.instance));
      }

      Object result = cancellable.getResult();
      if (result == CoroutineMarkers.suspended()) {
         SuspendProbes.probeSuspended(completion);
      }

      // Returns the suspension marker so the caller suspends, or Unit when the waiter was already
      // resumed.
      return result == CoroutineMarkers.suspended() ? result : UnitValue.instance;
   }

   @Override
   @NotNull
   public Continuation<UnitValue>[] freeLocked(@NotNull StateFlowImpl<?> allocatedFlow) {
      updater.set(this, (Object)null);
      // Freeing clears the state and never hands back continuations to resume.
      return SlotResumes.EMPTY;
   }

   public final void wakeUp() {
      while(true) {
         Object state = updater.get(this);
         if (state == null) {
            return;
         }

         if (state == SlotStates.pending()) {
            return;
         }

         // With no waiter, the wake-up is stored as pending; a lost compare-and-set retries the
         // loop against the new state.
         if (state == SlotStates.empty()) {
            if (updater.compareAndSet(this, state, SlotStates.pending())) {
               return;
            }
            continue;
         }

         // Any other state is a waiter. It is reset to empty before being resumed, so a second
         // wakeUp cannot resume it again.
         if (updater.compareAndSet(this, state, SlotStates.empty())) {
            Continuation con = (CancellableWaiter)state;
            Result.Companion companion = Result.Companion;
            con.resumeWith(Result.b(UnitValue.instance));
            return;
         }
      }
   }

   public final boolean tryTake() {
      // Consumes a stored wake-up and reports whether one was pending. The previous state goes
      // through checkNotNull, so the slot is expected to be allocated.
      Object previous = updater.getAndSet(this, SlotStates.empty());
      Intrinsics.checkNotNull(previous);
      return previous == SlotStates.pending();
   }
}
