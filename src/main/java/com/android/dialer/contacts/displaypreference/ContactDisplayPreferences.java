package com.android.dialer.contacts.displaypreference;

import android.content.Context;

import androidx.annotation.StringRes;

import com.sh.smart.caller.R;

/** The user's choice of how contact names are shown (given or family name first) and sorted. */
public interface ContactDisplayPreferences {

  /** Each value is stored as the string of its value resource. */
  enum DisplayOrder {
    PRIMARY(R.string.display_options_view_given_name_first_value),
    ALTERNATIVE(R.string.display_options_view_family_name_first_value);

    @StringRes private final int valueResId;

    DisplayOrder(@StringRes int valueResId) {
      this.valueResId = valueResId;
    }

    public String getValue(Context context) {
      return context.getString(valueResId);
    }

    /** Unknown values read as {@link #PRIMARY}. */
    public static DisplayOrder fromValue(Context context, String value) {
      for (DisplayOrder order : values()) {
        if (order.getValue(context).equals(value)) {
          return order;
        }
      }
      return PRIMARY;
    }
  }

  /** Each value is stored as the string of its value resource. */
  enum SortOrder {
    BY_PRIMARY(R.string.display_options_sort_by_given_name_value),
    BY_ALTERNATIVE(R.string.display_options_sort_by_family_name_value);

    @StringRes private final int valueResId;

    SortOrder(@StringRes int valueResId) {
      this.valueResId = valueResId;
    }

    public String getValue(Context context) {
      return context.getString(valueResId);
    }

    /** Unknown values read as {@link #BY_PRIMARY}. */
    public static SortOrder fromValue(Context context, String value) {
      for (SortOrder order : values()) {
        if (order.getValue(context).equals(value)) {
          return order;
        }
      }
      return BY_PRIMARY;
    }
  }

  DisplayOrder getDisplayOrder();

  /** The name in the chosen display order; the primary name when there is no alternative one. */
  default String getDisplayName(String primaryName, String alternativeName) {
    if (getDisplayOrder() == DisplayOrder.ALTERNATIVE && !android.text.TextUtils.isEmpty(alternativeName)) {
      return alternativeName;
    }
    return primaryName;
  }

  void setDisplayOrder(DisplayOrder displayOrder);

  SortOrder getSortOrder();

  void setSortOrder(SortOrder sortOrder);
}
