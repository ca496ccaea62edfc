/*
 * Resolves resource ids by name and type, looking first in the platform "android" package and then
 * in "com.transsion.thub.res". One shared instance is created lazily, and integer ids it finds are
 * kept in a name-keyed map so repeat calls skip the lookup.
 */
package com.transsion.island.common.utils

import android.content.res.Resources
import androidx.annotation.IntegerRes

class InternalResID {
    private val animIds = mutableMapOf<String, Int>()
    private val boolIds = mutableMapOf<String, Int>()
    private val colorIds = mutableMapOf<String, Int>()
    private val integerIds = mutableMapOf<String, Int>()
    private val dimenIds = mutableMapOf<String, Int>()
    private val drawableIds = mutableMapOf<String, Int>()
    private val idIds = mutableMapOf<String, Int>()
    private val layoutIds = mutableMapOf<String, Int>()
    private val menuIds = mutableMapOf<String, Int>()
    private val mipmapIds = mutableMapOf<String, Int>()
    private val plurialIds = mutableMapOf<String, Int>()
    private val raws = mutableMapOf<String, Int>()
    private val stringIds = mutableMapOf<String, Int>()
    private val styleIds = mutableMapOf<String, Int>()
    private val xmlIds = mutableMapOf<String, Int>()
    private val styleableIds = mutableMapOf<String, IntArray>()

    companion object {
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { InternalResID() }
    }

    /**
     * find resource res id in framework and thubsdk
     */
    fun findResourceId(name: String, type: String): Int {
        // getIdentifier returns 0 when nothing matches, so any positive value is a real id.
        val id = Resources.getSystem().getIdentifier(name, type, "android")
        if (id > 0) {
            return id
        }
        // The result is 0 if neither package has the resource.
        return Resources.getSystem().getIdentifier(name, type, "com.transsion.thub.res")
    }

    @IntegerRes
    fun getIntegerId(name: String): Int {
        return integerIds[name] ?: findResourceId(name, "integer").apply {
            // Only positive ids are cached, so a miss stays uncached and is looked up again on the
            // next call.
            if (this > 0) {
                integerIds[name] = this
            }
        }.also {
            "integer $name id: 0x0${Integer.toHexString(it)}"
        }
    }
}
