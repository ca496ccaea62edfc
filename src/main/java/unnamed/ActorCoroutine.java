/*
 * Coroutine that also serves as a receive channel. A failure is passed with the coroutine context
 * to r30.a and reported as handled by returning true. On completion, B0 cancels the channel
 * returned by Y0 with a CancellationException, which is built from the cause when the cause is
 * some other throwable.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.channels.ReceiveChannel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ActorCoroutine<E> extends un<E> implements ReceiveChannel {
    protected ActorCoroutine() {
        super(null, null, false, false);
    }

    @Override
    public boolean m0(@NotNull Throwable cause) {
        r30.a(this.getContext(), cause);
        return true;
    }

    @Override
    public void B0(@Nullable Throwable cause) {
        ReceiveChannel channel = this.Y0();
        CancellationException castCause = (CancellationException)(cause instanceof CancellationException ? cause : null);
        CancellationException exception = castCause;
        if (cause != null) {
            // Wrap a plain failure so the channel can be cancelled with it
            if (exception == null) {
                exception = tq0.a(ka0.a(this) + " was cancelled", cause);
            }
        }

        // A null cause leaves exception null, so the channel is cancelled with no cause.
        channel.b(exception);
    }
}
