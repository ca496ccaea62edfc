package com.transsion.aicore.llmclient

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One answer of the AI core LLM service, delivered through IResponseCallback: a streamed part or
 * the whole text of a task (done), or an error (errorCode, errorMessage).
 */
@Parcelize
data class ResponseData(
    val sceneType: Int,
    val sceneName: String?,
    val content: String?,
    val taskId: String?,
    val state: Int,
    val done: Boolean,
    val cutOffStatus: Boolean,
    val errorCode: Int,
    val errorMessage: String?,
    val language: String?,
    val serviceType: Int
) : Parcelable
