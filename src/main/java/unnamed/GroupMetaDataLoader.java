package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract.Groups;

import androidx.loader.content.CursorLoader;

/** The row of one group (the columns GroupMetaData reads). */
public class GroupMetaDataLoader extends CursorLoader {
    public GroupMetaDataLoader(Context context, Uri groupUri) {
        super(context, groupUri, new String[]{Groups._ID, Groups.TITLE, Groups.ACCOUNT_NAME,
                Groups.ACCOUNT_TYPE, Groups.DATA_SET, Groups.AUTO_ADD, Groups.FAVORITES},
                Groups.DELETED + "=0", null, null);
    }
}
