/*
 * Converts a drawable resource to bytes by picking a delegate from the drawable's runtime type. A
 * bitmap drawable has its bitmap wrapped together with the pool and is passed to the bitmap
 * transformer. A GifDrawable resource is retyped and passed to the gif transformer, and any other
 * drawable gives null. The pool and both transformers are fixed at construction.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableTranscoder implements ResourceTransformer<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTransformer<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTransformer<GifDrawable, byte[]> gifTranscoder;

    public DrawableTranscoder(
            @NonNull BitmapPool bitmapPool,
            @NonNull ResourceTransformer<Bitmap, byte[]> bitmapTranscoder,
            @NonNull ResourceTransformer<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    public Resource<byte[]> transform(
            @NonNull Resource<Drawable> toTranscode, @NonNull LoadOptions options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            return bitmapTranscoder.transform(BitmapResources.obtain(
                    ((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            return gifTranscoder.transform(toGifResource(toTranscode), options);
        } else {
            // Other drawable types give null rather than an exception, so callers must handle a
            // missing result.
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static Resource<GifDrawable> toGifResource(@NonNull Resource<Drawable> resource) {
        // Used by transform only after the drawable was checked to be a GifDrawable.
        return (Resource<GifDrawable>) (Resource<?>) resource;
    }
}
