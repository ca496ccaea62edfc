package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.torsario.base.BaseApplication;

/** Searches the contacts by name or number for the SIM-card module. */
public final class ContactSearchHelper {
    private ContactSearchHelper() {}

    /** Contacts whose name or number matches the keyword, or null when the provider gives nothing. */
    public static Cursor search(String keyword) {
        Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI, Uri.encode(keyword == null ? "" : keyword));
        return BaseApplication.getInstance().getContentResolver().query(uri,
                ProjectionUtils.adjustProjection(ContactQueries.PROJECTION_WITH_ALT_NAME), null, null, null);
    }
}
