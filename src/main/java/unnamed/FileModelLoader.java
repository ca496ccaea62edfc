/*
 * Decodes a File into a resource wrapping that same File, ignoring width, height and options, and
 * accepts every file.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public class FileModelLoader implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(@NonNull File file, int width, int height, @NonNull LoadOptions options) {
        return new FileResource(file);
    }

    @Override
    public boolean handles(@NonNull File file, @NonNull LoadOptions options) {
        return true;
    }
}
