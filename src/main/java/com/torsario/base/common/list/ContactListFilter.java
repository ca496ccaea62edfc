package com.torsario.base.common.list;

/** Which contacts a list shows: all accounts, or only the groups the user marked visible. */
public final class ContactListFilter {
    public static final int FILTER_TYPE_ALL_ACCOUNTS = -2;
    public static final int FILTER_TYPE_CUSTOM = -3;

    public final int filterType;

    public ContactListFilter(int filterType) {
        this.filterType = filterType;
    }

    public static ContactListFilter createFilterWithType(int filterType) {
        return new ContactListFilter(filterType);
    }
}
