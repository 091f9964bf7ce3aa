/*
 * Sink wrapper that finishes a cache edit when closed. Under the cache's lock it marks the editor
 * done, then closes the wrapped sink and commits the entry.
 */
package app.core;

public final class ClosableWrapper extends okio.ForwardingSink {
    public final CacheEditor this$0;

    public ClosableWrapper(CacheEditor cacheEditor, okio.Sink sink2) {
        super(sink2);
        this.this$0 = cacheEditor;
    }

    @Override
    public final void close() throws java.io.IOException {
        synchronized (this.this$0.cache) {
            CacheEditor cacheEditor = this.this$0;
            // A second close returns early, so the entry is committed at most once.
            if (cacheEditor.done) {
                return;
            }
            cacheEditor.done = true;
            cacheEditor.cache.getClass();
        }
        super.close();
        this.this$0.entry.commit();
    }
}
