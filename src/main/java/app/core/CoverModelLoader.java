/*
 * Accepts every model and builds, for each load, a request whose cache key is the model itself and
 * whose fetcher depends on kind, passing the requested width and height along.
 */
package app.core;

import android.content.Context;

import com.alvatix.glide.AudioCover;
import com.bumptech.glide.signature.ObjectKey;

/** Loads a song's cover bytes: kind 0 from an AudioCover, kind 1 from the first media of an AudioSource. */
public final class CoverModelLoader implements ModelLoader2 {
    public final Context context;
    public final int kind;

    public CoverModelLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final boolean handles(Object model) {
        return true;
    }

    @Override
    public final RequestHolder buildLoadData(Object model, int width, int height, com.bumptech.glide.load.Options options) {
        // Kind 0 casts the model to AudioCover, so any other model type fails there; every
        // non-zero kind takes the album-art fetcher.
        if (this.kind == 0) {
            return new RequestHolder(new ObjectKey(model),
                new AudioCoverFetcher(new ContextProvider(new AppContextFactory(this.context)), (AudioCover) model, width, height));
        }
        return new RequestHolder(new ObjectKey(model), new AlbumArtFetcher(width, height, 0, new FetchOwner(this.context), model));
    }
}
