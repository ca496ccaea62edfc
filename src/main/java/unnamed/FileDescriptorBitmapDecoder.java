/*
 * Adapts Glide's Downsampler to the ResourceDecoder interface for ParcelFileDescriptor sources by
 * passing each handles and decode call straight through, so the downsampler alone decides support,
 * sizing and decoding.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

/**
 * Requires API level 21, so callers must check the platform level before building this decoder.
 */
@RequiresApi(21)
public final class FileDescriptorBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    public final com.bumptech.glide.load.resource.bitmap.Downsampler downsampler;

    public FileDescriptorBitmapDecoder(com.bumptech.glide.load.resource.bitmap.Downsampler downsampler) {
        this.downsampler = downsampler;
    }

    @Override // unnamed.ResourceDecoder
    public boolean handles(@NonNull ParcelFileDescriptor source, @NonNull LoadOptions options) {
        // The options are ignored here, and only the descriptor decides whether it is handled.
        return this.downsampler.handles(source);
    }

    @Nullable
    @Override // unnamed.ResourceDecoder
    public Resource<Bitmap> decode(@NonNull ParcelFileDescriptor source, int width, int height, @NonNull LoadOptions options) throws IOException {
        // Width and height are target sizes passed on unchanged, and a null result is permitted.
        return this.downsampler.decode(source, width, height, options);
    }
}
