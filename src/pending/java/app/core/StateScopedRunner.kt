package app.core

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.coroutineContext

suspend fun <T> runScoped(
    aggregator: Lifecycle,
    minState: LifecycleState,
    action: suspend CoroutineScope.() -> T
): T {
    // Throws IllegalStateException when called from a context without a Job.
    val job = coroutineContext[Job] ?: error("when[State] methods should have a parent job")
    val lifecycle = StateBlock()
    val clock = lifecycle.scopeFlow
    val observer = LifecycleObserverHolder(
        aggregator,
        minState,
        clock,
        job
    )
    return try {
        AppUtils4.runWithContext(lifecycle, action)
    } finally {
        observer.unsubscribe()
    }
}
