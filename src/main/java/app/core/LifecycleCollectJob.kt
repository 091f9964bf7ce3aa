package app.core

import kotlinx.coroutines.channels.ProducerScope

/**
 * Hands a [LifecycleCollectBlock] for the producer scope to [dispatcher].
 */
class LifecycleCollectJob(
    private val dispatcher: SuspendTransformer,
    private val scope: ProducerScope<Any?>
) {
    suspend fun run() {
        // A new block wrapping this scope is built on every run.
        dispatcher.transform(
            LifecycleCollectBlock(
                scope
            )
        )
    }
}
