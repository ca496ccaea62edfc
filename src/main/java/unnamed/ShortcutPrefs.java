/*
 * Reports whether dynamic shortcuts are enabled by reading a boolean from PreferenceHelper, with
 * true as the default.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class ShortcutPrefs {
    public static boolean isDynamicShortcutsEnabled(@NonNull Context context) {
        PreferenceHelper preferences = PreferenceHelper.getInstance();
        return preferences.getBoolean("dynamic_shortcuts_enabled", true);
    }
}
