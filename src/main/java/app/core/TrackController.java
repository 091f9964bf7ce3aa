/*
 * Contract for controlling a media track player: lifecycle, volume and mute, and lookups of
 * formats, renderer indexes and track indexes by position.
 */
package app.core;

public interface TrackController {
    void start();
    void stop();
    void disable();
    void release();
    void reset();

    void setVolume(float volume);
    void setMuted(boolean muted);

    androidx.media3.common.TrackGroup getTrackGroups();
    int length();

    androidx.media3.common.Format getFormat(int index);
    int getRendererIndex(int index);
    int getTrackIndex(int index);

    androidx.media3.common.Format getCurrentFormat();
    int getTrackCount();
}
