/*
 * Implements the LocalUriLoader hooks for AssetFileDescriptor data: it opens a URI read-only
 * through the ContentResolver, closes the descriptor, and names the data class.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorLoader extends LocalUriLoader<AssetFileDescriptor> {
    public AssetFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public AssetFileDescriptor openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        AssetFileDescriptor pfd = contentResolver.openAssetFileDescriptor(uri, "r");
        // openAssetFileDescriptor may return null, and that case is turned into a
        // FileNotFoundException naming the URI so callers handle a single failure type.
        if (pfd != null) {
            return pfd;
        }
        throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }

    @Override
    public void close(AssetFileDescriptor data) throws IOException {
        data.close();
    }

    @Override
    @NonNull
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }
}
