package app.core;

import android.content.Context;

/** Builds the cover loader for song covers: kind 0 for an AudioCover, kind 1 for an AudioSource. */
public final class CoverModelLoaderFactory implements ModelLoaderFactory {
    public final Context context;
    public final int kind;

    public CoverModelLoaderFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final ModelLoader2 build(DataSpec2 multiFactory) {
        return new CoverModelLoader(this.context, this.kind);
    }

    @Override
    public final void teardown() {
    }
}
