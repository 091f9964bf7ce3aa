package app.core;

/**
 * The time and place of one playback event: the timeline it happened in, the window index and the
 * media period (null when the event belongs to no period).
 */
public final class HostOwner {
    public final Timeline timeline;
    public final int windowIndex;
    public final PeriodId mediaPeriodId;

    public HostOwner(Timeline timeline, int windowIndex, PeriodId mediaPeriodId) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}
