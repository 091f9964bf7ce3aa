package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * A flow that runs through a channel: the context it runs in, the channel's capacity and what a
 * full buffer does (onBufferOverflow).
 */
public abstract class ChannelFlow implements SuspendTransformer {
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public ChannelFlow(CoroutineContext context, int capacity, BufferOverflow overflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = overflow;
    }

    /** The flow under the channel operators, or null when there is none to share directly. */
    public SuspendTransformer dropChannelOperators() {
        return null;
    }
}
