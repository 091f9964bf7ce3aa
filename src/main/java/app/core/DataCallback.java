package app.core;

/**
 * Receives the outcome of a data load: the loaded data, or the failure.
 */
public interface DataCallback extends com.bumptech.glide.load.data.DataFetcher.DataCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
