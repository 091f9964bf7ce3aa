/*
 * Holds request settings. Only the constructor fills some fields: a new MediaMap, a CodedWriter
 * built with 6, maxRetries 4 and a DownloadDispatcherHelper fallback. Every other field stays null
 * until a caller assigns it.
 */
package app.core;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

public final class RequestConfig {
    public List items;
    public ImageMemoryCache decoder;
    public CacheDirFactory scheduler;
    public DelegatingExecutorService loader2;
    public AdapterFactory listener;
    public final int maxRetries;
    public Fallback fallback;
    public Engine builder;
    public DelegatingExecutorService transformer;
    public final MediaMap requestQueue;
    public MemorySizeCalculator pipeline;
    public DelegatingExecutorService cacheStrategy;
    public final CodedWriter threadPool;
    public ArrayPool adapterFactory;
    public AppHelper helper;
    public AppHelper header;

    public RequestConfig() {
        this.requestQueue = new MediaMap();
        this.threadPool = new CodedWriter(6);
        this.maxRetries = 4;
        // fallback is not final, so this default can be replaced after construction.
        this.fallback = new DownloadDispatcherHelper();
    }
}
