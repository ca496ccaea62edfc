package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.trans.phone.extuitls.util.AppUtils;

/** The app's default preferences file. */
public final class SharedPreferencesProvider {
    private static final SharedPreferencesProvider INSTANCE = new SharedPreferencesProvider();

    public static SharedPreferencesProvider getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getSharedPreferences() {
        return AppUtils.getApp().getSharedPreferences(
                AppUtils.getApp().getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
