package unnamed;

import java.util.Locale;

/** The locale the index labels follow, and its LocaleInfo, built once per locale. */
public final class LocaleStore {
    private static Locale locale = Locale.getDefault();
    private static LocaleInfo info;

    private LocaleStore() {
    }

    public static synchronized void setLocale(Locale newLocale) {
        if (!newLocale.equals(locale)) {
            locale = newLocale;
            info = null;
        }
    }

    public static synchronized LocaleInfo getInfo() {
        if (info == null) {
            info = new LocaleInfo(locale);
        }
        return info;
    }
}
