/*
 * Declares a playable period of media: it is prepared with a listener and start position, selects
 * tracks into sample streams, seeks, discards buffered data, and reports position discontinuities
 * and prepare errors.
 */
package app.core;

import androidx.media3.exoplayer.source.SampleStream;

public interface MediaPeriod extends PlaybackControl {
    void discardBuffer(long j, boolean z);

    long getAdjustedSeekPositionUs(long j, androidx.media3.exoplayer.SeekParameters seekSettings);

    void maybeThrowPrepareError();

    void prepare(PlayerListener playerListener, long j);

    long readDiscontinuity();

    long seekToUs(long j);

    long selectTracks(TrackController[] trackControllerArr, boolean[] zArr, SampleStream[] sampleStreamArr, boolean[] zArr2, long j);

    androidx.media3.exoplayer.source.TrackGroupArray getTrackGroups();
}
