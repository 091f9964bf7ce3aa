/*
 * Sits between the player and one media source, forwarding preparation, period creation and
 * release to it while keeping a MaskingTimeline of its own. The constructor sets that timeline;
 * onMessage replaces it each time the inner source reports a timeline and passes it on through
 * refreshSourceInfo; createPeriod maps the placeholder period uid back to the stored id.
 */
package app.core;

/**
 * Wraps a media source so that it has a timeline from the start: the source's initial timeline,
 * or a one-item placeholder until the source reports its own. Later timelines keep the ids that
 * the placeholder gave out.
 */
public final class MediaSourceWrapper extends CompositeSource implements MessageListener {
    public final MediaSourceBase mediaSource;
    public final boolean useLazyPreparation;
    public MaskingTimeline timeline;
    public boolean isPrepared;

    public MediaSourceWrapper(MediaSourceBase mediaSource, boolean useLazyPreparation) {
        this.mediaSource = mediaSource;
        // Lazy preparation is kept only when the wrapped source has a single window.
        this.useLazyPreparation = useLazyPreparation && mediaSource.isSingleWindow();
        Timeline initialTimeline = mediaSource.getInitialTimeline();
        if (initialTimeline != null) {
            this.timeline = new MaskingTimeline(initialTimeline, null, null);
        } else {
            this.timeline = new MaskingTimeline(new SingleItemTimeline(mediaSource.getMediaItem()),
                    WindowInfo.DEFAULT_UID, MaskingTimeline.placeholderUid);
        }
    }

    @Override
    public final void onMessage(MediaSourceBase source, Timeline newTimeline) {
        Object windowUid = timeline.placeholderWindowId;
        Object periodUid = timeline.placeholderPeriodId;
        // Only the first report after preparation picks ids: from a non-empty timeline it takes
        // window 0's uid and period 0's uid. An empty first report keeps the current ids, and
        // since isPrepared is then set, later reports never replace them.
        if (!isPrepared && newTimeline.getWindowCount() > 0 && newTimeline.getPeriodCount() > 0) {
            windowUid = newTimeline.getWindow(0, new WindowInfo()).uid;
            periodUid = newTimeline.getUidOfPeriod(0);
        }
        isPrepared = true;
        timeline = new MaskingTimeline(newTimeline, windowUid, periodUid);
        refreshSourceInfo(timeline);
    }

    @Override
    public final androidx.media3.common.MediaItem getMediaItem() {
        return mediaSource.getMediaItem();
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        mediaSource.maybeThrowSourceInfoRefreshError();
    }

    @Override
    public final void prepareSourceInternal(androidx.media3.datasource.TransferListener transferListener) {
        mediaSource.prepareSource(this, transferListener, this.transferListener);
    }

    @Override
    public final void releaseSourceInternal() {
        // Clearing the flag lets the next preparation take ids from its first timeline again.
        isPrepared = false;
        mediaSource.releaseSource(this);
    }

    @Override
    public final MediaPeriod createPeriod(PeriodId periodId, androidx.media3.exoplayer.upstream.Allocator allocator, long startPositionUs) {
        // The placeholder period uid that the player was given stands for the source's own.
        if (MaskingTimeline.placeholderUid.equals(periodId.periodUid) && timeline.placeholderPeriodId != null) {
            periodId = periodId.withPeriodUid(timeline.placeholderPeriodId);
        }
        return mediaSource.createPeriod(periodId, allocator, startPositionUs);
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        mediaSource.releasePeriod(mediaPeriod);
    }
}
