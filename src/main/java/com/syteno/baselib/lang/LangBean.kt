/*
 * Response wrapper pairing a LangConfig payload with a numeric code and message.
 */
package com.syteno.baselib.lang

data class LangBean(
    val data: LangConfig,
    val code: Int,
    val message: String
)
