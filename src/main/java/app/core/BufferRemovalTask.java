/*
 * Removes a waiting entry from a shared ring buffer when its task is disposed, clearing its slot
 * under the buffer's lock and then letting the buffer trim its tail.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class BufferRemovalTask implements BufferTask {

    public final ContentRepository buffer;
    public final long index;
    public final Object item;
    public final Continuation continuation;

    public BufferRemovalTask(final ContentRepository buffer, final long index, final Object item, final FlowOwner continuation) {
        this.buffer = buffer;
        this.index = index;
        this.item = item;
        this.continuation = continuation;
    }

    @Override
    public final void dispose() {
        synchronized (this.buffer) {
            // Indices below the head are already consumed. The masked lookup assumes a
            // power-of-two array, and the identity check skips a slot that now holds another
            // entry.
            if (this.index >= this.buffer.getHead()) {
                final Object[] k = this.buffer.items;
                Intrinsics.checkNotNull(k);
                if (k[(int)this.index & k.length - 1] == this) {
                    e16.setBufferAt(k, this.index, e16.NO_VALUE);
                    this.buffer.cleanUpTail();
                }
            }
        }
    }
}
