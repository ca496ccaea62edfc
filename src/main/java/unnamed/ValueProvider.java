/*
 * Task handle that also exposes a value of type T.
 */
package unnamed;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

public interface ValueProvider<T> extends TaskHandle {
    @ExperimentalCoroutinesApi
    T getValue();
}
