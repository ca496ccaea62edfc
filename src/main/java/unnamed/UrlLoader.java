/*
 * Model loader that accepts any URL and loads it as an InputStream by wrapping it in ImageUrlModel
 * and delegating to a loader for that model type. The nested Factory gets that delegate from
 * MultiModelLoaderFactory for the ImageUrlModel to InputStream pair.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

public class UrlLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<ImageUrlModel, InputStream> urlLoader;

    public UrlLoader(ModelLoader<ImageUrlModel, InputStream> modelLoader) {
        this.urlLoader = modelLoader;
    }

    @Override // unnamed.ModelLoader
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL url, int width, int height, @NonNull LoadOptions loadOptions) {
        // Width, height and options pass through unchanged; only the model is wrapped.
        return this.urlLoader.buildLoadData(new ImageUrlModel(url), width, height, loadOptions);
    }

    @Override // unnamed.ModelLoader
    public boolean handles(@NonNull URL url) {
        // Every URL is accepted; whether it can actually load is left to the delegate.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<URL, InputStream> {
        @Override // unnamed.ModelLoaderFactory
        @NonNull
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UrlLoader(multiFactory.build(ImageUrlModel.class, InputStream.class));
        }
    }
}
