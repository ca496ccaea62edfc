/*
 * Abstract RecyclerView adapter over a Cursor whose rows are shown in groups. When a cursor is
 * swapped in, the subclass's bindCursor reports each group through onGroupComplete; group index i
 * then maps to the group's first row and size, and the item count is the number of groups. The
 * same swap copies raw column values into static collections on BaseApplication and sends a
 * message to one formatter thread shared by all adapters. There RefreshHandler fills static caches
 * keyed by those values: normalized account ids, date labels, emergency flags, TTS spans,
 * formatted numbers and voicemail flags. Content changes go to the subclass, and data set changes
 * refresh the whole list.
 */
package unnamed;

import android.app.ActivityManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.telecom.PhoneAccountHandle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.dialer.app.calllog.PhoneCallDetailsHelper;
import com.android.dialer.binary.common.DialerApplication;
import com.torsario.base.BaseApplication;
import com.torsario.base.location.CountryDetector;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class GroupingListAdapter extends RecyclerView.Adapter {
  /**
   * Number of groups. It is set only in swapCursor, right after bindCursor, so groups reported
   * later do not change it.
   */
  private int count;
  /**
   * Key is the cursor row where a group starts and value is its row count; the index of an entry
   * is the adapter position.
   */
  private SparseIntArray groupStarts;
  private Cursor cursor;
  /**
   * Shared by every instance. The thread and handler are created on the first non-null swapCursor.
   * The thread is never replaced; the handler is replaced once its adapter has been collected.
   */
  private static HandlerThread formatterThread;
  private static Handler formatterHandler;
  private final boolean isMonkey = ActivityManager.isUserAMonkey();

  /**
   * new Handler() binds to the Looper of the thread that constructs the adapter, so that thread
   * needs a Looper.
   */
  private ContentObserver contentObserver = new ContentObserver(new Handler()) {
    @Override
    public boolean deliverSelfNotifications() {
      return true;
    }

    @Override
    public void onChange(boolean selfChange) {
      // The check applies only while a monkey test runs; otherwise every change reaches
      // onContentChanged.
      if (GroupingListAdapter.this.isMonkey && ClickUtil.isFastClick(1000L)) {
        return;
      }
      onContentChanged();
    }
  };

  private DataSetObserver dataObserver = new DataSetObserver() {
    public void onChanged() {
      // The flags only add a log line; the full refresh always follows.
      if (FlagHolder.isReady || FlagHolder.isRunning) {
        Log.e("GroupingListAdapter", "scrolling and refresh all");
      }
      notifyDataSetChanged();
    }
  };

  /**
   * Called for each content change that the observer lets through; the adapter itself does not
   * requery.
   */
  protected abstract void onContentChanged();

  /**
   * Must report the cursor's groups through onGroupComplete; count is taken from groupStarts as
   * soon as this returns.
   */
  protected abstract void bindCursor(Cursor cursor);

  public GroupingListAdapter() {
    resetState();
  }

  /**
   * Logs the full stack trace as one error entry under the tag "preLoadCallInfo".
   */
  protected static void logException(Exception exception) {
    StringWriter stringWriter = new StringWriter();
    exception.printStackTrace(new PrintWriter(stringWriter));
    Log.e("preLoadCallInfo", stringWriter.toString());
  }

  /**
   * append is used when the row is past the last key, and put otherwise, which keeps keys sorted
   * and lets a repeated row replace its count. Example: groups at rows 0 (3 rows) and 3 (1 row)
   * give keys 0, 3, so position 1 maps to row 3.
   */
  public void onGroupComplete(int adapterPosition, int count) {
    int lastPosition = groupStarts.size() - 1;
    if (lastPosition < 0 || adapterPosition <= groupStarts.keyAt(lastPosition)) {
      groupStarts.put(adapterPosition, count);
    } else {
      groupStarts.append(adapterPosition, count);
    }
  }

  /**
   * Returns the adapter's own cursor moved to the group's first row, not a copy, so the caller
   * must read it before anything else moves it. Null when the cursor is missing or closed, the
   * position is out of range, the move fails, or an exception is thrown.
   */
  public Object getItem(int position) {
    try {
      if (this.cursor == null || this.cursor.isClosed() || position < 0 || position >= this.groupStarts.size()) {
        return null;
      }
      if (this.cursor.moveToPosition(this.groupStarts.keyAt(position))) {
        return this.cursor;
      }
      return null;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public int getItemCount() {
    return this.count;
  }

  /**
   * Passing the current cursor does nothing. The previous cursor is closed here, so callers must
   * not keep using it.
   */
  public void swapCursor(Cursor cursor) {
    if (cursor == this.cursor) {
      return;
    }
    if (this.cursor != null) {
      this.cursor.unregisterContentObserver(this.contentObserver);
      this.cursor.unregisterDataSetObserver(this.dataObserver);
      this.cursor.close();
    }
    // Reset comes before bindCursor, so the groups it reports land in an empty array.
    resetState();
    this.cursor = cursor;
    if (cursor != null) {
      bindCursor(cursor);
      this.count = this.groupStarts.size();
      cursor.registerContentObserver(this.contentObserver);
      cursor.registerDataSetObserver(this.dataObserver);
      if (formatterThread == null) {
        formatterThread = new HandlerThread("CallLogFormatterThread");
        formatterThread.start();
      }
      if (formatterHandler == null
          || ((RefreshHandler) formatterHandler).adapterRef.get() == null) {
        // The handler holds a weak reference to the adapter that created it. If that adapter is
        // collected, the next swap creates a new handler for the current adapter.
        formatterHandler = new RefreshHandler(this, formatterThread.getLooper());
      }
      // The row collections are emptied before every fill so they hold only the new cursor's rows.
      // The keyed caches are not cleared, so entries from earlier cursors stay and are not
      // computed again.
      BaseApplication.callTimes.clear();
      BaseApplication.callLogNumbers.clear();
      BaseApplication.formattedNumbers.clear();
      BaseApplication.voiceMailNumbers.clear();
      BaseApplication.phoneAccountIds.clear();

      // Runs on the calling thread, so the collections are full before the formatter message is
      // queued.
      cacheCursorData();
      // Formatting of the collected values runs on the formatter thread
      formatterHandler.removeCallbacksAndMessages(null);
      formatterHandler.sendEmptyMessage(0);
      if (FlagHolder.isReady || FlagHolder.isRunning) {
        Log.e("GroupingListAdapter", "scrolling and refresh all");
      }
      notifyDataSetChanged();
    }
  }

  public Cursor getCursor() {
    return this.cursor;
  }

  /**
   * Out-of-range positions give 0 rather than throwing.
   */
  public int getGroupSize(int position) {
    if (position < 0 || position >= this.groupStarts.size()) {
      return 0;
    }
    return this.groupStarts.valueAt(position);
  }

  // Collects the raw values of every row so they can be formatted in the background.
  private void cacheCursorData() {
    try {
      // The start position is restored after the scan, so a caller's current row is unchanged. If
      // an exception is thrown the scan stops, the remaining rows are not collected and the
      // position is not restored.
      int originalPosition = this.cursor.getPosition();
      this.cursor.moveToPosition(-1);
      while (this.cursor.moveToNext()) {
        // Columns 1, 2, 15, 18 and 19 are read by index, so they depend on the projection of the
        // query behind the cursor.
        Long timeInMillis = Long.valueOf(this.cursor.getLong(2));
        BaseApplication.callTimes.add(timeInMillis);
        String number = this.cursor.getString(1);
        if (number != null) {
          BaseApplication.callLogNumbers.add(number);
        }
        String formattedNumber = this.cursor.getString(15);
        if (formattedNumber != null) {
          BaseApplication.formattedNumbers.add(formattedNumber);
        }
        String accountId = this.cursor.getString(19);
        if (accountId != null) {
          BaseApplication.phoneAccountIds.add(accountId);
        }
        String componentName = this.cursor.getString(18);
        // One entry is added for every row, even when the number or account id is null, while the
        // other collections skip null values.
        BaseApplication.VoiceMailNumber voiceMailNumber = new BaseApplication.VoiceMailNumber(componentName, accountId, number);
        BaseApplication.voiceMailNumbers.add(voiceMailNumber);
      }
      this.cursor.moveToPosition(originalPosition);
    } catch (Exception e) {
      logException(e);
    }
  }

  /**
   * A new array is created rather than the old one cleared.
   */
  private void resetState() {
    this.count = 0;
    this.groupStarts = new SparseIntArray();
  }

  /**
   * Each account id is normalized once, and the result stays in stringCache for later swaps.
   */
  private void cacheNormalizedNumbers() {
    try {
      if (!BaseApplication.phoneAccountIds.isEmpty()) {
        for (String value : BaseApplication.phoneAccountIds) {
          if (!BaseApplication.stringCache.containsKey(value)) {
            BaseApplication.stringCache.put(value, SimStateHandler.normalize(value));
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void cacheFormattedNumbers() {
    try {
      if (!BaseApplication.callLogNumbers.isEmpty()) {
        for (String value : BaseApplication.callLogNumbers) {
          if (!BaseApplication.valueCache.containsKey(value)) {
            // Numbers are formatted for the country ISO CountryDetector reports at that moment,
            // and cached values are not redone if it changes.
            BaseApplication.valueCache.put(value, PhoneNumberUtils.formatNumber(value, CountryDetector.getInstance(BaseApplication.getInstance()).getCurrentCountryIso()));
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void cacheTtsNumbers() {
    try {
      if (!BaseApplication.formattedNumbers.isEmpty()) {
        for (String value : BaseApplication.formattedNumbers) {
          if (!BaseApplication.textCache.containsKey(value)) {
            BaseApplication.textCache.put(value, PhoneNumberUtils.createTtsSpannable(value));
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds one CallRecord per call time in recordsById, so calls with the same millisecond share
   * one entry. Calls from today or within the last hour get only a time, in 24- or 12-hour form.
   * Other calls from this year get a short date plus an "MMMMd" month-day label, day-first for
   * Russian. Older calls use a form with the year: day-first for Russian, year-first for Chinese,
   * the US form otherwise.
   */
  private void cacheDateLabels() {
    BaseApplication.CallRecord callRecord;
    try {
      if (!BaseApplication.callTimes.isEmpty()) {
        for (Long callTime : BaseApplication.callTimes) {
          long currentTimeMillis = System.currentTimeMillis();
          Date date = new Date(callTime);
          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis(callTime);
          // Fields 6 and 1 are DAY_OF_YEAR and YEAR. Example: a call at 23:30 seen at 00:10 the
          // next day differs in day, but 40 minutes is under 3,600,000 ms, so it still shows only
          // the time.
          int callDayOfYear = calendar.get(6);
          int callYear = calendar.get(1);
          calendar.setTimeInMillis(currentTimeMillis);
          int currentDayOfYear = calendar.get(6);
          int currentYear = calendar.get(1);
          Locale locale = Locale.getDefault();
          String shortDate;
          // Calls from today or the last hour show only the time
          if ((callDayOfYear == currentDayOfYear && callYear == currentYear) || currentTimeMillis - callTime < 3600000) {
            if (DateFormat.is24HourFormat(DialerApplication.instance)) {
              shortDate = PhoneCallDetailsHelper.timeFormat24.format(date);
              callRecord = new BaseApplication.CallRecord(callTime, shortDate, null);
              BaseApplication.recordsById.put(callTime, callRecord);
            } else {
              shortDate = PhoneCallDetailsHelper.timeFormat12.format(date);
              callRecord = new BaseApplication.CallRecord(callTime, shortDate, null);
              BaseApplication.recordsById.put(callTime, callRecord);
            }
          } else if (callYear == currentYear) {
            String monthDay = android.icu.text.DateFormat.getPatternInstance("MMMMd").format(date);
            if (TextUtils.equals(locale.getLanguage(), "ru")) {
              shortDate = PhoneCallDetailsHelper.dateFormatDayFirst.format(date);
              callRecord = new BaseApplication.CallRecord(callTime, shortDate, monthDay);
              BaseApplication.recordsById.put(callTime, callRecord);
            } else {
              shortDate = PhoneCallDetailsHelper.shortDateFormat.format(date);
              callRecord = new BaseApplication.CallRecord(callTime, shortDate, monthDay);
              BaseApplication.recordsById.put(callTime, callRecord);
            }
          } else {
            String monthDay = android.icu.text.DateFormat.getPatternInstance("MMMMd").format(date);
            if (TextUtils.equals(locale.getLanguage(), "ru")) {
              shortDate = PhoneCallDetailsHelper.dateFormatDayFirstYear.format(date);
              callRecord = new BaseApplication.CallRecord(callTime, shortDate, monthDay);
              BaseApplication.recordsById.put(callTime, callRecord);
            } else if (!"zh".equals(locale.getLanguage())) {
              shortDate = PhoneCallDetailsHelper.dateFormatUs.format(date);
              callRecord = new BaseApplication.CallRecord(callTime, shortDate, monthDay);
              BaseApplication.recordsById.put(callTime, callRecord);
            } else {
              shortDate = PhoneCallDetailsHelper.dateFormatYearFirst.format(date);
              callRecord = new BaseApplication.CallRecord(callTime, shortDate, monthDay);
              BaseApplication.recordsById.put(callTime, callRecord);
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Each number's emergency result is computed once and then read from flagCache.
   */
  private void cacheEmergencyFlags() {
    try {
      if (!BaseApplication.callLogNumbers.isEmpty()) {
        for (String value : BaseApplication.callLogNumbers) {
          if (!BaseApplication.flagCache.containsKey(value)) {
            BaseApplication.flagCache.put(value, PhoneNumberUtils.isEmergencyNumber(value));
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Empty numbers are skipped. Since the cache is keyed only by number, the first account seen for
   * a number decides its voicemail flag.
   */
  private void cacheAccountFlags() {
    try {
      if (!BaseApplication.voiceMailNumbers.isEmpty()) {
        for (BaseApplication.VoiceMailNumber voiceMailNumber : BaseApplication.voiceMailNumbers) {
          if (!TextUtils.isEmpty(voiceMailNumber.getNumber())) {
            String number = voiceMailNumber.getNumber();
            if (!BaseApplication.booleanCache.containsKey(number)) {
              PhoneAccountHandle createPhoneAccountHandle = TelecomUtil.createPhoneAccountHandle(voiceMailNumber.getComponentName(), voiceMailNumber.getAccountId());
              if (TextUtils.equals(number, TelecomUtil.getVoiceMailNumber(DialerApplication.instance, createPhoneAccountHandle))) {
                BaseApplication.booleanCache.put(number, Boolean.TRUE);
              } else {
                BaseApplication.booleanCache.put(number, Boolean.FALSE);
              }
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Static, with a weak reference, so a queued message does not keep the adapter alive; messages
   * run on the formatter thread's Looper.
   */
  private static class RefreshHandler extends Handler {
    private final WeakReference<GroupingListAdapter> adapterRef;

    private RefreshHandler(GroupingListAdapter adapter, Looper looper) {
      super(looper);
      this.adapterRef = new WeakReference<>(adapter);
    }

    /**
     * When the adapter has been collected the message is dropped. Each cache step catches its own
     * exceptions, so one failing step does not stop the ones after it.
     */
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      GroupingListAdapter recordFragment = this.adapterRef.get();
      if (recordFragment != null) {
        try {
          recordFragment.cacheNormalizedNumbers();
          recordFragment.cacheDateLabels();
          recordFragment.cacheEmergencyFlags();
          recordFragment.cacheTtsNumbers();
          recordFragment.cacheFormattedNumbers();
          recordFragment.cacheAccountFlags();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

}
