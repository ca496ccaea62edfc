/*
 * Collects items passed to add and, after a delay, hands them to handler in evenly sized batches
 * of at most maxListCount. add queues the item and calls scheduleFlush. scheduleFlush keeps at
 * most one delayed flush pending, and that flush runs drain. drain moves the queue into a list for
 * dispatch to split.
 */
package com.torbedex.identifynum.net

import java.util.LinkedList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayMergeBatch<T : Any>(
    private val maxListCount: Int = 50,
    private val delayMillis: Long = 300L,
    private val handler: (List<T>) -> Unit
) {

    private val queue by lazy { LinkedBlockingQueue<T>() }
    private val scheduled by lazy { AtomicBoolean(false) }
    /**
     * Flushes started through add run handler on this Default-dispatcher scope, not on the
     * caller's thread.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Default) }

    fun add(t: T) {
        queue.add(t)
        scheduleFlush()
    }

    fun scheduleFlush() {
        // Only the call that flips the flag from false to true launches a flush; later adds during
        // the delay just join the queue.
        if (scheduled.compareAndSet(false, true)) {
            scope.launch {
                delay(delayMillis)
                // Cleared before draining so that items added while drain runs schedule their own
                // flush.
                scheduled.set(false)
                drain()
            }
        }
    }

    /**
     * 平均分批处理
     */
    fun dispatch(list: LinkedList<T>) {
        val listSize = list.size
        var splitCount = maxListCount
        if (listSize % maxListCount != 0) {
            // Shrinks the batch size so batches come out even: 120 items with maxListCount 50 give
            // 50 - (150 - 120) / 3 = 40, so three batches of 40 instead of 50, 50, 20.
            splitCount = maxListCount - (splitCount * (listSize / splitCount + 1) - listSize) /
                    (listSize / splitCount + 1)
        }
        val batch = mutableListOf<T>()
        (1..listSize).forEach { i ->
            list.poll()?.let { batch.add(it) }
            if (i % splitCount == 0) {
                handler(batch.toList())
                batch.clear()
            }
        }
        if (batch.isNotEmpty()) {
            handler(batch.toList())
        }
    }

    fun drain() {
        val list = LinkedList<T>()
        // Each loop step polls one head element; whatever stays behind or arrives later is caught
        // by the re-check below.
        for (e in queue) queue.poll()?.let { list.add(it) }
        dispatch(list)
        if (queue.isNotEmpty()) scheduleFlush()
    }
}
