package app.core;

/**
 * A media source in the playlist, as the playlist's timeline sees it: its uid and its timeline.
 */
public interface MediaSourceInfo {
    Object getUid();

    Timeline getTimeline();
}
