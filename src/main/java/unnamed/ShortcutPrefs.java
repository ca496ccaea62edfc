package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class ShortcutPrefs {
    public static boolean isDynamicShortcutsEnabled(@NonNull Context context) {
        SharedPreferences preferences = PreferenceStore.getInstance(context).getSharedPreferences();
        // Returns true when the preference has never been written.
        return preferences.getBoolean("dynamic_shortcuts_enabled", true);
    }
}
