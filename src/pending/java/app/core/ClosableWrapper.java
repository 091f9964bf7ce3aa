package app.core;

public final class ClosableWrapper extends DelegatingSink {
    public final CacheEditor this$0;

    public ClosableWrapper(CacheEditor cacheEditor, Sink2 sink2) {
        super(sink2);
        this.this$0 = cacheEditor;
    }

    @Override
    public final void close() {
        synchronized (this.this$0.cache) {
            CacheEditor cacheEditor = this.this$0;
            // Close runs only once; later calls return at once.
            if (cacheEditor.done) {
                return;
            }
            cacheEditor.done = true;
            cacheEditor.cache.getClass();
        }
        // The sink is closed outside the cache lock, and the entry is released after it.
        super.close();
        this.this$0.entry.release();
    }
}
