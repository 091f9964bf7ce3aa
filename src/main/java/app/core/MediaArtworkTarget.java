/*
 * A Glide target that stores a media item's cover bitmap in the loader's cache, under the key from
 * resolveCoverKey, and then passes the media to the callback. A failed load stores the loader's
 * default cover instead, so failures are also cached and the callback runs in both cases.
 */
package app.core;

import com.bumptech.glide.request.target.CustomTarget;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.lang.ref.SoftReference;

public final class MediaArtworkTarget extends CustomTarget {
    public final CoverImageLoader loader;
    public final MediaWrapper media;
    public final Function1 onLoaded;

    public MediaArtworkTarget(CoverImageLoader loader, MediaWrapper mediaWrapper, Function1 callback) {
        this.loader = loader;
        this.media = mediaWrapper;
        this.onLoaded = callback;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        CoverImageLoader coverImageLoader = this.loader;
        // The default cover is put under the same key, so later lookups for this media hit the
        // cache instead of retrying the load.
        coverImageLoader.bitmapCache.put(CoverImageLoader.resolveCoverKey(this.media), new SoftReference(coverImageLoader.defaultCover.getValue()));
        this.onLoaded.invoke(this.media);
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        CoverImageLoader coverImageLoader = this.loader;
        coverImageLoader.bitmapCache.put(CoverImageLoader.resolveCoverKey(this.media), new SoftReference(bitmap));
        this.onLoaded.invoke(this.media);
    }
}
