/*
 * Immutable holder of a media3 Cue and two long values, position and duration, all fixed at
 * construction.
 */
package app.core;

import androidx.media3.common.text.Cue;

public final class ProgressSnapshot {
    public final Cue cue;
    public final long position;
    public final long duration;

    public ProgressSnapshot(Cue captionCue, long j, long j2) {
        this.cue = captionCue;
        this.position = j;
        this.duration = j2;
    }
}
