package unnamed;

import android.content.ContentValues;
import android.provider.ContactsContract.CommonDataKinds;

/** A group-membership row of a contact: the id of the group it belongs to. */
public class GroupMembership extends ContactDataItem {
    public GroupMembership(ContentValues values) {
        super(values);
    }

    public Long getGroupRowId() {
        return getValues().getAsLong(CommonDataKinds.GroupMembership.GROUP_ROW_ID);
    }
}
