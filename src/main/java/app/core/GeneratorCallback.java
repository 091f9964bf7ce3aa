package app.core;

import com.bumptech.glide.load.DataSource;

/**
 * Told by a cache generator when its fetched data is ready, or when the fetch failed.
 */
public interface GeneratorCallback {
    void onFetchReady(LoaderCallback sourceKey, Object data, AsyncJob fetcher, DataSource dataSource, CacheKey cacheKey);

    void onFetchFailed(CacheKey cacheKey, Exception e, AsyncJob fetcher, DataSource dataSource);
}
