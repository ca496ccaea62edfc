package unnamed;

import android.database.MatrixCursor;

/**
 * Result rows of the contact search (SearchContactLoader), one row a phone number. The column
 * layout is the one SearchContactViewHolder reads: a name query uses columns 0-12, a digits-only
 * query columns 2 and 13-28.
 */
public class ContactCursor extends MatrixCursor {
    /** Name query: contact id, type, label, number, name, photo id, photo uri, lookup key, ..., contact id (9), photo id (12). */
    static final String[] NAME_COLUMNS = {"_id", "data2", "data3", "data1", "display_name",
            "photo_id", "photo_thumb_uri", "lookup", "carrier_presence", "contact_id", "mimetype",
            "sort_key", "photo_file_id"};
    /** Digits query: contact id (2), type (13), label (14), name (15), number (16), lookup (17), photo uri (27), photo id (28). */
    static final String[] DIGIT_COLUMNS = new String[29];

    static {
        for (int i = 0; i < DIGIT_COLUMNS.length; i++) {
            DIGIT_COLUMNS[i] = "c" + i;
        }
        DIGIT_COLUMNS[0] = "_id";
        DIGIT_COLUMNS[2] = "contact_id";
        DIGIT_COLUMNS[13] = "data2";
        DIGIT_COLUMNS[14] = "data3";
        DIGIT_COLUMNS[15] = "display_name";
        DIGIT_COLUMNS[16] = "data1";
        DIGIT_COLUMNS[17] = "lookup";
        DIGIT_COLUMNS[27] = "photo_thumb_uri";
        DIGIT_COLUMNS[28] = "photo_id";
    }

    public final boolean digitsLayout;

    public ContactCursor(boolean digitsLayout) {
        super(digitsLayout ? DIGIT_COLUMNS : NAME_COLUMNS);
        this.digitsLayout = digitsLayout;
    }

    /** Adds one phone row in this cursor's layout. */
    public void addContact(long phoneId, long contactId, int type, String label, String number,
            String name, long photoId, String photoUri, String lookupKey) {
        Object[] row = new Object[getColumnCount()];
        if (digitsLayout) {
            row[0] = phoneId;
            row[2] = contactId;
            row[12] = photoId;
            row[13] = type;
            row[14] = label;
            row[15] = name;
            row[16] = number;
            row[17] = lookupKey;
            row[27] = photoUri;
            row[28] = photoId;
        } else {
            row[0] = contactId;
            row[1] = type;
            row[2] = label;
            row[3] = number;
            row[4] = name;
            row[5] = photoId;
            row[6] = photoUri;
            row[7] = lookupKey;
            row[9] = contactId;
            row[12] = photoId;
        }
        addRow(row);
    }
}
