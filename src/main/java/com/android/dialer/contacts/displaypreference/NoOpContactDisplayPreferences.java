package com.android.dialer.contacts.displaypreference;

import javax.inject.Inject;

/**
 * A {@link ContactDisplayPreferences} implementation that always returns the default values and
 * ignores invocations to set them.
 */
public final class NoOpContactDisplayPreferences implements ContactDisplayPreferences {

  @Inject
  public NoOpContactDisplayPreferences() {}

  @Override
  public DisplayOrder getDisplayOrder() {
    // Matches the value SharedContactDisplayPreferences reports when nothing is stored.
    return DisplayOrder.PRIMARY;
  }

  /**
   * Discards the value, so later reads still return PRIMARY.
   */
  @Override
  public void setDisplayOrder(DisplayOrder displayOrder) {}

  @Override
  public SortOrder getSortOrder() {
    return SortOrder.BY_PRIMARY;
  }

  @Override
  public void setSortOrder(SortOrder sortOrder) {}
}
