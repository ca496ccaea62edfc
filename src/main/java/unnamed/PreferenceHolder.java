package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

/**
 * The app's unencrypted preferences: the default preferences in device-protected storage, readable
 * before the first unlock (the same file the USSD tab's debug switch is written to).
 */
public final class PreferenceHolder {
    private static PreferenceHolder instance;
    private final SharedPreferences preferences;

    private PreferenceHolder(Context context) {
        Context storage = ContextCompat.createDeviceProtectedStorageContext(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(storage != null ? storage : context);
    }

    public static synchronized PreferenceHolder get(Context context) {
        if (instance == null) {
            instance = new PreferenceHolder(context.getApplicationContext());
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
