package app.core;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;

/**
 * Told by a fetch generator when its data is ready or its fetch failed, or asked to run the
 * generator again on the request's own thread.
 */
public interface DataFetcherCallback {
    void reschedule();

    void onDataFetcherReady(Key sourceKey, Object data, AsyncJob fetcher, DataSource dataSource, Key attemptedKey);

    void onDataFetcherFailed(Key attemptedKey, Exception e, AsyncJob fetcher, DataSource dataSource);
}
