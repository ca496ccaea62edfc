/*
 * Decodes a ByteBuffer into a Bitmap resource. The buffer is turned into an InputStream and handed
 * to the downsampler with the requested width, height and options. The check for whether a buffer
 * is handled is also left to the downsampler.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
   public final com.bumptech.glide.load.resource.bitmap.a downsampler;

   public ByteBufferBitmapDecoder(com.bumptech.glide.load.resource.bitmap.a downsampler) {
      this.downsampler = downsampler;
   }

   @Override
   public boolean handles(@NonNull ByteBuffer source, @NonNull LoadOptions options) {
      return this.downsampler.q(source);
   }

   @Override
   public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height, @NonNull LoadOptions options) throws IOException {
      // The buffer is read as a stream so the downsampler's stream-based path can be reused for
      // in-memory data.
      InputStream is = FileUtils.toInputStream(source);
      return this.downsampler.f(is, width, height, options);
   }
}
