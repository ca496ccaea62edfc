/*
 * Lets a cancellation callback interrupt the thread that constructed this object, while dispose
 * coordinates with that interrupt through one atomic state field. attach passes this object to
 * coroutineContext.v and keeps the returned Disposable2. cancel, also reached through invoke,
 * claims the interrupt from the idle state. dispose either releases the stored Disposable2 or,
 * after an interrupt, waits for it to finish and clears the flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.Volatile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CancellableSubscription implements CancellationHandler {
    @NotNull
    public final af1 coroutineContext;
    public final Thread thread;
    @Nullable
    public Disposable2 disposable;

    /**
     * States: 0 idle, 1 disposed, 2 interrupt under way, 3 interrupt delivered; every transition
     * goes through STATE_UPDATER.
     */
    @Volatile
    private volatile int _state = 0;

    @NotNull
    public static final AtomicIntegerFieldUpdater STATE_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(CancellableSubscription.class, "_state");

    public CancellableSubscription(@NotNull af1 coroutineContext) {
        this.coroutineContext = coroutineContext;

        Thread currentThread = Thread.currentThread();

        this.thread = currentThread;
    }

    /**
     * Moving 0 to 1 first makes a later cancel see 1 and return without interrupting. A second
     * dispose finds 1, which no case accepts, and throws.
     */
    public final void dispose() {
        while (true) {
            int state = STATE_UPDATER.get(this);
            switch (state) {
                case 0:
                    break;
                case 2:
                    // Interrupt is being delivered; spin until it completes
                    continue;
                case 3:
                    // potentially we have outstanding interrupt
                    Thread.interrupted();
                    return;
                default:
                    failIllegalState(state);
                    throw new KotlinNothingValueException();
            }

            if (STATE_UPDATER.compareAndSet(this, state, 1)) {
                final Disposable2 disposable = this.disposable;

                if (disposable != null) {
                    disposable.dispose();
                }

                return;
            }
        }
    }

    public final Void failIllegalState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    /**
     * The compare-and-set from 0 to 2 lets exactly one caller interrupt; every other state
     * returns. Holding 2 while interrupting makes dispose spin rather than clear the flag before
     * it is set, and 3 then marks delivery.
     */
    public void cancel(@Nullable Throwable cause) {
        while (true) {
            int state;
            do {
                state = STATE_UPDATER.get(this);
                switch (state) {
                    case 0:
                        break;
                    case 1:
                    case 2:
                    case 3:
                        return;
                    default:
                        failIllegalState(state);
                        throw new KotlinNothingValueException();
                }
            } while (!STATE_UPDATER.compareAndSet(this, state, 2));

            this.thread.interrupt();
            STATE_UPDATER.set(this, 3);

            return;
        }
    }

    /**
     * Keeps the Disposable2 returned by coroutineContext.v for dispose, then returns on state 2 or
     * 3 and throws on 1, since 1 matches no case.
     */
    public final void attach() {
        disposable = coroutineContext.v(true, true, this);

        while (true) {
            int state = STATE_UPDATER.get(this);

            switch (state) {
                case 0:
                    break;
                case 2:
                    return;
                case 3:
                    return;
                default:
                    failIllegalState(state);
                    throw new KotlinNothingValueException();
            }

            if (STATE_UPDATER.compareAndSet(this, state, 0)) {
                break;
            }
        }
    }

    /**
     * Casts the argument to Throwable and cancels; a non-Throwable argument throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        cancel((Throwable) o);
        return UnitValue.instance;
    }
}
