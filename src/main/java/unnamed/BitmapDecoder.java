/*
 * Wraps a Bitmap that already exists as a decoded resource, without copying or scaling it. The
 * handles method accepts every input, and decode ignores width, height and options. The wrapper
 * reports the bitmap's byte size and does nothing on recycle, so the bitmap stays with whoever
 * supplied it.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class BitmapDecoder implements Decoder<Bitmap, Bitmap> {

    public static final class UnownedBitmapResource implements DecodedResource<Bitmap> {

        public final Bitmap bitmap;

        public UnownedBitmapResource(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        @NonNull
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public int getSize() {
            return CollectionUtils.getBitmapByteSize(this.bitmap);
        }

        /**
         * Empty, so the bitmap is not released here and its supplier must release it.
         */
        @Override
        public void recycle() {
        }

        @Override
        @NonNull
        public Bitmap get() {
            return this.bitmap;
        }
    }

    @Override
    public boolean handles(@NonNull Bitmap bitmap, @NonNull LoadOptions options) {
        return true;
    }

    @Override
    public DecodedResource<Bitmap> decode(@NonNull Bitmap source, int width, int height, @NonNull LoadOptions options) {
        return new UnownedBitmapResource(source);
    }
}
