/*
 * handles decides by Uri type, and buildLoadData then declines by returning null whenever the
 * request is not thumbnail-sized or, for videos, asks for a frame other than the default, which
 * leaves the request to other loaders.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Loads the thumbnail that MediaStore keeps for a content Uri: kind 0 for images, any other kind
 * for videos. Only thumbnail-sized requests are served, and for videos only the default frame.
 */
public final class ContentModelLoader implements ModelLoader2 {
    public final Context context;
    public final int kind;

    public ContentModelLoader(Context context, int kind) {
        // Holds the application context, so the loader does not keep the caller's context alive.
        this.context = context.getApplicationContext();
        this.kind = kind;
    }

    @Override
    public final boolean handles(Object model) {
        // The model must be a Uri; any other type fails the cast.
        Uri uri = (Uri) model;
        return this.kind == 0 ? MediaStoreUtil.isMediaStoreImageUri(uri) : MediaStoreUtil.isMediaStoreVideoUri(uri);
    }

    @Override
    public final RequestHolder buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        if (!MediaStoreUtil.isThumbnailSize(width, height)) {
            return null;
        }
        if (this.kind == 0) {
            return new RequestHolder(new ObjectKey(uri), new ThumbStreamFetcher(ThumbFetcher.buildImageFetcher(this.context, uri)));
        }
        // A request that sets no target frame is declined as well.
        Long frame = options.get(VideoDecoder.TARGET_FRAME);
        if (frame == null || frame.longValue() != VideoDecoder.DEFAULT_FRAME) {
            return null;
        }
        return new RequestHolder(new ObjectKey(uri), new ThumbStreamFetcher(ThumbFetcher.buildVideoFetcher(this.context, uri)));
    }
}
