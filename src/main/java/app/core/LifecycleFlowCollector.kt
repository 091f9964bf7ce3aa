package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.ProducerScope

/**
 * Runs the collect job only if the lifecycle is not destroyed, and always completes the producer
 * scope.
 */
suspend fun ProducerScope<Any?>.collectLifecycleFlow(
    state: Lifecycle.State,
    lifecycle: Lifecycle,
    task: SuspendTransformer,
    collector: SuspendFunction,
) {
    // INITIALIZED is rejected as a start state.
    if (state == Lifecycle.State.INITIALIZED) {
        throw IllegalArgumentException("cacheFlowWithLifecycle cannot start work with the INITIALIZED lifecycle state.")
    }

    if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
        // The job restarts each time the lifecycle reaches state and is cancelled when it drops
        // below it.
        lifecycle.repeatOnLifecycle(state) {
            LifecycleCollectJob(task, this@collectLifecycleFlow).run()
        }
    }

    close()
}
