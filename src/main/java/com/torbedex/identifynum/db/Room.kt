/*
 * Keeps identification data per number in a local database table, one row per encoded fmNum, and
 * merges four sources into that row: remote lookup results, the user's own marks, name corrections
 * and entries from an offline file. Each write runs on the single-threaded scope, reads the row by
 * fmNum, then updates a copy or inserts a new row. Remote, mark, correction and delete writes then
 * invalidate the cache entry for the caller's key and notify the registered callback. query reads
 * on the caller's thread, picks one source by precedence and asks for a remote lookup through its
 * lambda when the row is missing or stale. Strings are stored encoded with signKeyEncode and
 * decoded with signKeyDecode on the way out.
 */
package com.torbedex.identifynum.db

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.torbedex.identifynum.IdentifyNumType
import com.torbedex.identifynum.datasource.CacheDataSource
import com.torbedex.identifynum.entity.CorrectMarkParams
import com.torbedex.identifynum.entity.IdentifyNum
import com.torbedex.identifynum.entity.MarkParams
import com.torbedex.identifynum.entity.QueryParams
import com.torbedex.identifynum.entity.UnMarkParams
import com.torbedex.identifynum.net.IdentifyNumDTO
import com.torbedex.identifynum.workers.SyncMarisaFileInfoTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import unnamed.IdentifyNumStore
import unnamed.IdentifyNumber
import unnamed.IdentifyNumberDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.signKeyDecode
import unnamed.signKeyEncode

/**
 * context is used only to open the database on first use, and cache is keyed by the caller's key,
 * not by fmNum.
 */
internal class Room(
    context: Context,
    private val cache: CacheDataSource
) : IdentifyNumStore() {

    private companion object {
        /**
         * query applies this to rows whose expireDuration is 0, which is 86,400,000 ms.
         */
        private val EXPIRE_DURATION by lazy { TimeUnit.HOURS.toMillis(24) } // 缓存过期时间 1天
    }

    /**
     * Runs one write at a time. Each write reads the row and writes it back, so two at once could
     * drop one's change, such as an own mark lost to a remote refresh of the same number.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1)) }

    /**
     * The database opens on first use, which is the caller's thread if query runs before any
     * write.
     */
    private val idNumDao: IdentifyNumberDao by lazy {
        AppDatabase.getDatabase(context).getFileInfoDao()
    }

    /**
     * Stores a remote lookup result. On an existing row it overwrites only the remote fields, so
     * own marks, corrections and offline data stay. updateTime starts the expiry window that query
     * checks.
     */
    override fun insertRemoteIdentifyNum(key: String, idNum: IdentifyNumDTO) {
        scope.launch {
            runCatching {
                // isDigitsOnly is true for an empty string, so the isNotEmpty check keeps toInt
                // from throwing on it. A sign or other non-digit, as in "-1", gives 0. A digit run
                // too long for Int, as "99999999999", makes toInt throw, which runCatching
                // catches, so nothing is written and neither invalidation nor the callback
                // follows.
                val authType = if (idNum.authType.isNotEmpty() && TextUtils.isDigitsOnly(idNum.authType)) idNum.authType.toInt() else 0
                val tagNum = if (idNum.tagNum.isNotEmpty() && TextUtils.isDigitsOnly(idNum.tagNum)) idNum.tagNum.toInt() else 0
                // This arrives in seconds and is stored in milliseconds, so "3600" becomes
                // 3,600,000 below; 0 makes query fall back to EXPIRE_DURATION.
                val expireDuration = if (idNum.expireDuration.isNotEmpty() && TextUtils.isDigitsOnly(idNum.expireDuration)) idNum.expireDuration.toLong() else 0.toLong()
                // Rows are found by the encoded fmNum, so every path must encode the key the same
                // way for lookups to match.
                val fileInfo = idNumDao.findByFmNum(idNum.fmNum.signKeyEncode())
                if (fileInfo != null) {
                    idNumDao.update(fileInfo.copy(name = idNum.name.signKeyEncode(), logo = idNum.logo.signKeyEncode(), marker = idNum.marker.signKeyEncode(), description = idNum.description.signKeyEncode(),
                        authType = authType, tagNum = tagNum, updateVersion = idNum.version, expireDuration = expireDuration * 1000, updateTime = System.currentTimeMillis()))
                } else {
                    // num is set only on insert; the update branch keeps the row's existing num.
                    idNumDao.insert(IdentifyNumber(idNum.num.signKeyEncode(), idNum.fmNum.signKeyEncode(), idNum.name.signKeyEncode(), idNum.logo.signKeyEncode(), idNum.marker.signKeyEncode(),  idNum.description.signKeyEncode(), authType, tagNum, idNum.version, expireDuration * 1000, System.currentTimeMillis()))
                }
            }.onSuccess {
                // The cache is invalidated before notifying, so a listener that re-queries reads
                // the new row.
                cache.invalidate(key)
                // The listener gets the caller's key with the plain, unencoded num and fmNum.
                callback?.invoke(key, idNum.num, idNum.fmNum)
            }
        }
    }

    /**
     * Records that a remote lookup happened without storing a result. An existing row only gets a
     * new updateTime, which restarts its expiry window. A missing row is created with
     * updateVersion "-1", which query treats as looked up but empty: it returns no remote entry
     * and falls back to the offline fields.
     */
    override fun updateRemoteIdentifyNum(key: String, idNum: IdentifyNumDTO) {
        scope.launch {
            runCatching {
                val fileInfo = idNumDao.findByFmNum(idNum.fmNum.signKeyEncode())
                if (fileInfo != null) {
                    val newFileInfo =
                        fileInfo.copy(updateTime = System.currentTimeMillis())
                    idNumDao.update(newFileInfo)
                } else {
                    val newFileInfo = IdentifyNumber(
                        num = idNum.num.signKeyEncode(),
                        fmNum = idNum.fmNum.signKeyEncode(),
                        updateVersion = "-1",
                        updateTime = System.currentTimeMillis()
                    )
                    idNumDao.insert(newFileInfo)
                }
            }.onSuccess {
                cache.invalidate(key)
                callback?.invoke(key, idNum.num, idNum.fmNum)
            }
        }
    }

    /**
     * Sets the user's own mark, which query ranks above every other source. A missing row is
     * created holding only the number and the mark.
     */
    override fun mark(key: String, params: MarkParams) {
        scope.launch {
            // Logs each call at error level with the params' string form.
            Log.e("INSDK-Room", "mark: key:$key, $params")
            runCatching {
                val fileInfo = idNumDao.findByFmNum(params.fmNum.signKeyEncode())
                if (fileInfo != null) {
                    val newFileInfo =
                        fileInfo.copy(selfMarker = params.marker.signKeyEncode(), selfMarkerName = params.markerName.signKeyEncode(), selfOperType = params.operType)
                    idNumDao.update(newFileInfo)
                } else {
                    val newFileInfo = IdentifyNumber(
                        num = params.num.signKeyEncode(),
                        fmNum = params.fmNum.signKeyEncode(),
                        selfMarker = params.marker.signKeyEncode(),
                        selfMarkerName = params.markerName.signKeyEncode(),
                        selfOperType = params.operType
                    )
                    idNumDao.insert(newFileInfo)
                }
            }.onFailure {
                // Failures are logged but not retried, and the cache and callback are left
                // untouched.
                Log.e("INSDK-Room", "mark: onFailure", it)
            }.onSuccess {
                cache.invalidate(key)
                callback?.invoke(key, params.num, params.fmNum)
            }
        }
    }

    /**
     * Writes the encoded empty string into both own-mark fields and records operType. When no row
     * exists nothing is written, yet onSuccess still invalidates the cache and fires the callback.
     */
    override fun unMark(key: String, params: UnMarkParams) {
        scope.launch {
            Log.e("INSDK-Room", "unMark: key:$key, $params")
            runCatching {
                val fileInfo = idNumDao.findByFmNum(params.fmNum.signKeyEncode())
                if (fileInfo != null) {
                    val newFileInfo =
                        fileInfo.copy(selfMarker = "".signKeyEncode(), selfMarkerName = "".signKeyEncode(), selfOperType = params.operType)
                    idNumDao.update(newFileInfo)
                }
            }.onFailure {
                Log.e("INSDK-Room", "unMark: onFailure", it)
            }.onSuccess {
                cache.invalidate(key)
                callback?.invoke(key, params.num, params.fmNum)
            }
        }
    }

    /// 修正标记
    override fun correctMark(key: String, params: CorrectMarkParams) {
        // Stores the user's correction, which query uses only when no own mark is set, and shows
        // correctNewName as the name. Unlike mark, a failure here is dropped without a log.
        scope.launch {
            runCatching {
                val fileInfo = idNumDao.findByFmNum(params.fmNum.signKeyEncode())
                if (fileInfo != null) {
                    val newFileInfo =
                        fileInfo.copy(correctNewName = params.newName.signKeyEncode(), correctOriginalName = params.originalName.signKeyEncode(), correctRemark = params.remark.signKeyEncode(),
                            correctContact = params.contact.signKeyEncode()
                        )
                    idNumDao.update(newFileInfo)
                } else {
                    val newFileInfo = IdentifyNumber(
                        num = params.num.signKeyEncode(),
                        fmNum = params.fmNum.signKeyEncode(),
                        correctNewName = params.newName.signKeyEncode(),
                        correctOriginalName = params.originalName.signKeyEncode(),
                        correctRemark = params.remark.signKeyEncode(),
                        correctContact = params.contact.signKeyEncode()

                    )
                    idNumDao.insert(newFileInfo)
                }
            }.onSuccess {
                cache.invalidate(key)
                callback?.invoke(key, params.num, params.fmNum)
            }
        }
    }

    /**
     * Loads an entry from the offline file into the offline fields, leaving the remote, own-mark
     * and correction fields as they are.
     */
    override fun insertOfflineIdentifyNum(key: String, idNum: IdentifyNum) {
        scope.launch {
            // Stamped with the current SyncMarisaFileInfoTask.getLatestDownloadMarisaFileMd5() so query accepts it only until
            // that value changes. Insert failures are dropped, and neither the cache nor the
            // callback is touched.
            val newFileInfo =
                IdentifyNumber(
                    num = idNum.num.signKeyEncode(),
                    fmNum = idNum.fmNum.signKeyEncode(),
                    logo = idNum.logo.signKeyEncode(),
                    description = idNum.description.signKeyEncode(),
                    offlineName = idNum.name.signKeyEncode(),
                    offlineMarker = idNum.marker.signKeyEncode(),
                    authType = idNum.authType,
                    tagNum = idNum.tagNum,
                    offlineUpdateVersion = SyncMarisaFileInfoTask.getLatestDownloadMarisaFileMd5(),
                    offlineNameMultiLanguage = idNum.nameMultiLanguage.signKeyEncode()
                )
            runCatching {
                val fileInfo = idNumDao.findByFmNum(newFileInfo.fmNum)
                if (fileInfo != null) {
                    // An existing row keeps its logo, description, authType and tagNum if already
                    // set (non-empty or non-zero), since they may come from a remote result; the
                    // offline fields are always replaced. For example, a row with authType 2 keeps
                    // 2 even if the offline entry has 5.
                    idNumDao.update(fileInfo.copy(
                        logo = fileInfo.logo.ifEmpty { newFileInfo.logo },
                        description = fileInfo.description.ifEmpty { newFileInfo.description },
                        authType = if (fileInfo.authType != 0) fileInfo.authType else newFileInfo.authType,
                        tagNum = if (fileInfo.tagNum != 0) fileInfo.tagNum else newFileInfo.tagNum,
                        offlineName = newFileInfo.offlineName,
                        offlineMarker = newFileInfo.offlineMarker,
                        offlineUpdateVersion = newFileInfo.offlineUpdateVersion,
                        offlineNameMultiLanguage = newFileInfo.offlineNameMultiLanguage
                    ))
                } else {
                    idNumDao.insert(newFileInfo)
                }
            }
        }
    }

    /**
     * Runs on the caller's thread, outside the write scope, so it can read a row before a queued
     * write lands. Precedence is own mark, then correction, then remote result, then offline
     * entry.
     */
    override fun query(params: QueryParams, query: (QueryParams) -> Unit): IdentifyNum? {
        return try {
            val fileInfo = idNumDao.findByFmNum(params.fmNum.signKeyEncode())
            if (fileInfo != null) {
                // The check is on the stored, encoded value.
                if (fileInfo.selfMarker.isNotEmpty()) {
                    IdentifyNum(
                        fileInfo.num.signKeyDecode(),
                        fileInfo.fmNum.signKeyDecode(),
                        IdentifyNumType.SELF_MARKER.name,
                        fileInfo.name.signKeyDecode(),
                        fileInfo.logo.signKeyDecode(),
                        fileInfo.selfMarker.signKeyDecode(),
                        fileInfo.selfMarkerName.signKeyDecode(),
                        fileInfo.description.signKeyDecode(),
                        fileInfo.authType,
                        fileInfo.tagNum,
                        ""
                    )
                }else if(fileInfo.correctNewName.isNotEmpty()) {
                    // The marker shown here is the remote one, and selfMarkerName is left empty.
                    IdentifyNum(
                        fileInfo.num.signKeyDecode(),
                        fileInfo.fmNum.signKeyDecode(),
                        IdentifyNumType.CORRECT_MERCHANT.name,
                        fileInfo.correctNewName.signKeyDecode(),
                        fileInfo.logo.signKeyDecode(),
                        fileInfo.marker.signKeyDecode(),
                        "",
                        fileInfo.description.signKeyDecode(),
                        fileInfo.authType,
                        fileInfo.tagNum,
                        ""
                    )
                }  else {
                    // A non-empty updateVersion means a remote result, or the "-1" empty record,
                    // has been stored.
                    if (fileInfo.updateVersion.isNotEmpty()) {
                        val finalExpireDuration = if (fileInfo.expireDuration != 0.toLong()) fileInfo.expireDuration else EXPIRE_DURATION
                        // A row is stale when it was never stamped or its window has passed. With
                        // updateTime 1,000,000 and expireDuration 0, the 86,400,000 default
                        // applies, so a new request goes out from now = 87,400,000. The stale
                        // entry is still returned below; the request only refreshes it.
                        if (fileInfo.updateTime == 0.toLong() || (fileInfo.updateTime + finalExpireDuration) <= System.currentTimeMillis()) {
                            // Passes the stored version along with the request.
                            query.invoke(params.copy(version = fileInfo.updateVersion))
                        }
                        if (fileInfo.updateVersion != "-1") {
                            IdentifyNum(
                                fileInfo.num.signKeyDecode(),
                                fileInfo.fmNum.signKeyDecode(),
                                if (fileInfo.name.isNotEmpty()) IdentifyNumType.MERCHANT.name else IdentifyNumType.MARKER.name,
                                fileInfo.name.signKeyDecode(),
                                fileInfo.logo.signKeyDecode(),
                                fileInfo.marker.signKeyDecode(),
                                "",
                                fileInfo.description.signKeyDecode(),
                                fileInfo.authType,
                                fileInfo.tagNum,
                                ""
                            )
                        } else {
                            // This null falls through to the offline check below.
                            null
                        }
                    } else {
                        // No remote lookup is recorded yet, so one is requested and the offline
                        // check still gets its turn.
                        query.invoke(params)
                        null
                    }
                } ?: if ((fileInfo.offlineName.isNotEmpty() || fileInfo.offlineMarker.isNotEmpty()) && fileInfo.offlineUpdateVersion == SyncMarisaFileInfoTask.getLatestDownloadMarisaFileMd5()) {
                    IdentifyNum(
                        fileInfo.num.signKeyDecode(),
                        fileInfo.fmNum.signKeyDecode(),
                        if (fileInfo.offlineName.isNotEmpty()) IdentifyNumType.MERCHANT.name else IdentifyNumType.MARKER.name,
                        fileInfo.offlineName.signKeyDecode(),
                        fileInfo.logo.signKeyDecode(),
                        fileInfo.offlineMarker.signKeyDecode(),
                        "",
                        fileInfo.description.signKeyDecode(),
                        fileInfo.authType,
                        fileInfo.tagNum,
                        fileInfo.offlineNameMultiLanguage.signKeyDecode()
                    )
                } else {
                    null
                }
            } else {
                // With no row at all, a remote lookup is requested and the caller gets null for
                // now.
                query.invoke(params)
                null
            }
        } catch (e: Throwable) {
            // This also covers decode failures and anything thrown by the query lambda.
            null
        }
    }

    /**
     * Delivers the remote name on the scope's IO thread, or the offline name when the remote one
     * decodes to empty. A missing row gives "", and if the lookup or result itself throws, result
     * is called with "".
     */
    override fun queryOriginalName(num: String, fmNum: String, result: (String) -> Unit) {
        scope.launch {
            runCatching {
                val fileInfo = idNumDao.findByFmNum(fmNum.signKeyEncode())
                if (fileInfo != null) {
                    val originalName = fileInfo.name.signKeyDecode()
                    result.invoke(if (originalName.isEmpty()) fileInfo.offlineName.signKeyDecode() else originalName)
                } else {
                    result.invoke("")
                }
            }.onFailure {
                result.invoke("")
            }
        }
    }

    /**
     * Asynchronous variant that only forwards the stored updateVersion, or params unchanged when
     * no row exists. Failures are dropped and the lambda is not called.
     */
    override fun queryVersion(params: QueryParams, query: (QueryParams) -> Unit) {
        scope.launch {
            runCatching {
                val fileInfo = idNumDao.findByFmNum(params.fmNum.signKeyEncode())
                if (fileInfo != null) {
                    query.invoke(params.copy(version = fileInfo.updateVersion))
                } else {
                    query.invoke(params)
                }
            }
        }
    }

    /**
     * Set through setCallback and null until then, so writes that finish earlier notify no one.
     */
    private var callback: ((String, String, String) -> Unit)? = null

    fun setCallback(callback: (String, String, String) -> Unit) {
        this.callback = callback
    }

    /**
     * Removes the whole row, so own marks, corrections and offline data go with it. The cache and
     * callback fire even when no row matched.
     */
    fun delete(key: String, name: String, fmNum: String) {
        scope.launch {
            runCatching {
                val fileInfo = idNumDao.findByFmNum(fmNum.signKeyEncode())
                if (fileInfo != null) {
                    idNumDao.delete(fileInfo)
                }
            }.onSuccess {
                cache.invalidate(key)
                callback?.invoke(key, name, fmNum)
            }
        }
    }
}
