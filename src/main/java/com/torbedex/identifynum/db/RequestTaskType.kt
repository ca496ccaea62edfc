/*
 * Enumerates four kinds of request task.
 */
package com.torbedex.identifynum.db

enum class RequestTaskType {
    QUERY_PARAMS,
    MARK_PARAMS,
    CORRECT_MARK_PARAMS,
    REPORT_NUM_PARAMS,;
}
