package app.core;

import java.io.IOException;

/**
 * An edit of one cache entry, writing through the entry's sink at index 1.
 */
public final class CacheEditor {

    public final k10 cache;
    public final lx0 entry;
    public final Sink2 sink;
    public final ClosableWrapper faultHidingSink;
    public boolean done;

    public CacheEditor(k10 cache, lx0 entry) {
        this.cache = cache;
        this.entry = entry;
        sink = entry.d(1);
        faultHidingSink = new ClosableWrapper(this, sink);
    }

    public final void abort() {
        synchronized (cache) {
            // done is set under the cache lock, so abort does its work only once even across
            // threads.
            if (done) {
                return;
            }

            done = true;
            cache.getClass();
        }

        TimeoutUtil.closeQuietly(sink);

        try {
            if (false) throw (IOException) null;
            // The entry is released after the sink is closed. Errors from it are ignored.
            entry.a();
        } catch (IOException ignored) {
        }

    }
}
