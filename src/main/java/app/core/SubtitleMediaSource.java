package app.core;

/**
 * The source of one subtitle track: its metadata, the provider whose data sources read it and the
 * helper that the sources of one TrackFactory share.
 */
public final class SubtitleMediaSource {
    public final TrackMetadata metadata;

    public final SnapshotProvider provider;

    public final AppHelper3 cache;

    public SubtitleMediaSource(TrackMetadata trackMetadata, SnapshotProvider snapshotProvider, AppHelper3 appHelper3) {
        this.metadata = trackMetadata;
        this.provider = snapshotProvider;
        this.cache = appHelper3;
    }
}
