package app.core;

/**
 * A cue together with its position and duration at one moment.
 */
public final class ProgressSnapshot {
    public final CaptionCue cue;
    public final long position;
    public final long duration;

    public ProgressSnapshot(CaptionCue captionCue, long j, long j2) {
        this.cue = captionCue;
        this.position = j;
        this.duration = j2;
    }
}
