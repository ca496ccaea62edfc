package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SendChannel<E> {

    /**
     * Select clause for sending an element to this channel.
     */
    @NotNull
    public Pairable<E, SendChannel<E>> getOnSend();

    /**
     * Tries to send the element without suspending and returns the outcome.
     */
    @NotNull
    public java.lang.Object sendNonSuspending(E element);

    /**
     * Sends the element to this channel, possibly suspending.
     */
    @Nullable
    public java.lang.Object send(E element, @NotNull Continuation<? super UnitValue> continuation);

    public void invokeOnClose(@NotNull CancellationHandler<? super Throwable, UnitValue> handler);

    public boolean isClosed();

    /**
     * Closes this channel with an optional cause.
     */
    public boolean close(@Nullable Throwable cause);

    /**
     * Passing a non-null handler throws UnsupportedOperationException. Bit 0 of mask means the
     * cause was omitted, and close then receives null.
     */
    final class DefaultImpls {
        /** Calls close, passing null for the cause when its bit is set in the mask. */
        public static boolean close$default(SendChannel channel, Throwable cause, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
            }
            return channel.close((mask & 1) != 0 ? null : cause);
        }
    }
}
