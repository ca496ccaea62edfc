package unnamed;

import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import com.android.contacts.model.Contact;

import java.util.List;
import java.util.Map;

/** The text a contact is shared as: its name, then one line per phone number and email. */
public final class ShareTextBuilder {
    private ShareTextBuilder() {
    }

    /** Returns "" when there is neither a name nor a number or email to share. */
    public static String build(Contact contact, Map<String, List<ContactDataItem>> groupedItems) {
        StringBuilder text = new StringBuilder();
        if (contact != null && !TextUtils.isEmpty(contact.getDisplayName())) {
            text.append(contact.getDisplayName());
        }
        if (groupedItems != null) {
            for (String mimeType : new String[] {Phone.CONTENT_ITEM_TYPE, Email.CONTENT_ITEM_TYPE}) {
                List<ContactDataItem> items = groupedItems.get(mimeType);
                if (items == null) {
                    continue;
                }
                for (ContactDataItem item : items) {
                    if (!TextUtils.isEmpty(item.getNumber())) {
                        text.append(text.length() == 0 ? "" : "\n").append(item.getNumber());
                    }
                }
            }
        }
        return text.toString();
    }
}
