package app.core

import kotlinx.coroutines.flow.StateFlow

/**
 * A read-only view of a state flow: holders hand it out so that callers can read and collect the
 * value but not set it.
 */
class StateFlowWrapper<T>(flow: StateFlow<T>) : StateFlow<T> by flow
