package com.transsion.syteno.app.bean

/**
 * Every field has a default, and file starts as an empty list.
 */
data class RequestDownloadData(
    val version: String = "",
    val validate: String = "",
    val file: MutableList<RequestDownloadFile> = mutableListOf()
)
