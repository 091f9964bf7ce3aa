package app.core;

/** A source of playback state that a PlaybackEventRelay of kind 4 reports on. */
public interface PlaybackStateSource {
}
