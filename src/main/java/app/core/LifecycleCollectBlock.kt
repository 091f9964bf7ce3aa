package app.core

import kotlinx.coroutines.channels.ProducerScope

/** Sends each collected value on to the producer scope's channel. */
class LifecycleCollectBlock(private val scope: ProducerScope<Any?>) : SuspendFunction {
    override suspend fun process(value: Any?) {
        scope.send(value)
    }
}
