package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * These formats are shared static SimpleDateFormat instances, which are not thread-safe, so
 * callers on several threads must synchronize. Locale.US keeps the digits ASCII. The quoted 'Z' is
 * a literal, not a zone.
 */
public class DateFormats {

  /**
   * SimpleDateFormat for ISO dates, without a year (e.g. "--11-03").
   */
  public static final SimpleDateFormat monthDayFormat =
      new SimpleDateFormat("--MM-dd", Locale.US);
  /**
   * SimpleDateFormat for ISO dates, with a year (e.g. "1992-11-03").
   */
  public static final SimpleDateFormat dateFormat =
      new SimpleDateFormat("yyyy-MM-dd", Locale.US);
  /**
   * SimpleDateFormat for ISO dates, with a time (e.g.
   * "1992-11-03T02:24:46.000Z").
   */
  public static final SimpleDateFormat dateTimeFormat =
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

  /**
   * SimpleDateFormat for ISO dates, with a time but no year (e.g.
   * "--11-03T02:24:46.000Z").
   */
  public static final SimpleDateFormat monthDayTimeFormat =
      new SimpleDateFormat("--MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
}
