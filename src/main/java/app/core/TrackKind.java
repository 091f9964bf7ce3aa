/*
 * Enumerates three track kinds; the constants carry no fields or behavior.
 */
package app.core;

public enum TrackKind {
    SUBTITLE,
    AUDIO_TRACK,
    AUDIO_TRACK_DISABLE;

    TrackKind() {
    }
}
