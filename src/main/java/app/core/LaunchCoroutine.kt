package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches task in this scope and returns the running job as a CollectorRef.
 */
fun CoroutineScope.launchCoroutine(task: suspend () -> Unit): CollectorRef {
    val job = launch { task() }
    return object : CollectorRef {
        override fun isActive(): Boolean = job.isActive

        override fun cancel(cause: CancellationException?) = job.cancel(cause)
    }
}
