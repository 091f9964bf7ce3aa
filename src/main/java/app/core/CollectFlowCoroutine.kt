/*
 * Collects the flow through a CancellableCollector built from a fresh ChildJobHolder, this scope,
 * the transform and the downstream collector, and suspends until collection ends.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun CoroutineScope.collectFlow(
    flow: Flow<Any?>,
    transform: suspend FlowCollector<Any?>.(Any?) -> Unit,
    collector: SuspendFunction
) {
    flow.collect(
        CancellableCollector(ChildJobHolder(), this, transform, collector)
    )
}
