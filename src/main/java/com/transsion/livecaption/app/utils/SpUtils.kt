/*
 * Wraps one private SharedPreferences file as a process-wide singleton, with typed get/put pairs
 * plus contains, getAll, clear and remove. The file is opened once, when instance is first read,
 * through BaseApp.instance, so the application object must already exist by then. Every write uses
 * its own editor and apply(). The in-memory value therefore changes at once, while the disk write
 * happens later and its failure is never reported to the caller.
 */
package com.transsion.livecaption.app.utils

import android.content.Context
import android.content.SharedPreferences
import com.syteno.baselib.base.BaseApp

class SpUtils private constructor() {

    private var mPrefs: SharedPreferences = BaseApp.instance.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)

    fun putInt(key: String, value: Int) {
        mPrefs.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, def: Int): Int {
        return mPrefs.getInt(key, def)
    }

    fun putString(key: String, value: String?) {
        mPrefs.edit().putString(key, value).apply()
    }

    fun getString(key: String, def: String?): String? {
        return mPrefs.getString(key, def)
    }

    fun putFloat(key: String, value: Float) {
        mPrefs.edit().putFloat(key, value).apply()
    }

    fun getFloat(key: String, def: Float): Float {
        return mPrefs.getFloat(key, def)
    }

    fun putBoolean(key: String, value: Boolean) {
        mPrefs.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, def: Boolean): Boolean {
        return mPrefs.getBoolean(key, def)
    }

    fun putLong(key: String, value: Long) {
        mPrefs.edit().putLong(key, value).apply()
    }

    fun getLong(key: String, def: Long): Long {
        return mPrefs.getLong(key, def)
    }

    operator fun contains(key: String): Boolean {
        return mPrefs.contains(key)
    }

    fun getAll(): Map<String, *>? {
        return mPrefs.all
    }

    /** 清除所有数据  */
    fun clear() {
        mPrefs.edit().clear().apply()
    }

    /** 移除某个key值已经对应的值  */
    fun remove(key: String) {
        mPrefs.edit().remove(key).apply()
    }

    companion object {
        /**
         * Name of the backing preferences file. Changing it points every reader at a new, empty
         * file.
         */
        const val SP_FILE_NAME = "com.transsion.syteno_preferences"

        val instance: SpUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SpUtils()
        }
    }
}
