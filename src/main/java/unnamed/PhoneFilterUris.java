package unnamed;

import android.net.Uri;
import android.provider.ContactsContract;

import com.android.contacts.ContactsUtils;

public class PhoneFilterUris {

    public static final Uri filterEnterpriseUri = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "filter_enterprise");

    /**
     * Uses the filter_enterprise path when ContactsUtils.b is set; otherwise uses the standard
     * phone filter URI.
     */
    public static Uri getPhoneFilterUri() {
        if (ContactsUtils.b) {
            return filterEnterpriseUri;
        }
        return ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI;
    }
}
