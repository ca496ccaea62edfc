package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.i;

import org.jetbrains.annotations.NotNull;

/**
 * Every getter returns the same static dispatcher on each call.
 */
public final class CoroutineDispatchers {

    @NotNull
    public static final CoroutineDispatchers INSTANCE = new CoroutineDispatchers();

    @NotNull
    public static final CoroutineDispatcher io = IoDispatcher.INSTANCE;

    @NotNull
    public static final CoroutineDispatcher direct = i.a;

    @NotNull
    public static final CoroutineDispatcher main = MainDispatcher.INSTANCE;

    @NotNull
    public static final CoroutineDispatcher getIO() {
        return io;
    }

    @NotNull
    public static final CoroutineDispatcher getMain() {
        return main;
    }

    /**
     * The default-scope dispatcher comes from DefaultDispatcherHolder, not from a field of this
     * class.
     */
    @NotNull
    public static final DefaultScopeDispatcher getDefaultScope() {
        return DefaultDispatcherHolder.dispatcher;
    }
}
