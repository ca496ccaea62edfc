/*
 * Cancellation callback: invoking it cancels the wrapped CancellableTask with the cause that task
 * derives from this node's job, not with the cause passed in.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContinuationCancelHandler extends CancellingNode {
   @JvmField
   @NotNull
   public final CancellableTask<?> continuation;

   public ContinuationCancelHandler(@NotNull CancellableTask<?> continuation) {
      this.continuation = continuation;
   }

   @Override
   public void onCancellation(@Nullable Throwable cause) {
      CancellableTask<?> continuation = this.continuation;
      continuation.cancelWithParent(continuation.getCancellationCause(getJob()));
   }

   @Override
   public Object invoke(Object cause) {
      // A non-null argument that is not a Throwable fails this cast with ClassCastException.
      this.onCancellation((Throwable) cause);
      return UnitValue.instance;
   }
}
