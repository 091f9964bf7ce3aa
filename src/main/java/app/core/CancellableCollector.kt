/*
 * Cancels and joins the job stored in holder before launching a new one for each emitted value, so
 * the previous value's transform finishes stopping before the next one starts.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CancellableCollector(
    private val holder: ChildJobHolder,
    private val scope: CoroutineScope,
    private val transform: suspend FlowCollector<Any?>.(Any?) -> Unit,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val previousJob = holder.value as Job?
        if (previousJob != null) {
            previousJob.cancel(CancellationException("Child of the scoped flow was cancelled"))
            // The join makes the old and new transforms never run into downstream at the same
            // time.
            previousJob.join()
        }

        // UNDISPATCHED runs the transform on the caller's thread up to its first suspension,
        // before emit returns.
        val job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            downstream.transform(value)
        }
        holder.value = job
    }
}
