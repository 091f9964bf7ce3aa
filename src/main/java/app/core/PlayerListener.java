/*
 * Receives a MediaPeriod handler and a PlaybackControl callback through two setters.
 */
package app.core;

public interface PlayerListener {
    void setHandler(MediaPeriod handler);
    void setCallback(PlaybackControl callback);
}
