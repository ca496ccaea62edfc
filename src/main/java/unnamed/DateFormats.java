package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * SimpleDateFormat is not thread-safe, so these shared instances need outside synchronization
 * across threads.
 */
public class DateFormats {
    private static final Locale localeEn = Locale.US;

    /**
     * ISO date without a year (e.g. "--11-03"). Locale.US keeps digits ASCII on any device locale.
     */
    public static final SimpleDateFormat monthDayFormat =
            new SimpleDateFormat("--MM-dd", localeEn);

    /**
     * ISO date with a year (e.g. "1992-11-03").
     */
    public static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd", localeEn);

    /**
     * ISO 8601 date time (e.g. "1992-11-03T02:24:46.000Z"); the quoted 'Z' is a literal, not a zone.
     */
    public static final SimpleDateFormat isoDateTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", localeEn);

    /**
     * Variant of {@link #isoDateTimeFormat} with no year (e.g. "--11-03T02:24:46.000Z").
     */
    public static final SimpleDateFormat monthDayTimeFormat =
            new SimpleDateFormat("--MM-dd'T'HH:mm:ss.SSS'Z'", localeEn);
}
