package com.transsion.contacts.settings.dupcontacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import java.util.List;

/**
 * The system contacts provider for tests, in SQLite: raw contacts (each its own contact) with data
 * rows, the Data and Contacts views over them, lookup uris, batches and deletes. The flat
 * FakeContactsProvider has no raw contacts or data rows, which merging reads and writes.
 */
public class RawContactsProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER,"
                + " account_name TEXT, account_type TEXT, data_set TEXT)");
        StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY,"
                + " raw_contact_id INTEGER, mimetype TEXT, is_primary INTEGER DEFAULT 0,"
                + " is_super_primary INTEGER DEFAULT 0");
        for (int i = 1; i <= 15; i++) {
            data.append(", data").append(i).append(i == 15 ? " BLOB" : " TEXT");
        }
        db.execSQL(data.append(")").toString());
        db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY, title TEXT, account_name TEXT,"
                + " account_type TEXT, data_set TEXT, auto_add INTEGER DEFAULT 0,"
                + " favorites INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0,"
                + " group_is_read_only INTEGER DEFAULT 0, system_id TEXT)");
        db.execSQL("CREATE VIEW view_data AS SELECT data.*, contact_id, account_name, account_type,"
                + " data_set, (SELECT n.data1 FROM data n JOIN raw_contacts r ON n.raw_contact_id = r._id"
                + " WHERE r.contact_id = raw_contacts.contact_id AND n.mimetype = '"
                + StructuredName.CONTENT_ITEM_TYPE + "') AS display_name, 40 AS display_name_source,"
                + " 'lookup' || contact_id AS lookup, 0 AS photo_id, NULL AS photo_uri,"
                + " contact_id AS contact_last_updated_timestamp"
                + " FROM data JOIN raw_contacts ON data.raw_contact_id = raw_contacts._id");
        db.execSQL("CREATE VIEW groups_summary AS SELECT groups.*, (SELECT COUNT(*) FROM data"
                + " WHERE mimetype = '" + GroupMembership.CONTENT_ITEM_TYPE + "' AND data1 = groups._id)"
                + " AS summ_count FROM groups");
        db.execSQL("CREATE VIEW view_contacts AS SELECT contact_id AS _id, MAX(display_name) AS"
                + " display_name, lookup, 0 AS photo_id, NULL AS photo_uri, 0 AS starred"
                + " FROM view_data GROUP BY contact_id");
        return true;
    }

    /** Adds a phone contact with a name and a number; returns its contact id. */
    public static long addContact(android.content.ContentResolver resolver, String name, String number) {
        ContentValues raw = new ContentValues();
        raw.put("account_type", unnamed.AccountConstants.PHONE_ACCOUNT_TYPE);
        raw.put("account_name", "Phone");
        long rawId = ContentUris.parseId(resolver.insert(Uri.parse("content://com.android.contacts/raw_contacts"), raw));
        addData(resolver, rawId, StructuredName.CONTENT_ITEM_TYPE, name);
        addData(resolver, rawId, Phone.CONTENT_ITEM_TYPE, number);
        return rawId;
    }

    public static void addData(android.content.ContentResolver resolver, long rawId, String mimeType, String data1) {
        ContentValues values = new ContentValues();
        values.put("raw_contact_id", rawId);
        values.put("mimetype", mimeType);
        values.put("data1", data1);
        resolver.insert(Uri.parse("content://com.android.contacts/data"), values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        List<String> path = uri.getPathSegments();
        String table = path.get(0).equals("data") ? "view_data" : "view_contacts";
        if (path.get(0).equals("raw_contacts") || path.get(0).startsWith("groups")) {
            table = path.get(0);
            if (path.size() > 1) {
                selection = "_id=" + Long.parseLong(path.get(1)) + (selection == null ? "" : " AND (" + selection + ")");
            }
        } else if (path.size() > 1 && path.get(0).equals("contacts")) {
            // contacts/<id> or contacts/lookup/<key>/<id>
            selection = "_id=" + Long.parseLong(uri.getLastPathSegment());
        } else if (path.get(0).equals("data") && path.size() > 1 && path.get(1).equals("phones")) {
            selection = "mimetype='" + Phone.CONTENT_ITEM_TYPE + "'" + (selection == null ? "" : " AND (" + selection + ")");
        }
        return db.query(table, projection, selection, args, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = uri.getPathSegments().get(0);
        if (table.equals("raw_contacts")) {
            values.put("contact_id", db.compileStatement(
                    "SELECT IFNULL(MAX(contact_id), 0) + 1 FROM raw_contacts").simpleQueryForLong());
        }
        return ContentUris.withAppendedId(uri, db.insert(table, null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(uri.getPathSegments().get(0), values, selection, args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<String> path = uri.getPathSegments();
        if (path.get(0).equals("contacts")) {
            String id = uri.getLastPathSegment();
            db.delete("data", "raw_contact_id IN (SELECT _id FROM raw_contacts WHERE contact_id=?)", new String[]{id});
            return db.delete("raw_contacts", "contact_id=?", new String[]{id});
        }
        if (path.get(0).equals("groups")) {
            return db.delete("groups", "_id=" + Long.parseLong(path.get(1)), null);
        }
        // Data rows are picked on the view's columns (contact_id...), then deleted by id.
        return db.delete("data", "_id IN (SELECT _id FROM view_data WHERE " + selection + ")", args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
