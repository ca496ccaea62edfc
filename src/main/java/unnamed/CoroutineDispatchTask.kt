@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.JvmField
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

/**
 * resumeMode decides whether an inactive Job overrides the resumed value. Only cancellable modes
 * make that check.
 */
public abstract class CoroutineDispatchTask<in T>(
    @JvmField public var resumeMode: Int
) : CoroutineTask() {
    /**
     * The continuation this task resumes when it runs.
     */
    internal abstract val delegate: Continuation<T>

    /**
     * Takes the state the continuation is resumed with.
     */
    internal abstract fun takeState(): Any?

    /**
     * Called when the job of the continuation is no longer active, with the taken state and the cancellation cause.
     */
    internal open fun cancelCompletedResult(takenState: Any?, cause: Throwable): Unit {}

    @Suppress("UNCHECKED_CAST")
    internal open fun <T> unboxState(state: Any?): T = state as T

    /**
     * Returns the cause when [state] is an exceptional completion, null otherwise.
     */
    public open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    /**
     * A failure in resuming or in afterTask is not thrown from here. It is reported through
     * handleFatalException.
     */
    public final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val countOrElement = delegate.countOrElement
            val savedContext = continuation.context
            // Installs the thread-context elements of the continuation's context for the resume.
            // NO_THREAD_ELEMENTS means there are none, so no undispatched completion is tracked.
            val oldValue = updateThreadContext(savedContext, countOrElement)
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(savedContext, oldValue)
            } else {
                null
            }
            try {
                val context = continuation.context
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val exception = getExceptionalResult(state)
                /*
                 * Check whether continuation was originally resumed with an exception.
                 * If so, it dominates cancellation, otherwise the original exception
                 * will be silently lost.
                 */
                val job = if (exception == null && resumeMode.isCancellableMode) context[Job] else null
                // The job is no longer active, so the continuation gets the cancellation cause
                // instead of the value. cancelCompletedResult still sees the taken state.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    cancelCompletedResult(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) continuation.resumeWithException(exception)
                    else continuation.resume(unboxState(state))
                }
            } finally {
                // When there is an undispatched completion, the context is restored here only if
                // clearThreadContext returns true.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(savedContext, oldValue)
                }
            }
        } catch (e: Throwable) {
            // This instead is a bug in coroutines that should be reported
            fatalException = e
        } finally {
            // afterTask runs even when the resume threw. Its own failure is captured so that it
            // does not replace the first one.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    private fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        // When both fail, the afterTask failure is attached as suppressed to the resume failure,
        // which becomes the reported cause.
        if (exception !== null && finallyException !== null) exception.addSuppressed(finallyException)
        val cause = exception ?: finallyException

        handleCoroutineException(
            delegate.context,
            CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause!!))
    }
}
