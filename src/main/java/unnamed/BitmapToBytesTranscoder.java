/*
 * Compresses a bitmap resource into a byte array resource using a fixed format and quality. The
 * no-argument constructor uses JPEG at quality 100.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

public class BitmapToBytesTranscoder implements ResourceTransformer<Bitmap, byte[]> {

    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapToBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapToBytesTranscoder(@NonNull Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Nullable
    @Override
    public Resource<byte[]> transform(@NonNull Resource<Bitmap> toTranscode, @NonNull LoadOptions options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, os);
        // The input is recycled once its bytes are written, so callers must not use it after
        // transform returns.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }

}
