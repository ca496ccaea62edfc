package unnamed;

import android.content.Context;

import com.torsario.base.common.list.ContactListFilter;

/** Contact list settings as the list queries read them. */
public final class ContactPrefs {
    private ContactPrefs() {
    }

    /** "custom" while only the visible groups are shown, else "all". */
    public static String getContactFilter(Context context) {
        ContactListFilter filter = ContactFilterManager.getInstance(context).getContactListFilter();
        return filter != null && filter.filterType == ContactListFilter.FILTER_TYPE_CUSTOM
                ? "custom" : "all";
    }
}
