package unnamed;

import android.net.Uri;
import android.provider.ContactsContract;

/** The contact URI of a number that has no contact row: the phone lookup of that number. */
public final class ContactUriHelper {
    private ContactUriHelper() {}

    public static Uri getLookupUri(String number) {
        return Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
    }
}
