package app.core;

/** Holds the one instance that a provider hands out. */
public final class PlaybackState2 {
    public final Object instance;

    public PlaybackState2(Object instance) {
        this.instance = instance;
    }
}
