package unnamed;

import android.content.Context;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.Data;

import androidx.loader.content.CursorLoader;

/** The members of one group (its membership rows with the contacts' names), by name. */
public class GroupMemberLoader extends CursorLoader {
    public static final int CONTACT_ID = 0;
    public static final int DISPLAY_NAME = 1;
    public static final int LOOKUP_KEY = 2;
    public static final int PHOTO_ID = 3;
    public static final int PHOTO_URI = 4;

    public GroupMemberLoader(Context context, long groupId) {
        super(context, Data.CONTENT_URI,
                new String[]{Data.CONTACT_ID, Data.DISPLAY_NAME, Data.LOOKUP_KEY, Data.PHOTO_ID,
                        Data.PHOTO_URI},
                Data.MIMETYPE + "=? AND " + GroupMembership.GROUP_ROW_ID + "=?",
                new String[]{GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(groupId)},
                Data.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
    }
}
