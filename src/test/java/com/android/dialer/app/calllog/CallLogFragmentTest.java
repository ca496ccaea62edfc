package com.android.dialer.app.calllog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CallLog.Calls;
import android.telecom.TelecomManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.dialer.main.impl.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.OldMainActivityPeer;

/** The recents tab as the main screen's peer creates it: rows from the call-log provider, deletes. */
@RunWith(RobolectricTestRunner.class)
public class CallLogFragmentTest {
  private Context context;

  @Before
  public void setUp() {
    Robolectric.setupContentProvider(FakeCallLogProvider.class, "call_log");
    context = ApplicationProvider.getApplicationContext();
    shadowOf(context.getSystemService(TelecomManager.class)).setDefaultDialerPackage(context.getPackageName());
    OldMainActivityPeer.currentTab = 0;
    // Two calls from one number in a row form one group; the third, another number, its own row.
    insert("5551234", 3000L);
    insert("5551234", 2000L);
    insert("5559876", 1000L);
  }

  private void insert(String number, long date) {
    ContentValues values = new ContentValues();
    values.put(Calls.NUMBER, number);
    values.put(Calls.TYPE, Calls.INCOMING_TYPE);
    values.put(Calls.DATE, date);
    context.getContentResolver().insert(Calls.CONTENT_URI, values);
  }

  private CallLogFragment launchTab() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class,
        new Intent(Intent.ACTION_MAIN).setClassName(context, MainActivity.class.getName())).setup().get();
    idle();
    CallLogFragment fragment =
        (CallLogFragment) activity.getSupportFragmentManager().findFragmentByTag("call_log");
    assertNotNull(fragment);
    return fragment;
  }

  private static void idle() {
    for (int i = 0; i < 50; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.yield();
    }
  }

  private int calls() {
    try (Cursor c = context.getContentResolver().query(Calls.CONTENT_URI, null, null, null, null)) {
      return c.getCount();
    }
  }

  @Test
  public void tabListsGroupedCallsAndDeletingARowRemovesItsCalls() {
    CallLogFragment fragment = launchTab();
    RecyclerView list = fragment.getView().findViewById(com.sh.smart.caller.R.id.recycler_view);
    assertEquals(fragment.adapter, list.getAdapter());
    // Call rows as the grouper makes them (an alert header, if shown, has no cursor row).
    int rows = 0;
    int pairRow = -1;
    for (int position = 0; position < fragment.adapter.getItemCount(); position++) {
      if (fragment.adapter.getItem(position) != null) {
        rows++;
        if (fragment.adapter.getGroupSize(position) == 2) {
          pairRow = position;
        }
      }
    }
    assertEquals(2, rows);

    fragment.onSelectionStarted(pairRow);
    assertEquals(1, fragment.adapter.toggleRowSelection(pairRow));
    fragment.deleteSelectedCalls();
    idle();

    // The selected group held both calls of 5551234; the other call stays.
    assertEquals(1, calls());
  }

  @Test
  public void searchIconOpensContactSearch() {
    CallLogFragment fragment = launchTab();
    fragment.getView().findViewById(com.sh.smart.caller.R.id.enter_search).performClick();
    idle();
    assertNotNull(fragment.getActivity().getSupportFragmentManager().findFragmentByTag("new_search_contact"));
  }

  @Test
  public void leavingTheTabMarksOnlyMissedCallsRead() throws Exception {
    ContentValues missed = new ContentValues();
    missed.put(Calls.NUMBER, "5550000");
    missed.put(Calls.TYPE, Calls.MISSED_TYPE);
    context.getContentResolver().insert(Calls.CONTENT_URI, missed);
    shadowOf((Application) context).grantPermissions(
        Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_CALL_LOG);
    Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
        .setClassName(context, MainActivity.class.getName())).setup().pause().stop(); // the screen stops on the recents tab
    String read = Calls.IS_READ + " = 1";
    for (int i = 0; i < 200 && count(read) == 0; i++) {
      Thread.sleep(10);
    }
    assertEquals(1, count(read + " AND " + Calls.TYPE + " = " + Calls.MISSED_TYPE));
    assertEquals(1, count(read)); // the unread incoming calls stay unread
  }

  private int count(String where) {
    try (Cursor c = context.getContentResolver().query(Calls.CONTENT_URI, null, where, null, null)) {
      return c.getCount();
    }
  }
}
