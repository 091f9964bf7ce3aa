package app.core;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.List;

/**
 * Tries its fetchers in order until one delivers data; the failures are collected in a list taken
 * from the picker and reported together when all have failed.
 */
public final class MultiFetcher implements AsyncJob, DataCallback {
    public final List fetchers;
    public final ItemPicker throwableListPool;
    public int currentIndex;
    public Priority priority;
    public DataCallback callback;
    public List exceptions;
    public boolean isCancelled;

    public MultiFetcher(List fetchers, ItemPicker throwableListPool) {
        this.throwableListPool = throwableListPool;
        if (fetchers.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        this.fetchers = fetchers;
        this.currentIndex = 0;
    }

    @Override
    public final void load(Priority priority, DataCallback callback) {
        this.priority = priority;
        this.callback = callback;
        this.exceptions = (List) this.throwableListPool.produce();
        ((AsyncJob) this.fetchers.get(this.currentIndex)).load(priority, this);
        // The fetcher may have been cancelled while it was starting.
        if (this.isCancelled) {
            cancel();
        }
    }

    @Override
    public final void cleanup() {
        List list = this.exceptions;
        if (list != null) {
            this.throwableListPool.accepts(list);
        }
        this.exceptions = null;
        for (Object fetcher : this.fetchers) {
            ((AsyncJob) fetcher).cleanup();
        }
    }

    @Override
    public final void cancel() {
        this.isCancelled = true;
        for (Object fetcher : this.fetchers) {
            ((AsyncJob) fetcher).cancel();
        }
    }

    @Override
    public final Class getType() {
        return ((AsyncJob) this.fetchers.get(0)).getType();
    }

    @Override
    public final com.bumptech.glide.load.DataSource getDataSource() {
        return ((AsyncJob) this.fetchers.get(0)).getDataSource();
    }

    @Override
    public final void onDataReady(Object data) {
        if (data != null) {
            this.callback.onDataReady(data);
        } else {
            startNextOrFail();
        }
    }

    @Override
    public final void onLoadFailed(Exception e) {
        List list = this.exceptions;
        if (list == null) {
            throw new NullPointerException("Argument must not be null");
        }
        list.add(e);
        startNextOrFail();
    }

    public final void startNextOrFail() {
        if (this.isCancelled) {
            return;
        }
        if (this.currentIndex < this.fetchers.size() - 1) {
            this.currentIndex++;
            load(this.priority, this.callback);
        } else {
            List list = this.exceptions;
            if (list == null) {
                throw new NullPointerException("Argument must not be null");
            }
            this.callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(list)));
        }
    }
}
