package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes collector straight to outer's collect and does nothing else.
 */
internal suspend fun copyLauncherBody(outer: Flow<Any?>, collector: FlowCollector<Any?>) {
    outer.collect(collector)
}
