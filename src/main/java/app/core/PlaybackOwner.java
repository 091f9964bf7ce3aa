package app.core;

/** Dispatches a renderer's events to its listener (target). */
public final class PlaybackOwner {
    public final Object target;

    public PlaybackOwner(Object target) {
        this.target = target;
    }
}
