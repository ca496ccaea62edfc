package com.android.dialer.app.calllog;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CallAccountCache;
import unnamed.CallLogEntry;

/** The recents row's time label: a clock time for recent calls, a date otherwise. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCallDetailsHelperTest {
  private static long at(int year, int month, int day, int hour, int minute) {
    Calendar c = Calendar.getInstance();
    c.clear();
    c.set(year, month, day, hour, minute);
    return c.getTimeInMillis();
  }

  @Test
  public void timestampIsTimeWithinTheDayOrHourElseDate() {
    Locale.setDefault(Locale.US);
    Context context = ApplicationProvider.getApplicationContext();
    PhoneCallDetailsHelper helper = new PhoneCallDetailsHelper(context, context.getResources(),
        new CallAccountCache(context), null);
    PhoneCallDetailsHelper.setLocaleChanged(false);
    CallLogEntry entry = new CallLogEntry("5551234", 1, "");
    long now = at(2026, Calendar.MARCH, 6, 0, 10);

    // 23:30 the day before, 40 minutes ago: still a time.
    assertEquals("11:30 PM", helper.formatTimestamp(at(2026, Calendar.MARCH, 5, 23, 30), now, entry));
    // Earlier that day but more than an hour ago: a date.
    assertEquals("3/5", helper.formatTimestamp(at(2026, Calendar.MARCH, 5, 20, 0), now, entry));
    // A timestamp in the future is never a time.
    assertEquals("3/6", helper.formatTimestamp(at(2026, Calendar.MARCH, 6, 0, 20), now, entry));
    // An earlier year carries the year.
    assertEquals("3/5/2023", helper.formatTimestamp(at(2023, Calendar.MARCH, 5, 9, 0), now, entry));
  }
}
