/*
 * One offline model row: code, language, scene and a long version.
 */
package com.transsion.aicore.llmclient

data class OfflineLlmData(
    val code: String,
    val language: String,
    val scene: String,
    val version: Long
)
