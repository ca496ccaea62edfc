/*
 * Queries a content provider for the calling package's offline model state and offline model list,
 * turning cursor rows into OfflineLlmState and OfflineLlmData. Both queries append a path segment
 * to AUTHORITY_URI and filter on package_name. checkLLMModelStatus reduces the state to its
 * downloaded flag. Failures are logged and turned into an all-false state or a null list.
 */
package com.transsion.aicore.llmclient

import android.content.Context
import android.net.Uri
import android.util.Log
import java.util.ArrayList

object ModelFileUtils {
    private const val TAG = "AICoreLLMClientModelFile"

    /**
     * The base URI that offlineLlmState and offlineLlmList extend with a path segment.
     */
    private val AUTHORITY_URI: Uri =
        Uri.parse("content://com.transsion.aicore.main.provider.MmProvider")

    // 定义查询参数
    private const val AUTHORITY = "com.transsion.aicore.main.provider.MmProvider"

    private const val OFFLINE_LLM_STATE = "offline_llm_state"
    private const val OFFLINE_LLM_LIST = "offline_llm_list"
    private const val MODEL_LIST = "model_list"
    private const val MODEL_UPDATE = "model_update"

    private const val OFFLINE_LLM_DOWNLOADING = "offline_llm_downloading"
    private const val OFFLINE_LLM_DOWNLOADED = "offline_llm_downloaded"
    private const val OFFLINE_LLM_ENABLED = "offline_llm_enabled"
    private const val OFFLINE_LLM_UPDATES = "offline_llm_updates"

    /**
     * Reads only the first row, where each column is an int and only 1 counts as true, so a stored
     * 2 reads as false. A null cursor, no rows or any exception gives the all-false default.
     */
    private fun offlineLlmState(context: Context): OfflineLlmState {
        val uri = Uri.withAppendedPath(AUTHORITY_URI, OFFLINE_LLM_STATE)
        val cursor = context.contentResolver.query(
            uri, null,
            "package_name = ?",
            arrayOf(context.packageName),
            null
        )
        cursor?.let {
            try {
                Log.d(TAG, "cursor: ${it.count}")
                if (it.moveToNext()) {
                    val downloading =
                        it.getInt(it.getColumnIndexOrThrow("downloading")) == 1
                    val downloaded = it.getInt(it.getColumnIndexOrThrow("downloaded")) == 1
                    val enabled = it.getInt(it.getColumnIndexOrThrow("enabled")) == 1
                    val updates = it.getInt(it.getColumnIndexOrThrow("updates")) == 1
                    val state = OfflineLlmState(downloading, downloaded, enabled, updates)
                    Log.d(TAG, "OfflineLlmState: $state")
                    return state
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "query e: $e")
                return OfflineLlmState()
            } finally {
                // Closes the cursor on every path, including the early return inside the try.
                it.close()
            }
        }
        return OfflineLlmState()
    }

    /**
     * True only when the first state row has downloaded = 1. Any query failure gives false.
     */
    fun checkLLMModelStatus(context: Context): Boolean {
        val state = offlineLlmState(context)
        return state.downloaded
    }

    /**
     * Returns an empty list when no rows match, but null when the cursor is null or a row read
     * throws.
     */
    fun offlineLlmList(context: Context): List<OfflineLlmData>? {
        val uri = Uri.withAppendedPath(AUTHORITY_URI, OFFLINE_LLM_LIST)
        val cursor = context.contentResolver.query(
            uri, null,
            "package_name = ?",
            arrayOf(context.packageName),
            null
        )
        cursor?.let {
            try {
                Log.d(TAG, "cursor: ${it.count}")
                val list = ArrayList<OfflineLlmData>()
                // getColumnIndexOrThrow throws for a missing column, which drops into the catch
                // and discards the rows read so far.
                while (it.moveToNext()) {
                    val code = it.getString(it.getColumnIndexOrThrow("code"))
                    val language = it.getString(it.getColumnIndexOrThrow("language"))
                    val scene = it.getString(it.getColumnIndexOrThrow("scene"))
                    val version = it.getLong(it.getColumnIndexOrThrow("version"))
                    list.add(OfflineLlmData(code, language, scene, version))
                }
                it.close()
                return list
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "query e: $e")
                it.close()
                return null
            }
        }
        return null
    }
}
