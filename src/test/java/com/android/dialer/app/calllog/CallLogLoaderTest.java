package com.android.dialer.app.calllog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract;

import androidx.test.core.app.ApplicationProvider;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CallLogCacheProvider;
import unnamed.CallLogLoader;
import unnamed.CallLogRequest;
import unnamed.CallLogContactInfo;
import unnamed.ExpirableCache;
import com.sh.smart.caller.QueryOnlyProvider;

/** The recents list's caller lookup: cache first, contacts provider in the background. */
@RunWith(RobolectricTestRunner.class)
public class CallLogLoaderTest {
  /** Contacts with one person, Alice, at 5551234. */
  public static class FakeContactsProvider extends QueryOnlyProvider {
    @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
      MatrixCursor c = new MatrixCursor(projection);
      if ("5551234".equals(uri.getLastPathSegment())) {
        c.addRow(new Object[] {7L, "Alice", 2, null, "5551234", "+15551234", 0L, null, "alice"});
      }
      return c;
    }
  }

  private Context context;
  private final AtomicInteger changes = new AtomicInteger();
  private final CallLogLoader.Listener listener = changes::incrementAndGet;

  @Before
  public void setUp() {
    Robolectric.setupContentProvider(FakeCallLogProvider.class, "call_log");
    Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
    context = ApplicationProvider.getApplicationContext();
    ContentValues values = new ContentValues();
    values.put(Calls.NUMBER, "5551234");
    values.put(Calls.TYPE, Calls.INCOMING_TYPE);
    values.put(Calls.DATE, 1L);
    context.getContentResolver().insert(Calls.CONTENT_URI, values);
  }

  private CallLogLoader loader() {
    return new CallLogLoader(ExpirableCache.create(10), new CallLogCacheProvider(context, "US"),
        new WeakReference<>(listener));
  }

  private void awaitChange(int count) {
    long end = SystemClock.uptimeMillis() + 5000;
    while (changes.get() < count && SystemClock.uptimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.yield();
    }
    assertEquals(count, changes.get());
  }

  @Test
  public void lookupAnswersFromTheCallLogThenFromContactsAndStoresTheName() {
    CallLogLoader loader = loader();
    loader.start(new CallLogRequest());
    CallLogContactInfo fromCallLog = new CallLogContactInfo();
    assertSame(fromCallLog, loader.lookup("5551234", null, fromCallLog, true));
    awaitChange(1);
    assertEquals("Alice", loader.lookup("5551234", null, fromCallLog, true).name);
    try (Cursor c = context.getContentResolver().query(Calls.CONTENT_URI,
        new String[] {Calls.CACHED_NAME}, null, null, null)) {
      c.moveToFirst();
      assertEquals("Alice", c.getString(0));
    }
  }

  @Test
  public void disabledOrUnknownNumbersChangeNothing() {
    CallLogLoader loader = loader();
    loader.start(null);
    loader.init();
    CallLogContactInfo fromCallLog = new CallLogContactInfo();
    assertSame(fromCallLog, loader.lookup("5551234", null, fromCallLog, true));
    loader.setEnabled(true);
    loader.lookup("5559999", null, fromCallLog, true);
    loader.lookup("5551234", null, fromCallLog, true);
    awaitChange(1);
    // the known number's immediate lookup may overtake the unknown one: wait for that to finish
    CallLogContactInfo unknown = fromCallLog;
    for (long end = SystemClock.uptimeMillis() + 5000;
        unknown != CallLogContactInfo.EMPTY && SystemClock.uptimeMillis() < end; Thread.yield()) {
      unknown = loader.lookup("5559999", null, fromCallLog, false);
    }
    assertSame(CallLogContactInfo.EMPTY, unknown);
    try (Cursor c = context.getContentResolver().query(Calls.CONTENT_URI,
        new String[] {Calls.CACHED_NAME}, null, null, null)) {
      c.moveToFirst();
      assertNull(c.getString(0));
    }
    loader.release();
  }
}
