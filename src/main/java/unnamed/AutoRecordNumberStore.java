/*
 * Stores auto-record choices in a content provider, one row per contact id with status "true" or
 * "false", plus one row under a reserved id for the global choice. A contact lookup reads its own
 * row and falls back to the global row when it has none. The global lookup reports false until
 * that row exists. Writing the global row deletes every per-contact row, so all contacts then
 * follow it. Provider errors are logged and never propagate.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.transsion.provider.AutoRecordNumberContract;

/**
 * Per-contact auto-record flags are stored as AutoRecordNumberContract rows, with status held as the
 * strings "true" or "false". The reserved id "autoRecordForAll" holds the global setting.
 */
public class AutoRecordNumberStore {
    private static final String CONTACT_ID = "contact_id";
    private static final String AUTO_RECORD_STATUS = "auto_record_status";
    private static final String TAG = "AutoRecordNumberUtils";
    /**
     * Reserved contact_id value for the global row; clearAll excludes it so the global setting
     * survives its delete.
     */
    private static final String VALUE_FOR_ALL = "autoRecordForAll";
    private static final String VALUE_STATUS_FALSE = "false";

    private static final String VALUE_STATUS_TRUE = "true";

    /**
     * Deletes every row except the global one, with the selection built inline rather than through
     * arguments; a failed delete is only logged.
     */
    public static void clearAll(Context context) {
        ContactsLogger.logDebug(TAG, "[clearAll]");
        ContentResolver r = context.getContentResolver();
        try {
            r.delete(AutoRecordNumberContract.CONTENT_URI,
                    CONTACT_ID + " != '" + VALUE_FOR_ALL + "'", null);
        } catch (Exception e) {
            ContactsLogger.logDebug(TAG, e.toString());
        }
    }

    /**
     * Checks presence first so that isAutoRecordNumber, which falls back here when a contact has
     * no row, cannot recurse for the global id: with no global row this returns false at once.
     */
    public static boolean isAutoRecordForAll(Context context) {
        if (!hasChangedByUser(context, VALUE_FOR_ALL)) {
            return false;
        }
        return isAutoRecordNumber(context, VALUE_FOR_ALL);
    }

    /**
     * True when at least one row has this contact_id; a failed query also yields false.
     * String.valueOf turns a null id into the text "null", which is then matched literally.
     */
    public static boolean hasChangedByUser(Context context, String contactId) {
        ContactsLogger.logDebug(TAG, "[hasChangedByUser] contactId = " + contactId);
        String selection = CONTACT_ID + " = ?";
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(AutoRecordNumberContract.CONTENT_URI,
                    null, selection, new String[]{String.valueOf(contactId)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                return true;
            }
        } catch (Exception e) {
            ContactsLogger.logError(TAG, "hasChangedByUser: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }


    /**
     * Upserts a row: when a row for the id exists its status is updated, otherwise a new row is
     * inserted. A null id does nothing.
     */
    public static void insertToAutoRecordList(Context context, String autoRecordStr,
                                              boolean status) {

        if (autoRecordStr == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(CONTACT_ID, autoRecordStr);
        values.put(AUTO_RECORD_STATUS, status ? VALUE_STATUS_TRUE : VALUE_STATUS_FALSE);

        String selection = CONTACT_ID + " = ?";
        String[] selectionArgs = new String[]{autoRecordStr};
        ContactsLogger.logDebug(TAG, "[insertToAutoRecordList] contactId = " + autoRecordStr + ", status = " + status);

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(AutoRecordNumberContract.CONTENT_URI,
                    null, selection, selectionArgs, null);
            if (cursor.moveToFirst()) {
                context.getContentResolver().update(AutoRecordNumberContract.CONTENT_URI, values,
                        selection, selectionArgs);
            } else {
                context.getContentResolver().insert(AutoRecordNumberContract.CONTENT_URI, values);
            }
        } catch (Exception e) {
            ContactsLogger.logDebug(TAG, e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Changing the global setting drops all per-contact entries
            if (VALUE_FOR_ALL.equals(autoRecordStr)) {
                clearAll(context);
            }
        }
    }

    /**
     * A stored "true" gives true, "false" gives false, and any other string leaves the result
     * false. With no row it defers to isAutoRecordForAll; a query error is logged and yields
     * false.
     */
    public static boolean isAutoRecordNumber(Context context, String autoRecordStr) {
        boolean isAutoRecordForAll = false;
        String selection = CONTACT_ID + " = ?";
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(AutoRecordNumberContract.CONTENT_URI,
                    null, selection, new String[]{String.valueOf(autoRecordStr)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                String s = cursor.getString(cursor.getColumnIndex(AUTO_RECORD_STATUS));
                ContactsLogger.logDebug(TAG, "[isAutoRecordNumber] status = " + s);
                if (VALUE_STATUS_FALSE.equals(s)) {
                    return false;
                } else if (VALUE_STATUS_TRUE.equals(s)) {
                    return true;
                }
            } else {
                // No entry for this contact: fall back to the global setting
                isAutoRecordForAll = isAutoRecordForAll(context);
            }
        } catch (Exception e) {
            ContactsLogger.logError(TAG, "isAutoRecordNumber: " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isAutoRecordForAll;
    }


    public static void setAutoRecordForAll(Context context, boolean enabled) {
        insertToAutoRecordList(context, VALUE_FOR_ALL, enabled);
    }
}
