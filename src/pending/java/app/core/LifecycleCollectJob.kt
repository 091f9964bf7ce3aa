package app.core

/**
 * Hands a [LifecycleCollectBlock] for the producer scope to [dispatcher].
 */
class LifecycleCollectJob(
    private val dispatcher: SuspendTransformer,
    private val scope: ProducerScope2
) {
    suspend fun run() {
        // A new block wrapping this scope is built on every run.
        dispatcher.transform(
            LifecycleCollectBlock(
                0,
                scope
            )
        )
    }
}
