/*
 * Gathers kotlinx coroutine dispatchers into static constants: io for blocking work, main for the
 * main thread, and direct. direct is the unconfined dispatcher, which runs a resumed coroutine on
 * whatever thread resumed it.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class CoroutineDispatchers {

    @NotNull
    public static final CoroutineDispatchers INSTANCE = new CoroutineDispatchers();

    @NotNull
    public static final CoroutineDispatcher io = Dispatchers.getIO();

    /**
     * direct has no getter, so callers read this field itself.
     */
    @NotNull
    public static final CoroutineDispatcher direct = Dispatchers.getUnconfined();

    @NotNull
    public static final CoroutineDispatcher main = Dispatchers.getMain();

    @NotNull
    public static final CoroutineDispatcher getIO() {
        return io;
    }

    @NotNull
    public static final CoroutineDispatcher getMain() {
        return main;
    }

    /**
     * The default-scope dispatcher is the library's default one, not a field of this class.
     */
    @NotNull
    public static final CoroutineDispatcher getDefaultScope() {
        return Dispatchers.getDefault();
    }
}
