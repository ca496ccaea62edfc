package unnamed;

import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.TextUtils;

import com.android.contacts.model.RawContactDelta;
import com.android.contacts.model.ValuesDelta;
import com.android.contacts.model.account.AccountType;

/** Rules on edited contact rows. */
public class ContactUtils {

    /**
     * The raw contact's first row of the kind, or a new (insert) row of it added to the raw
     * contact; null when the account type does not store the kind.
     */
    public static ValuesDelta getOrCreateEntry(RawContactDelta state, AccountFieldType kind) {
        if (kind == null) {
            return null;
        }
        java.util.ArrayList<ValuesDelta> entries = state.getMimeEntries(kind.mimeType);
        if (entries != null && !entries.isEmpty()) {
            return entries.get(0);
        }
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.ContactsContract.Data.MIMETYPE, kind.mimeType);
        return state.addEntry(ValuesDelta.fromValues(values));
    }

    /** True when none of the kind's columns holds text (a new photo row: when it has no photo). */
    public static boolean isEmpty(ValuesDelta entry, AccountFieldType kind) {
        if (Photo.CONTENT_ITEM_TYPE.equals(kind.mimeType)) {
            return entry.isInsert() && entry.getPhoto() == null;
        }
        for (AccountType.EditField field : kind.labels) {
            String value = entry.getAsString(field.column);
            if (value != null && !TextUtils.isEmpty(value.trim())) {
                return false;
            }
        }
        return true;
    }
}
