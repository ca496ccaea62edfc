/*
 * Turns a byte array model into load data whose fetcher hands the bytes to a pluggable decoder.
 * The result is a ByteBuffer or an InputStream, depending on which factory built the loader. Every
 * byte array is accepted, and decoding happens on the calling thread inside loadData, with the
 * result passed straight to the callback. Each factory supplies a decoder that also reports its
 * data class, and the fetcher exposes that class.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {

    public final ByteArrayDecoder<Data> decoder;

    public ByteArrayLoader(ByteArrayDecoder<Data> decoder) {
        this.decoder = decoder;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull byte[] model, int width, int height, @NonNull LoadOptions options) {
        // The model array itself is used as the key object and is passed to the fetcher as is.
        return new ModelLoader.LoadData<>(new ObjectKey(model), new ByteArrayFetcher<>(model, decoder));
    }

    @Override
    public boolean handles(@NonNull byte[] model) {
        return true;
    }

    public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {

        public final ByteArrayDecoder<Data> decoder;
        public final byte[] data;

        public ByteArrayFetcher(byte[] bytes, ByteArrayDecoder<Data> decoder) {
            this.data = bytes;
            this.decoder = decoder;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
            // The callback fires before loadData returns. Any exception from decode propagates to
            // the caller instead of reaching the callback.
            callback.onDataReady(decoder.decode(data));
        }

        /**
         * There is nothing to release or abort, because the data is already in memory and loading
         * finishes synchronously.
         */
        @Override
        public void cleanup() {
            // Do nothing
        }

        @Override
        public void cancel() {
            // Do nothing
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            return decoder.getDataClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Reported as local because the bytes are already held in memory.
            return DataSource.LOCAL;
        }

    }

    public static class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
        @NonNull
        @Override
        public ModelLoader<byte[], ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader<>(
                    new ByteArrayDecoder<ByteBuffer>() {
                        @Override
                        public Class<ByteBuffer> getDataClass() {
                            return ByteBuffer.class;
                        }

                        @Override
                        public ByteBuffer decode(byte[] model) {
                            // Wraps the array without copying it, so later changes to the array
                            // show through the buffer.
                            return ByteBuffer.wrap(model);
                        }
                    });
        }
    }

    public static class ByteArrayInputStreamFactory
            implements ModelLoaderFactory<byte[], InputStream> {

        @NonNull
        @Override
        public ModelLoader<byte[], InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader<>(new ByteArrayDecoder<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream decode(byte[] model) {
                    return new ByteArrayInputStream(model);
                }
            });
        }
    }

    public interface ByteArrayDecoder<Data> {
        Class<Data> getDataClass();

        Data decode(byte[] model);
    }

}
