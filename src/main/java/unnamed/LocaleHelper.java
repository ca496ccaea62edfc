/*
 * Reads the context's current configuration locale, normalizes it, stores it in LocaleStore and
 * returns LocaleStore's resulting info.
 */
package unnamed;

import android.content.Context;

public class LocaleHelper {
    public static LocaleInfo updateLocale(Context context) {
        LocaleStore.setLocale(LocaleUtils.normalize(context.getResources().getConfiguration().locale));
        return LocaleStore.getInfo();
    }
}
