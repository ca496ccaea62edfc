package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NonOwnedDrawableResource extends ik0<Drawable> {
    public NonOwnedDrawableResource(Drawable drawable) {
        super(drawable);
    }

    /**
     * Returns a new instance wrapping the given {@link android.graphics.drawable.Drawable}, or null if the given
     * drawable is null.
     *
     * @param drawable The drawable to wrap.
     */
    @Nullable
    public static oo2<Drawable> of(@Nullable Drawable drawable) {
        // Null in gives null out.
        return drawable != null ? new NonOwnedDrawableResource(drawable) : null;
    }

    @Override
    @NonNull
    public Class<Drawable> a() {
        return (Class<Drawable>) a.getClass();
    }

    @Override
    public int getSize() {
        // Four bytes per pixel of intrinsic size, never below 1: a 10x20 drawable gives 800, and a
        // drawable with no intrinsic size (-1) gives 4 or 1.
        return Math.max(1, a.getIntrinsicWidth() * a.getIntrinsicHeight() * 4);
    }

    /**
     * Nothing is released here.
     */
    @Override
    public void recycle() {
        // Do nothing.
    }
}
