package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.transsion.provider.AutoRecordNumberContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The per-contact auto-record list: a contact's own row wins, else the global switch. */
@RunWith(RobolectricTestRunner.class)
public class AutoRecordNumberStoreTest {

    /** The system phone's list, as an in-memory table. */
    public static class ListProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE t (contact_id TEXT, auto_record_status TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
            return db.query("t", p, sel, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insert("t", null, values);
            return uri;
        }

        @Override
        public int update(Uri uri, ContentValues values, String sel, String[] args) {
            return db.update("t", values, sel, args);
        }

        @Override
        public int delete(Uri uri, String sel, String[] args) {
            return db.delete("t", sel, args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    private Context context;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(ListProvider.class, AutoRecordNumberContract.AUTHORITY);
        context = ApplicationProvider.getApplicationContext();
    }

    @Test
    public void contactRowWinsOverGlobalAndGlobalChangeClearsRows() {
        assertFalse(AutoRecordNumberStore.isAutoRecordNumber(context, "42"));

        AutoRecordNumberStore.insertToAutoRecordList(context, "42", true);
        assertTrue(AutoRecordNumberStore.isAutoRecordNumber(context, "42"));
        assertTrue(AutoRecordNumberUtils.isAutoRecordNumber(context, "42"));

        AutoRecordNumberStore.insertToAutoRecordList(context, "42", false);
        AutoRecordNumberStore.setAutoRecordForAll(context, true);
        // the global switch dropped the contact's own "false" row, so the global value answers
        assertTrue(AutoRecordNumberStore.isAutoRecordNumber(context, "42"));
        assertTrue(AutoRecordNumberStore.isAutoRecordForAll(context));

        AutoRecordNumberStore.insertToAutoRecordList(context, "7", false);
        assertFalse(AutoRecordNumberStore.isAutoRecordNumber(context, "7"));
    }
}
