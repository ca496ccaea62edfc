/*
 * Pairs a nullable HandlerThread with a nullable Handler and gives the pair value equality, where
 * two holders are equal when both fields match and null matches null.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread

class HandlerHolder(
    var thread: HandlerThread?,
    var handler: Handler?) {



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HandlerHolder) return false

        if (thread != other.thread) return false
        if (handler != other.handler) return false

        return true
    }

    /**
     * Both fields are mutable, so the hash changes whenever either is reassigned.
     */
    override fun hashCode(): Int {
        var result = thread?.hashCode() ?: 0
        result = 31 * result + (handler?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HandlerHolder(thread=$thread, handler=$handler)"
    }
}
