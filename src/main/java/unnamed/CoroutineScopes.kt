package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch as coroutineLaunch

/** A scope on the given dispatcher whose children fail alone. */
fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(SupervisorJob() + context)

fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.coroutineLaunch(block = block)
