/*
 * Decides whether a call should be auto-recorded by querying the auto-record content provider on
 * its contact_id column. A row for the number with auto_record_status "true" means yes, and any
 * other stored status means no. With no row for the number, or a null number, the answer comes
 * from the row keyed "autoRecordForAll", which acts as the main switch. Query failures are logged
 * and answered as false.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.transsion.provider.AutoRecordNumberContract;

public class AutoRecordNumberUtils {
    public static String autoRecordState;

    public static String getAutoRecordState() {
        return autoRecordState;
    }

    public static boolean isAutoRecordForAll(Context context) {
        // The existence check must come first because isAutoRecordNumber falls back to this method
        // when it finds no row, so a missing main-switch row would otherwise recurse without end.
        if (!hasAutoRecordRow(context, "autoRecordForAll")) {
            return false;
        }
        return isAutoRecordNumber(context, "autoRecordForAll");
    }

    public static boolean hasAutoRecordRow(Context context, String phoneNumber) {
        String commandPhone = "contact_id = ?";
        Cursor c = null;
        try {
            c = context.getContentResolver().query(AutoRecordNumberContract.CONTENT_URI, null, commandPhone,
                    new String[]{String.valueOf(phoneNumber)}, null);
            // A null cursor, an empty cursor or any exception all count as no row.
            if (c != null && c.moveToFirst()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            SwitchableLogger.error("InCallUI/AutoRecordNumberUtils", "Exception: " + e.toString());
            return false;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    public static boolean isAutoRecordNumber(Context context, String phoneNumber) {
        boolean result = true;
        // With no number to look up, the main switch decides.
        if (phoneNumber == null) {
            return isAutoRecordForAll(context);
        }
        String commandPhone = "contact_id = ?";
        Cursor c = null;
        boolean isAutoRecordForAll;
        try {
            c = context.getContentResolver().query(AutoRecordNumberContract.CONTENT_URI, null, commandPhone,
                    new String[]{phoneNumber}, null);
            if (c != null && c.moveToFirst()) {
                String status = c.getString(c.getColumnIndex("auto_record_status"));
                SwitchableLogger.debug("AutoRecordNumberUtils", "InCallUI -- isAutoRecordNumber -- get the status = " + status);
                // Only the exact string "true" gives true; "false", null, "TRUE" or anything else
                // gives false.
                if ("false".equals(status)) {
                    result = false;
                } else if (!"true".equals(status)) {
                    result = false;
                }
                return result;
            }
            // No row exists for this number, so the main switch decides.
            SwitchableLogger.debug("AutoRecordNumberUtils", "InCallUI -- can not query the item so get the main switch status");
            isAutoRecordForAll = isAutoRecordForAll(context);
            return isAutoRecordForAll;
        } catch (Exception e) {
            SwitchableLogger.error("InCallUI/AutoRecordNumberUtils", "Exception: " + e.toString());
            // An exception gives false here rather than falling back to the main switch.
            return false;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }
}
