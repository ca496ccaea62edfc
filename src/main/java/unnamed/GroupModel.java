/*
 * Loads the phone account's contact groups through a restartable loader and merges them into a
 * list shared with the caller. reload restarts loader 1, whose callbacks build a GroupCursorLoader
 * from the fixed selection. When a cursor arrives, the activity is still running and a listener is
 * set, generateDataItems turns the rows into GroupListItems, new ones go to the front of the list,
 * and the listener is told to refresh. After the first finished load, firstLoad is false, so
 * groups found later arrive already selected. destroy removes the loader.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.transsion.contacts.group.ContactGroupUtils;

import java.util.List;

/**
 * 获取通讯录所有组信息的类
 */
public class GroupModel {
  public boolean firstLoad = true;
  /**
   * Keeps groups of the given account type that have an account name and are not deleted,
   * auto-added or favourites.
   */
  public String selection = "account_type =? AND account_name NOT NULL AND deleted=0 AND auto_add=0 AND favorites=0";
  public String[] selectionArgs = {AccountConstants.PHONE_ACCOUNT_TYPE};

  public final FragmentActivity activity;
  public GroupRefreshListener listener;

  public final List<GroupListItem> groups;

  public GroupModel(FragmentActivity activity, List<GroupListItem> groups) {
    this.activity = activity;
    this.groups = groups;
  }

  public void reload() {
    // restartLoader discards any earlier loader with id 1 and queries again. destroy uses the same
    // id.
    activity.getSupportLoaderManager().restartLoader(1, null, loaderCallbacks);
  }

  public final LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks =
      new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public CursorLoader onCreateLoader(int id, Bundle args) {
          return new GroupCursorLoader(activity, selection, selectionArgs);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
          // A null cursor is ignored, and firstLoad stays true.
          if (data == null) {
            SwitchableLogger.debug("GroupModel", "[onLoadFinished] data is null.");
            return;
          }
          if (activity == null || activity.isFinishing()) {
            SwitchableLogger.warn("GroupModel", "[onLoadFinished] This Fragment is not add to the Activity now");

            // The cursor is closed here because it will not reach generateDataItems, which closes
            // it on the normal path.
            data.close();
            return;
          }

          // Without a listener the rows are not read and the cursor is not closed here, but
          // firstLoad is still cleared.
          if (listener != null) {
            generateDataItems(data);
            listener.onRefresh();
          }
          firstLoad = false;
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
      };

  public void setListener(GroupRefreshListener listener) {
    // A null argument is ignored, so a listener cannot be cleared through this method.
    if (null != listener) {
      this.listener = listener;
    }
  }

  /**
   * Columns are read by position: 0 account name, 1 type, 2 data set, 3 group id, 4 title, 5
   * member count, 6 system flag (1 means system) and 7 system id. The query of GroupCursorLoader
   * must return them in this order.
   */
  public final void generateDataItems(Cursor cursor) {
    if (cursor != null && cursor.getCount() != 0 && !cursor.isClosed()) {

      // Rewinds to before the first row, so the loop sees every row even if the cursor was read
      // before.
      cursor.moveToPosition(-1);
      try {
        while (cursor.moveToNext()) {
          boolean isChanged = false;
          boolean isSystemGroup = false;

          String accountName = cursor.getString(0);
          String accountType = cursor.getString(1);
          String dataSet = cursor.getString(2);
          long groupId = cursor.getLong(3);
          String title = cursor.getString(4);
          int memberCount = cursor.getInt(5);
          int isSystemGroupInt = cursor.getInt(6);
          if (isSystemGroupInt == 1) {
            isSystemGroup = true;
          }

          String systemId = cursor.getString(7);
          if (isSystemGroup) {
            title = ContactGroupUtils.getLocalizedGroupName(activity.getResources(), title);
          }

          final GroupListItem groupItem = new GroupListItem(accountName, accountType, dataSet, groupId, title, isChanged, memberCount, isSystemGroup, systemId);
          // Rows equal to an item already in the list are skipped. New ones are inserted at index
          // 0, so within one pass later rows end up ahead of earlier ones.
          if (groups.contains(groupItem)) {
            continue;
          }
          if (!firstLoad) {
            groupItem.setSelected(true);
          }

          groups.add(0, groupItem);
        }
      } catch (IllegalStateException e) {
        SwitchableLogger.error("GroupModel", "[generateDataItems] IllegalStateException" + e);
      } finally {
        // Closes the cursor whether the pass finished or stopped on an IllegalStateException.
        cursor.close();
      }
    }
    // Logs the list size even when the cursor was null, empty or closed.
    Analytics.logPairEvent(384260000018L, "con_labels_status",
        new android.util.Pair<>("labels", String.valueOf(groups.size())));

  }

  public void destroy() {
    if (activity != null) {
      activity.getSupportLoaderManager().destroyLoader(1);
    }
  }

}
