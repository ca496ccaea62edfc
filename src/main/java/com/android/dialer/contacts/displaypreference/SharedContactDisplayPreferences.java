package com.android.dialer.contacts.displaypreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.UserManager;
import android.preference.PreferenceManager;

import com.android.dialer.inject.ApplicationContext;
import com.sh.smart.caller.R;

import javax.inject.Inject;

/**
 * {@link ContactDisplayPreferences} implementation backed by {@link
 * PreferenceManager#getDefaultSharedPreferences(android.content.Context)}
 */
public final class SharedContactDisplayPreferences implements ContactDisplayPreferences {
  public final Context context;
  public final SharedPreferences preferences;

  public final String viewNamesAsKey;
  public final String sortListByKey;

  @Inject
  public SharedContactDisplayPreferences(@ApplicationContext Context context) {
    this.context = context;
    // Reads and writes go to the app's default preferences file; the package-named file is only
    // read during legacy migration.
    preferences = PreferenceManager.getDefaultSharedPreferences(context);
    viewNamesAsKey = context.getString(R.string.display_options_view_names_as_key);
    sortListByKey = context.getString(R.string.display_options_sort_list_by_key);
  }

  @Override
  public DisplayOrder getDisplayOrder() {
    try {
      // Runs first so that values still in the legacy file are moved before the key is looked up.
      migrateLegacyPreferences();

      if (!preferences.contains(viewNamesAsKey)) {
        // Nothing stored yet counts as PRIMARY, the same default NoOpContactDisplayPreferences
        // returns.
        return DisplayOrder.PRIMARY;
      }
      return DisplayOrder.fromValue(
          context, preferences.getString(viewNamesAsKey, null));
    } catch (Exception e) {
      // Reading or migrating the preferences failed; fall back to the default display order.
      return DisplayOrder.PRIMARY;
    }
  }

  @Override
  public void setSortOrder(SortOrder sortOrder) {
    preferences.edit().putString(sortListByKey, sortOrder.getValue(context)).apply();
  }

  @Override
  public SortOrder getSortOrder() {
    // Before accessing the preferences make sure that potentially existing legacy preferences are
    // transferred.
    migrateLegacyPreferences();

    // Unlike getDisplayOrder, exceptions from migration or parsing reach the caller here.
    if (!preferences.contains(sortListByKey)) {
      return SortOrder.BY_PRIMARY;
    }
    return SortOrder.fromValue(
        context, preferences.getString(sortListByKey, null));
  }

  @Override
  public void setDisplayOrder(DisplayOrder displayOrder) {
    preferences.edit().putString(viewNamesAsKey, displayOrder.getValue(context)).apply();
  }

  /**
   * Moves int-valued legacy preferences stored in the package-named preferences file into the
   * default preferences as string values, then removes them from the legacy file.
   */
  public final void migrateLegacyPreferences() {
    UserManager userManager = context.getSystemService(UserManager.class);
    // Preferences cannot be read before the user unlocks. Both getters call this on every read, so
    // migration runs on a later call.
    if (!userManager.isUserUnlocked()) {
      // In case the migration gets attempt before first being unlocked, bail out.
      return;
    }

    // The legacy file is the one named after the package, which is a different file from the
    // default preferences.
    Context legacyContext = context;
    SharedPreferences defaultPrefs =
        legacyContext.getSharedPreferences(
            legacyContext.getPackageName(), Context.MODE_PRIVATE);

    // Return early if there is nothing to do.
    if (!defaultPrefs.contains(viewNamesAsKey)
        && !defaultPrefs.contains(sortListByKey)) {
      // When either key exists, both are written. A missing legacy key reads as 1 and so migrates
      // as primary.
      return;
    }

    // Retrieve old preferences values and write them to the new destination.
    preferences
        .edit()
        .putString(
            viewNamesAsKey,
            toDisplayOrderValue(
                defaultPrefs.getInt(viewNamesAsKey, 1)))
        .putString(
            sortListByKey,
            toSortOrderValue(
                defaultPrefs.getInt(sortListByKey, 1)))
        .apply();

    // Prune old preferences.
    defaultPrefs.edit().remove(viewNamesAsKey).remove(sortListByKey).apply();
  }

  /**
   * Legacy ints map 2 to ALTERNATIVE and any other value to PRIMARY; 1, 0 and 7 all become
   * PRIMARY.
   */
  public final String toDisplayOrderValue(int displayOrderInt) {
    switch (displayOrderInt) {
      case 2:
        return DisplayOrder.ALTERNATIVE.getValue(context);
      default:
        return DisplayOrder.PRIMARY.getValue(context);
    }
  }

  public final String toSortOrderValue(int sortOrderInt) {
    switch (sortOrderInt) {
      case 2:
        return SortOrder.BY_ALTERNATIVE.getValue(context);
      default:
        return SortOrder.BY_PRIMARY.getValue(context);
    }
  }
}
