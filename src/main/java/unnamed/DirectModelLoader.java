/*
 * Loader whose output data is the model itself. For any model, b returns a result built from a y42
 * that wraps the model and a DirectDataFetcher that gives the same model straight back. a accepts
 * every model. The loader and its factory each have one shared instance, cast to whatever type
 * parameter a caller asks for; neither holds any state that depends on that type.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public class DirectModelLoader<Model> implements bw1<Model, Model> {
    /**
     * One instance serves every Model type, because the loader stores nothing per call.
     */
    public static final DirectModelLoader<?> INSTANCE = new DirectModelLoader<>();

    /**
     * Factory that always provides the shared {@link DirectModelLoader}.
     */
    public static class DirectModelLoaderFactory<Model> implements cw1<Model, Model> {
        public static final DirectModelLoaderFactory<?> INSTANCE = new DirectModelLoaderFactory<>();

        /**
         * Returns a factory that will always return the same single static instance of
         * {@link DirectModelLoader}.
         */
        @SuppressWarnings("unchecked")
        public static <T> DirectModelLoaderFactory<T> getInstance() {
            return (DirectModelLoaderFactory<T>) INSTANCE;
        }

        @Deprecated
        public DirectModelLoaderFactory() { }

        @NonNull
        @Override
        public bw1<Model, Model> b(ux1 multiFactory) {
            // Ignores its argument and always returns the shared loader.
            return DirectModelLoader.getInstance();
        }

    }

    /**
     * See {@link #getInstance()}.
     */
    @Deprecated
    public DirectModelLoader() { }

    /**
     * Returns a statically allocated instance of DirectModelLoader.
     */
    @SuppressWarnings("unchecked")
    public static <T> DirectModelLoader<T> getInstance() {
        return (DirectModelLoader<T>) INSTANCE;
    }

    @Override
    public bw1.a<Model> b(@NonNull final Model model,
                                         final int width, final int height, @NonNull final LoadOptions options) {
        return new bw1.a<>(new y42(model), new DirectDataFetcher<>(model));
    }

    @Override
    public boolean a(@NonNull Model model) {
        return true;
    }

    public static class DirectDataFetcher<Model> implements e90<Model> {
        public final Model model;

        public DirectDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void d(@NonNull Priority priority, @NonNull e90.a<? super Model> callback) {
            callback.f(model);
        }

        @Override
        public void b() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<Model> a() {
            // Uses the runtime class of the model, so an instance of a subclass reports that
            // subclass.
            return (Class<Model>) model.getClass();
        }

        @NonNull
        @Override
        public DataSource e() {
            // The data comes from the model already in memory, so it is reported as a local
            // source.
            return DataSource.LOCAL;
        }
    }
}
