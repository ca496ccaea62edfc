package unnamed;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.TimeoutKt;

import org.jetbrains.annotations.NotNull;

/**
 * Scheduled as the timer task. When run, it cancels this coroutine with a
 * TimeoutCancellationException carrying timeMillis.
 */
public final class TimeoutCoroutine<U, T extends U> extends AbstractCoroutine<T> implements Runnable {

   @JvmField
   public final long timeMillis;

   public TimeoutCoroutine(long timeMillis, @NotNull Continuation<? super U> uCont) {
      super(uCont.getContext(), uCont);
      this.timeMillis = timeMillis;
   }

   @Override
   public void run() {
      cancelCoroutine(TimeoutKt.TimeoutCancellationException(this.timeMillis, DelayKt.getDelay(this.getContext()), this));
   }

   @Override
   @NotNull
   public String nameString() {
      // Adds the timeout to the debug name.
      return super.nameString() + "(timeMillis=" + this.timeMillis + ")";
   }


}
