/*
 * Builds the parts of a Contacts provider query: the URI, the projection, the sort column and the
 * selection. The projection and the sort key follow the user's display order and sort order, read
 * from ContactDisplayPreferencesImpl. buildSelection reuses the projection's name column when no
 * custom filter is active, so the column positions in the arrays matter.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;

import com.torsario.base.contacts.displaypreference.ContactDisplayPreferencesImpl;

public class ContactQueries {
    /**
     * Both single-name projections share one column order, with the display name at index 1;
     * buildSelection relies on that index.
     */
    public static final String[] PROJECTION_PRIMARY = {
            Contacts._ID,
            Contacts.DISPLAY_NAME_PRIMARY,
            Contacts.PHOTO_ID,
            Contacts.PHOTO_THUMBNAIL_URI,
            Contacts.LOOKUP_KEY,
            Contacts.PHOTO_FILE_ID,
            Contacts.STARRED
    };
    public static final String[] PROJECTION_ALTERNATIVE = {
            Contacts._ID,
            Contacts.DISPLAY_NAME_ALTERNATIVE,
            Contacts.PHOTO_ID,
            Contacts.PHOTO_THUMBNAIL_URI,
            Contacts.LOOKUP_KEY,
            Contacts.PHOTO_FILE_ID,
            Contacts.STARRED
    };
    /**
     * Holds both name columns, with the alternative name appended last.
     */
    public static String[] PROJECTION_WITH_ALT_NAME = {
            Contacts._ID,
            Contacts.DISPLAY_NAME_PRIMARY,
            Contacts.PHOTO_ID,
            Contacts.PHOTO_THUMBNAIL_URI,
            Contacts.LOOKUP_KEY,
            Contacts.PHOTO_FILE_ID,
            Contacts.STARRED,
            Contacts.DISPLAY_NAME_ALTERNATIVE
    };

    /**
     * A null or empty query lists all contacts; otherwise the query is appended as a path segment
     * of the filter URI. The address book index parameter asks the provider to add fast-scroll
     * index data to the cursor extras.
     */
    public static Uri buildContactsUri(String query){
        Uri.Builder uri;
        if(TextUtils.isEmpty(query)) {
            uri = Contacts.CONTENT_URI.buildUpon();
        } else {
            uri = Contacts.CONTENT_FILTER_URI.buildUpon().appendPath(query);
        }
        uri.appendQueryParameter("android.provider.extra.ADDRESS_BOOK_INDEX", "true");
        return uri.build();
    }

    public static String[] getProjection(Context context){
        ContactDisplayPreferencesImpl manager = new ContactDisplayPreferencesImpl(context);
        switch (manager.getDisplayOrder()) {
            case PRIMARY:
                return ProjectionUtils.adjustProjection(PROJECTION_PRIMARY);
            case ALTERNATIVE:
                return ProjectionUtils.adjustProjection(PROJECTION_ALTERNATIVE);
            default:
                throw new AssertionError("exhaustive switch");
        }
    }

    /**
     * Returns the column to sort by, following the user's sort order.
     */
    public static String getSortKey(Context context){
        ContactDisplayPreferencesImpl manager = new ContactDisplayPreferencesImpl(context);
        switch (manager.getSortOrder()) {
            case BY_PRIMARY:
                return Contacts.SORT_KEY_PRIMARY;
            case BY_ALTERNATIVE:
                return Contacts.SORT_KEY_ALTERNATIVE;
            default:
                throw new AssertionError("exhaustive switch");
        }
    }
    public static String buildSelection(Context context,boolean isPhone){
        String selection;
        String contactFilter = ContactPrefs.getContactFilter(context);
        // Only the filter value "custom" limits results to contacts in visible groups.
        boolean filterOnlySelectedGroup = !TextUtils.isEmpty(contactFilter) && TextUtils.equals(contactFilter, "custom");

        if (filterOnlySelectedGroup) {
            selection = Contacts.IN_VISIBLE_GROUP+"=1";
        } else {
            String[] projection = getProjection(context);
            // Example: with primary display order and no custom filter this gives "display_name IS
            // NOT NULL".
            selection = projection[1] + " IS NOT NULL";
        }

        if (isPhone) {
            // Example: a custom filter together with isPhone gives "in_visible_group=1 AND
            // has_phone_number=1" before the final processing.
            selection += " AND "+ Contacts.HAS_PHONE_NUMBER+"=1";
        }
        return TelephonyInit.processSelection(selection);
    }

}
