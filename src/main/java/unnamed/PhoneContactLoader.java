package unnamed;

import android.content.Context;

import androidx.loader.content.CursorLoader;

/**
 * Loads the contact list with the address book index extras, in the user's display and sort
 * order, optionally only contacts that have a phone number.
 */
public class PhoneContactLoader extends CursorLoader {
    public PhoneContactLoader(Context context, boolean phoneNumbersOnly) {
        super(context);
        setProjection(ContactQueries.getProjection(context));
        setSelection(ContactQueries.buildSelection(context, phoneNumbersOnly));
        setSortOrder(ContactQueries.getSortKey(context));
    }

    public void setQueryString(String query) {
        setUri(ContactQueries.buildContactsUri(query));
    }
}
