/*
 * Tracks where one playback session sits in a timeline and decides whether a later event has moved
 * past it. It stores a window index and a position taken from the period id, and keeps the period
 * id itself only for ad periods. isPassedBy compares an event's period against the stored one.
 * updatePosition remaps the window index when the timeline changes and reports whether the session
 * still exists. Timeline lookups write into scratch holders owned by the PlaybackSessionTracker,
 * which every tracker created from that tracker shares.
 */
package app.core;

public final class PlaybackPositionTracker
{
    public final String id;
    public boolean isFirst;
    public boolean isPending;
    public PeriodId mediaPeriodId;
    public long positionUs;
    public int windowIndex;
    public final PlaybackSessionTracker window;
    
    /**
     * Without a period id the position is -1, which makes isPassedBy return false for any event
     * that has a period. The period id is kept only when it is an ad, because only ad periods need
     * the finer comparison.
     */
    public PlaybackPositionTracker(final PlaybackSessionTracker window, final String id, final int windowIndex, final PeriodId mediaPeriodId) {
        this.window = window;
        this.id = id;
        this.windowIndex = windowIndex;
        long positionUs;
        if (mediaPeriodId == null) {
            positionUs = -1L;
        }
        else {
            positionUs = mediaPeriodId.positionUs;
        }
        this.positionUs = positionUs;
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            this.mediaPeriodId = mediaPeriodId;
        }
    }
    
    /**
     * The checks run in this order. An event with no period passes the session when it is in a
     * different window. Otherwise the event passes when its position is larger. A session with no
     * stored ad period is never passed on position alone. After that, the period indexes are
     * compared.
     */
    public final boolean isPassedBy(final HostOwner eventTime) {
        final PeriodId eventPeriodId = eventTime.mediaPeriodId;
        if (eventPeriodId == null) {
            return this.windowIndex != eventTime.windowIndex;
        }
        final long positionUs = this.positionUs;
        if (positionUs == -1L) {
            return false;
        }
        if (eventPeriodId.positionUs > positionUs) {
            return true;
        }
        final PeriodId mediaPeriodId = this.mediaPeriodId;
        if (mediaPeriodId == null) {
            return false;
        }
        final Timeline timeline = eventTime.timeline;
        final int eventPeriodIndex = timeline.getIndexOfPeriod(eventPeriodId.periodUid);
        final int periodIndex = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
        if (eventPeriodId.positionUs < mediaPeriodId.positionUs || eventPeriodIndex < periodIndex) {
            return false;
        }
        if (eventPeriodIndex > periodIndex) {
            return true;
        }
        // Within the same period, an ad event passes on a later ad group or a later ad in the same
        // group. Example: with a stored group 1, ad 0, an event at group 1, ad 2 passes. A content
        // event passes when it has no next ad group (-1) or its next group comes after the stored
        // one. Example: next group 2 passes, next group 1 does not.
        final boolean ad = eventPeriodId.isAd();
        final int adGroupIndex = mediaPeriodId.adGroupIndex;
        if (ad) {
            final int eventAdGroupIndex = eventPeriodId.adGroupIndex;
            if (eventAdGroupIndex > adGroupIndex) {
                return true;
            }
            if (eventAdGroupIndex == adGroupIndex && eventPeriodId.adIndexInAdGroup > mediaPeriodId.adIndexInAdGroup) {
                return true;
            }
            return false;
        }
        else {
            final int nextAdGroupIndex = eventPeriodId.nextAdGroupIndex;
            return nextAdGroupIndex == -1 || nextAdGroupIndex > adGroupIndex;
        }
    }
    
    /**
     * If the old window is still in range, it is mapped through the first of its periods that
     * survives in the new timeline. An index beyond the old timeline is kept only while the new
     * timeline has that many windows. A result of false means the window is gone, or the ad period
     * is no longer in the new timeline.
     */
    public final boolean updatePosition(final Timeline oldTimeline, final Timeline timeline) {
        int windowIndex = this.windowIndex;
        if (windowIndex < oldTimeline.getWindowCount()) {
            final PlaybackSessionTracker window = this.window;
            // Fills the shared periodHolder, so its contents are overwritten by the next lookup
            // from any tracker that shares it.
            oldTimeline.getWindow(windowIndex, window.periodHolder);
            final WindowInfo periodHolder = window.periodHolder;
            windowIndex = -1;
            // Map the old window onto the first of its periods still present in the new timeline
            for (int i = periodHolder.firstPeriodIndex; i <= periodHolder.lastPeriodIndex; ++i) {
                final int periodIndex = timeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(i));
                if (periodIndex != -1) {
                    windowIndex = timeline.getPeriod(periodIndex, window.windowHolder, false).windowIndex;
                    break;
                }
            }
        }
        else if (windowIndex >= timeline.getWindowCount()) {
            windowIndex = -1;
        }
        this.windowIndex = windowIndex;
        if (windowIndex == -1) {
            return false;
        }
        final PeriodId mediaPeriodId = this.mediaPeriodId;
        if (mediaPeriodId == null) {
            return true;
        }
        return timeline.getIndexOfPeriod(mediaPeriodId.periodUid) != -1;
    }
}
