package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Collector that rethrows the stored error on every emit. */
public final class ThrowingCollector implements FlowEmitter<Object> {
    /**
     * Must be set before emit is called; emit rethrows it every time.
     */
    @JvmField
    @NotNull
    public Throwable error;

    @Override
    @Nullable
    public Object emit(@Nullable Object value, @NotNull SuspendCallback<? super VoidResult> continuation) {
        // Checked exceptions pass through unwrapped. The outer throw only satisfies the compiler,
        // because sneakyThrow never returns.
        throw ThrowingCollector.<RuntimeException>sneakyThrow(error);
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
