/*
 * Lazily created singleton wrapping the default SharedPreferences of device-protected storage, so
 * stored values stay readable before the user first unlocks the device. Writes go through apply(),
 * which updates memory at once and saves to disk in the background.
 */
package com.transsion.QuickPay.OS;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.torsario.base.BaseApplication;

import java.util.Map;

public class UnencryptedSPUtils {
    private static UnencryptedSPUtils sInstance;

    private @NonNull final SharedPreferences sp;

    private UnencryptedSPUtils() {
        // BaseApplication.instance must be set before the first getInstance call.
        sp = provideUnencryptedSharedPrefs(BaseApplication.instance);
    }

    public synchronized static UnencryptedSPUtils getInstance() {
        if (sInstance == null) {
            sInstance = new UnencryptedSPUtils();
        }
        return sInstance;
    }

    private SharedPreferences provideUnencryptedSharedPrefs(Context context) {
        Context directBootContext =
                ContextCompat.createDeviceProtectedStorageContext(context);
        // ContextCompat returns null below API 24, where device-protected storage does not exist,
        // and the ordinary context is used instead.
        if (directBootContext == null) {
            directBootContext = context;
        }
        return PreferenceManager.getDefaultSharedPreferences(directBootContext);
    }


    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    public boolean getBoolean(@NonNull String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }


    public int getInt(@NonNull String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public String getString(@NonNull String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void put(@NonNull String key, String value) {
        // Each put opens its own editor and applies it, so several values are not written as one
        // batch.
        sp.edit().putString(key, value).apply();
    }

    public void put(@NonNull String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(@NonNull String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }


}
