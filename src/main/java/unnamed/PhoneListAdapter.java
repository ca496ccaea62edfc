/*
 * List adapter that loads phone rows from the legacy Contacts Phones provider and shows each row
 * in a ContactListItemView. configureLoader sets the query, and newView creates item views with
 * the unknown-name text already set. bindView then fills in the name, id, label and number from
 * cursor columns. Those column indices follow the order of PHONE_PROJECTION, so the projection and
 * the bind methods must change together.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Contacts.Phones;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.content.CursorLoader;

import com.android.contacts.list.ContactEntryListAdapter;
import com.android.contacts.list.ContactListItemView;

/**
 * List adapter for phones.
 */
public class PhoneListAdapter extends ContactEntryListAdapter {
	
	/**
	 * Read once at construction and given to every new item view as its fallback name.
	 */
	public CharSequence unknownName;
	
    /**
     * @param context Context
     */
    public PhoneListAdapter(Context context) {
        super(context);
        unknownName = context.getText(android.R.string.unknownName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void configureLoader(CursorLoader loader, long directoryId) {
        Uri uri = Phones.CONTENT_URI;
        loader.setUri(uri);
        // The order of this projection fixes cursor indices 0 to 5, which are read in the bind
        // methods and in getPhoneUri.
        loader.setProjection(PHONE_PROJECTION);
        loader.setSortOrder(Phones.DISPLAY_NAME);
    }
    
    @Override
    public View newView(Context context, int partition, Cursor cursor, int position, ViewGroup parent) {
        // Delegates so that each new row gets the unknown-name setup.
        return newListItemView(context, partition, cursor, position, parent);
    }
    
    @Override
    public ContactListItemView newListItemView(Context context, int partition, Cursor cursor, int position, ViewGroup parent) {
        ContactListItemView view = super.newListItemView(context, partition, cursor, position, parent);

		view.setUnknownNameText(unknownName);

        return view;
    }
    
    public void bindName(final ContactListItemView view, Cursor cursor) {
        // Column 4 holds the display name and column 5 the phonetic name.
        view.showDisplayName(cursor, 4, getContactNameDisplayOrder());
        view.showPhoneticName(cursor, 5);
    }

    public void bindPhoneLabel(ContactListItemView view, Cursor cursor) {
        CharSequence label = null;
        // If the type in column 1 is null, the label stays null, but the number from column 3 is
        // still set.
        if (!cursor.isNull(1)) {
            final int labelType = cursor.getInt(1);
            final String labelData = cursor.getString(2);
            // Maps the type to a localized label, and uses the custom text from column 2 when the
            // type is custom.
            label = Phone.getTypeLabel(getContext().getResources(), labelType, labelData);
        }
        view.setLabel(label);

        view.setPhoneNumber(cursor.getString(3), null);
    }
    
    @Override
    public void bindView(View itemView, int partition, Cursor cursor, int position) {
        // Base binding runs first, then the name, the id from column 0, and the label and number.
        super.bindView(itemView, partition, cursor, position);
        ContactListItemView view = (ContactListItemView) itemView;
        bindName(view, cursor);
        bindViewId(view, cursor, 0);
        bindPhoneLabel(view, cursor);
    }
    
    /**
     * @return Uri of the phone at the given position.
     */
    public Uri getPhoneUri(int position) {
        // getItem returns the cursor at that row. For example, a phone id of 42 in column 0 gives
        // Phones.CONTENT_URI with 42 appended.
        Cursor cursor = (Cursor) getItem(position);
        long id = cursor.getLong(0);  // phone ID
        return ContentUris.withAppendedId(Phones.CONTENT_URI, id);
    }


    /** Projection for Phones.CONTENT_URI query. */
    public static final String[] PHONE_PROJECTION = new String[] {
        Phones._ID,                  // 0
        Phones.TYPE,                 // 1
        Phones.LABEL,                // 2
        Phones.NUMBER,               // 3
        Phones.DISPLAY_NAME,         // 4
        Phones.PHONETIC_NAME         // 5
    };

}
