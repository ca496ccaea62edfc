/*
 * Caches the TTS language configuration in SpUtils preferences, filtered to the downloaded
 * languages. saveLanguageCache stores the raw JSON under LangConfigAll and a filtered copy under
 * LangConfig, which getLangConfig and getLanguageConfig read back. searchDownloadedLanguage
 * refreshes the DownloadedLanguage list from a content provider and calls the listener only when
 * that list changed.
 */
package com.syteno.baselib.lang

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import com.syteno.baselib.utils.LogUtils
import com.syteno.baselib.utils.SpUtils

class LanguageManager private constructor() {
    companion object {
        private const val URI_STRING = "content://com.transsion.aicore.main.provider.MmProvider/model_list"

        val instance by lazy { LanguageManager() }
    }

    fun interface SearchListener {
        fun onNeedSearch()
    }

    /**
     * Comma-separated language codes, "en, fr, ar" until a provider search stores a new list.
     */
    val downloadedLanguage: String?
        get() = SpUtils.instance.getString("DownloadedLanguage", "en, fr, ar")


    /**
     * Parses the filtered JSON under LangConfig; a missing, empty or null-parsing value yields an
     * empty LangConfig.
     */
    fun getLangConfig(): LangConfig {
        var langConfig: LangConfig? = null
        val langConfigStr: String? = SpUtils.instance.getString("LangConfig", "")
        if (langConfigStr != null && langConfigStr.isNotEmpty()) {
            langConfig = Gson().fromJson(langConfigStr, LangConfig::class.java)
        }
        if (langConfig != null) {
            LogUtils.i("getLangConfig", "sp langConfig = $langConfig")
            return langConfig
        }

        return LangConfig()
    }


    fun getLangConfigAll(): String {
        return SpUtils.instance.getString("LangConfigAll", "")!!
    }


    /**
     * Exact-match linear search over the cached entries; with no cached entries it returns an
     * empty LangInfo without trying the en fallback.
     */
    fun getLanguageConfig(language: String): LangInfo {
        if (instance.getLangConfig().tts.isNotEmpty()) {
            instance.getLangConfig().tts.let {
                for (langInfo in it) {
                    if (TextUtils.equals(language, langInfo.language)) {
                        return langInfo
                    }
                }
            }
            // An unknown language falls back to the "en" entry, or an empty LangInfo when "en" is absent.
            return if (language == "en") LangInfo() else getLanguageConfig("en")
        } else {
            return LangInfo()

        }
    }

    fun saveLanguageCache(configJson: String) {
        try {
            var langConfig: LangConfig? = null
            if (!TextUtils.isEmpty(configJson)) {
                langConfig = Gson().fromJson(configJson, LangConfig::class.java)
            }
            var params = configJson
            if (langConfig != null) {
                val downloadedLanguage = downloadedLanguage
                val list = mutableListOf<LangInfo>()
                langConfig.tts.let {
                    for (langInfo in it) {
                        // An entry is dropped only when a downloaded list exists and lacks its
                        // language; with "en, fr" stored, entries en and de keep only en.
                        val missingFromDownloads =
                            downloadedLanguage != null && !downloadedLanguage.split(",").map { it.trim() }
                                .filter { it.isNotEmpty() }.contains(langInfo.language)
                        if (!missingFromDownloads) {
                            list.add(langInfo)
                        }
                    }
                }
                // The parsed object is edited in place, so params becomes the filtered JSON while
                // configJson stays unfiltered.
                langConfig.tts.clear()
                langConfig.tts.addAll(list)
                params = Gson().toJson(langConfig)
            }
            // A Gson failure jumps to the catch, so neither key is written; an empty configJson
            // stores empty strings under both.
            SpUtils.instance.putString("LangConfigAll", configJson)
            SpUtils.instance.putString("LangConfig", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun searchDownloadedLanguage(context: Context, searchListener: SearchListener) {
        val CONTENT_URI = Uri.parse(URI_STRING)
        val packageName = "com.sh.smart.caller"
        // The query sits outside the try, so its exceptions reach the caller.
        val cursor = context.contentResolver.query(
            CONTENT_URI, null, "package_name = ?", arrayOf(packageName), null
        )

        try {
            val languageList = mutableListOf<String>()
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    languageList.add(cursor.getString(cursor.getColumnIndex("language")))
                }
                cursor.close()
            }
            // Joined with ", " to match the stored default's format, so an unchanged list compares
            // equal; row order matters.
            val joinToString = TextUtils.join(", ", languageList)
            LogUtils.i("searchDownloadedLanguage:", joinToString)

            // The new list is stored before the listener runs, so a saveLanguageCache call from
            // onNeedSearch filters against it.
            if (!TextUtils.equals(joinToString, downloadedLanguage)) {
                SpUtils.instance.putString("DownloadedLanguage", joinToString)
                searchListener.onNeedSearch()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("searchLanguageDownloads", "query e: $e")
        }

    }


}
