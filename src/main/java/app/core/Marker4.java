package app.core;

/** Marks a screen part that takes part in playback-state updates; it has no members. */
public interface Marker4 {
}
