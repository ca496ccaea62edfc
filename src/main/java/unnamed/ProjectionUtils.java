package unnamed;

import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.Arrays;

/** Column helpers for contact list cursors. */
public final class ProjectionUtils {
    /** Column some providers add to tell phone contacts (-1) from SIM contacts (slot number). */
    public static final String COLUMN_SIM = "indicate_phone_or_sim_contact";

    /** PhotoRequest.timestamp of a contact stored on the SIM: its avatar gets the SIM badge. */
    public static final long CONTACTS_SIM = -2L;

    private ProjectionUtils() {
    }

    /** A copy of the projection that callers may change. */
    public static String[] adjustProjection(String[] projection) {
        return Arrays.copyOf(projection, projection.length);
    }

    /** The SIM slot (1 or 2) the contact is stored on, or -1 for a phone contact. */
    public static int getSimSlot(Cursor cursor) {
        int index = cursor.getColumnIndex(COLUMN_SIM);
        if (index < 0 || cursor.isNull(index)) {
            return -1;
        }
        int value = cursor.getInt(index);
        return value > 0 ? value : -1;
    }

    public static boolean readStarred(Cursor cursor) {
        int index = cursor.getColumnIndex(ContactsContract.Contacts.STARRED);
        return index >= 0 && cursor.getInt(index) == 1;
    }
}
