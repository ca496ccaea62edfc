package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.provider.ContactsContract.Data;
import android.text.TextUtils;

/**
 * One row of the contacts Data table (a phone number, an email, a group membership...), held as
 * its column values. Subclasses read the columns of their mimetype.
 */
public class ContactDataItem {
    private final ContentValues values;
    /** The row's main value (column data1). */
    protected final String number;

    public ContactDataItem(ContentValues values) {
        this.values = values;
        this.number = values.getAsString(Data.DATA1);
    }

    /** Wraps a Data row in the subclass that reads its mimetype. */
    public static ContactDataItem createFrom(ContentValues values) {
        String mimeType = values.getAsString(Data.MIMETYPE);
        if (android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
            return new PhoneDataItem(values);
        }
        if (android.provider.ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE.equals(mimeType)) {
            return new GroupMembership(values);
        }
        if (android.provider.ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
            return new NameContactRow(values);
        }
        if (android.provider.ContactsContract.CommonDataKinds.SipAddress.CONTENT_ITEM_TYPE.equals(mimeType)) {
            return new SipDataRow(values);
        }
        return new DataRow(values);
    }

    public ContentValues getValues() {
        return values;
    }

    public ContentValues getContentValues() {
        return values;
    }

    public long getId() {
        Long id = values.getAsLong(Data._ID);
        return id == null ? -1 : id;
    }

    public long getRawContactId() {
        Long id = values.getAsLong(Data.RAW_CONTACT_ID);
        return id == null ? -1 : id;
    }

    public String getMimeType() {
        return values.getAsString(Data.MIMETYPE);
    }

    public boolean isPrimary() {
        Integer primary = values.getAsInteger(Data.IS_PRIMARY);
        return primary != null && primary != 0;
    }

    public String getNumber() {
        return number;
    }

    /** True when the value is a whole decimal number (e.g. a protocol code). */
    public boolean isNumeric(String value) {
        return !TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value);
    }

    /** The numeric code the value stands for, 0 when it is not numeric. */
    public int getRegionCode(String value) {
        if (!isNumeric(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether this row shows the same thing as another; subclasses compare their columns. */
    public boolean isSameContact(ContactDataItem other, Context context) {
        return other != null && TextUtils.equals(getMimeType(), other.getMimeType())
                && TextUtils.equals(number, other.getNumber());
    }
}
