/*
 * Static helpers for contact groups: two predicates test a raw group title against fixed English
 * names, a mapper swaps three of those names for localized strings, and a launcher copies a list
 * of group ids into a primitive array before opening the group picker dialog.
 */
package com.transsion.contacts.group;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.android.contacts.R;

import java.util.ArrayList;

import unnamed.ClickGuard;

public class ContactGroupUtils {
    /**
     * Comparison is exact and case-sensitive, and a null title gives false.
     */
    public static boolean isFamilyFriendsCoworkers(String title) {
        return "Family".equals(title) || "Friends".equals(title) || "Coworkers".equals(title);
    }

    public static boolean isFamilyFriendsColleagues(String title) {
        return "Family".equals(title) || "Friends".equals(title) || "Colleagues".equals(title);
    }

    /**
     * Only these three titles are mapped, so "Coworkers" and any other title, including null, come
     * back unchanged.
     */
    public static String getLocalizedGroupName(Resources resources, String title) {
        if ("Family".equals(title)) {
            title = resources.getString(R.string.contact_group_family);
        } else if ("Friends".equals(title)) {
            title = resources.getString(R.string.contact_group_friends);
        } else if ("Colleagues".equals(title)) {
            title = resources.getString(R.string.contact_group_colleagues);
        }
        return title;
    }

    public static void showGroupPickerDialog(Context context, long contactId, ArrayList<Long> groupList) {
        // Does nothing unless the context is an Activity and the click guard lets the call
        // through.
        if (context instanceof Activity && !ClickGuard.isFastDoubleClick()) {
            // A null list gives an empty array; each element is unboxed, so the list must hold no
            // null entries.
            int size = groupList == null ? 0 : groupList.size();
            long[] array = new long[size];
            for (int i = 0; i < size; i++) {
                array[i] = groupList.get(i);
            }
            ContactGroupDialog.Companion.start((Activity) context, 5, contactId, array);
        }
    }
}
