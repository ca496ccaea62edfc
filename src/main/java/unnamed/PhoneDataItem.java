/*
 * Contact data item for a phone row; getPhoneNumber reads the NUMBER column from the stored values
 * and gives null when it is absent.
 */
package unnamed;

import android.content.ContentValues;
import android.provider.ContactsContract.CommonDataKinds.Phone;

public class PhoneDataItem extends ContactDataItem {

    public PhoneDataItem(ContentValues values) {
        super(values);
    }

    public String getPhoneNumber() {
        return getContentValues().getAsString(Phone.NUMBER);
    }
}
