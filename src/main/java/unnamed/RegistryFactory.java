/*
 * Creates a Registry for a Context; implementations may return null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

public interface RegistryFactory {
    @Nullable
    Registry createProvider(Context context);
}
