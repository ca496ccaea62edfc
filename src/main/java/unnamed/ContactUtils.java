package unnamed;

import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.TextUtils;

import com.android.contacts.model.ValuesDelta;
import com.android.contacts.model.account.AccountType;

/** Rules on edited contact rows. */
public class ContactUtils {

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
