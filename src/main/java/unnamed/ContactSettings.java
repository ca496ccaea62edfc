package unnamed;

import android.content.Context;

/**
 * The contacts display settings, kept in MMKV where the contacts list reads them
 * (ContactDisplayPreferencesImpl): display and sort order 1 = given name first, 2 = family name
 * first; phonetic names 0 = always shown, 1 = hidden when empty.
 */
public final class ContactSettings {

    public static final String DISPLAY_ORDER_KEY = "android.contacts.DISPLAY_ORDER";
    public static final String SORT_ORDER_KEY = "android.contacts.SORT_ORDER";
    public static final String PHONETIC_NAME_DISPLAY_KEY = "Phonetic_name_display";

    public ContactSettings(Context context) {
    }

    public int getDisplayOrder() {
        return MmkvStore.getInstance().getInt(DISPLAY_ORDER_KEY, 1);
    }

    public void setDisplayOrder(int displayOrder) {
        MmkvStore.getInstance().putInt(DISPLAY_ORDER_KEY, displayOrder);
    }

    public int getSortOrder() {
        return MmkvStore.getInstance().getInt(SORT_ORDER_KEY, 1);
    }

    public void setSortOrder(int sortOrder) {
        MmkvStore.getInstance().putInt(SORT_ORDER_KEY, sortOrder);
    }

    public int getPhoneticDisplay() {
        return MmkvStore.getInstance().getInt(PHONETIC_NAME_DISPLAY_KEY, 0);
    }

    public void setPhoneticDisplay(int phoneticDisplay) {
        MmkvStore.getInstance().putInt(PHONETIC_NAME_DISPLAY_KEY, phoneticDisplay);
    }
}
