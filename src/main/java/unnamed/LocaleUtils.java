package unnamed;

import java.util.Locale;

/** Locale helpers for the index labels. */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** The locale's language, country and script only (variants and extensions dropped). */
    public static Locale normalize(Locale locale) {
        if (locale == null) {
            return Locale.getDefault();
        }
        return new Locale.Builder().setLanguage(locale.getLanguage()).setRegion(locale.getCountry())
                .setScript(locale.getScript()).build();
    }
}
