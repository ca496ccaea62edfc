/*
 * Bridges number-identification requests from this app to a remote service reached through a
 * content provider, and turns per-number results into LiveData. Query, mark and report requests
 * become Bundles; some go through ContentResolver.call, others through a cached BundleInterface
 * binder obtained by getInterface. Each number gets one BundleLiveData, held weakly in
 * liveDataMap, which registers a binder callback while it has active observers and posts each
 * decoded result. Binder death, or a DeadObjectException in updateBundle, clears the map so the
 * next query builds a fresh LiveData. mark and unMark also push an immediate local value into any
 * cached LiveData before the remote call runs.
 */
package com.torbedex.identifynum.sdk

import android.net.Uri
import android.os.Bundle
import android.os.DeadObjectException
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torbedex.identifynum.IdentifyNumType
import com.torbedex.identifynum.sdk.entity.IdentifyNumResult
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.BundleInterface
import unnamed.CorrectItem
import unnamed.MarkRequest
import unnamed.NumberEvent
import unnamed.ProviderUris
import unnamed.Query
import unnamed.ReportNum

object MyBundleManager {

    private const val TAG = "INSDK-MyBundleManager"

    /**
     * Written only inside the synchronized getInterface path; volatile so the IO and executor
     * threads that call the binder see the latest instance.
     */
    @Volatile
    private var remoteService: BundleInterface? = null

    private val scope by lazy { CoroutineScope(Dispatchers.IO) }
    /**
     * Keyed by phone number and holding weak references, so an entry survives only while some
     * caller still holds its LiveData. An entry whose referent was collected is treated as absent.
     */
    private val liveDataMap: ConcurrentHashMap<String, WeakReference<LiveData<IdentifyNumResult>>> by lazy {
        ConcurrentHashMap()
    }
    /**
     * A single thread runs register and unregister in the order onActive and onInactive fire, so a
     * quick inactive-then-active pair cannot reach the service out of order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Guarded by getInterface's lock, since initInterface is only reached from there.
     */
    private var lastConnectTime: Long = 0

    /**
     * Holds the query Bundle it was created with for its whole life. Later queries for the same
     * number reuse this instance, and their parameters reach the service only through
     * updateBundle.
     */
    private class BundleLiveData(private val bundle: Bundle) : MutableLiveData<IdentifyNumResult>() {

        /**
         * One callback stub per LiveData, so the same binder object is passed to both fetchBundle
         * and fetchBundleAsync for this Bundle.
         */
        private val callback = BundleCallback()

        override fun onActive() {
            executor.execute {
                register(bundle, this)
            }
        }

        override fun onInactive() {
            executor.execute {
                unRegister(bundle, this)
            }
        }

        private inner class BundleCallback : unnamed.BundleCallback.Stub() {
            /**
             * Runs on a binder thread, so postValue is used rather than setValue. A result equal
             * to the current value is dropped to avoid redundant observer notifications.
             */
            override fun onCallback(bundle: Bundle) {
                try {
                    val result = bundle.decodeResult()
                    Log.e("INSDK-MyBundleManager", "onCallback: $result")
                    if (value == result) return
                    postValue(result)
                } catch (e: Throwable) {
                    Log.e("INSDK-MyBundleManager", "onCallback: onFailure", e)
                }
            }
        }

        companion object {
            /**
             * Tries the cached binder first. On any failure it forces one reconnect and retries
             * once; a second failure is only logged, leaving this LiveData without a registered
             * callback until it becomes active again.
             */
            private fun register(bundle: Bundle, bundleLiveData: BundleLiveData) {
                try {
                    MyBundleManager.getInterface()?.fetchBundle(
                        bundle, bundleLiveData.callback
                    )
                } catch (e: Throwable) {
                    "register: $e"
                    try {
                        MyBundleManager.getInterface(true)?.fetchBundle(
                            bundle, bundleLiveData.callback
                        )
                    } catch (e: DeadObjectException) {
                        "register: $e"
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }

            /**
             * Mirrors register, using fetchBundleAsync with the same callback stub and the same
             * single retry after a forced reconnect.
             */
            private fun unRegister(bundle: Bundle, bundleLiveData: BundleLiveData) {
                try {
                    MyBundleManager.getInterface()?.fetchBundleAsync(
                        bundle, bundleLiveData.callback
                    )
                } catch (e: Throwable) {
                    "unRegister: $e"
                    try {
                        MyBundleManager.getInterface(true)?.fetchBundleAsync(
                            bundle, bundleLiveData.callback
                        )
                    } catch (e: DeadObjectException) {
                        "unRegister: $e"
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Each put helper writes fixed keys into the receiver and returns it, so the helpers can be
     * chained on a fresh Bundle.
     */
    private fun Bundle.putCorrectMarkParams(
        num: String, newName: String, originalName: String, remark: String, contact: String
    ): Bundle {
        putString("num", num)
        putString("newName", newName)
        putString("originalName", originalName)
        putString("remark", remark)
        putString("contact", contact)
        return this
    }

    private fun Bundle.putMarkParams(num: String, marker: String, markerName: String, operType: Int): Bundle {
        putString("num", num)
        putString("marker", marker)
        putString("markerName", markerName)
        putInt("operType", operType)
        return this
    }

    private fun Bundle.putQueryParams(num: String, scene: Int, ioType: Int, duration: Long, startTime: Long): Bundle {
        putString("num", num)
        putInt("scene", scene)
        putInt("ioType", ioType)
        putLong("duration", duration)
        putLong("startTime", startTime)
        return this
    }

    private fun Bundle.putReportParams(
        num: String, reportType: Int, reportName: String, detail: String, contact: String
    ): Bundle {
        putString("num", num)
        putInt("reportType", reportType)
        putString("reportName", reportName)
        putString("detail", detail)
        putString("contact", contact)
        return this
    }

    private fun Bundle.putUnMarkParams(num: String, operType: Int): Bundle {
        putString("num", num)
        putInt("operType", operType)
        return this
    }

    /**
     * Missing keys fall back to empty strings and 0. Decoding an empty Bundle therefore yields a
     * result whose fields are all blank, which unMark relies on to clear a number's shown
     * identity.
     */
    private fun Bundle.decodeResult(): IdentifyNumResult {
        return IdentifyNumResult(
            num = getString("num", ""),
            type = getString("type", ""),
            name = getString("name", ""),
            logo = getString("logo", ""),
            marker = getString("marker", ""),
            _markerName = getString("markerName", ""),
            description = getString("description", ""),
            authType = getInt("authType"),
            tagNum = getInt("tagNum"),
            nameMultiLanguage = getString("nameMultiLanguage", "")
        )
    }

    /**
     * binderDied forces a reconnect attempt even when a cached binder exists. Because
     * initInterface is throttled, a forced reconnect within a second of the last attempt returns
     * the old cached binder unchanged.
     */
    @Synchronized
    private fun getInterface(binderDied: Boolean = false): BundleInterface? {
        if (binderDied) {
            initInterface()
        }
        if (remoteService == null) {
            initInterface()
        }
        return remoteService
    }

    private fun initInterface() {
        // Reconnect at most once per second
        if (kotlin.math.abs(System.currentTimeMillis() - lastConnectTime) < 1000) {
            return
        }
        lastConnectTime = System.currentTimeMillis()
        try {
            // The provider method returns the service binder under the "binder" key. If the result
            // or the binder is null, remoteService keeps its previous value.
            val bundle = AppContextHolder.get().applicationContext.contentResolver.call(
                ProviderUris.contentUri, "IBundleInterface", null, null
            )
            bundle?.getBinder("binder")?.let {
                runCatching {
                    remoteService = BundleInterface.Stub.asInterface(it)
                    // When the remote process dies, cached LiveData entries are dropped so later
                    // queries register against a new connection.
                    it.linkToDeath({ postClearCache() }, 0)
                }.onFailure { t -> Log.e(TAG, "initInterface: linkToDeath: onFailure", t) }
            }
        } catch (e: Throwable) {
            Log.e(TAG, "initInterface: onFailure", e)
        }
    }

    fun offlineDownload() {
        scope.launch {
            runCatching {
                AppContextHolder.get().applicationContext.contentResolver.call(
                    ProviderUris.contentUri, "offlineDownload", null, null
                )
            }.onFailure(Throwable::printStackTrace)
        }
    }

    /**
     * Blocks the calling thread on a provider query. A null cursor or any failure gives an empty
     * list; a row whose read fails is skipped. If the column is absent, getColumnIndex returns -1,
     * every row read fails, and the list ends up empty.
     */
    fun search(searchString: String): List<String> {
        return runCatching {
            val query = AppContextHolder.get().applicationContext.contentResolver.query(
                Uri.withAppendedPath(ProviderUris.contentUri, "search"),
                emptyArray(), "syp", arrayOf(searchString), ""
            ) ?: return emptyList()
            query.use {
                val columnIndex = it.getColumnIndex("search_result")
                mutableListOf<String>().apply {
                    while (it.moveToNext()) {
                        runCatching {
                            this += it.getString(columnIndex)
                        }.onFailure(Throwable::printStackTrace)
                    }
                }
            }
        }.getOrElse {
            it.printStackTrace()
            emptyList()
        }
    }

    /**
     * Optimistic local update for a cached number. A mark replaces the value with a SELF_MARKER
     * result that keeps only the old logo, and is skipped when the marker already matches. An
     * unmark posts an all-blank result. Numbers with no live cached LiveData are ignored.
     */
    private fun updateLiveData(isMark: Boolean, num: String, marker: String) {
        val ref = liveDataMap[num] ?: return
        val liveData = ref.get()
        if (liveData !is MutableLiveData) return
        if (isMark) {
            val oldValue = liveData.value
            if (oldValue?.marker.equals(marker)) return
            liveData.postValue(
                IdentifyNumResult(
                    num, IdentifyNumType.SELF_MARKER.name, "", oldValue?.logo ?: "", marker, "", "", 0, 0, ""
                )
            )
        } else {
            liveData.postValue(Bundle().decodeResult())
        }
    }

    fun mark(mark: MarkRequest) {
        // The local value changes before the provider call is launched, so observers see the mark
        // even if the call later fails.
        updateLiveData(true, mark.num, mark.marker)
        scope.launch {
            runCatching {
                val bundle = Bundle()
                bundle.putMarkParams(mark.num, mark.marker, mark.markerName, mark.operType)
                AppContextHolder.get().applicationContext.contentResolver.call(
                    ProviderUris.contentUri, "mark", null,
                    bundle
                )
            }.onFailure(Throwable::printStackTrace)
        }
    }

    fun unMark(unMark: NumberEvent) {
        updateLiveData(false, unMark.num, "")
        scope.launch {
            runCatching {
                val bundle = Bundle()
                bundle.putUnMarkParams(unMark.num, unMark.operType)
                AppContextHolder.get().applicationContext.contentResolver.call(
                    ProviderUris.contentUri, "unMark", null,
                    bundle
                )
            }.onFailure(Throwable::printStackTrace)
        }
    }

    fun correctMark(correct: CorrectItem) {
        scope.launch {
            runCatching {
                val bundle = Bundle()
                bundle.putCorrectMarkParams(
                    correct.num, correct.newName, correct.originalName, correct.remark, correct.contact
                )
                AppContextHolder.get().applicationContext.contentResolver.call(
                    ProviderUris.contentUri, "correctMark", null, bundle
                )
            }.onFailure(Throwable::printStackTrace)
        }
    }

    fun reportNum(reportNum: ReportNum) {
        scope.launch {
            runCatching {
                val bundle = Bundle()
                bundle.putReportParams(
                    reportNum.num, reportNum.reportType, reportNum.reportName, reportNum.detail, reportNum.contact
                )
                AppContextHolder.get().applicationContext.contentResolver.call(
                    ProviderUris.contentUri, "reportNum", null,
                    bundle
                )
            }.onFailure(Throwable::printStackTrace)
        }
    }

    /**
     * Retries once after a forced reconnect, but only for DeadObjectException; other errors are
     * logged without a retry.
     */
    fun immediatelyRemoteQuery(query: Query) {
        scope.launch {
            val bundle = Bundle()
            bundle.putQueryParams(query.num, query.scene, query.ioType, query.duration, query.startTime)
            try {
                getInterface()?.submitBundle(bundle)
            } catch (e: DeadObjectException) {
                "immediatelyRemoteQuery: $e"
                try {
                    getInterface(true)?.submitBundle(bundle)
                } catch (e: DeadObjectException) {
                    "immediatelyRemoteQuery: $e"
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun updateBundle(query: Query) {
        scope.launch {
            val bundle = Bundle()
            bundle.putQueryParams(query.num, query.scene, query.ioType, query.duration, query.startTime)
            try {
                getInterface()?.reportBundle(bundle)
            } catch (e: DeadObjectException) {
                "updateBundle: $e"
                try {
                    // Drop cached LiveData and reconnect; the update itself is not retried
                    postClearCache()
                    getInterface(true)
                } catch (e: DeadObjectException) {
                    "updateBundle: $e"
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The map is cleared on the main thread. Observers keep the LiveData they already hold, but it
     * is no longer found by query or updated by mark and unMark.
     */
    private fun postClearCache() {
        Handler(Looper.getMainLooper()).post { liveDataMap.clear() }
    }

    private fun createLiveData(query: Query): LiveData<IdentifyNumResult> {
        val bundle = Bundle()
        bundle.putQueryParams(query.num, query.scene, query.ioType, query.duration, query.startTime)
        "createLiveData: $bundle"
        return BundleLiveData(bundle)
    }

    /**
     * Repeated queries for one number return the same LiveData while it is still referenced. For a
     * reused instance, the new parameters are forwarded with reportBundle. Only a missing or
     * collected entry creates a new BundleLiveData, which contacts the service once it gains an
     * active observer.
     */
    fun query(query: Query): LiveData<IdentifyNumResult> {
        val key = query.num
        var liveData = liveDataMap[key]?.get()
        if (liveData != null) {
            updateBundle(query)
        }
        if (liveData == null) {
            liveData = createLiveData(query)
            liveDataMap[key] = WeakReference(liveData)
        }
        return liveData
    }
}
