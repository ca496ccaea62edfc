package unnamed;

import androidx.annotation.Nullable;

/**
 * Implementations may return null, so callers must check before use.
 */
public interface ContactSourceHolder {


    /**
     * @return the source provider, or null if there is none
     */
    @Nullable
    ContactSourceProvider getSource();
}
