/*
 * Wraps the default SharedPreferences as a single process-wide instance, opened in
 * device-protected storage when that context is available. Each put, remove or clear call opens
 * its own editor and uses apply(), so the change shows in memory at once and reaches disk in the
 * background.
 */
package com.syteno.baselib.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.core.content.ContextCompat

import com.syteno.baselib.base.BaseApp

import kotlin.LazyThreadSafetyMode

class SpUtils private constructor() {

    /**
     * Built on first access to instance, so BaseApp.instance must already be set by then.
     */
    private var mPrefs: SharedPreferences =
        unencryptedSharedPrefs(BaseApp.instance)

    private fun unencryptedSharedPrefs(context: Context): SharedPreferences {
        val storage = ContextCompat.createDeviceProtectedStorageContext(context)
        // ContextCompat returns null on platforms without device-protected storage, and the plain
        // context is used instead.
        return PreferenceManager.getDefaultSharedPreferences(storage ?: context)
    }

    fun clear() {
        // Drops every key in the file, including keys written by any other code using the default
        // preferences.
        mPrefs.edit().clear().apply()
    }

    operator fun contains(key: String) = mPrefs.contains(key)

    fun getAll() =
        mPrefs.all

    fun getBoolean(key: String, defValue: Boolean) =
        mPrefs.getBoolean(key, defValue)


    fun getFloat(key: String, defValue: Float) =
        mPrefs.getFloat(key, defValue)


    fun getInt(key: String, defValue: Int) =
        mPrefs.getInt(key, defValue)


    fun getLong(key: String, defValue: Long) =
        mPrefs.getLong(key, defValue)


    fun getString(key: String, defValue: String?) =
        mPrefs.getString(key, defValue)


    fun putBoolean(key: String, value: Boolean) =
        mPrefs.edit().putBoolean(key, value).apply()

    fun putFloat(key: String, value: Float) =
        mPrefs.edit().putFloat(key, value).apply()

    fun putInt(key: String, value: Int) =
        mPrefs.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) =
        mPrefs.edit().putLong(key, value).apply()

    fun putString(key: String, value: String?) =
        mPrefs.edit().putString(key, value).apply()

    fun remove(key: String) =
        mPrefs.edit().remove(key).apply()

    companion object {
        // With SYNCHRONIZED, threads that race on first access all receive the same instance.
        val instance: SpUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SpUtils()
        }
    }
}
