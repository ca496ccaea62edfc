/*
 * Runs a blocking callback on the calling thread while a CancellableSubscription built from the
 * context's job is attached. If the call is interrupted, the InterruptedException is rethrown as a
 * CancellationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineBlockingKt {
   public static final Object runBlocking(CoroutineContext context, Callback2 block) {
      // Delegates directly, with the result left untyped.
      return runBlockingInterruptible(context, block);
   }

   public static final <T> T runBlockingInterruptible(CoroutineContext context, Callback2<? extends T> block) {
      try {
         CancellableSubscription subscription = new CancellableSubscription(CoroutineJobs.getJob(context));
         subscription.attach();

         try {
            return block.invoke();
         } finally {
            // Disposed in finally, so the subscription is released even when the block throws.
            subscription.dispose();
         }
      } catch (Exception e) {
         // Kotlin code may throw InterruptedException without declaring it.
         if (e instanceof InterruptedException) {
            // The original interruption is kept as the cause.
            throw (CancellationException) new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
         }
         throw e;
      }
   }
}
