package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

/** Calendar-day distances between two instants in one time zone. */
public final class DayDiffUtils {
  private DayDiffUtils() {}

  /** Days from the date of {@code date} to the date of {@code now}: 0 same day, 1 the day before. */
  public static int getDayDifference(ZoneId zone, long date, long now) {
    LocalDate first = Instant.ofEpochMilli(date).atZone(zone).toLocalDate();
    LocalDate second = Instant.ofEpochMilli(now).atZone(zone).toLocalDate();
    return (int) ChronoUnit.DAYS.between(first, second);
  }
}
