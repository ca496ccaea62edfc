/*
 * Creates Calendar instances pinned to an optional fixed instant and an optional time zone; a null
 * field falls back to the current time or the default zone. DEFAULT has both fields null, so it
 * follows the system clock and zone on each call.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarProvider {
    public static final CalendarProvider DEFAULT = new CalendarProvider(null, null);

    @Nullable
    public final Long timeInMillis;

    @Nullable
    public final TimeZone timeZone;

    public CalendarProvider(@Nullable Long timeInMillis, @Nullable TimeZone timeZone) {
        this.timeInMillis = timeInMillis;
        this.timeZone = timeZone;
    }

    /**
     * 获取默认的日历信息提供,该默认日历提供类对于时间和时区的提供总是跟随系统,而不会修改
     * @return 默认的日历信息提供类
     */
    public static CalendarProvider getDefaultInstance(){
        return DEFAULT;
    }

    public Calendar createCalendar(){
        return createCalendar(timeZone);
    }

    /**
     * An explicit tz overrides the stored zone. timeInMillis, when set, is applied after the zone
     * is chosen, so the fields show that instant in that zone.
     */
    public Calendar createCalendar(@Nullable TimeZone tz){
        Calendar calendar;
        if (tz == null){
            calendar = Calendar.getInstance();
        }else {
            calendar = Calendar.getInstance(tz);
        }
        if (timeInMillis != null){
            calendar.setTimeInMillis(timeInMillis);
        }
        return calendar;
    }
}
