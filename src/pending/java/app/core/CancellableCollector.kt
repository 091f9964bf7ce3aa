package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException

class CancellableCollector(
    private val holder: ChildJobHolder,
    private val scope: CoroutineScope,
    private val transform: TransformFunction,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    /**
     * Each new value cancels the running transform and waits for it to finish. At most one
     * transform can then emit downstream at a time.
     */
    override suspend fun emit(value: Any?) {
        val previousJob = holder.value as Job?
        if (previousJob != null) {
            previousJob.cancel(ChildCancelledException())
            previousJob.join()
        }

        val job = Checks.launchCoroutine(
            scope,
            null,
            4,
            CollectorLaunchBlock(transform, downstream, value, null),
            1
        )
        holder.value = job
    }
}
