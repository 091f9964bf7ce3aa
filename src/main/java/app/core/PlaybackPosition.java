/*
 * Immutable value holding a playback session track, a position in milliseconds and a playback
 * speed.
 */
package app.core;

public final class PlaybackPosition {

    public final PlaybackSessionId track;
    public final long positionMs;
    public final float speed;

    public PlaybackPosition(PlaybackSessionId track, long positionMs, float speed, boolean flag, long value) {
        this.track = track;
        this.positionMs = positionMs;
        this.speed = speed;
    }
}
