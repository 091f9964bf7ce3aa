/*
 * Creates subtitle media sources from track metadata. Each source receives this factory's provider
 * and the single AppHelper3 instance created at construction, so all of them share it. A null
 * provider throws at construction.
 */
package app.core;

public final class TrackFactory {
    public final SnapshotProvider provider;

    public final AppHelper3 cache;

    public TrackFactory(SnapshotProvider snapshotProvider) {
        if (snapshotProvider != null) {
            this.provider = snapshotProvider;
            this.cache = new AppHelper3();
        } else {
            throw null;
        }
    }

    public final SubtitleMediaSource create(TrackMetadata trackMetadata) {
        return new SubtitleMediaSource(trackMetadata, this.provider, this.cache);
    }
}
