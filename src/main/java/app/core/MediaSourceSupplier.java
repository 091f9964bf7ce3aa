package app.core;

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

/** Supplies the media source factory that reads media with the given extractors. */
public final class MediaSourceSupplier implements ComponentSupplier {
    public final int kind;
    public final ExtractorsProvider extractorsFactory;

    public MediaSourceSupplier(int kind, ExtractorsProvider extractorsFactory) {
        this.kind = kind;
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public final Object get() {
        return new DefaultMediaSourceFactory(AppGlobals.getAppContext(), this.extractorsFactory);
    }
}
