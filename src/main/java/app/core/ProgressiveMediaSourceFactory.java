package app.core;

import androidx.media3.extractor.ExtractorsFactory;

/**
 * Makes the sources of progressive media: their data comes from sourceFactory's sources and is
 * read by the extractors that extractorsFactory makes.
 */
public final class ProgressiveMediaSourceFactory {
    public final SnapshotProvider sourceFactory;
    public final ExtractorsFactory extractorsFactory;

    public ProgressiveMediaSourceFactory(SnapshotProvider sourceFactory, ExtractorsFactory extractorsFactory) {
        this.sourceFactory = sourceFactory;
        this.extractorsFactory = extractorsFactory;
    }
}
