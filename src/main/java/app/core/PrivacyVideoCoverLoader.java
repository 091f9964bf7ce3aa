/*
 * Glide model loader that accepts any model and, for a PrivacyVideoCover, pairs an ObjectKey cache
 * key with an AlbumArtFetcher sized to the request.
 */
package app.core;

import com.bumptech.glide.signature.ObjectKey;

import com.tordevio.larkplayer.privacy.cover.PrivacyVideoCover;

public final class PrivacyVideoCoverLoader implements ModelLoader2 {
    public final FetchOwner pool;

    public PrivacyVideoCoverLoader(FetchOwner pool) {
        this.pool = pool;
    }

    @Override
    public final boolean handles(Object model) {
        return true;
    }

    @Override
    public final RequestHolder buildLoadData(Object model, int width, int height, com.bumptech.glide.load.Options options) {
        // handles does not filter by type, so any other model reaching this cast throws
        // ClassCastException.
        PrivacyVideoCover cover = (PrivacyVideoCover) model;
        return new RequestHolder(
            new ObjectKey(cover), new AlbumArtFetcher(width, height, 1, pool, cover));
    }
}
