package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.DeprecationLevel;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

/**
 * A Job that can be cancelled
 */
@InternalCoroutinesApi
@kotlin.Deprecated(message = "This is internal API and may be removed in the future releases", level = DeprecationLevel.ERROR)
public interface CancellableJob extends CoroutineJob {
    /**
     * Return [CancellationException] detail
     */
    @NotNull
    @InternalCoroutinesApi
    CancellationException getCancellationException();
}
