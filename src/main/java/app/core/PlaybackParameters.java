package app.core;

/** Playback speed and pitch. */
public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f, 1.0f);

    public final float speed;
    public final float pitch;
    /** Media microseconds per playout millisecond, i.e. speed * 1000 rounded. */
    public final int scaledUsPerMs;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
        this.scaledUsPerMs = Math.round(speed * 1000.0f);
    }

    /** The media time in microseconds that passes during timeMs of playout. */
    public final long getMediaTimeUsForPlayoutTimeMs(long timeMs) {
        return timeMs * this.scaledUsPerMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackParameters)) {
            return false;
        }
        PlaybackParameters params = (PlaybackParameters) other;
        return this.speed == params.speed && this.pitch == params.pitch;
    }

    @Override
    public final int hashCode() {
        return (Float.floatToRawIntBits(this.speed) + 527) * 31 + Float.floatToRawIntBits(this.pitch);
    }
}
