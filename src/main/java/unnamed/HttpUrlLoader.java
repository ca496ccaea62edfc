/*
 * Glide model loader that turns any ImageUrlModel into an InputStream through HttpStreamFetcher,
 * using the timeout from the request options, 2500 ms unless set. When a ModelCache is present,
 * the first model seen is stored, and later equal models are swapped for that stored instance
 * before loading. The Factory creates one cache with size 500 and shares it with every loader it
 * builds.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public class HttpUrlLoader implements ModelLoader<ImageUrlModel, InputStream> {
    /**
    * Default load timeout in milliseconds.
    */
    private static final int DEFAULT_TIMEOUT_MS = 2500;
    public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", DEFAULT_TIMEOUT_MS);

    @Nullable
    public final ModelCache<ImageUrlModel, ImageUrlModel> modelCache;



    public HttpUrlLoader(@Nullable ModelCache<ImageUrlModel, ImageUrlModel> opt_modelCache) {
        super();
        modelCache = opt_modelCache;
    }

    @Override
    public boolean handles(@NonNull ImageUrlModel model) {
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull ImageUrlModel model, int width, int height, @NonNull Options options) {
        ImageUrlModel mm = null;
        if (modelCache != null) {
            // Width and height are fixed at 0, so the cache key depends on the model alone.
            mm = modelCache.get(model, 0, 0);
            if (mm == null) {
                modelCache.put(model, 0, 0, model);
            } else {
                model = mm;
            }
        }
        int timeout = options.get(TIMEOUT);
        return new LoadData<InputStream>(model, new HttpStreamFetcher(model, timeout));

    }


    public static class Factory implements ModelLoaderFactory<ImageUrlModel, InputStream> {

        @NonNull
        @Override
        public ModelLoader<ImageUrlModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpUrlLoader(modelCache);
        }

        public final ModelCache<ImageUrlModel, ImageUrlModel> modelCache = new ModelCache<>(500L);
    }

}
