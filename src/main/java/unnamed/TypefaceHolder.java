package unnamed;

import android.graphics.Typeface;

/** The typeface of large list titles. */
public final class TypefaceHolder {
    public static Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);

    private TypefaceHolder() {
    }
}
