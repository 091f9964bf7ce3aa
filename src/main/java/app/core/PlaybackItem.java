/*
 * Playback entry that also reports a duration in milliseconds and a count.
 */
package app.core;

public interface PlaybackItem extends PlaybackEntry {
    long getDurationMs();

    int getCount();
}
