package app.core

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The capacity values follow the kotlinx Channel constants: -3 OPTIONAL, -2 BUFFERED, -1
 * CONFLATED, 0 RENDEZVOUS and Int.MAX_VALUE UNLIMITED.
 */
suspend fun CoroutineScope.channelBufferCoroutine(
    collector: FlowCollector<Any?>,
    x: ChannelDefaults
) {
    var capacity = x.capacity
    // an optional channel is produced as a buffered one
    if (capacity == -3) {
        capacity = -2
    }
    val block = ChannelCollectBlock(x, null)
    val overflow = x.onBufferOverflow
    val channel: ChannelBase = when (capacity) {
        -2 -> ArrayBufferChannel(
            if (overflow == BufferOverflow.SUSPEND) ChannelCapacity.defaultCapacity else 1,
            overflow,
            null
        )
        -1 -> {
            require(overflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            LatestValueChannel(null)
        }
        // A rendezvous channel with a dropping overflow policy becomes a one-slot buffer.
        0 -> if (overflow == BufferOverflow.SUSPEND) HandoffChannel(null) else ArrayBufferChannel(1, overflow, null)
        Int.MAX_VALUE -> UnlimitedChannel(null)
        else -> if (capacity == 1 && overflow == BufferOverflow.DROP_OLDEST) {
            LatestValueChannel(null)
        } else {
            ArrayBufferChannel(capacity, overflow, null)
        }
    }
    val combined = ContextUtils.combineContexts(this.coroutineContext, x.context, true)
    val defaultDispatcher = DefaultDispatchers.default
    // fall back to the default dispatcher when no interceptor is present
    val context = if (combined !== defaultDispatcher && combined[ContinuationInterceptor] == null) {
        combined + defaultDispatcher
    } else {
        combined
    }
    val producer = ChannelProducer(context, channel)
    producer.start(3, producer, block)
    // The producer's elements are forwarded to collector.
    SharedUtils.emitAll(collector, producer, true)
}
