/*
 * Glide model loader that turns a GlideUrl into load data backed by a stream fetcher. When a cache
 * is present, it deduplicates URLs through an LRU cache, so repeated requests for an equal URL
 * reuse the instance stored first.
 */
package app.core;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCacheAccess;
import com.bumptech.glide.util.LruCache;

public final class GlideUrlModelLoader implements ModelLoader2 {
    public final TypedDelegate cache;
    /**
     * Glide memory option that carries the fetch timeout; 2500 is the value Options.get returns
     * when no request has set it.
     */
    public static final com.bumptech.glide.load.Option timeoutOption = com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public GlideUrlModelLoader(TypedDelegate typedDelegate) {
        this.cache = typedDelegate;
    }

    @Override
    public final boolean handles(Object obj) {
        GlideUrl proxyUrl = (GlideUrl) obj;
        // Accepts every model; anything other than a GlideUrl fails the cast above.
        return true;
    }

    @Override
    public final RequestHolder buildLoadData(Object obj, int width, int height, com.bumptech.glide.load.Options decodeOptions) {
        Object key;
        Object cachedValue;
        GlideUrl proxyUrl = (GlideUrl) obj;
        TypedDelegate cache = this.cache;
        if (cache != null) {
            GlideUrl originalUrl = proxyUrl;
            key = ModelCacheAccess.keyOf(originalUrl);
            // On a cache hit, the stored URL replaces the incoming one. On a miss, the incoming
            // URL is stored under a fresh key and used as it is.
            cachedValue = ((LruCache) cache.target).get(key);
            ModelCacheAccess.release(key);
            GlideUrl url = (GlideUrl) cachedValue;
            proxyUrl = url;
            if (url == null) {
                key = ModelCacheAccess.keyOf(originalUrl);
                ((LruCache) cache.target).put(key, originalUrl);
                proxyUrl = originalUrl;
            }
        }
        GlideUrl resolvedUrl = proxyUrl;
        int timeout = (Integer) decodeOptions.get(timeoutOption);
        return new RequestHolder(resolvedUrl, new StreamFetcher(resolvedUrl, timeout));
    }
}
