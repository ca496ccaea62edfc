/*
 * Holds a download link and its validate string, both defaulting to empty.
 */
package com.transsion.livecaption.app.bean

data class RequestDownloadFile(
    val link: String = "",
    val validate: String = "",
)
