package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/** The list rows' title style. */
public final class TextViewHelper {
    private TextViewHelper() {}

    /** Titles are set in the medium sans-serif face. */
    public static void applyStyle(TextView view) {
        view.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
