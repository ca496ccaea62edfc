/*
 * Coordinates four data sources for number identification: a cache, local storage, a remote
 * service and offline data. query goes through the cache to local data, which can trigger a remote
 * request, and then falls back to offline data, copying any offline hit into local storage. Mark
 * writes go to local and then remote. correctMark and reportNum first look up the original name
 * locally and send only from inside that lookup's callback.
 */
package com.torbedex.identifynum.repository

import com.torbedex.identifynum.datasource.CacheDataSource
import com.torbedex.identifynum.datasource.OfflineDataSource
import com.torbedex.identifynum.entity.CorrectMarkParams
import com.torbedex.identifynum.entity.IdentifyNum
import com.torbedex.identifynum.entity.MarkParams
import com.torbedex.identifynum.entity.QueryParams
import com.torbedex.identifynum.entity.ReportNumParams
import com.torbedex.identifynum.entity.UnMarkParams

import android.util.Log
import unnamed.LocalDataSource
import unnamed.RemoteDataSource

class Repository(
    private val cache: CacheDataSource,
    private val local: LocalDataSource,
    private val remote: RemoteDataSource,
    private val offline: OfflineDataSource
) {
    companion object {
    }
    fun correctMark(key: String, params: CorrectMarkParams){
        "correctMark: key:$key, $params".logD()
        // Both writes run inside the callback, so they happen only if and when queryOriginalName
        // invokes it, carrying the name it delivers.
        local.queryOriginalName(params.num, params.fmNum){
            val newParams = params.copy(originalName = it)
            local.correctMark(key, newParams)
            remote.correctMark(key, newParams)
        }
    }

    fun immediatelyRemoteQuery(key: String, params: QueryParams){
        "immediatelyRemoteQuery: key:$key, $params".logD()
        // The remote request is built from the value the version lookup passes to its callback,
        // not from params directly.
        local.queryVersion(params) {
            remote.immediatelyQuery(key, it)
        }
    }


    fun mark(key: String, params: MarkParams){
        "mark: key:$key, $params".logD()
        local.mark(key, params)
        remote.mark(key, params)
    }

    fun query(key: String, params: QueryParams, isRemoteRequest: Boolean = true): IdentifyNum? {
        "query: ${Thread.currentThread()} key:$key, $params".logD()
        return try {
            // The lambda holds the full lookup chain that cache.get is given for this key.
            val query = cache.get(key) {
                var query = local.query(params){
                    // With isRemoteRequest false, the callback does nothing, so only local and
                    // offline data can answer.
                    if (isRemoteRequest) {
                        remote.query(key, it)
                    }
                }

                // Offline data is consulted only when local storage has no result, and an offline
                // hit is inserted locally under the same key.
                if (query == null) {
                    query = offline.query(params)
                    if (query != null) {
                        local.insertOfflineIdentifyNum(key, query)
                    }
                }
                query
            }
            if (query != null) {
                "query: from cache: $query".logD()
            }
            query
        }catch (e:Throwable){
            Log.e("INSDK-Repository", "query: failed key:$key", e)
            null
        }

    }

    fun reportNum(key: String, params: ReportNumParams){
        "reportNum: key:$key, $params".logD()
        local.queryOriginalName(params.num, params.fmNum) {
            remote.reportNum(key, params.copy(reportName = it))
        }
    }

    fun unMark(key: String, params: UnMarkParams){
        "unMark: key:$key, $params".logD()
        local.unMark(key, params)
        // The remote side receives the unmark as a mark carrying "-1" and an empty string for the
        // mark fields.
        remote.mark(key, MarkParams(params.num, params.fmNum, "-1", "", params.operType))
    }


    /**
     * Search consults only the offline data, with a default limit of 1000.
     */
    fun search(key: String, limit: Int = 1000, regionCode: String = ""): MutableMap<String, String> {
        return offline.search(key, limit, regionCode)
    }

    private fun String.logD() {
        Log.d("INSDK-Repository", this)
    }
}
