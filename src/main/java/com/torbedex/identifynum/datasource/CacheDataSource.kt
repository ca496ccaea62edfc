/*
 * Keeps IdentifyNum results in an in-memory Guava cache keyed by string, loading missing entries
 * through a query the caller supplies. Every cache error is logged or dropped rather than thrown.
 */
package com.torbedex.identifynum.datasource

import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.torbedex.identifynum.entity.IdentifyNum
import java.util.concurrent.TimeUnit

class CacheDataSource {
    private val tag = "INSDK-CacheDataSource"
    /**
     * Built on first use. Entries expire 12 hours after they are written, and entries are evicted
     * once the cache passes 1000.
     */
    private val cache: Cache<String, IdentifyNum> by lazy {
        CacheBuilder.newBuilder()
            .expireAfterWrite(12, TimeUnit.HOURS)
            .maximumSize(1000)
            .build()
    }

    fun invalidate(key: String) {
        Logger.d(tag) { "invalidate: key:$key" }
        runCatching {
            cache.invalidate(key)
        }.exceptionOrNull()
    }

    fun get(key: String, query: () -> IdentifyNum?): IdentifyNum? {
        Logger.d(tag) { "query: key:$key" }
        // Guava rejects a null result from the loader, so a query that returns null or throws is
        // caught here. The method then returns null and caches nothing.
        val result = runCatching {
            cache.get(key) { query() }
        }
        result.onFailure {
            Logger.d(tag) { "query: onFailure, $it" }
        }
        return result.getOrNull()
    }
}
