package com.sytatro.osOldFeature.dialer.database;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.torsario.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SearchContactLoaderTest;

/** The smart-dial database as the main screen's sync tasks fill it from the contacts provider and the call log. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DialerDatabaseHelperExTest {
    /** The contacts and call-log providers: rows of column values by authority. */
    public static class Rows extends SearchContactLoaderTest.FakeContactsProvider {
        static final Map<String, List<Map<String, Object>>> rows = new HashMap<>();

        static Map<String, Object> row(String authority, Object... columnsAndValues) {
            Map<String, Object> row = new HashMap<>();
            for (int i = 0; i < columnsAndValues.length; i += 2) {
                row.put((String) columnsAndValues[i], columnsAndValues[i + 1]);
            }
            rows.computeIfAbsent(authority, key -> new ArrayList<>()).add(row);
            return row;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, Object> row : rows.getOrDefault(uri.getAuthority(), new ArrayList<>())) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }
    }

    private static void awaitUpdate(Application app, Runnable start) throws Exception {
        shadowOf(app).clearBroadcastIntents();
        start.run();
        for (int i = 0; i < 200; i++) {
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if (DialerDatabaseHelperEx.ACTION_SMART_DIAL_UPDATED.equals(sent.getAction())) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + DialerDatabaseHelperEx.ACTION_SMART_DIAL_UPDATED);
    }

    private static String column(DialerDatabaseHelperEx helper, String sql) {
        return DatabaseUtils.stringForQuery(helper.getReadableDatabase(), sql, null);
    }

    @Test
    public void syncStoresContactsWithDialpadPrefixesDropsDeletedOnesAndCopiesTheCallLog()
            throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG);
        Robolectric.setupContentProvider(Rows.class, "com.android.contacts");
        Robolectric.setupContentProvider(Rows.class, "call_log");
        Map<String, Object> jake = Rows.row("com.android.contacts", "_id", 11L, "contact_id", 1L,
                "data1", "0803 555-1234", "display_name", "Jake Smith", "lookup", "j");
        Rows.row("com.android.contacts", "_id", 12L, "contact_id", 2L, "data1", "+2347099990000",
                "display_name", "Ann", "lookup", "a");
        Rows.row("call_log", "_id", 5L, "number", "0803 555 1234", "post_dial_digits", ",9",
                "presentation", 1, "date", 1700000000000L, "type", 2);
        DialerDatabaseHelperEx helper = DialerDatabaseHelperEx.getInstance(app);

        awaitUpdate(app, helper::startContactUpdateThread);

        assertEquals("08035551234", column(helper,
                "SELECT phone_number FROM smartdial_table WHERE contact_id = 1"));
        // "Jake Smith" gives one prefix per word: the keys of that word and of the words after it.
        assertEquals(" 525376484, 76484", column(helper,
                "SELECT group_concat(prefix, ',') FROM prefix_table WHERE contact_id = 1"));
        // Typed "764" finds Smith through the word start, as the dialpad lookup asks.
        assertEquals("1", column(helper,
                "SELECT group_concat(contact_id) FROM prefix_table WHERE prefix LIKE '% 764%'"));

        Rows.rows.get("com.android.contacts").remove(jake);
        awaitUpdate(app, helper::startContactUpdateThread);
        assertEquals("2", column(helper, "SELECT group_concat(contact_id) FROM smartdial_table"));

        // The call-log copy keeps the post-dial digits after the normalized number.
        awaitUpdate(app, helper::startCallLogUpdateThread);
        assertEquals("08035551234,9|2|1", column(helper,
                "SELECT number || '|' || type || '|' || presentation FROM smartdial_calllog_table"));
    }
}
