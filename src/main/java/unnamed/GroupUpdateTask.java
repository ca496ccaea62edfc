package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.Data;

/**
 * Adds raw contacts to a group or removes them from it, in the background. A raw contact already in
 * the group is not added twice.
 */
public class GroupUpdateTask implements Runnable {
    public static final int ADD = 0;
    public static final int REMOVE = 1;
    private static final String MEMBERSHIP = Data.MIMETYPE + "=? AND " + Data.RAW_CONTACT_ID
            + "=? AND " + GroupMembership.GROUP_ROW_ID + "=?";

    private final int operation;
    private final ContentResolver resolver;
    private final long[] rawContactIds;
    private final long groupId;

    /** The account of the group (name, type, data set) is not needed to write its memberships. */
    public GroupUpdateTask(int operation, Context context, long[] rawContactIds, long groupId,
            String accountName, String accountType, String dataSet) {
        this.operation = operation;
        this.resolver = context.getApplicationContext().getContentResolver();
        this.rawContactIds = rawContactIds;
        this.groupId = groupId;
    }

    public void execute() {
        ContactMergeUtil.executor.execute(this);
    }

    @Override
    public void run() {
        for (long rawContactId : rawContactIds) {
            String[] args = {GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(rawContactId),
                    String.valueOf(groupId)};
            try {
                if (operation == REMOVE) {
                    resolver.delete(Data.CONTENT_URI, MEMBERSHIP, args);
                } else if (!isMember(args)) {
                    ContentValues values = new ContentValues();
                    values.put(Data.RAW_CONTACT_ID, rawContactId);
                    values.put(Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE);
                    values.put(GroupMembership.GROUP_ROW_ID, groupId);
                    resolver.insert(Data.CONTENT_URI, values);
                }
            } catch (RuntimeException e) {
                ContactsLogger.logError("GroupUpdateTask", "update group " + groupId + ": " + e);
            }
        }
    }

    private boolean isMember(String[] args) {
        try (Cursor cursor = resolver.query(Data.CONTENT_URI, new String[]{Data._ID}, MEMBERSHIP,
                args, null)) {
            return cursor != null && cursor.getCount() > 0;
        }
    }
}
