/*
 * Wraps a Source so that closing it decrements the open count of a shared ResourcePool under the
 * pool owner's lock, and asks the owner to release the pool once that count reaches zero after a
 * close was requested.
 */
package app.core;

import java.io.IOException;

public final class CloseGuardStream extends ForwardingSource {
    public final ResourcePool pool;
    public boolean closed;

    public CloseGuardStream(ResourcePool resourcePool, Source source) {
        super(source);
        this.pool = resourcePool;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // super.close runs on every call, but only the first close decrements the count.
        if (this.closed) {
            return;
        }
        this.closed = true;
        synchronized (this.pool.owner) {
            ResourcePool resourcePool = this.pool;
            int i = resourcePool.openCount - 1;
            resourcePool.openCount = i;
            if (i == 0 && resourcePool.closeRequested) {
                resourcePool.owner.release(resourcePool);
            }
        }
    }
}
