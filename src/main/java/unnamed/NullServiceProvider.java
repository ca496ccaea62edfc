/*
 * RegistryProvider whose createProvider returns null for every context, so it never supplies a
 * Registry.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

public class NullServiceProvider implements RegistryProvider {

    @Nullable
    @Override
    public Registry createProvider(Context context) {
        return null;
    }
}
