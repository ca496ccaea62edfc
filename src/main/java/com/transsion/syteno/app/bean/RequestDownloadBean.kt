/*
 * Wraps download data with a result code and a validate string.
 */
package com.transsion.syteno.app.bean

data class RequestDownloadBean(
    val data: RequestDownloadData,
    val code: Int = 0,
    val validate: String = ""
)
