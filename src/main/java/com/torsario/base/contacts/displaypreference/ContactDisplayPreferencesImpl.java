/*
 * Reads the contact name display order and list sort order from a shared MMKV store, mapping a
 * stored 1 to the primary variant and any other value to the alternative one. The constructor also
 * captures shared preferences and two resource-string keys, but neither getter uses them.
 */
package com.torsario.base.contacts.displaypreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.torsario.base.R;

import unnamed.MmkvStore;
import unnamed.SharedPreferencesProvider;

public final class ContactDisplayPreferencesImpl implements ContactDisplayPreferences {
  public final Context context;

  public final SharedPreferences preferences;
  public final String viewNamesAsKey;
  public final String sortListByKey;

  public ContactDisplayPreferencesImpl(Context context) {
    this.context = context;
    preferences = SharedPreferencesProvider.getInstance().getSharedPreferences();
    viewNamesAsKey = context.getString(R.string.display_options_view_names_as_key);
    sortListByKey = context.getString(R.string.display_options_sort_list_by_key);
  }

  @Override
  public DisplayOrder getDisplayOrder() {
    MmkvStore mmkvStore = MmkvStore.getInstance();
    // A missing entry defaults to 1, so with nothing stored the order is PRIMARY; a stored 2 (or
    // any value other than 1) gives ALTERNATIVE.
    int type = mmkvStore.getInt("android.contacts.DISPLAY_ORDER", 1);
    return type == 1
        ? DisplayOrder.PRIMARY
        : DisplayOrder.ALTERNATIVE;
  }

  public SortOrder getSortOrder() {
    Context appContext = this.context;
    // Only reachable when the constructor was given a null context; it falls back to BY_PRIMARY
    // instead of reading the store.
    if (appContext == null) {
      Log.e("ContactDisplayPreImpl", "getSortOrder: appContext is null!");
      return SortOrder.BY_PRIMARY;
    }
    MmkvStore mmkvStore = MmkvStore.getInstance();
    int type = mmkvStore.getInt("android.contacts.SORT_ORDER", 1);
    return type == 1
        ? SortOrder.BY_PRIMARY
        : SortOrder.BY_ALTERNATIVE;
  }
}
