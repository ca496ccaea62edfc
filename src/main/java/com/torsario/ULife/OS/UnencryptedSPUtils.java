/*
 * Lazily created singleton that wraps the default SharedPreferences, placed in device-protected
 * storage where the platform offers it so values can be read before the user first unlocks the
 * device. The getters pass straight through with the caller's default. Each put writes one key and
 * commits it asynchronously with apply.
 */
package com.torsario.ULife.OS;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.trans.phone.extuitls.util.AppUtils;

import java.util.Map;

public class UnencryptedSPUtils {

    private final SharedPreferences sp;

    private UnencryptedSPUtils() {
        sp = provideUnencryptedSharedPrefs(AppUtils.getApp());
    }

    private SharedPreferences provideUnencryptedSharedPrefs(Context context) {
        Context storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
        // ContextCompat returns null on platforms without device-protected storage, and there the
        // normal context's preferences are used instead.
        return PreferenceManager.getDefaultSharedPreferences(storageContext != null ? storageContext : context);
    }

    private static UnencryptedSPUtils sInstance;

    public static synchronized UnencryptedSPUtils getInstance() {
        // Synchronized so that concurrent first calls create only one instance; the context comes
        // from AppUtils.getApp.
        if (sInstance == null) {
            sInstance = new UnencryptedSPUtils();
        }
        return sInstance;
    }

    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }


    public int getInt(@NonNull String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(@NonNull String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public String getString(@NonNull String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }


    public void put(@NonNull String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        sp.edit().putString(key, value).apply();
    }


    public void put(@NonNull String key, int value) {
        sp.edit().putInt(key, value).apply();
    }


    public void put(@NonNull String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }


    public void put(@NonNull String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}
