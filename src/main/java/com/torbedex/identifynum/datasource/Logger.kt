package com.torbedex.identifynum.datasource

import android.util.Log

/** Debug log whose message is built only when the tag is loggable. */
internal object Logger {
    fun d(tag: String, message: () -> String) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message())
    }
}
