/*
 * A Glide encoder: b reports EncodeStrategy.SOURCE, and a passes data.get().c() and the target
 * file to ih.e. It returns true only when that call completes without an IOException.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;
import java.io.IOException;

public class GifDrawableEncoder implements vo2<f11> {

    @Override
    @NonNull
    public EncodeStrategy b(@NonNull d72 options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean a(@NonNull oo2<f11> data, @NonNull File file, @NonNull d72 options) {
        f11 drawable = data.get();
        boolean success = false;
        try{
            ih.e(drawable.c(), file);
            success = true;
        } catch (IOException e) {
            // writing failed; report it through the return value
        }

        return success;
    }
}
