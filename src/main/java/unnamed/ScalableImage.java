/*
 * Holds an image's fixed size, MIME type, URI and name, together with a bitmap that can be
 * replaced. scale builds a new instance with the dimensions multiplied. If a bitmap is present, it
 * also gets a filtered copy resized to those dimensions.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * A decoded image with modifiable bitmap.
 */
public class ScalableImage {
  public final int width;
  public final int height;
  public final String mimeType;
  public final String uri;
  public final String name;
  /**
   * The only mutable field; it stays null until setBitmap is called.
   */
  @Nullable
  public Bitmap bitmap;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public ScalableImage(int width, int height, String mimeType, String uri, String name) {
    this.width = width;
    this.height = height;
    this.mimeType = mimeType;
    this.uri = uri;
    this.name = name;
  }

  /** Creates a new {@link ScalableImage} with scaled bitmap. */
  public ScalableImage scale(float scaleFactor) {
    // The dimensions are truncated after multiplying, so 101 × 0.5 gives 50.
    ScalableImage scaledImage =
        new ScalableImage(
            (int) (width * scaleFactor), (int) (height * scaleFactor), mimeType, uri, name);

    // Without a source bitmap, the scaled image has none either. The source bitmap stays on this
    // instance.
    if (bitmap != null) {
      // Scale decoded bitmap to the new size.
      scaledImage.setBitmap(Bitmap.createScaledBitmap(bitmap, scaledImage.width, scaledImage.height, true));
    }

    return scaledImage;
  }

  @Nullable
  public Bitmap getBitmap() {
    return bitmap;
  }

  public String getUri() {
    return uri;
  }

  public int getHeight() {
    return height;
  }

  public String getMimeType() {
    return mimeType;
  }

  public int getWidth() {
    return width;
  }

  /**
   * Null clears the bitmap. The reference is stored as given.
   */
  public void setBitmap(@Nullable Bitmap bmp) {
    bitmap = bmp;
  }

}
