package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;

import org.jetbrains.annotations.NotNull;

import java.io.InputStream;

public final class ImageLoader {

  @NotNull
  public static final ImageLoader INSTANCE = new ImageLoader();

  /**
   * 创建转换器
   */
  public final RequestOptions createTransform() {
    // A new transform object is built on each call rather than shared between requests.
    RequestOptions bitmapTransform = RequestOptions.bitmapTransform(
        new MultiTransformation<>(
            new CenterInside()));

    return bitmapTransform;
  }

  /**
   * 显示图片
   */
  public final void showImage(@NonNull @NotNull RequestManager requestManager, @DrawableRes @Nullable @RawRes int image,
      @NonNull @NotNull ImageView iv) {
    // image may be a drawable or raw resource id, as its annotations allow; every request gets a
    // fresh transform.
    requestManager.load(image)
        .apply(createTransform())
        .into(iv);
  }

  /** What a contact photo stands for: name and lookup key (for the default avatar), type, roundness. */
  public static class ImageRequest {
    public final String displayName;
    public final String lookupKey;
    public final int type;
    public final boolean circular;

    public ImageRequest(String displayName, String lookupKey, int type, boolean circular) {
      this.displayName = displayName;
      this.lookupKey = lookupKey;
      this.type = type;
      this.circular = circular;
    }
  }

  /** Sets the default image when a contact has no photo, or it can't be read. */
  public interface ImageLoadListener {
    void applyDefaultImage(ImageView imageView, int extent, boolean darkTheme, ImageRequest request);
  }

  private Context context;

  /** The contact-photo loader: reads photos from the contacts provider. */
  public static ImageLoader getInstance(Context context) {
    INSTANCE.context = context.getApplicationContext();
    return INSTANCE;
  }

  /** Pauses or resumes the pending photo loads of this app (e.g. while a list flings). */
  public void setPaused(boolean paused) {
    if (paused) {
      com.bumptech.glide.Glide.with(context).pauseRequests();
    } else {
      com.bumptech.glide.Glide.with(context).resumeRequests();
    }
  }

  /** Shows the photo at photoUri, or hands the view to the listener's default image. */
  public void loadPhotoByUri(ImageView view, Uri photoUri, int extent, boolean darkTheme, boolean circular,
      ImageRequest request, ImageLoadListener listener) {
    Bitmap bitmap = null;
    if (photoUri != null) {
      try (InputStream in = context.getContentResolver().openInputStream(photoUri)) {
        bitmap = in == null ? null : BitmapFactory.decodeStream(in);
      } catch (Exception e) {
        SwitchableLogger.error("ImageLoader", "loadPhotoByUri: " + e);
      }
    }
    show(view, bitmap, extent, darkTheme, request, listener);
  }

  /** Shows the thumbnail stored in the data row photoId, or the listener's default image. */
  public void loadPhotoById(ImageView view, long photoId, boolean darkTheme, boolean circular,
      ImageRequest request, ImageLoadListener listener) {
    Bitmap bitmap = null;
    if (photoId > 0) {
      Uri uri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, photoId);
      try (Cursor cursor = context.getContentResolver().query(uri,
          new String[] {ContactsContract.CommonDataKinds.Photo.PHOTO}, null, null, null)) {
        byte[] data = cursor != null && cursor.moveToFirst() ? cursor.getBlob(0) : null;
        bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
      } catch (Exception e) {
        SwitchableLogger.error("ImageLoader", "loadPhotoById: " + e);
      }
    }
    show(view, bitmap, -1, darkTheme, request, listener);
  }

  private static void show(ImageView view, Bitmap bitmap, int extent, boolean darkTheme, ImageRequest request,
      ImageLoadListener listener) {
    if (bitmap != null) {
      view.setImageBitmap(bitmap);
    } else if (listener != null) {
      listener.applyDefaultImage(view, extent, darkTheme, request);
    }
  }
}
