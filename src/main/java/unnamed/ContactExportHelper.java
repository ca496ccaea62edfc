package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.List;

/** Contacts shared as plain text: one line per contact, its name and its numbers. */
public final class ContactExportHelper {
    private ContactExportHelper() {
    }

    public static String exportContacts(Context context, List<String> contactIds) {
        StringBuilder text = new StringBuilder();
        for (String id : contactIds) {
            StringBuilder line = new StringBuilder();
            try (Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
                    new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, Phone.CONTACT_ID + "=?",
                    new String[]{id}, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    if (line.length() == 0) {
                        line.append(cursor.getString(0)).append(':');
                    }
                    line.append(' ').append(cursor.getString(1));
                }
            }
            if (line.length() > 0) {
                text.append(text.length() > 0 ? "\n" : "").append(line);
            }
        }
        return text.toString();
    }
}
