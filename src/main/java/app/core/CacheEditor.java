/*
 * Holds one open edit of a disk LRU cache entry, with a sink on the entry's stream 1 wrapped for
 * closing; abort takes effect once, under the cache lock, then closes the sink and aborts the
 * edit.
 */
package app.core;

import java.io.IOException;
import okhttp3.Cache;
import okhttp3.internal.cache.DiskLruCache;
import okio.Sink;

public final class CacheEditor {

    public final Cache cache;
    public final DiskLruCache.Editor entry;
    public final Sink sink;
    public final ClosableWrapper faultHidingSink;
    public boolean done;

    public CacheEditor(Cache cache, DiskLruCache.Editor entry) {
        this.cache = cache;
        this.entry = entry;
        sink = entry.newSink(1);
        faultHidingSink = new ClosableWrapper(this, sink);
    }

    public final void abort() {
        synchronized (cache) {
            if (done) {
                return;
            }

            done = true;
            cache.getClass();
        }

        TimeoutUtil.closeQuietly(sink);

        // An I/O failure while aborting the entry is ignored.
        try {
            if (false) throw (IOException) null;
            entry.abort();
        } catch (IOException ignored) {
        }

    }
}
