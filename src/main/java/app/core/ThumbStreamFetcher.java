/*
 * Adapts Glide's ThumbFetcher to the app's AsyncJob interface. Cleanup and cancel are passed
 * straight through. The load call converts the priority and bridges Glide's callback to the app's
 * callback.
 */
package app.core;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import java.io.InputStream;

/** Streams the MediaStore thumbnail of an image or video Uri through Glide's ThumbFetcher. */
public final class ThumbStreamFetcher implements AsyncJob {
    public final ThumbFetcher fetcher;

    public ThumbStreamFetcher(ThumbFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void cleanup() {
        this.fetcher.cleanup();
    }

    @Override
    public final Class getType() {
        // InputStream matches the data the fetcher hands to onDataReady.
        return InputStream.class;
    }

    @Override
    public final void cancel() {
        this.fetcher.cancel();
    }

    @Override
    public final com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.LOCAL;
    }

    @Override
    public final void load(Priority priority, final DataCallback callback) {
        // The priority is mapped by ordinal, so the app's Priority constants must be in the same
        // order as Glide's. A constant past Glide's range throws ArrayIndexOutOfBoundsException.
        this.fetcher.loadData(com.bumptech.glide.Priority.values()[priority.ordinal()], new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream data) {
                // The stream is passed on unchanged, and ownership goes to the app's callback.
                callback.onDataReady(data);
            }

            @Override
            public void onLoadFailed(Exception e) {
                callback.onLoadFailed(e);
            }
        });
    }
}
