/*
 * Resumes a continuation with a value in one of three ways: handing it to d, queueing it on the
 * event loop from ga3.a.b(), or running it inline between F(true) and z(true). Two marker
 * constants, labelled UNDEFINED and REUSABLE_CLAIMED, are shared statically. b is the main path,
 * and c wraps b. d applies the same event-loop logic to a vi0 without a value and returns whether
 * it was queued.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.internal.ThreadContextKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DispatchedContinuationKt {
   @NotNull
   public static final x63 a = new x63("UNDEFINED");
   @JvmField
   @NotNull
   public static final x63 b = new x63("REUSABLE_CLAIMED");

   public static final x63 a() {
      return a;
   }

   @InternalCoroutinesApi
   public static final <T> void b(@NotNull y20<? super T> continuation, @NotNull Object value,
         @Nullable qy0<? super Throwable, sv3> onCancellation) {
      // Only vi0 continuations get dispatch and event-loop handling. Any other continuation is
      // resumed directly in the else branch, and onCancellation is ignored there.
      if (continuation instanceof vi0) {
         vi0 dispatched = (vi0) continuation;
         // bs.c combines the value and callback into the state stored in n when resumption is
         // deferred; the inline path below resumes m with the raw value instead.
         Object state = bs.c(value, onCancellation);
         if (dispatched.d.isDispatchNeeded(dispatched.getContext())) {
            dispatched.n = state;
            dispatched.c = 1;
            dispatched.d.dispatch(dispatched.getContext(), dispatched);
         } else {
            jq0 eventLoop = ga3.a.b();
            if (eventLoop.K()) {
               dispatched.n = state;
               dispatched.c = 1;
               eventLoop.C(dispatched);
            } else {
               // The inner catch calls z(true) before rethrowing, so every F(true) is matched by
               // z(true), even when f itself throws.
               eventLoop.F(true);
               try {
                  af1 job = dispatched.getContext().get(af1.h);
                  int cancelled;
                  // If the context holds an af1.h element whose a() is false, the continuation is
                  // resumed with a failure built from its CancellationException, and cancelled = 1
                  // skips the normal resume.
                  if (job != null && !job.a()) {
                     CancellationException cause = job.g();
                     dispatched.b(state, cause);
                     Result.a companion = Result.b;
                     dispatched.resumeWith(Result.b(ep2.a(cause)));
                     cancelled = 1;
                  } else {
                     cancelled = 0;
                  }
                  if (cancelled == 0) {
                     y20 delegate = dispatched.m;
                     Object countOrElement = dispatched.o;
                     CoroutineContext context = delegate.getContext();
                     // ThreadContextKt.c returns the previous thread value. Unless that value is
                     // the ThreadContextKt.a marker, CoroutineContextKt.g supplies an object that
                     // is checked in the finally block.
                     Object oldValue = ThreadContextKt.c(context, countOrElement);
                     nv3 undispatchedCoroutine;
                     if (oldValue != ThreadContextKt.a) {
                        undispatchedCoroutine = CoroutineContextKt.g(delegate, context, oldValue);
                     } else {
                        undispatchedCoroutine = null;
                     }
                     try {
                        dispatched.m.resumeWith(value);
                        sv3 unit = sv3.a;
                     } finally {
                        // Thread state is restored when there is no such object or when X0() is
                        // true, and this happens even if resumeWith throws.
                        if (undispatchedCoroutine == null || undispatchedCoroutine.X0()) {
                           ThreadContextKt.a(context, oldValue);
                        }
                     }
                  }
                  // Drain the tasks queued on the unconfined event loop.
                  while (eventLoop.N()) {}
               } catch (Throwable error) {
                  try {
                     // Errors from the inline run go to f with a null second argument instead of
                     // propagating.
                     dispatched.f(error, null);
                  } catch (Throwable fatal) {
                     eventLoop.z(true);
                     throw fatal;
                  }
               }
               eventLoop.z(true);
            }
         }
      } else {
         continuation.resumeWith(value);
      }
   }

   public static void c(y20 continuation, Object value, qy0 onCancellation, int mask, Object unused) {
      // For example, mask 2 or 3 makes (mask & 2) nonzero, so b gets a null callback, while mask 0
      // or 1 keeps it. The last parameter is never read.
      b(continuation, value, (mask & 2) != 0 ? null : onCancellation);
   }

   public static final boolean d(@NotNull vi0<? super sv3> dispatched) {
      sv3 unit = sv3.a;
      jq0 eventLoop = ga3.a.b();
      // When L() is true, nothing is run or queued, and false is returned.
      boolean unconfinedLoopActive = eventLoop.L();
      boolean queued = false;
      if (!unconfinedLoopActive) {
         if (eventLoop.K()) {
            // Only this queued branch returns true, so an inline run through run() also returns
            // false.
            dispatched.n = unit;
            dispatched.c = 1;
            eventLoop.C(dispatched);
            queued = true;
         } else {
            eventLoop.F(true);
            try {
               dispatched.run();
               // Drain the tasks queued on the unconfined event loop.
               while (eventLoop.N()) {}
            } catch (Throwable error) {
               try {
                  dispatched.f(error, null);
               } catch (Throwable fatal) {
                  eventLoop.z(true);
                  throw fatal;
               }
            }
            eventLoop.z(true);
         }
      }
      return queued;
   }
}
