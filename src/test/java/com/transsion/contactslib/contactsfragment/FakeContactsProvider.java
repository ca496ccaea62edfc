package com.transsion.contactslib.contactsfragment;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The system contacts provider for tests (Robolectric has none), in memory: contacts with a name,
 * a starred flag and one number; the contact list with its address-book index, the phones of a
 * contact, star and delete; a contact by its lookup URI with its raw contact (same id) and data
 * rows (its number as a mobile row), the callable numbers (the smart-dial sync), no groups and no
 * deleted contacts; an edited number, and a new raw contact with its name and number rows.
 */
public class FakeContactsProvider extends ContentProvider {
    private final List<Object[]> rows = new ArrayList<>(); // id, name, starred, number

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (uri.getPath().equals("/data")) { // the name or the number of a raw contact inserted before
            for (Object[] row : rows) {
                if (row[0].equals(values.getAsLong(ContactsContract.Data.RAW_CONTACT_ID))) {
                    row[ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(
                            values.getAsString(ContactsContract.Data.MIMETYPE)) ? 1 : 3] =
                            values.getAsString(ContactsContract.Data.DATA1);
                }
            }
            return uri;
        }
        long id = rows.size() + 1;
        rows.add(new Object[]{id, values.getAsString(ContactsContract.Contacts.DISPLAY_NAME),
                values.containsKey("starred") ? values.getAsInteger("starred") : 0,
                values.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER)});
        return ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String sel = selection == null ? "" : selection;
        if (projection == null) {
            projection = new String[]{"_id", "contact_id", "raw_contact_id", "display_name", "starred",
                    "lookup", "mimetype", "data1", "photo_id"};
        }
        List<Object[]> found = new ArrayList<>();
        for (Object[] row : rows) {
            boolean keep = row[1] != null;
            if (uri.getPath().startsWith("/data/phones")) {
                keep &= row[3] != null && String.valueOf(row[0]).equals(args[0]);
            } else if (uri.getPath().startsWith("/data/callables")) {
                keep &= row[3] != null;
            } else if (uri.getPath().startsWith("/profile") || uri.getPath().startsWith("/groups")
                    || uri.getPath().startsWith("/deleted_contacts")) {
                keep = false;
            } else if (uri.getPath().startsWith("/raw_contacts") || uri.getPath().equals("/data")) {
                keep &= !sel.contains("contact_id=?") || String.valueOf(row[0]).equals(args[0]);
                keep &= !uri.getPath().equals("/data") || row[3] != null;
            } else {
                keep &= !sel.contains("starred=?") || String.valueOf(row[2]).equals(args[0]);
                keep &= !sel.contains("has_phone_number=1") || row[3] != null;
                keep &= uri.getPathSegments().size() < 2
                        || String.valueOf(row[0]).equals(uri.getLastPathSegment());
            }
            if (keep) {
                found.add(row);
            }
        }
        found.sort((a, b) -> ((String) a[1]).compareToIgnoreCase((String) b[1]));
        MatrixCursor cursor = new MatrixCursor(projection);
        Map<String, Integer> index = new LinkedHashMap<>();
        for (Object[] row : found) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = column(projection[i], row);
            }
            cursor.addRow(values);
            index.merge(((String) row[1]).substring(0, 1).toUpperCase(), 1, Integer::sum);
        }
        if ("true".equals(uri.getQueryParameter("android.provider.extra.ADDRESS_BOOK_INDEX"))) {
            Bundle extras = new Bundle();
            extras.putStringArray(ContactsContract.Contacts.EXTRA_ADDRESS_BOOK_INDEX_TITLES,
                    index.keySet().toArray(new String[0]));
            extras.putIntArray(ContactsContract.Contacts.EXTRA_ADDRESS_BOOK_INDEX_COUNTS,
                    index.values().stream().mapToInt(Integer::intValue).toArray());
            cursor.setExtras(extras);
        }
        return cursor;
    }

    private static Object column(String name, Object[] row) {
        switch (name) {
            case "_id":
            case "contact_id":
            case "raw_contact_id":
                return row[0];
            case "mimetype":
                return ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
            case "display_name":
            case "display_name_alt":
            case "sort_key":
            case "sort_key_alt":
                return row[1];
            case "starred":
                return row[2];
            case "data1":
                return row[3];
            case "data2":
                return ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
            case "lookup":
                return "lookup" + row[0];
            default:
                return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        boolean data = uri.getPath().equals("/data"); // a number by its row id; else a contact's star
        for (Object[] row : rows) {
            if (String.valueOf(row[0]).equals(data ? args[0] : uri.getLastPathSegment())) {
                if (data) {
                    row[3] = values.getAsString(ContactsContract.Data.DATA1);
                } else {
                    row[2] = Boolean.TRUE.equals(values.getAsBoolean("starred")) ? 1 : 0;
                }
                return 1;
            }
        }
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return rows.removeIf(row -> String.valueOf(row[0]).equals(uri.getLastPathSegment())) ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
