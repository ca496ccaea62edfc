package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.android.contacts.model.Contact;
import com.android.contacts.model.RawContact;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads one contact with its raw contacts and their data rows, on the calling thread.
 */
public class ContactLoader {
    private static final String TAG = "ContactLoader";
    private static final String[] CONTACT_COLUMNS = {Contacts._ID, Contacts.LOOKUP_KEY,
            Contacts.DISPLAY_NAME, Contacts.PHOTO_ID, Contacts.PHOTO_URI, Contacts.STARRED};
    private static final String[] DATA_COLUMNS = {Data._ID, Data.RAW_CONTACT_ID, Data.MIMETYPE,
            Data.IS_PRIMARY, Data.IS_SUPER_PRIMARY, Data.DATA1, Data.DATA2, Data.DATA3, Data.DATA4,
            Data.DATA5, Data.DATA6, Data.DATA7, Data.DATA8, Data.DATA9, Data.DATA10, Data.DATA11,
            Data.DATA12, Data.DATA13, Data.DATA14, Data.DATA15};
    private static final String[] RAW_CONTACT_COLUMNS = {RawContacts._ID, RawContacts.ACCOUNT_NAME,
            RawContacts.ACCOUNT_TYPE, RawContacts.DATA_SET};

    private final Context context;
    private final Uri lookupUri;

    /** The two flags of the full loader (stream items, invitable accounts) are not read here. */
    public ContactLoader(Context context, Uri lookupUri, boolean loadStreamItems,
            boolean loadInvitableAccounts) {
        this.context = context;
        this.lookupUri = lookupUri;
    }

    /** The contact at the lookup uri, or null when it can't be found or read. */
    public Contact loadContact(Uri uri) {
        try {
            Uri contactUri = Contacts.lookupContact(context.getContentResolver(), uri);
            if (contactUri == null) {
                return null;
            }
            Contact contact;
            try (Cursor c = context.getContentResolver().query(contactUri, CONTACT_COLUMNS,
                    null, null, null)) {
                if (c == null || !c.moveToFirst()) {
                    return null;
                }
                contact = new Contact(uri, c.getString(1), c.getLong(0), 0, c.getString(2), null,
                        0, c.getLong(3), c.getString(4), c.getInt(5) != 0, null, false, -1);
            }
            Map<Long, RawContact> rawContacts = new LinkedHashMap<>();
            String[] contactId = {String.valueOf(contact.getId())};
            try (Cursor c = context.getContentResolver().query(RawContacts.CONTENT_URI,
                    RAW_CONTACT_COLUMNS, RawContacts.CONTACT_ID + "=?", contactId, null)) {
                while (c != null && c.moveToNext()) {
                    RawContact rawContact = new RawContact(c.getLong(0), c.getString(1),
                            c.getString(2), c.getString(3));
                    rawContacts.put(rawContact.getId(), rawContact);
                    contact.getRawContacts().add(rawContact);
                }
            }
            try (Cursor c = context.getContentResolver().query(Data.CONTENT_URI, DATA_COLUMNS,
                    Data.CONTACT_ID + "=?", contactId, null)) {
                while (c != null && c.moveToNext()) {
                    RawContact rawContact = rawContacts.get(c.getLong(1));
                    if (rawContact == null) {
                        continue;
                    }
                    ContentValues values = new ContentValues();
                    for (int i = 0; i < DATA_COLUMNS.length; i++) {
                        if (c.getType(i) == Cursor.FIELD_TYPE_BLOB) {
                            values.put(DATA_COLUMNS[i], c.getBlob(i));
                        } else {
                            values.put(DATA_COLUMNS[i], c.getString(i));
                        }
                    }
                    rawContact.getDataItems().add(ContactDataItem.createFrom(values));
                }
            }
            return contact;
        } catch (RuntimeException e) {
            ContactsLogger.logError(TAG, "loadContact " + lookupUri + ": " + e);
            return null;
        }
    }
}
