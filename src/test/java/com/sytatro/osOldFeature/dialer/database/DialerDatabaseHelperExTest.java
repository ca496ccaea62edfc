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
import java.util.List;

import unnamed.SearchContactLoaderTest;

/** The smart-dial database as the main screen's sync task fills it from the contacts provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DialerDatabaseHelperExTest {
    /** Phone rows of the contacts provider: data id, contact id, number, display name. */
    public static class Contacts extends SearchContactLoaderTest.FakeContactsProvider {
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case "_id": values[i] = row[0]; break;
                        case "contact_id": values[i] = row[1]; break;
                        case "data1": values[i] = row[2]; break;
                        case "display_name": values[i] = row[3]; break;
                        case "lookup": values[i] = "lookup" + row[1]; break;
                        default: values[i] = null;
                    }
                }
                cursor.addRow(values);
            }
            return cursor;
        }
    }

    private static void syncContacts(Application app, DialerDatabaseHelperEx helper) throws Exception {
        shadowOf(app).clearBroadcastIntents();
        helper.startContactUpdateThread();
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
    public void contactsSyncStoresNormalizedNumbersAndDialpadPrefixesAndDropsDeletedContacts()
            throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.GET_ACCOUNTS);
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        Contacts.rows.clear();
        Contacts.rows.add(new Object[]{11L, 1L, "0803 555-1234", "Jake Smith"});
        Contacts.rows.add(new Object[]{12L, 2L, "+2347099990000", "Ann"});
        DialerDatabaseHelperEx helper = DialerDatabaseHelperEx.getInstance(app);

        syncContacts(app, helper);

        assertEquals("08035551234", column(helper,
                "SELECT phone_number FROM smartdial_table WHERE contact_id = 1"));
        // "Jake Smith" gives one prefix per word: the keys of that word and of the words after it.
        assertEquals(" 525376484, 76484", column(helper,
                "SELECT group_concat(prefix, ',') FROM prefix_table WHERE contact_id = 1"));
        // Typed "764" finds Smith through the word start, as the dialpad lookup asks.
        assertEquals("1", column(helper,
                "SELECT group_concat(contact_id) FROM prefix_table WHERE prefix LIKE '% 764%'"));

        Contacts.rows.remove(0);
        syncContacts(app, helper);
        assertEquals("2", column(helper, "SELECT group_concat(contact_id) FROM smartdial_table"));
    }
}
