/*
 * Lets string models load through an existing Uri loader. buildLoadData turns the string into a
 * Uri and hands it to that loader with the same size and options. The nested factories differ only
 * in the data type they request the Uri loader for: InputStream, ParcelFileDescriptor or
 * AssetFileDescriptor.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;

/**
 * A factory for loading {@link InputStream}s, {@link ParcelFileDescriptor}s, and {@link  AssetFileDescriptor}s for
 * Strings that represent paths using a
 * {@link Uri} model loader.
 */
public class StringUriLoader<Data> implements ModelLoader<String, Data> {
  public final ModelLoader<Uri, Data> uriLoader;

  public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
    this.uriLoader = uriLoader;
  }

  @Nullable
  public static Uri parseUri(String model) {
    // Null or empty strings give no Uri, which buildLoadData turns into no load data.
    if (TextUtils.isEmpty(model)) {
      return null;
    }
    Uri uri;
    // A leading slash marks an absolute path. Uri.fromFile encodes it, so characters such as '#'
    // or '?' stay part of the path and do not become a fragment or query.
    if (model.charAt(0) == '/') {
      uri = fileToUri(model);
    } else {
      uri = Uri.parse(model);
      final String scheme = uri.getScheme();
      // Strings without a scheme, such as a relative path, are also treated as files; anything
      // with a scheme, such as content, keeps the parsed Uri.
      if (scheme == null) {
        uri = fileToUri(model);
      }
    }
    return uri;
  }

  public static Uri fileToUri(String path) {
    return Uri.fromFile(new File(path));
  }

  @Override
  public boolean handles(@NonNull String model) {
    return true;
  }

  @Override
  public LoadData<Data> buildLoadData(
      @NonNull String model, int width, int height, @NonNull
      LoadOptions options) {
    Uri uri = parseUri(model);
    if (uri == null) {
      return null;
    }
    // Null is returned when the Uri loader declines the parsed Uri.
    if (uriLoader.handles(uri)) {
      return uriLoader.buildLoadData(uri, width, height, options);
    }
    return null;
  }

  /**
   * A factory that produces {@link InputStream}s for Strings.
   */
  public static class StreamFactory implements ModelLoaderFactory<String, InputStream> {

    @NonNull
    @Override
    public ModelLoader<String, InputStream> build(@NonNull
        MultiModelLoaderFactory factories) {
      return new StringUriLoader<>(factories.buildModelLoader(Uri.class, InputStream.class));
    }

  }

  /**
   * A factory that produces an {@link  ParcelFileDescriptor} for a String.
   */
  public static class ParcelFileDescriptorFactory
      implements ModelLoaderFactory<String, ParcelFileDescriptor> {

    @NonNull
    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(@NonNull
        MultiModelLoaderFactory factories) {
      return new StringUriLoader<>(
          factories.buildModelLoader(Uri.class, ParcelFileDescriptor.class));
    }
  }

  /**
   * A factory that produces an {@link  AssetFileDescriptor} for a String.
   */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<String, AssetFileDescriptor> {

    @Override
    public ModelLoader<String, AssetFileDescriptor> build(@NonNull
        MultiModelLoaderFactory factories) {
      return new StringUriLoader<>(factories.buildModelLoader(Uri.class, AssetFileDescriptor.class));
    }

  }
}
