package com.syteno.baselib.lang

/**
 * VAD configuration
 */
data class Vad(
    val lookahead: Int = 10,

    val lookback: Int = 15
)
