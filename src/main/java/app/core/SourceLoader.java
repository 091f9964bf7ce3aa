/*
 * Loads a resource from its original source and writes the fetched data to a disk cache. startNext
 * first tries to cache any data waiting in dataToLoad. Once that data is cached, a cache generator
 * over its key serves later calls. Otherwise startNext walks the helper's load-data list from
 * index and starts the first entry allowed by the cache strategy or by a known load path. Fetch
 * results and failures go on to sourceCallback tagged with the current entry's data source, so
 * loadData must be set before either callback arrives.
 */
package app.core;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SourceLoader implements DataFetcherGenerator, DataFetcherCallback {

    public final DecodeHelper helper;
    public final DataFetcherCallback sourceCallback;
    public volatile int index;
    public volatile DataCacheGenerator dataFetcher;
    public volatile Object dataToLoad;
    public volatile RequestHolder loadData;
    public volatile SourceKey sourceKey;

    public SourceLoader(DecodeHelper decodeHelper, DataFetcherCallback reqManager) {
        this.helper = decodeHelper;
        sourceCallback = reqManager;
    }

    @Override
    public final boolean startNext() {
        if (dataToLoad != null) {
            Object data = dataToLoad;
            dataToLoad = null;

            try {
                if (false) {
                    throw (IOException) null;
                }
                if (!cacheData(data)) {
                    // cacheData returns false only after handing the data straight to
                    // sourceCallback, so the work for this call is done.
                    return true;
                }
            } catch (IOException e) {
                // A failed cache write falls through to the cache generator or the next loader.
                Log.isLoggable("SourceGenerator", 3);
            }
        }

        if (dataFetcher != null && dataFetcher.startNext()) {
            return true;
        } else {
            dataFetcher = null;
            loadData = null;

            boolean started = false;
            // index moves past each entry it examines, so a later call resumes after the last
            // entry tried, including one that was skipped.
            while (!started && index < helper.b().size()) {
                List loaders = helper.b();
                int current = index;
                index = current + 1;
                RequestHolder requestHolder = (RequestHolder) loaders.get(current);
                loadData = requestHolder;
                if (requestHolder != null) {
                    Levels levels = helper.p;
                    com.bumptech.glide.load.DataSource source = requestHolder.callback.getDataSource();
                    skip:
                    {
                        // Kind 2 starts an entry at once unless its source is the disk data cache
                        // or the memory cache. The default kind starts remote entries at once.
                        // Kinds 1 and 3, and every other case, fall through to the type check
                        // below.
                        switch (((Level2) levels).kind) {
                            case 1:
                            case 3:
                                break;
                            case 2:
                                if (source != com.bumptech.glide.load.DataSource.DATA_DISK_CACHE && source != com.bumptech.glide.load.DataSource.MEMORY_CACHE) {
                                    break skip;
                                }
                                break;
                            default:
                                if (source == com.bumptech.glide.load.DataSource.REMOTE) {
                                    break skip;
                                }
                                break;
                        }

                        Class clz = loadData.callback.getType();
                        // Without a load path for the fetcher's data type, the entry is skipped
                        // and the loop tries the next one.
                        if (helper.c(clz) == null) {
                            continue;
                        }
                    }

                    RequestHolder pending = loadData;
                    loadData.callback.load(helper.o_3, new FetchCallback(this, pending, 8));
                    started = true;
                }
            }

            return started;
        }
    }

    @Override
    public final void onDataFetcherFailed(com.bumptech.glide.load.Key key, Exception e, AsyncJob asyncJob, com.bumptech.glide.load.DataSource dataSource2) {
        // The dataSource2 argument is ignored; the current entry's source is reported instead.
        sourceCallback.onDataFetcherFailed(key, e, asyncJob, loadData.callback.getDataSource());
    }

    @Override
    public final void reschedule() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void cancel() {
        // Only the fetcher of the most recently chosen entry is cancelled; null means nothing has
        // started.
        RequestHolder requestHolder = loadData;
        if (requestHolder != null) {
            requestHolder.callback.cancel();
        }
    }

    @Override
    public final void onDataFetcherReady(com.bumptech.glide.load.Key key, Object obj, AsyncJob asyncJob, com.bumptech.glide.load.DataSource dataSource2, com.bumptech.glide.load.Key key2) {
        sourceCallback.onDataFetcherReady(key, obj, asyncJob, loadData.callback.getDataSource(), key);
    }

    public final boolean cacheData(Object obj) {
        int timerMode = LogTimer.mode;
        SystemClock.elapsedRealtimeNanos();
        boolean isLoadingFromSourceData = false;

        try {
            ResultSource rewinder = helper.c.getRegistry().build(obj);
            Object data = rewinder.fetch();
            ResourceSaver encoder = helper.g(data);
            DataCacheWriter writer = new DataCacheWriter(encoder, data, helper.i);
            SourceKey newKey = new SourceKey(loadData.handler, helper.n);
            DiskCache diskCache = helper.h.getDiskCache();
            diskCache.put(newKey, writer);
            if (Log.isLoggable("SourceGenerator", 2)) {
                newKey.toString();
                obj.toString();
                encoder.toString();
                SystemClock.elapsedRealtimeNanos();
            }
            // A null read-back means the write did not land, so the data bypasses the cache and
            // startNext reports the load as handled.
            if (diskCache.get(newKey) == null) {
                if (Log.isLoggable("SourceGenerator", 3)) {
                    Objects.toString(sourceKey);
                    obj.toString();
                }

                isLoadingFromSourceData = true;
                sourceCallback.onDataFetcherReady(loadData.handler, rewinder.fetch(), loadData.callback, loadData.callback.getDataSource(), loadData.handler);
                return false;
            }

            sourceKey = newKey;
            // Later startNext calls read the cached copy back through this generator for the
            // single key.
            dataFetcher = new DataCacheGenerator(Collections.singletonList(loadData.handler), helper, this);
        } catch (Throwable e) {
            // Once the data has gone to sourceCallback, the fetcher is not cleaned up here.
            if (!isLoadingFromSourceData) {
                loadData.callback.cleanup();
            }
            throw e;
        }

        loadData.callback.cleanup();
        return true;
    }
}
