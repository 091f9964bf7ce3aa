/*
 * Adapts Glide's HttpUrlFetcher to the app's AsyncJob: each call goes to the one wrapped fetcher,
 * and the data always comes back as a remote InputStream.
 */
package app.core;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

/** Streams a URL over HTTP, with the given timeout in milliseconds. */
public final class StreamFetcher implements AsyncJob {
    public final HttpUrlFetcher fetcher;

    public StreamFetcher(GlideUrl url, int timeout) {
        this.fetcher = new HttpUrlFetcher(url, timeout);
    }

    /**
     * The stream that a load opened is released here.
     */
    @Override
    public final void cleanup() {
        this.fetcher.cleanup();
    }

    @Override
    public final Class getType() {
        return InputStream.class;
    }

    @Override
    public final void cancel() {
        this.fetcher.cancel();
    }

    @Override
    public final com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.REMOTE;
    }

    @Override
    public final void load(Priority priority, final DataCallback callback) {
        // The app's priority is mapped to Glide's by ordinal, so both enums must list their values
        // in the same order; the callback only forwards the stream or the failure to the app's
        // callback.
        this.fetcher.loadData(com.bumptech.glide.Priority.values()[priority.ordinal()], new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream data) {
                callback.onDataReady(data);
            }

            @Override
            public void onLoadFailed(Exception e) {
                callback.onLoadFailed(e);
            }
        });
    }
}
