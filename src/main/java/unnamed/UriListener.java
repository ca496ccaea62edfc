package unnamed;

import android.net.Uri;

/**
 * Receives a {@link Uri}.
 */
public interface UriListener {

    /**
     * @param uri the URI to handle
     */
    void handleUri(Uri uri);
}
