package app.core

/**
 * Runs the collect job only if the lifecycle is not destroyed, and always completes the producer
 * scope.
 */
suspend fun ChannelProducerScope.collectLifecycleFlow(
    state: LifecycleState,
    lifecycle: LifecycleSource,
    task: SuspendTransformer,
    collector: SuspendFunction,
) {
    // INITIALIZED is rejected as a start state.
    if (state == LifecycleState.INITIALIZED) {
        throw IllegalArgumentException("cacheFlowWithLifecycle cannot start work with the INITIALIZED lifecycle state.")
    }

    if (lifecycle.currentState != LifecycleState.DESTROYED) {
        val job = LifecycleCollectJob(lifecycle, state, task, this, collector, null)
        ScopeRunner.runScoped(job)
    }

    CoroutineCompletion.complete(this)
}
