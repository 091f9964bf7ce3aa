/*
 * Immutable value holding a start position, an end position and looping, paused and muted flags.
 * The constructor sets start to 0, end to the holder's timeUs and all flags to false. equals
 * compares all five fields and hashCode combines the same five, so equal objects hash equally.
 */
package app.core;

public class TrackOptions {
    public final long startPositionUs;

    public final long endPositionUs;

    public final boolean isLooping;

    public final boolean isPaused;

    public final boolean isMuted;

    public TrackOptions(TimestampHolder holder) {
        holder.getClass();
        androidx.media3.common.util.Util.usToMs(0L);
        long seekStartPositionUs = holder.timeUs;
        androidx.media3.common.util.Util.usToMs(seekStartPositionUs);
        this.startPositionUs = 0L;
        this.endPositionUs = seekStartPositionUs;
        this.isLooping = false;
        this.isPaused = false;
        this.isMuted = false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackOptions)) {
            return false;
        }
        TrackOptions config = (TrackOptions) obj;
        if (this.startPositionUs != config.startPositionUs ||
                this.endPositionUs != config.endPositionUs ||
                this.isLooping != config.isLooping ||
                this.isPaused != config.isPaused ||
                this.isMuted != config.isMuted) {
            return false;
        }
        return true;
    }

    /**
     * Each long is folded as high bits XOR low bits and then mixed with the others by factor 31.
     * For example, start 0, end 1 and all flags false give ((1 × 31) × 31) × 31 = 29791.
     */
    public final int hashCode() {
        long start = this.startPositionUs;
        long end = this.endPositionUs;
        return ((((
                (int) (start ^ (start >>> 32)) * 31
                + (int) (end ^ (end >>> 32))) * 31
                + (this.isLooping ? 1 : 0)) * 31
                + (this.isPaused ? 1 : 0)) * 31)
                + (this.isMuted ? 1 : 0);
    }

    static {
        // Builds a default instance from a fresh holder when the class loads; that instance is not
        // stored.
        TimestampHolder holder = new TimestampHolder();
        new TrackOptions(holder);
        AndroidAudio.toFieldKey(0);
        AndroidAudio.toFieldKey(1);
        AndroidAudio.toFieldKey(2);
        AndroidAudio.toFieldKey(3);
        AndroidAudio.toFieldKey(4);
        AndroidAudio.toFieldKey(5);
        AndroidAudio.toFieldKey(6);
    }
}
