/*
 * Four provider flags, all false by default and returned on failure.
 */
package com.transsion.aicore.llmclient

data class OfflineLlmState(
    val downloading: Boolean = false,
    val downloaded: Boolean = false,
    val enabled: Boolean = false,
    val updates: Boolean = false
)
