/*
 * Keeps a per-region folder of downloaded files and a database table in step with a list returned
 * by a remote query. doTask fetches that list, subtracts the entries already stored, downloads
 * each remaining file over HTTP and records it in the DAO and preferences only when its MD5
 * matches. Callbacks are posted to the main thread. Local rows and files missing from the server
 * list are pruned only after every new download verified. doTask blocks on network calls, so
 * doTaskAsync runs it on an IO scope.
 */
package com.torbedex.identifynum.workers

import android.content.Context
import com.torbedex.identifynum.db.AppDatabase
import com.torbedex.identifynum.db.MarisaFileInfo
import com.torbedex.identifynum.net.GrpcApi
import com.torbedex.identifynum.util.CommonParamsGenerator
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import kotlinx.coroutines.Dispatchers
import unnamed.FileMd5Util
import unnamed.PrefsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class SyncMarisaFileInfoTask(_context: Context) {

    private val appContext: Context = _context.applicationContext

    /**
     * SupervisorJob keeps one failed launch from cancelling later ones on the same scope.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    /**
     * Used only to post the caller's callbacks onto the main thread.
     */
    private val mainScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    private val marisaFileInfoDao by lazy { AppDatabase.getDatabase(appContext).getParamsDao() }

    private val client by lazy { OkHttpClient() }

    fun doTaskAsync(onCompleted: ((Boolean) -> Unit)?, onFinish: (() -> Unit)?) {
        scope.launch { doTask(onCompleted, onFinish) }
    }

    fun doTask(onCompleted: ((Boolean) -> Unit)? = null, onFinish: (() -> Unit)? = null) {
        try {
            val networkDataList = GrpcApi.instance.queryMarisaFileInfo()
            if (networkDataList.isEmpty()) {
                onCompleted?.let { mainScope.launch { onCompleted.invoke(true) } }
                return
            }
            // Set difference by MarisaFileInfo equality; for example, if the server lists A, B, C
            // and the table holds A, B, only C is downloaded.
            val networkNewDataList = networkDataList.minus(marisaFileInfoDao.getAll().toSet())
            if (networkNewDataList.isEmpty()) {
                onCompleted?.let { mainScope.launch { onCompleted.invoke(true) } }
            }
            val networkNewDataCount = networkNewDataList.size
            // false tells the caller that downloads are about to start.
            if (networkNewDataCount != 0) onCompleted?.let { mainScope.launch { onCompleted.invoke(false) } }
            // Starts at the number of new entries and drops by one per verified file, so any HTTP
            // failure, rejected path or MD5 mismatch leaves it above zero.
            var failedCount = networkNewDataCount
            networkNewDataList.forEach {
                // downloadFile runs the callback synchronously before returning, so files are
                // fetched and checked one after another.
                downloadFile(it) { fileInfo ->
                    try {
                        if (fileInfo.exists()) {
                            // Keep the file only if its MD5 matches the expected one
                            val actual = FileMd5Util.computeMd5Hex(fileInfo)
                            val expected = it.fileMd5
                            if (actual.equals(expected, true)) {
                                // The row is written only after verification, so a failed file has
                                // no row and is picked up again on the next run.
                                marisaFileInfoDao.insertFileInfo(it)
                                failedCount--
                                setLatestDownloadMarisaFileMd5(it.fileMd5)
                            } else {
                                fileInfo.delete()
                            }
                        }
                    } catch (code: Throwable) {
                        code.printStackTrace()
                    }
                }
            }
            // Not called when nothing was new, but still called when some downloads failed.
            if (networkNewDataCount != 0) onFinish?.let { mainScope.launch { onFinish.invoke() } }
            // Pruning is skipped unless every new file verified.
            if (failedCount != 0) {
                return
            }
            // Remove local entries and files that are no longer listed by the server
            val localAllList = marisaFileInfoDao.getAll()
            // Stale entries are looked for only when the table holds more rows than the server
            // listed, e.g. 5 local against 4 remote.
            if (localAllList.size > networkDataList.size) {
                val localNewDataList = localAllList.minus(networkDataList.toSet())
                localNewDataList.forEach { fileInfo ->
                    try {
                        marisaFileInfoDao.deleteFileInfo(fileInfo)
                        // If the name resolves outside the download folder, only the row is
                        // removed.
                        val file = resolveInDownloadDir(fileInfo.getFileName())
                        if (file != null && file.exists()) {
                            file.delete()
                        }
                    } catch (code: Throwable) {
                        code.printStackTrace()
                    }
                }
            }
        } catch (code: Throwable) {
            code.printStackTrace()
        }

    }

    fun downloadFile(fileInfo: MarisaFileInfo, onCompleted: (File) -> Unit) {
        try {
            val url = fileInfo.url
            val request = Request.Builder().url(url).build()
            client.newCall(request).execute().use { response ->
                try {
                    // Returning here skips the callback, so the caller counts the file as failed.
                    if (!response.isSuccessful) return
                    val body = response.body ?: return
                    body.use {
                        body.source().use { source ->
                            val file = resolveInDownloadDir(fileInfo.getFileName()) ?: return
                            val sink = file.sink().buffer()
                            sink.use {
                                it.writeAll(source)
                                it.flush()
                                // Invoked after flush but while the sink is still open.
                                onCompleted.invoke(file)
                            }
                        }
                    }
                } catch (code: Throwable) {
                    code.printStackTrace()
                }
            }
        } catch (code: Throwable) {
            code.printStackTrace()
        }
    }

    /**
     * Accepts a name only if its canonical path stays inside the folder. A name like "../x"
     * resolves outside and yields null. The trailing separator stops a sibling folder that shares
     * the prefix from passing.
     */
    private fun resolveInDownloadDir(fileName: String): File? {
        val dir = getDownloadDir(appContext)
        val file = File(dir, fileName)
        val basePath = dir.canonicalFile.path + File.separator
        return if (file.canonicalFile.path.startsWith(basePath)) file else null
    }

    companion object {

        fun getRegionCode(): String {
            // Falls back to "other" when either the generator instance or its country code is
            // null.
            return CommonParamsGenerator.getInstance()?.countryIso ?: "other"
        }

        fun getDownloadDir(context: Context, regionCode: String = getRegionCode()): File {
            // The folder depends on the region code, so files saved under one region are not found
            // once the code changes.
            val dir = File(context.filesDir, "Offline${File.separator}Download${File.separator}$regionCode")
            if (!dir.exists()) dir.mkdirs()
            return dir
        }

        fun getLatestDownloadMarisaFileMd5(): String {
            // Yields an empty string when nothing has been stored yet.
            return PrefsHelper.get("latest_download_marisa_file_md5").orEmpty()
        }

        fun setLatestDownloadMarisaFileMd5(value: String) {
            PrefsHelper.put("latest_download_marisa_file_md5", value, false)
        }
    }

}
