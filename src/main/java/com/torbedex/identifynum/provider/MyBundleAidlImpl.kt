/*
 * Turns Bundles arriving over a Binder interface into repository requests, and repository results
 * back into Bundles. Each incoming Bundle is reduced to a key by KeyUtils and to a parameter
 * object by one of the private converters. The Binder overrides do their repository work on an IO
 * coroutine scope, so callers return at once. Callbacks are kept per key in remoteCallbackMap:
 * fetchBundle adds one and sends it a first result, fetchBundleAsync removes one, and
 * notifyCallbacks pushes a result to every callback under a key. The remaining public methods call
 * the repository directly on the caller's thread.
 */
package com.torbedex.identifynum.provider

import android.os.Bundle
import android.os.RemoteCallbackList
import android.util.Log
import android.widget.Toast
import com.torbedex.identifynum.Aegis
import com.torbedex.identifynum.R
import com.torbedex.identifynum.entity.CorrectMarkParams
import com.torbedex.identifynum.entity.IdentifyNum
import com.torbedex.identifynum.entity.MarkParams
import com.torbedex.identifynum.entity.QueryParams
import com.torbedex.identifynum.entity.ReportNumParams
import com.torbedex.identifynum.entity.UnMarkParams
import com.torbedex.identifynum.repository.Repository
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.BundleCallback
import unnamed.BundleInterface
import kotlinx.coroutines.Dispatchers
import unnamed.KeyUtils
import kotlinx.coroutines.SupervisorJob

internal class MyBundleAidlImpl(private val repository: Repository) : BundleInterface.Stub() {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and each launch also wraps
     * its body in runCatching, so errors are only printed and never reach the Binder caller.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    /**
     * Maps each key to its RemoteCallbackList; a concurrent map is used because Binder calls can
     * arrive on several threads. Entries are added but never removed here, even after their list
     * becomes empty.
     */
    private val remoteCallbackMap: ConcurrentHashMap<String, RemoteCallbackList<BundleCallback>> by lazy {
        ConcurrentHashMap()
    }

    /**
     * The query result is only logged; nothing is returned to the caller or passed to callbacks.
     */
    override fun reportBundle(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        scope.launch {
            runCatching {
                Log.d(TAG, "updateBundle: ${Thread.currentThread()} bundle:$bundle")
                val bundleData = queryBundle(KeyUtils.keyFromBundle(bundle), bundle)
                Log.d(TAG, "updateBundle: ${Thread.currentThread()} bundleData:$bundleData")
            }.onFailure {
                it.printStackTrace()
            }
        }
    }


    override fun submitBundle(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        scope.launch {
            runCatching {
                Log.d(TAG, "immediatelyRemoteQuery: ${Thread.currentThread()} bundle:$bundle")
                val key = KeyUtils.keyFromBundle(bundle)
                // Fire-and-forget: the call's return value is not used.
                repository.immediatelyRemoteQuery(key, toQueryParams(bundle))
            }.onFailure {
                it.printStackTrace()
            }
        }
    }


    override fun fetchBundle(bundle: Bundle?, callback: BundleCallback?) {
        if (bundle == null) {
            return
        }
        if (callback == null) {
            return
        }
        val key = KeyUtils.keyFromBundle(bundle)
        // putIfAbsent makes sure two concurrent registrations for one key share a single list; the
        // list is then looked up again instead of using the return value.
        remoteCallbackMap.putIfAbsent(key, RemoteCallbackList())
        // Read before register only for the log. RemoteCallbackList.register returns false for a
        // callback whose binder is already registered, so the count can stay unchanged.
        val registeredCallbackCount = remoteCallbackMap[key]?.registeredCallbackCount
        remoteCallbackMap[key]?.register(callback)

        Log.d(
            TAG,
            "register: key:$key, $bundle, registeredCallbackCount:$registeredCallbackCount->${remoteCallbackMap[key]?.registeredCallbackCount}"
        )
        // The first result is sent even when register did not add the callback.
        registerFirstCallback(key, bundle, callback)
    }

    /**
     * Unregisters the callback from the list for its key; if the key has no list, nothing happens
     * apart from the log. The map entry stays.
     */
    override fun fetchBundleAsync(bundle: Bundle?, callback: BundleCallback?) {
        if (bundle == null) {
            return
        }
        if (callback == null) {
            return
        }
        val key = KeyUtils.keyFromBundle(bundle)
        val registeredCallbackCount = remoteCallbackMap[key]?.registeredCallbackCount
        remoteCallbackMap[key]?.unregister(callback)
        Log.d(
            TAG,
            "unRegister: key:$key, $bundle, registeredCallbackCount:$registeredCallbackCount->${remoteCallbackMap[key]?.registeredCallbackCount}"
        )
    }

    // Sends the current query result to a newly registered callback.
    private fun registerFirstCallback(key: String, bundle: Bundle, callback: BundleCallback) {
        // The callback runs on an IO thread; a failing remote call, such as to a dead client, is
        // caught and printed.
        scope.launch {
            runCatching {
                val bundleData = queryBundle(key, bundle)
                Log.d(
                    TAG,
                    "FirstCallback: ${Thread.currentThread()} bundleData: $bundleData"
                )
                callback.onCallback(bundleData)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * A null bundle yields an empty Bundle without calling the repository; a null query result
     * also becomes an empty Bundle through toBundle.
     */
    fun queryBundle(key: String, bundle: Bundle?) = if (bundle == null) {
        Bundle()
    } else {
        toBundle(repository.query(key, toQueryParams(bundle)))
    }

    /**
     * Like unmark, report and correctMark, this runs synchronously on the calling thread and
     * ignores a null bundle.
     */
    fun mark(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        val key = KeyUtils.keyFromBundle(bundle)
        repository.mark(key, toMarkParams(bundle))
    }

    fun unmark(bundle: Bundle?){
        if (bundle == null) {
            return
        }
        val key = KeyUtils.keyFromBundle(bundle)
        repository.unMark(key, toUnMarkParams(bundle))
    }

    fun report(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        val key = KeyUtils.keyFromBundle(bundle)
        repository.reportNum(key, toReportNumParams(bundle))
    }

    fun correctMark(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        val key = KeyUtils.keyFromBundle(bundle)
        repository.correctMark(key, toCorrectMarkParams(bundle))
    }


    fun getNumInfo(key: String): Map<String, String>{
        return repository.search(KeyUtils.normalizeKey(key))
    }

    fun offlineDownload(){
        // The first lambda receives a Boolean: true shows aegis_setting_update_no and false shows
        // aegis_setting_updateing. The second lambda always shows aegis_setting_update_no.
        Aegis.checkUpToDate(AppContextHolder.context, {
            Toast.makeText(
                AppContextHolder.context,
                if (it) R.string.aegis_setting_update_no else R.string.aegis_setting_updateing,
                Toast.LENGTH_SHORT
            ).show()
        }, {
            Toast.makeText(AppContextHolder.context, R.string.aegis_setting_update_no, Toast.LENGTH_SHORT).show()
        })
    }

    fun queryNum(key: String, ioType: Int, duration: Long, startTime: Long):IdentifyNum? {
        val normalizedKey = KeyUtils.normalizeKey(key)
        // The raw key goes in as num and the normalized key as fmNum; scene is fixed at 5, unlike
        // toQueryParams, which reads it from the bundle.
        return repository.query(normalizedKey, QueryParams(key, normalizedKey, 5, ioType, duration, startTime))
    }

    // Broadcasts the result to every callback registered under the key.
    fun notifyCallbacks(key: String, num: IdentifyNum?) {
        runCatching {
            val bundleData = toBundle(num)
            Log.e(TAG, "onCallback key:$key, bundleData: $bundleData remote:${remoteCallbackMap[key]}")
            // runCatching is inline, so this return leaves notifyCallbacks entirely when no
            // callback was ever registered for the key.
            val remoteCallback = remoteCallbackMap[key] ?: return
            // RemoteCallbackList allows only one broadcast at a time, and beginBroadcast throws
            // IllegalStateException while another is open. Locking on the list serializes
            // notifyCallbacks calls for the same key.
            synchronized(remoteCallback) {
            try {
                val n = remoteCallback.beginBroadcast()
                if (n <= 0) {
                    Log.e(TAG, "$key RemoteCallback is empty")
                }
                // Each delivery has its own runCatching, so one failing client does not stop the
                // others from being notified.
                for (i in n - 1 downTo 0) {
                    runCatching {
                        remoteCallback.getBroadcastItem(i).onCallback(bundleData)
                    }.onFailure {
                        it.printStackTrace()
                        Log.e(TAG, "onCallback: onFailure${it.message}")
                    }
                }
            } catch (e: IllegalStateException) {
                Log.e(TAG, "onCallback: ${e.message}")
                e.printStackTrace()
            } finally {
                // Every beginBroadcast must be matched by finishBroadcast, or later broadcasts on
                // this list fail.
                remoteCallback.finishBroadcast()
            }
            }
        }.onFailure { e ->
            e.printStackTrace()
        }
    }

    /**
     * Missing string keys become "" and missing ints or longs become 0. For example, a bundle
     * holding only num="123" gives QueryParams("123", "", 0, 0, 0, 0).
     */
    private fun toQueryParams(bundle: Bundle): QueryParams = QueryParams(
        bundle.getString("num") ?: "",
        bundle.getString("fmNum") ?: "",
        bundle.getInt("scene"),
        bundle.getInt("ioType"),
        bundle.getLong("duration"),
        bundle.getLong("startTime")
    )

    private fun toUnMarkParams(bundle: Bundle): UnMarkParams = UnMarkParams(
        bundle.getString("num") ?: "",
        bundle.getString("fmNum") ?: "",
        bundle.getInt("operType")
    )


    private fun toMarkParams(bundle: Bundle): MarkParams = MarkParams(
        bundle.getString("num") ?: "",
        bundle.getString("fmNum") ?: "",
        bundle.getString("marker") ?: "",
        bundle.getString("markerName") ?: "",
        bundle.getInt("operType")
    )

    private fun toReportNumParams(bundle: Bundle): ReportNumParams = ReportNumParams(
        bundle.getString("num") ?: "",
        bundle.getString("fmNum") ?: "",
        bundle.getInt("reportType"),
        bundle.getString("reportName") ?: "",
        bundle.getString("detail") ?: "",
        bundle.getString("contact") ?: ""
    )

    private fun toCorrectMarkParams(bundle: Bundle): CorrectMarkParams = CorrectMarkParams(
        bundle.getString("num") ?: "",
        bundle.getString("fmNum") ?: "",
        bundle.getString("newName") ?: "",
        bundle.getString("originalName") ?: "",
        bundle.getString("remark") ?: "",
        bundle.getString("contact") ?: "",
    )


    /**
     * A null result gives an empty Bundle, so clients get no keys rather than null. The num,
     * fmNum, marker and markerName keys match the names the converters read.
     */
    private fun toBundle(identifyNum: IdentifyNum?): Bundle {
        if (identifyNum == null) {
            return Bundle()
        }
        return Bundle().apply {
            putString("num", identifyNum.num)
            putString("fmNum", identifyNum.fmNum)
            putString("type", identifyNum.type)
            putString("name", identifyNum.name)
            putString("logo", identifyNum.logo)
            putString("marker", identifyNum.marker)
            putString("markerName", identifyNum.markerName)
            putString("description", identifyNum.description)
            putInt("authType", identifyNum.authType)
            putInt("tagNum", identifyNum.tagNum)
            putString("nameMultiLanguage", identifyNum.nameMultiLanguage)
        }
    }

    companion object {
        private const val TAG = "INSDK-MyBundleAidlImpl"
    }

}
