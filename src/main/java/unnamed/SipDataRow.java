package unnamed;

import android.content.ContentValues;
import android.provider.ContactsContract.CommonDataKinds.SipAddress;

/** A contact's SIP address row. */
public class SipDataRow extends ContactDataItem {

    public SipDataRow(ContentValues values) {
        super(values);
    }

    public String getSipAddress() {
        return getContentValues().getAsString(SipAddress.SIP_ADDRESS);
    }
}
