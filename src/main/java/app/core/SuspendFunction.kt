package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the values of a flow one at a time; emit hands each value to process.
 */
interface SuspendFunction : FlowCollector<Any?> {
    suspend fun process(value: Any?)

    override suspend fun emit(value: Any?) = process(value)
}
