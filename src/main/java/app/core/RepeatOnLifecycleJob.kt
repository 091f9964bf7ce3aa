/*
 * Feeds lifecycle-bound collection into a producer scope. INITIALIZED is rejected as the minimum
 * state, and the collection runs only while the registry is not yet destroyed.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope

/**
 * Unless the lifecycle is already destroyed, repeats the collection from
 * [dispatcher] through [LifecycleRepeatTask] for [minState]; then closes the scope.
 */
class RepeatOnLifecycleJob(
    private val owner: Lifecycle,
    private val minState: Lifecycle.State,
    private val dispatcher: SuspendTransformer
) {
    suspend fun run(scope: ProducerScope<Any?>) {
        val collectJob = LifecycleCollectJob(dispatcher, scope)

        if (minState === Lifecycle.State.INITIALIZED) {
            throw IllegalArgumentException(
                "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
            )
        }

        if ((owner as LifecycleRegistry).currentState !== Lifecycle.State.DESTROYED) {
            coroutineScope {
                val repeat = LifecycleRepeatTask(owner, minState) { collectJob.run() }
                repeat(this)
            }
        }
        // The scope is also closed when the lifecycle was already destroyed, so the consumer sees
        // the channel end.
        scope.close(null)
    }
}
