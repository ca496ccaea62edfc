/*
 * Wraps a GifDrawable as a drawable resource. Its size comes from the drawable, initialize
 * prepares the first bitmap for drawing, and recycle stops playback and then recycles the
 * drawable.
 */
package unnamed;

import androidx.annotation.NonNull;

public class GifDrawableResource extends DrawableResource<GifDrawable> {
    public GifDrawableResource(GifDrawable gifDrawable) {
        super(gifDrawable);
    }

    @Override
    @NonNull
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void initialize() {
        drawable.getBitmap().prepareToDraw();
    }

    @Override
    public void recycle() {
        // Stopping first halts the animation before recycle releases the frames it draws from.
        drawable.stop();
        drawable.recycle();
    }
}
