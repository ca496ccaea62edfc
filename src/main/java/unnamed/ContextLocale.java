package unnamed;

import android.content.Context;

import java.util.Locale;

/** The locale a context's resources use. */
public final class ContextLocale {
    private ContextLocale() {}

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
