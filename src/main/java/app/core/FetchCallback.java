package app.core;

import com.bumptech.glide.load.DataSource;

/**
 * The source generator's callback for one load: results of a load that is no longer the current
 * one are dropped. Data that the disk cache strategy keeps is held for caching and the generator
 * is run again; other data, and failures, go straight to the generator's callback. kind is kept as
 * the caller gives it.
 */
public final class FetchCallback implements DataCallback {
    public final SourceLoader loader;
    public final RequestHolder holder;
    public final int kind;

    public FetchCallback(SourceLoader loader, RequestHolder holder, int kind) {
        this.loader = loader;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onDataReady(Object data) {
        if (loader.loadData != holder) {
            return;
        }
        DataSource source = holder.callback.getDataSource();
        if (data != null && ((Level2) loader.helper.p).isDataCacheable(source)) {
            loader.dataToLoad = data;
            loader.sourceCallback.reschedule();
        } else {
            loader.sourceCallback.onDataFetcherReady(holder.handler, data, holder.callback, source, loader.sourceKey);
        }
    }

    @Override
    public final void onLoadFailed(Exception e) {
        if (loader.loadData == holder) {
            loader.sourceCallback.onDataFetcherFailed(loader.sourceKey, e, holder.callback, holder.callback.getDataSource());
        }
    }
}
