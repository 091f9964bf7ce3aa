package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the action while the lifecycle is at least in minState, pausing it below that state; it
 * needs a calling context with a Job.
 */
@Suppress("DEPRECATION")
suspend fun <T> runScoped(
    aggregator: Lifecycle,
    minState: Lifecycle.State,
    action: suspend CoroutineScope.() -> T
): T = aggregator.whenStateAtLeast(minState, action)
