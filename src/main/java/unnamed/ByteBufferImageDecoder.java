package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

/**
 * Transforms a {@link GifDrawable} resource into the bytes of its buffer.
 */
public class ByteBufferImageDecoder implements ResourceTransformer<GifDrawable, byte[]> {
    @Nullable
    @Override
    public Resource<byte[]> transform(@NonNull Resource<GifDrawable> resource, @NonNull LoadOptions options) {
        // The returned resource holds only the bytes taken from the drawable's buffer, not the
        // drawable.
        ByteBuffer buffer = resource.get().getBuffer();
        byte[] bytes = FileUtils.fromBuffer(buffer);
        return new ByteArrayResource(bytes);
    }
}
