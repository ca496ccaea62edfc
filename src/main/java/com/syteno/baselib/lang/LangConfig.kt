/*
 * Language configuration holding a mutable list of TTS entries, empty by default.
 */
package com.syteno.baselib.lang

data class LangConfig(val tts: MutableList<LangInfo> = mutableListOf())
