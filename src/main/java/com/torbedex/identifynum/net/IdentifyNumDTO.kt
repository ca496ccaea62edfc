package com.torbedex.identifynum.net

/** One number as the identification server answers it; every field is text as sent. */
data class IdentifyNumDTO(
    val num: String = "",
    val fmNum: String = "",
    val name: String = "",
    val logo: String = "",
    val marker: String = "",
    val description: String = "",
    val authType: String = "",
    val tagNum: String = "",
    val version: String = "",
    val expireDuration: String = "",
)
