/*
 * Loads contact groups for two account types through a CursorLoader and turns each row into a
 * GroupListItem. The items go to a callback, then the loader is destroyed. The activity and
 * callback are held weakly, and each use calls get() again. startGroupSaves starts a deletion
 * service for each item it is given.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.android.contacts.ContactSaveService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GroupLoader {
    public static final String TAG;
    /**
     * Weak references do not keep the activity or callback alive, so any get() may return null.
     */
    public final WeakReference<Activity> activityRef;
    public final WeakReference<GroupListCallback> callbackRef;

    static {
        TAG = "b41";
    }

    public GroupLoader(Activity activity, GroupListCallback groupListCallback) {
        this.activityRef = new WeakReference<>(activity);
        this.callbackRef = new WeakReference<>(groupListCallback);
    }

    public void startLoading() {
        // Does nothing once the activity is gone, since instanceof is false for null.
        // restartLoader drops any earlier loader with id 10000, so each call runs the query again.
        if (this.activityRef.get() instanceof AppCompatActivity) {
            ((AppCompatActivity) this.activityRef.get()).getSupportLoaderManager().restartLoader(10000, null, new GroupCursorCallbacks());
        }
    }

    /**
     * Each record's group id goes into a group deletion intent. This requires the activity to
     * still be reachable.
     */
    public void startGroupSaves(List<GroupListItem> list) {
        // An empty list starts no services.
        for (GroupListItem groupItem : list) {
            ((AppCompatActivity) this.activityRef.get()).startService(ContactSaveService.createGroupDeletionIntent(this.activityRef.get(), groupItem.getGroupId()));
        }
    }

    public class GroupCursorCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
        public GroupCursorCallbacks() {
        }

        @Override
        public CursorLoader onCreateLoader(int id, Bundle bundle) {
            // Keeps groups whose account_type is one of the two bound values, with an account
            // name, not deleted, not auto_add and not favorites. The two "?" take the phone
            // account type and "com.google" in order.
            return new GroupCursorLoader(GroupLoader.this.activityRef.get(), "(account_type =? OR account_type =? ) AND account_name NOT NULL AND deleted=0 AND auto_add=0 AND favorites=0", new String[]{AccountConstants.PHONE_ACCOUNT_TYPE, "com.google"});
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            if (cursor == null) {
                SwitchableLogger.debug(GroupLoader.TAG, "[onLoadFinished] data is null.");
            } else if (GroupLoader.this.activityRef.get() != null && GroupLoader.this.activityRef.get().isFinishing()) {
                SwitchableLogger.warn(GroupLoader.TAG, "[onLoadFinished] This Fragment is not add to the Activity now");
                cursor.close();
            } else if (GroupLoader.this.callbackRef.get() == null) {
            } else {
                List<GroupListItem> readGroups = readGroups(cursor);
                GroupLoader.this.callbackRef.get().onGroupsLoaded(readGroups);
                // Destroying loader 10000 after delivery makes each load run once; startLoading
                // must be called to load again.
                if (GroupLoader.this.activityRef.get() instanceof AppCompatActivity) {
                    ((AppCompatActivity) GroupLoader.this.activityRef.get()).getSupportLoaderManager().destroyLoader(10000);
                }
            }
        }

        public final List<GroupListItem> readGroups(Cursor cursor) {
            List<GroupListItem> groups = new ArrayList<>();
            // Null, closed or empty cursors give an empty list. An empty cursor is not closed
            // here.
            if (cursor != null && !cursor.isClosed() && cursor.getCount() != 0) {
                // Rewinds before the first row so every row is read, even if the cursor was moved
                // earlier.
                cursor.moveToPosition(-1);
                try {
                    while (cursor.moveToNext()) {
                        // Reads columns by index 0 to 7, so the loader's projection order must
                        // match these argument positions. Column 6 equal to 1 gives true.
                        groups.add(new GroupListItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.getString(4), false, cursor.getInt(5), cursor.getInt(6) == 1, cursor.getString(7)));
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
            return groups;
        }

        /**
         * Nothing to release: readGroups closes the cursor, and no field keeps it.
         */
        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    }
}
