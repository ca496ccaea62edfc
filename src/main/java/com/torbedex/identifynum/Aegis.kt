/*
 * A singleton that builds a Repository from a cache, a Room-backed store, a gRPC client and an
 * offline source, then passes number lookups out to listeners. init must run first: until then
 * queryNumMap returns an empty map and checkUpToDate does nothing. When the store reports a key, a
 * lookup runs on an IO coroutine and every registered callback gets the result. onCallback routes
 * that result to the handler stored for the key in callbackMap.
 */
package com.torbedex.identifynum

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import com.torbedex.identifynum.datasource.CacheDataSource
import com.torbedex.identifynum.datasource.OfflineDataSource
import com.torbedex.identifynum.db.Room
import com.torbedex.identifynum.entity.IdentifyNum
import com.torbedex.identifynum.entity.QueryParams
import com.torbedex.identifynum.net.GRPC
import com.torbedex.identifynum.provider.MyBundleAidlImpl
import com.torbedex.identifynum.repository.Repository
import com.torbedex.identifynum.workers.SyncMarisaFileInfoTask
import com.torbedex.identifynum.workers.UserPreferenceNetworkType
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ApiConfig
import unnamed.Prefs
import kotlinx.coroutines.Dispatchers

object Aegis {
    /**
     * Set only at the end of init, so later init calls return early.
     */
    private var initialized = false

    private val scope by lazy {
        CoroutineScope(Dispatchers.IO)
    }

    private lateinit var repository: Repository

    /**
     * init adds onCallback here, and each createMyBundleAidlImpl call adds that instance's
     * notifyCallbacks.
     */
    private val callbacks by lazy {
        mutableListOf<(key: String, identifyNum: IdentifyNum?) -> Unit>()
    }
    private val callbackMap by lazy {
        ConcurrentHashMap<String, (IdentifyNum?) -> Unit>()
    }
    private val liveDataMap by lazy {
        ConcurrentHashMap<String, WeakReference<LiveData<IdentifyNum>>>()
    }

    /**
     * Needs init to have run first, because reading the lateinit repository before then throws.
     */
    internal fun createMyBundleAidlImpl() = MyBundleAidlImpl(repository).apply {
        callbacks.add(this::notifyCallbacks)
    }

    fun init(context: Context, gRPCTarget: String = "") {
        if (initialized) return
        // An empty target keeps the current ApiConfig.baseUrl.
        if (gRPCTarget.isNotEmpty()) {
            ApiConfig.baseUrl = gRPCTarget
        }
        val cacheDataSource = CacheDataSource()
        val room = Room(context, cacheDataSource)
        val grpc = GRPC(context, room)
        repository = Repository(cacheDataSource, room, grpc, OfflineDataSource(context))
        room.setCallback { key, numParam, fmNumber ->
            scope.launch {
                // Only numParam and fmNumber come from the store; every other query field is zero.
                val identifyNum = repository.query(key, QueryParams(numParam, fmNumber, 0, 0, 0L, 0L), false)
                callbacks.forEach { it(key, identifyNum) }
            }
        }
        callbacks.add(::onCallback)
        // Connectivity-change broadcasts are passed straight to the gRPC client.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                grpc.onReceive(context, intent)
            }
        }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_EXPORTED)
        initialized = true
    }

    private fun onCallback(key: String, identifyNum: IdentifyNum?) {
        // Handler failures are caught and printed, so they do not propagate into the loop over
        // callbacks.
        runCatching {
            "onCallback: ${Thread.currentThread()} $identifyNum"
            callbackMap[key]?.invoke(identifyNum)
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun queryNumMap(key: String, limit: Int, regionCode: String): Map<String, String> {
        // Guards the lateinit repository, so a call before init gets an empty map instead of an
        // exception.
        if (!::repository.isInitialized) {
            return emptyMap()
        }
        return repository.search(key, limit, regionCode)
    }

    fun setUserPreferenceNetworkType(type: UserPreferenceNetworkType) {
        "setUserPreferenceNetworkType: $type"
        // Stores the enum's ordinal, so reordering UserPreferenceNetworkType constants changes
        // what saved values mean.
        Prefs.put("UserPreferenceNetworkType", type.ordinal)
    }

    /**
     * 检查是否有新版本。
     */
    fun checkUpToDate(
        context: Context,
        upToDate: (noUpdate: Boolean) -> Unit,
        onComplete: (() -> Unit)?
    ) {
        // Before init, neither upToDate nor onComplete is ever called.
        if (!initialized) return
        SyncMarisaFileInfoTask(context).doTaskAsync(upToDate, onComplete)
    }

}
