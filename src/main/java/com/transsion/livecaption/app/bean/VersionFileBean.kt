/*
 * Wraps a mutable list of per-language version entries, empty by default.
 */
package com.transsion.livecaption.app.bean

data class VersionFileBean(
    val versions: MutableList<VersionTextFileBean> = mutableListOf()
)
