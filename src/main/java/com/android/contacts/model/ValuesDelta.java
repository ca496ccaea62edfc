package com.android.contacts.model;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Data;

/**
 * One row (a raw contact or a data row) being edited: the values it had when loaded (before) and
 * the values it should have (after). A row with no before values is an insert, a row with no after
 * values is a delete, and a row whose after values differ from before is an update.
 */
public class ValuesDelta {
    private static final String ID_COLUMN = BaseColumns._ID;
    /** Ids handed to rows that don't exist yet; negative so they never clash with real ones. */
    private static long nextInsertId = -1;

    private ContentValues before;
    private ContentValues after;

    /** A row as loaded from the provider; unchanged until its after values are edited. */
    public static ValuesDelta fromBefore(ContentValues before) {
        ValuesDelta entry = new ValuesDelta();
        entry.before = before;
        entry.after = new ContentValues();
        return entry;
    }

    /** A new row holding a copy of the given values; saving inserts it. */
    public static ValuesDelta fromValues(ContentValues values) {
        ValuesDelta entry = new ValuesDelta();
        entry.after = new ContentValues(values);
        entry.after.put(ID_COLUMN, nextInsertId());
        return entry;
    }

    private static synchronized long nextInsertId() {
        return nextInsertId--;
    }

    public ContentValues getBefore() {
        return before;
    }

    public ContentValues getAfter() {
        return after;
    }

    /** The before values overlaid with the after values. */
    public ContentValues getCompleteValues() {
        ContentValues values = new ContentValues();
        if (before != null) {
            values.putAll(before);
        }
        if (after != null) {
            values.putAll(after);
        }
        return values;
    }

    public String getAsString(String key) {
        if (after != null && after.containsKey(key)) {
            return after.getAsString(key);
        }
        return before != null ? before.getAsString(key) : null;
    }

    public Long getAsLong(String key) {
        if (after != null && after.containsKey(key)) {
            return after.getAsLong(key);
        }
        return before != null ? before.getAsLong(key) : null;
    }

    public String getMimetype() {
        return getAsString(Data.MIMETYPE);
    }

    public byte[] getPhoto() {
        ContentValues values = getCompleteValues();
        return values.getAsByteArray(Photo.PHOTO);
    }

    public Long getId() {
        return getAsLong(ID_COLUMN);
    }

    public void put(String key, long value) {
        ensureAfter().put(key, value);
    }

    public void put(String key, String value) {
        ensureAfter().put(key, value);
    }

    private ContentValues ensureAfter() {
        if (after == null) {
            after = new ContentValues();
        }
        return after;
    }

    public boolean isInsert() {
        return before == null && after != null;
    }

    public boolean isDelete() {
        return before != null && after == null;
    }

    /** True when an after value differs from the loaded one. */
    public boolean isUpdate() {
        if (before == null || after == null || after.size() == 0) {
            return false;
        }
        for (String key : after.keySet()) {
            Object newValue = after.get(key);
            Object oldValue = before.get(key);
            if (newValue == null ? oldValue != null : !newValue.equals(oldValue)) {
                return true;
            }
        }
        return false;
    }

    /** Rows created only to show an empty field; never set here, so always false. */
    public boolean isFromTemplate() {
        return false;
    }

    /** A loaded row is deleted on save; a new row is simply not inserted. */
    public void markDeleted() {
        after = null;
    }

    /** The operation that brings the provider to the after values, or null when none is needed. */
    public ContentProviderOperation.Builder buildDiff(Uri targetUri) {
        if (isInsert()) {
            ContentValues values = new ContentValues(after);
            values.remove(ID_COLUMN);
            return ContentProviderOperation.newInsert(targetUri).withValues(values);
        }
        if (isDelete()) {
            return ContentProviderOperation.newDelete(targetUri)
                    .withSelection(ID_COLUMN + "=?", new String[]{String.valueOf(getId())});
        }
        if (isUpdate()) {
            return ContentProviderOperation.newUpdate(targetUri)
                    .withSelection(ID_COLUMN + "=?", new String[]{String.valueOf(getId())})
                    .withValues(after);
        }
        return null;
    }

    @Override
    public String toString() {
        return "ValuesDelta{before=" + before + ", after=" + after + "}";
    }
}
