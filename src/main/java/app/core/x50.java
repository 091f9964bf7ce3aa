package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * A flow that runs through a channel: the context it runs in (D), the channel's capacity (E) and
 * what a full buffer does (F).
 */
public abstract class x50 implements SuspendTransformer {
    public final CoroutineContext D;
    public final int E;
    public final BufferOverflow F;

    public x50(CoroutineContext context, int capacity, BufferOverflow overflow) {
        this.D = context;
        this.E = capacity;
        this.F = overflow;
    }

    /** The flow under the channel operators, or null when there is none to share directly. */
    public SuspendTransformer g() {
        return null;
    }
}
