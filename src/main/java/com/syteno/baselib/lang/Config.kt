/*
 * Configuration holder whose single vad field defaults to a fresh Vad.
 */
package com.syteno.baselib.lang

data class Config(val vad: Vad = Vad())
