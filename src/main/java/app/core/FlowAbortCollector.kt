/*
 * Stores the first collected value that satisfies predicate in result.value, then throws
 * AbortFlowException owned by this collector to stop the flow; the suppression grants access to
 * that internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.flow.internal.AbortFlowException

class FlowAbortCollector<T>(
    val predicate: suspend (T) -> Boolean,
    val result: ChildJobHolder
) : SuspendFunction {
    override suspend fun process(value: Any?) {
        value as T
        if (predicate(value)) {
            result.value = value
            throw AbortFlowException(this)
        }
    }
}
