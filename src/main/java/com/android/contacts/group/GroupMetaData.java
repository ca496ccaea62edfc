package com.android.contacts.group;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.Groups;

/** A contact group: its id, title, account, and whether it is a default or favorites group. */
public class GroupMetaData {
    public String accountName;
    public String accountType;
    public String dataSet;
    public long groupId = -1;
    public String title;
    public boolean defaultGroup;
    public boolean favorites;

    public GroupMetaData(long groupId, String title, boolean defaultGroup, boolean favorites) {
        this.groupId = groupId;
        this.title = title;
        this.defaultGroup = defaultGroup;
        this.favorites = favorites;
    }

    /** Reads the first row of a cursor over the Groups table; an empty cursor leaves it invalid. */
    public GroupMetaData(Context context, Cursor cursor) {
        if (cursor == null || !cursor.moveToFirst()) {
            return;
        }
        groupId = cursor.getLong(cursor.getColumnIndexOrThrow(Groups._ID));
        title = cursor.getString(cursor.getColumnIndexOrThrow(Groups.TITLE));
        accountName = cursor.getString(cursor.getColumnIndexOrThrow(Groups.ACCOUNT_NAME));
        accountType = cursor.getString(cursor.getColumnIndexOrThrow(Groups.ACCOUNT_TYPE));
        dataSet = cursor.getString(cursor.getColumnIndexOrThrow(Groups.DATA_SET));
        int autoAdd = cursor.getColumnIndex(Groups.AUTO_ADD);
        defaultGroup = autoAdd >= 0 && cursor.getInt(autoAdd) != 0;
        int favoritesIndex = cursor.getColumnIndex(Groups.FAVORITES);
        favorites = favoritesIndex >= 0 && cursor.getInt(favoritesIndex) != 0;
    }

    public boolean isValid() {
        return groupId > 0 && title != null;
    }
}
