package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * Handler that is called with a {@link Throwable}, or with null.
 */
public abstract class ThrowableHandler
        implements qy0<Throwable, sv3> {
    /**
     * Implementations must accept null as well as a throwable.
     */
    public abstract void onError(@Nullable Throwable throwable);
}
