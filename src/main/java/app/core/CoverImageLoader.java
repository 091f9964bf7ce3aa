/*
 * Looks up cover bitmaps for media items in a small LRU cache of soft references, and falls back
 * to a lazily created default cover. resolveCoverKey picks the cache key. getCover reads through
 * that key and substitutes the default when the entry is missing, cleared or recycled.
 * hasCachedCover reports only whether a bitmap is still referenced.
 */
package app.core;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;

import java.lang.ref.SoftReference;


public final class CoverImageLoader {
    public static final LazyHolder lazyInstance = LazyFactory2.lazyWith(LazyMode.SYNCHRONIZED, ProviderFactory.ITEM_FACTORY);
    /**
     * Sized 3, which with LruCache's default entry size means at most three entries; values are
     * SoftReference objects, so a bitmap can be collected while its entry stays.
     */
    public final LruCache bitmapCache = new LruCache(3);
    public final SynchronizedLazy defaultCover = LazyFactory2.lazy(ProviderFactory.COVER_PROVIDER);

    /**
     * Videos are keyed by SystemUtils.createCoverParcelable and other media by
     * MediaWrapperUtils.getCoverModel. When either returns null the wrapper itself is the key, so
     * every lookup must go through this method to match.
     */
    public static Object resolveCoverKey(MediaWrapper wrapper) {
        Object fallback = wrapper;
        Object coverModel;
        if (wrapper.isVideo()) {
            coverModel = SystemUtils.createCoverParcelable(wrapper);
        } else {
            coverModel = MediaWrapperUtils.getCoverModel(wrapper);
        }
        return coverModel != null ? coverModel : fallback;
    }

    public final Bitmap getCover(MediaWrapper mediaWrapper) {
        Bitmap cache;
        SoftReference releaseRef = (SoftReference) bitmapCache.get(CoverImageLoader.resolveCoverKey(mediaWrapper));
        if (releaseRef != null) {
            cache = (Bitmap) releaseRef.get();
        } else {
            cache = null;
        }
        // A recycled bitmap can no longer be drawn, so it is treated the same as a miss.
        if (cache == null || cache.isRecycled()) {
            cache = (Bitmap) this.defaultCover.getValue();
            Intrinsics.checkNotNullExpressionValue(cache, "<get-mDefaultCover>(...)");
        }
        return cache;
    }

    public final boolean hasCachedCover(MediaWrapper mediaWrapper) {
        Bitmap bitmap = null;
        if (mediaWrapper != null) {
            SoftReference releaseRef = (SoftReference) this.bitmapCache.get(CoverImageLoader.resolveCoverKey(mediaWrapper));
            if (releaseRef != null) {
                bitmap = (Bitmap) releaseRef.get();
            }
            // Checks only that the soft reference still holds a bitmap, not isRecycled, so this
            // can be true for an entry that getCover would replace with the default.
            return bitmap != null;
        }
        Intrinsics.throwParameterIsNullNPE("media");
        throw null;
    }
}
