/*
 * One TTS language entry read by Gson, so the snake_case names must match the JSON keys; every
 * field except voice_list and tts_tip defaults to an empty string.
 */
package com.syteno.baselib.lang

data class LangInfo(
    val source: String = "",
    val server_url: String = "",
    val product: String = "",
    val path: String = "",
    val model_version: String = "",
    val mode: String = "",
    val language_code: String = "",
    val language: String = "",
    val engine_version: String = "",
    val code: String = "",
    val checksum: String = "",
    val voice_list: List<TtsVo> = mutableListOf<TtsVo>(),
    val tts_tip: String? = "The other party is using the call translation function"

)
