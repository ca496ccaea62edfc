/*
 * Pass-through decoder: handles reports true for every Drawable, and decode wraps the given
 * Drawable with DrawableResource2.of, ignoring the requested width, height and options.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {
    @Override // unnamed.ResourceDecoder
    @Nullable
    public Resource<Drawable> decode(@NonNull Drawable drawable, int width, int height, @NonNull LoadOptions options) {
        return DrawableResource2.of(drawable);
    }

    @Override // unnamed.ResourceDecoder
    public boolean handles(@NonNull Drawable drawable, @NonNull LoadOptions options) {
        return true;
    }
}
