/*
 * Decides how a DispatchedTask's result reaches its continuation. dispatch hands the task to the
 * delegate's dispatcher when the delegate is a DispatchedContinuation and the reusable-ness of
 * both modes agrees. If that dispatcher reports no dispatch is needed, dispatchUnconfined runs the
 * task on the thread-local event loop. Every other case resumes directly. resume turns the task's
 * state into a Result, and when useMode is set it installs the coroutine's thread context around
 * resumeWith.
 */
package unnamed

import kotlin.coroutines.Continuation

import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    val delegate = this.delegate

    // 模式 4 时不经派发，直接在当前线程恢复
    val dispatchedContinuationCoroutine = mode == 4
    // For example, mode 1 with resumeMode 2 is reusable on both sides, so the dispatcher is used.
    // Mode 0 with resumeMode 1 mismatches and resumes in place.
    if (!dispatchedContinuationCoroutine && delegate is DispatchedContinuation<*> && isReusableMode(mode) == isReusableMode(resumeMode)) {
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context))
            dispatcher.dispatch(context, this)
        else
            dispatchUnconfined()

    } else {
        // useMode is true here only for mode 4. resume then casts the delegate to
        // DispatchedContinuation, so mode 4 requires that delegate type.
        resume(delegate = delegate, useMode = dispatchedContinuationCoroutine )
    }
}

internal fun <T> DispatchedTask<T>.dispatchUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // If an unconfined loop is already running on this thread, the task is queued for that loop
    // instead of being resumed inside it.
    if (eventLoop.isUnconfinedLoopActive) {
        eventLoop.dispatchUnconfined(this)

    } else {
        // Raising the unconfined use count marks the loop active, so nested dispatches queue. The
        // finally block lowers it again even after a throw.
        eventLoop.incrementUseCount(true)
        try {
            resume(delegate = delegate, useMode = true)
            // 处理完事件循环中排队的非受限任务
            while (eventLoop.processUnconfinedEvent()) { }
        } catch (e: Throwable) {
            // Failures from the resume or from queued events are passed to handleFatalException
            // rather than thrown to the caller.
            handleFatalException(exception = e, finallyException = null)
        } finally {
            eventLoop.decrementUseCount(true)
        }
    }
}

/**
 * 取出任务状态并以其结果恢复 delegate；useMode 为 true 时在其协程的线程上下文中恢复。
 */
internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, useMode: Boolean) {
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null)
        Result.failure(exception)
    else
        Result.success(getSuccessfulResult(state))
    if (useMode) {
        val dispatched = delegate as DispatchedContinuation<T>
        val continuation = dispatched.continuation
        val context = continuation.context
        val oldValue = updateThreadContext(context, dispatched.countOrElement)
        // NO_THREAD_ELEMENTS means the context changed nothing on this thread, so no undispatched
        // completion needs tracking.
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            // Only if some values were change when we apply the context
            updateUndispatchedCompletion(continuation, context, oldValue)
        } else {
            null
        }

        try {
            dispatched.continuation.resumeWith(result)
        } finally {
            // The old context is restored unless an undispatched completion exists and declines to
            // clear it, in which case that completion handles the restore.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

/**
 * Modes 1 and 2 are reusable, and only mode 2 also counts as dispatched.
 */
internal fun isReusableMode(mode: Int): Boolean {
    return mode == 1 || mode == 2
}

internal fun isDispatchedMode(mode: Int): Boolean {
    return mode == 2
}
