/*
 * Holds a version, a validate string and a mutable list of download files.
 */
package com.transsion.syteno.app.bean

import com.transsion.livecaption.app.bean.RequestDownloadFile

data class RequestDownloadData(
    val version: String = "",
    val validate: String = "",
    val file: MutableList<RequestDownloadFile> = mutableListOf()
)
