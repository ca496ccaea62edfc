/*
 * Static formatting and lookup helpers that share no state: title-cased numeric dates, byte sizes,
 * two-unit durations, month and day boundaries in the default calendar, app usage entries sorted
 * by count, and SIM queries through TelephonyManager reflection or a system property. formatDate
 * relies on _toTitleCase, and sortByCountDesc relies on compareByCountDesc.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.icu.lang.UCharacter;
import android.icu.text.BreakIterator;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;

import com.sh.smart.caller.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Defines common utility methods for formatting/displaying data.
 */
public class DisplayUtils {
  @SuppressLint("NewApi")
  public static CharSequence _toTitleCase(CharSequence input) {
    // The sentence break iterator with TITLECASE_NO_LOWERCASE upper-cases the first letter of each
    // sentence and leaves every other letter as formatted.
    return UCharacter.toTitleCase(Locale.getDefault(), input.toString(),
        BreakIterator.getSentenceInstance(), UCharacter.TITLECASE_NO_LOWERCASE);
  }

  /**
   * Formats the date passed in as a numeric date without the year, in title case.
   */
  public static CharSequence formatDate(Context context, long epochMillis) {
    int flags = DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_NO_YEAR;
    return _toTitleCase(DateUtils.formatDateTime(context, epochMillis, flags));
  }



  /**
   * Formats a size in bytes as GB, MB, kB or B.
   */
  public static String formatFileSize(long size) {
    // Units step by 1024: 1536 bytes prints "1.5 kB" and 1023 prints "1023 B"; Locale.US keeps a
    // dot as the decimal separator.
    if (size >= 1024 * 1024 * 1024) {
      String value = String.format(Locale.US, "%.1f GB", (float) size / (1024 * 1024 * 1024));
      return value;
    }
    if (size >= 1024 * 1024) {
      String value = String.format(Locale.US, "%.1f MB", (float) size / (1024 * 1024));
      return value;
    }
    if (size >= 1024) {
      String value = String.format(Locale.US, "%.1f kB", (float) size / 1024);
      return value;
    }
    String value = String.format(Locale.US, "%d B", size);
    return value;
  }



  public static String getSubscriberId(int sub,Context context){
    String SubscriberId = null;
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(android.content.Context.TELEPHONY_SERVICE);
    try{
      // getSubscriberId(int) is called by reflection.
      Class<?> c = TelephonyManager.class;
      Method m = c.getMethod("getSubscriberId", int.class);

      // Any exception from the lookup or the invoke is printed, and null is returned.
      SubscriberId = (String)m.invoke(telephonyManager,sub);
    }
    catch(Exception e){
      e.printStackTrace();
    }
    return SubscriberId;
  }



  public static Map<String, AppUsageEntry> sortByCountDesc(Map<String, AppUsageEntry> map) {
    // Null or empty input yields null rather than an empty map.
    if (map == null || map.isEmpty()) {
      return null;
    }
    // LinkedHashMap keeps the sorted order; entries with equal counts keep their entry-set order
    // because Collections.sort is stable.
    Map<String, AppUsageEntry> result = new LinkedHashMap<>();

    List<Map.Entry<String, AppUsageEntry>> list = new ArrayList<>(map.entrySet());

    Collections.sort(list, (o1, o2) -> {
      return compareByCountDesc(o1, o2);
    });

    for (Map.Entry<String, AppUsageEntry> entry : list) {
      result.put(entry.getKey(), entry.getValue());
    }
    return result;
  }

  public static int compareByCountDesc(Map.Entry<String, AppUsageEntry> o1, Map.Entry<String, AppUsageEntry> o2) {
    // The arguments are swapped to give descending order: counts 5 and 3 put 5 first.
    return Long.compare(o2.getValue().count, o1.getValue().count);
  }

  public static long getStartOfMonthMillis(int monthDiff) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.MONTH, -monthDiff);
    // The month shifts first, then the day becomes 1 at 00:00:01; milliseconds keep the current
    // clock's value.
    c.set(Calendar.DATE, 1);
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 1);
    return c.getTimeInMillis();
  }

  public static long getEndOfMonthMillis(int monthDiff) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.MONTH, 1 - monthDiff);
    // Setting DATE to 0 after moving one month ahead rolls back to the last day of the month
    // before, so monthDiff 0 in March gives 31 March 23:59:59.
    c.set(Calendar.DATE, 0);
    c.set(Calendar.HOUR_OF_DAY, 23);
    c.set(Calendar.MINUTE, 59);
    c.set(Calendar.SECOND, 59);
    return c.getTimeInMillis();
  }

  // Start of the first day of the current month.
  public static long getStartOfDayMillis() {
    Calendar c = Calendar.getInstance();
    c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
    // Time fields are zeroed, then the day is set to the month's minimum, giving midnight on day
    // 1.
    c.set(Calendar.DATE, c.getActualMinimum(Calendar.DATE));
    return c.getTimeInMillis();
  }

  public static boolean isSimSlotEnabled(int subscription, Context context) {
    String strSub = SystemPropertyUtil.getStringWithDefault(context, "sys.skyroam.sim.slot", "p,v");
    // Because this is substring matching, subscription 1 also matches a value such as "10".
    return strSub.contains(String.valueOf(subscription));
  }

  public static String formatDuration(Context context, long duration) {
    StringBuilder sb = new StringBuilder();
    if (duration > 0 && duration < 1000) {
      return sb.append(1).append(context.getString(R.string.second)).toString();
    }
    // At most two units are emitted, taken from days downward, and zero days, hours or minutes are
    // skipped. Seconds are appended whenever the limit is not yet reached, even when they are
    // zero. For example, 3,600,000 ms gives 1 hour then 0 seconds, and 90,061,000 ms stops after 1
    // day 1 hour.
    long days = duration / (1000 * 60 * 60 * 24);
    long hours = (duration - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60);
    long minutes = (duration - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
    Long seconds = (duration - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours) - (1000 * 60 * minutes)) / 1000;
    int count = 0;
    if (days > 0) {
      sb.append(days);
      sb.append(context.getString(R.string.day));
      count++;
    }
    if (hours > 0) {
      count++;
      sb = sb.append(hours).append(context.getString(R.string.hour));
      if (count == 2){
        return sb.toString();
      }
    }
    if (minutes > 0) {
      count++;
      sb = sb.append(minutes).append(context.getString(R.string.minute));
      if (count == 2){
        return sb.toString();
      }
    }
    if (seconds >= 0) {
      count++;
      sb = sb.append(seconds).append(context.getString(R.string.second));
      if (count == 2){
        return sb.toString();
      }
    }
    return sb.toString();
  }

}
