package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * Collects a channel flow through its producer: the flow's capacity and overflow policy pick the
 * channel (an optional capacity is produced as a buffered one), and the producer runs in this
 * scope's context joined with the flow's, on the default dispatcher when neither names one.
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun CoroutineScope.channelBufferCoroutine(
    collector: FlowCollector<Any?>,
    x: ChannelFlow<Any?>
) {
    // The producer's elements are forwarded to collector.
    collector.emitAll(x.produceImpl(this))
}
