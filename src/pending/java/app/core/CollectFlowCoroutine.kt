package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectFlow(flow: TransformFunction, collector: SuspendFunction) {
    // The cancellable collector is bound to this scope, so cancelling the scope stops collection.
    flow.transformer.transform(
        CancellableCollector(ChildJobHolder(), this, flow, collector)
    )
}
