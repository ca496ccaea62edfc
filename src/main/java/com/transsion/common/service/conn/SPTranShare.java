/*
 * Static helpers over one SharedPreferences file kept in device-protected storage, so values can
 * be read before the user unlocks the device; that API needs level 24. Every method reopens the
 * file through get, and writes use apply, which updates memory at once and saves to disk in the
 * background.
 */
package com.transsion.common.service.conn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Map;
import java.util.Set;

@RequiresApi(api = Build.VERSION_CODES.N)
public class SPTranShare {

    /**
     * Renaming this points every method at a different, empty file; existing values stay in the
     * old one.
     */
    private static final String SHARED_PREFS_NAME = "tran_server_prefs_name";

    /**
     * Mode 0 is private, so only this app's uid can open the file.
     */
    private static SharedPreferences get(Context context) {
        return context.createDeviceProtectedStorageContext().getSharedPreferences(SHARED_PREFS_NAME, 0);
    }

    /**
     * Get long type sharePreferences data with context, key and default value.
     *
     * @param context      Context
     * @param key          key
     * @param defaultValue default value, such as 0.
     * @return long value of the key.
     */
    public static long getLong(Context context, String key, long defaultValue) {
        return get(context).getLong(key, defaultValue);
    }

    /**
     * Set long type sharePreferences data with context, key and value;
     *
     * @param context Context
     * @param key     key
     * @param value   value
     */
    public static void putLong(Context context, String key, long value) {
        get(context).edit().putLong(key, value).apply();
    }

    /**
     * Returns defaultValue when the key is absent; a key stored with another type makes the
     * framework throw ClassCastException.
     */
    public static String getString(Context context, String key, String defaultValue) {
        return get(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return get(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return get(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        return get(context).getFloat(key, defaultValue);
    }

    public static void putFloat(Context context, String key, float value) {
        get(context).edit().putFloat(key, value).apply();
    }

    /**
     * The returned set must not be modified; copy it before changing it.
     */
    public static Set<String> getStringSet(Context context, String key, Set<String> defaultValue) {
        return get(context).getStringSet(key, defaultValue);
    }

    /**
     * Store a new set rather than editing one from getStringSet, or the change may not be saved.
     */
    public static void putStringSet(Context context, String key, Set<String> value) {
        get(context).edit().putStringSet(key, value).apply();
    }

    public static Map<String, ?> getAll(Context context) {
        return get(context).getAll();
    }

    public static boolean contains(Context context, String key) {
        return get(context).contains(key);
    }

    public static void remove(Context context, String key) {
        get(context).edit().remove(key).apply();
    }

    /**
     * Removes every key in this file, including keys written by other callers.
     */
    public static void clear(Context context) {
        get(context).edit().clear().apply();
    }

    /**
     * The framework holds the listener only weakly, so the caller must keep a reference to it to
     * keep getting change callbacks.
     */
    public static void registerSPChangeListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        get(context).registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Pass the same listener instance that was registered; any other instance is ignored.
     */
    public static void unRegisterSPChangeListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        get(context).unregisterOnSharedPreferenceChangeListener(listener);
    }
}
