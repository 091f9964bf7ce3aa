/*
 * startNext keeps sourceIndex and loaderIndex across calls. A later call first tries the next
 * loader of the same cached file, then moves on to the next key. A started load reports back
 * through onDataReady or onLoadFailed. These pass sourceKey, the fetcher and DATA_DISK_CACHE on to
 * callback. cancel stops whatever load loadData holds.
 */
package app.core;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;

import java.io.File;
import java.util.List;

/**
 * Looks up the source data cached under each key (with the request's signature) and starts the
 * first loader of the cached file that has a load path for its data.
 */
public final class DataCacheGenerator implements DataFetcherGenerator, DataCallback {
    public final List cacheKeys;
    public final DecodeHelper helper;
    public final DataFetcherCallback callback;
    /**
     * Starting at -1 lets the first ++sourceIndex read key 0.
     */
    public int sourceIndex = -1;
    public Key sourceKey;
    public List loaders;
    public int loaderIndex;
    public File cacheFile;
    /**
     * Volatile, so a thread calling cancel sees the load data that startNext last wrote.
     */
    public volatile RequestHolder loadData;

    public DataCacheGenerator(List cacheKeys, DecodeHelper helper, DataFetcherCallback callback) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final boolean startNext() {
        // This loops until it reaches a cached file with an untried loader. A key with no cache
        // file leaves loaders spent, so the loop goes on. With keys [k0, k1], k0 uncached and k1
        // cached with two loaders, it stops at sourceIndex 1, loaderIndex 0.
        while (loaders == null || loaderIndex >= loaders.size()) {
            if (++sourceIndex >= cacheKeys.size()) {
                return false;
            }
            Key key = (Key) cacheKeys.get(sourceIndex);
            cacheFile = helper.h.getDiskCache().get(new SourceKey(key, helper.n));
            if (cacheFile != null) {
                sourceKey = key;
                loaders = helper.getLoaders(cacheFile);
                loaderIndex = 0;
            }
        }
        loadData = null;
        boolean started = false;
        // loaderIndex is advanced before each try. A loader that builds nothing, or whose data
        // class has no path, is skipped for good. False means this call ran out of loaders without
        // starting one.
        while (!started && loaderIndex < loaders.size()) {
            ModelLoader2 loader = (ModelLoader2) loaders.get(loaderIndex++);
            loadData = loader.buildLoadData(cacheFile, helper.width, helper.height, helper.i);
            if (loadData != null && helper.c(loadData.callback.getDataClass()) != null) {
                loadData.callback.load(helper.o_3, this);
                started = true;
            }
        }
        return started;
    }

    @Override
    public final void cancel() {
        // The field is read once, so the null check and the cancel act on the same value.
        RequestHolder current = loadData;
        if (current != null) {
            current.callback.cancel();
        }
    }

    @Override
    public final void onDataReady(Object data) {
        // sourceKey is passed both as the source key and as the attempted key.
        callback.onDataFetcherReady(sourceKey, data, loadData.callback, DataSource.DATA_DISK_CACHE, sourceKey);
    }

    @Override
    public final void onLoadFailed(Exception e) {
        callback.onDataFetcherFailed(sourceKey, e, loadData.callback, DataSource.DATA_DISK_CACHE);
    }
}
