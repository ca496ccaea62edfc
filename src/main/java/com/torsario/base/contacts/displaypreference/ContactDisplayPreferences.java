package com.torsario.base.contacts.displaypreference;

/** How contact names are shown (given name first or family name first) and sorted. */
public interface ContactDisplayPreferences {

    enum DisplayOrder {
        PRIMARY,
        ALTERNATIVE
    }

    enum SortOrder {
        BY_PRIMARY,
        BY_ALTERNATIVE
    }

    DisplayOrder getDisplayOrder();
}
