/*
 * Title and message pair whose toString serializes the whole bean to JSON through Gson.
 */
package com.transsion.livecaption.app.bean

import com.google.gson.Gson

data class UseLanguageBean(
    val title: String,
    val message: String
) {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
