package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.torsario.base.common.list.ContactListFilter;

/** Keeps the contact list filter in the app's preferences. */
public class ContactFilterManagerImpl extends ContactFilterManager {
    private static final String KEY_FILTER_TYPE = "filter.type";
    private final SharedPreferences prefs;

    public ContactFilterManagerImpl(Context context) {
        prefs = context.getApplicationContext()
                .getSharedPreferences("contact_filter", Context.MODE_PRIVATE);
    }

    @Override
    public void setFilterEnabled(boolean isEnable) {
        prefs.edit().putInt(KEY_FILTER_TYPE, isEnable ? ContactListFilter.FILTER_TYPE_CUSTOM
                : ContactListFilter.FILTER_TYPE_ALL_ACCOUNTS).apply();
    }

    @Override
    public ContactListFilter getContactListFilter() {
        return ContactListFilter.createFilterWithType(
                prefs.getInt(KEY_FILTER_TYPE, ContactListFilter.FILTER_TYPE_ALL_ACCOUNTS));
    }
}
