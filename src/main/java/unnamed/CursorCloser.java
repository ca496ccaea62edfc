/*
 * Closes an Android Cursor, doing nothing when it is null.
 */
package unnamed;

import android.database.Cursor;

public class CursorCloser {
    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }
}
