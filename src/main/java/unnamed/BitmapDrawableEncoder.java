/*
 * Encodes a BitmapDrawable to a file by taking its Bitmap, wrapping it in a BitmapResource tied to
 * the shared pool, and passing that to the wrapped Bitmap encoder. Both the success result and the
 * encode strategy come straight from that delegate.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;

public class BitmapDrawableEncoder implements ResourceEncoder<BitmapDrawable> {
  public final BitmapPool bitmapPool;
  public final ResourceEncoder<Bitmap> bitmapEncoder;

  public BitmapDrawableEncoder(BitmapPool bitmapPool, ResourceEncoder<Bitmap> bitmapEncoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapEncoder = bitmapEncoder;
  }

  @Override
  public boolean encode(@NonNull Resource<BitmapDrawable> drawableResource, @NonNull File file, @NonNull LoadOptions options) {
    // The drawable's own Bitmap is wrapped here, not a copy, and the delegate's boolean result is
    // returned unchanged.
    Resource<Bitmap> bitmapResource = new BitmapResource(drawableResource.get().getBitmap(), this.bitmapPool);
    return this.bitmapEncoder.encode(bitmapResource, file, options);
  }

  @Override
  @NonNull
  public EncodeStrategy getEncodeStrategy(@NonNull LoadOptions options) {
    return this.bitmapEncoder.getEncodeStrategy(options);
  }
}
