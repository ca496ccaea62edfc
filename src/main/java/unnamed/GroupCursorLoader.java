package unnamed;

import android.content.Context;
import android.provider.ContactsContract.Groups;

import androidx.loader.content.CursorLoader;

/**
 * Contact groups with their member counts, newest first. Column order as GroupModel and
 * GroupLoader read it: account name, account type, data set, group id, title, member count,
 * read-only (system) flag, system id.
 */
public class GroupCursorLoader extends CursorLoader {
    public GroupCursorLoader(Context context, String selection, String[] selectionArgs) {
        super(context, Groups.CONTENT_SUMMARY_URI, new String[]{Groups.ACCOUNT_NAME,
                Groups.ACCOUNT_TYPE, Groups.DATA_SET, Groups._ID, Groups.TITLE,
                Groups.SUMMARY_COUNT, Groups.GROUP_IS_READ_ONLY, Groups.SYSTEM_ID},
                selection, selectionArgs, Groups._ID + " ASC");
    }
}
