package com.android.dialer.app.calllog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog.Calls;

import androidx.test.core.app.ApplicationProvider;

import com.trans.phone.extuitls.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CallLogQuery;

/** The call log read, grouped and deleted through the system call log provider. */
@RunWith(RobolectricTestRunner.class)
public class CallLogQueryTest {
  private static final long HOUR = 3600_000L;
  private Context context;
  private Cursor fetched;
  private boolean deleteDone;
  private final long now = System.currentTimeMillis();

  private final CallLogQuery.Listener listener = new CallLogQuery.Listener() {
    @Override public boolean onCallsFetched(Cursor cursor) { fetched = cursor; return true; }
    @Override public void onCursorLoaded(Cursor data) {}
    @Override public void onCursorUpdated(Cursor cursor) {}
    @Override public void onCursorCleared(Cursor cursor) {}
    @Override public void dismissDeleteProgress() { deleteDone = true; }
  };

  /** Records the grouper's callbacks as "start,size" strings. */
  private static final class Groups implements CallLogGrouper.Callback {
    final List<String> groups = new ArrayList<>();
    @Override public void onGroupComplete(int cursorPosition, int size) { groups.add(cursorPosition + "," + size); }
    @Override public void onGroupingStart() {}
    @Override public void setCallbackAction(long id, int callbackAction) {}
    @Override public void setGroupTimestamp(long id, int timeBucket) {}
  }

  @Before
  public void setUp() {
    Robolectric.setupContentProvider(FakeCallLogProvider.class, "call_log");
    context = ApplicationProvider.getApplicationContext();
  }

  private void insert(String number, int type, long date) {
    ContentValues values = new ContentValues();
    values.put(Calls.NUMBER, number);
    values.put(Calls.TYPE, type);
    values.put(Calls.DATE, date);
    context.getContentResolver().insert(Calls.CONTENT_URI, values);
  }

  private static void await(BooleanSupplier done) {
    long end = SystemClock.uptimeMillis() + 5000;
    while (!done.getAsBoolean() && SystemClock.uptimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.yield();
    }
    assertTrue(done.getAsBoolean());
  }

  private Cursor fetch(CallLogQuery query, int type) {
    fetched = null;
    query.fetchCalls(type, 0);
    await(() -> fetched != null);
    return fetched;
  }

  private int count() {
    try (Cursor c = context.getContentResolver().query(Calls.CONTENT_URI, null, null, null, null)) {
      return c.getCount();
    }
  }

  @Test
  public void fetchedCallsAreGroupedNewestFirst() {
    insert("5551234", Calls.INCOMING_TYPE, now - HOUR);
    insert("5551234", Calls.OUTGOING_TYPE, now - 2 * HOUR);
    insert("5559999", Calls.MISSED_TYPE, now - 3 * HOUR);
    insert("5551234", Calls.MISSED_TYPE, now - 4 * HOUR);
    CallLogQuery query = new CallLogQuery(context, context.getContentResolver(), listener, -1);

    Cursor all = fetch(query, -1);
    Groups groups = new Groups();
    new CallLogGrouper(context, groups).groupCursor(all);
    assertEquals(List.of("0,2", "2,1", "3,1"), groups.groups);

    assertEquals(2, fetch(query, Calls.MISSED_TYPE).getCount());
    query.setLogLimit(3);
    assertEquals(3, fetch(query, -1).getCount());
  }

  @Test
  public void groupingRules() {
    // Missed calls group only with missed calls, voicemail never groups, markers stay apart.
    insert("5551234", Calls.MISSED_TYPE, now - 60_000);
    insert("5551234", Calls.MISSED_TYPE, now - 120_000);
    insert("5551234", Calls.INCOMING_TYPE, now - 180_000);
    insert("5551234", Calls.VOICEMAIL_TYPE, now - 240_000);
    insert("5551234", Calls.VOICEMAIL_TYPE, now - 300_000);
    insert("-2", Calls.INCOMING_TYPE, now - 360_000);
    insert("-1", Calls.INCOMING_TYPE, now - 420_000);
    Groups groups = new Groups();
    new CallLogGrouper(context, groups).groupCursor(
        fetch(new CallLogQuery(context, context.getContentResolver(), listener, -1), -1));
    assertEquals(List.of("0,2", "2,1", "3,1", "4,1", "5,1", "6,1"), groups.groups);

    CallLogGrouper grouper = new CallLogGrouper(context, new Groups());
    assertEquals(0, grouper.getTimeBucket(now, now));
    assertEquals(1, grouper.getTimeBucket(now - 24 * HOUR, now));
    assertEquals(2, grouper.getTimeBucket(now - 72 * HOUR, now));
    assertTrue(grouper.numbersMatch("alice@Example.com", "alice@example.COM"));
    grouper.isRussian = true;
    assertTrue(grouper.numbersMatch("89161234567", "9161234567"));
  }

  @Test
  public void deletingRemovesRowsFromTheProvider() {
    insert("5551234", Calls.INCOMING_TYPE, now - HOUR);
    insert("5559999", Calls.INCOMING_TYPE, now - 2 * HOUR);
    insert("5550000", Calls.INCOMING_TYPE, now - 3 * HOUR);
    CallLogQuery query = new CallLogQuery(context, context.getContentResolver(), listener, -1);
    query.deleteCalls("_id in ('1','2')");
    await(() -> deleteDone);
    assertEquals(1, count());

    AtomicBoolean success = new AtomicBoolean();
    CallLogDeleteTask.Listener taskListener = new CallLogDeleteTask.Listener() {
      @Override public void onDeleteSuccess() { success.set(true); }
      @Override public void onDeleteStart() {}
      @Override public void onDeleteFinish() {}
    };
    ThreadUtils.execute(new CallLogDeleteTask(context, taskListener));
    await(success::get);
    assertEquals(0, count());
  }
}
