package unnamed;

import android.net.Uri;

/** SIM-related lookups shared by the settings and contacts code. */
public final class SettingsUtils {
    private SettingsUtils() {}

    /** The SIM phonebook (ADN) of one subscription, as the telephony ICC provider serves it. */
    public static Uri getIccProviderUri(int subId) {
        return Uri.parse("content://icc/adn/subId/" + subId);
    }
}
