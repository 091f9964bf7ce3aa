package app.core;

/**
 * Builder of a PlaybackTimingConfig: clipping start and end (end Long.MIN_VALUE means the end of
 * the source), fade duration, speed and volume scale.
 */
public final class MetadataBuilder {
    public long startPositionUs;
    public long endPositionUs = Long.MIN_VALUE;
    public long fadeDurationUs;
    public float playbackSpeed = 1.0f;
    public float volumeScale = 1.0f;

    public final PlaybackTimingConfig build() {
        return new PlaybackTimingConfig(this);
    }
}
