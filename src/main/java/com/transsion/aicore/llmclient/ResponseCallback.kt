/*
 * A single-method callback that is handed each ResponseData through onResult.
 */
package com.transsion.aicore.llmclient

interface ResponseCallback {
    fun onResult(responseData: ResponseData)
}
