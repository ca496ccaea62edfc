/*
 * Two availability flags, online and offline, both defaulting to true.
 */
package com.transsion.aicore.llmclient

data class LLMRunStatusData(
    val onlineAvailable: Boolean = true,
    val offlineAvailable: Boolean = true
)
