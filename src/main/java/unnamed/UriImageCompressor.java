/*
 * Background worker that turns an image Uri into a JPEG in the cache. It reads the EXIF
 * orientation, decodes the pixels, rotates them upright and compresses them at quality 80. The
 * result pairs the new file with the MIME type "image/jpeg".
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.torsario.base.utils.Assert;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UriImageCompressor implements BackgroundTasks.Worker<Uri, Pair<File, String>> {

  public final Context context;

  public UriImageCompressor(@NonNull Context context) {
    this.context = Assert.isNotNull(context);
  }

  @Override
  @Nullable
  public Pair<File, String> fetch(@Nullable Uri input) throws Throwable {
    // Stays 0 if reading EXIF fails, and 0 maps to no rotation.
    int orientation = 0;
    try (InputStream exifStream = context.getContentResolver().openInputStream(input)) {
      // EXIF is read through the content resolver, like the pixels below, where the platform
      // supports it.
      ExifInterface exifInterface = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
          ? new ExifInterface(exifStream) : new ExifInterface(input.getPath());
      orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
          ExifInterface.ORIENTATION_NORMAL);
    } catch (Exception e) {
      // Without readable EXIF data the image is not rotated.
    }
    // The content is opened a second time because the first stream was read for EXIF and then
    // closed.
    try (InputStream inputStream = context.getContentResolver().openInputStream(input)) {
      Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
      Bitmap out = BitmapUtils.rotateBitmap(bitmap,
          rotationForExifOrientation(orientation));

      // The JPEG is written into a new cache file, and that file is returned to the caller.
      File file = CallIntentStarter.createCacheFile(context);
      try (OutputStream outputStream = new FileOutputStream(file)) {
        out.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        return new Pair<>(file, "image/jpeg");
      }
    }
  }

  /**
   * Only the three pure rotations turn the image; mirrored and transposed orientations map to 0,
   * like ORIENTATION_NORMAL.
   */
  public static int rotationForExifOrientation(int exifOrientation) {
    switch (exifOrientation) {
      case ExifInterface.ORIENTATION_ROTATE_90:
        return 90;
      case ExifInterface.ORIENTATION_ROTATE_180:
        return 180;
      case ExifInterface.ORIENTATION_ROTATE_270:
        return 270;
      case ExifInterface.ORIENTATION_NORMAL:
      default:
        return 0;
    }
  }
}
