/*
 * Adapts a Bitmap transform to the ResourceTransformation contract. The final Resource method
 * rejects invalid sizes, takes Glide's bitmap pool and replaces Integer.MIN_VALUE dimensions with
 * the bitmap's own. It then calls the abstract pool-based transform that subclasses implement.
 * When that returns the same bitmap, the input resource is passed back; otherwise the new bitmap
 * is wrapped in a BitmapResource tied to the pool.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/** A base ResourceTransformation for transforming Bitmaps. */
public abstract class BitmapTransformation implements ResourceTransformation<Bitmap> {
  public abstract Bitmap transform(
      @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);

  @Override
  @NonNull
  public final Resource<Bitmap> transform(
      @NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
    if (!CollectionUtils.isValidDimensions(outWidth, outHeight)) {
      throw new IllegalArgumentException(
          "Cannot apply transformation on width: "
              + outWidth
              + " or height: "
              + outHeight
              + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }
    final BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
    Bitmap toTransform = resource.get();
    // Integer.MIN_VALUE keeps the original size of the bitmap.
    if (outWidth == Integer.MIN_VALUE) {
      // Example: a MIN_VALUE width on a 640x480 bitmap passes 640 to the subclass.
      outWidth = toTransform.getWidth();
    }
    if (outHeight == Integer.MIN_VALUE) {
      outHeight = toTransform.getHeight();
    }

    Bitmap transformed = transform(bitmapPool, toTransform, outWidth, outHeight);

    final Resource<Bitmap> result;
    if (toTransform.equals(transformed)) {
      result = resource;
    } else {
      result = BitmapResource.obtain(transformed, bitmapPool);
    }

    return result;
  }
}
