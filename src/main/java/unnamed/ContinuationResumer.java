/*
 * Completion callback that, whatever cause it receives, passes UnitValue.instance through Result.b
 * to the stored Continuation's resumeWith.
 */
package unnamed;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContinuationResumer extends CompletionNode {
   @NotNull
   public final Continuation<UnitValue> continuation;

   public ContinuationResumer(@NotNull Continuation<? super UnitValue> continuation) {
      // The unchecked cast lets a continuation of any supertype of UnitValue be stored and later
      // resumed with a UnitValue.
      this.continuation = (Continuation<UnitValue>) continuation;
   }

   @Override
   public void onCancellation(@Nullable Throwable cause) {
      Continuation<UnitValue> continuation = this.continuation;
      Result.Companion companion = Result.Companion;
      continuation.resumeWith(Result.b(UnitValue.instance));
   }

   @Override
   public Object invoke(Object cause) {
      this.onCancellation((Throwable) cause);
      return UnitValue.instance;
   }
}
