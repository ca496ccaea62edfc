package com.transsion.livecaption.app.bean

/**
 * Pairs a language code with its version string; both are empty by default.
 */
data class VersionTextFileBean(
    /*
    * "language": "en" 语言类型，如en，zh
    * */
    val language: String = "",

    /*
    * "version": "v1.1.8"  对应的版本号
    * */
    val version: String = ""
)
