/*
 * A placeholder media timeline for one media item, with exactly one window and one period whose
 * uid is the shared placeholder uid. Every index argument is ignored, because there is only one
 * window and one period.
 */
package app.core;

public final class SingleItemTimeline extends Timeline {
    public final androidx.media3.common.MediaItem mediaItem;

    public SingleItemTimeline(androidx.media3.common.MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // Matches by identity, so only the placeholderUid object itself maps to period 0.
        return obj == MaskingTimeline.placeholderUid ? 0 : -1;
    }

    @Override
    public final TimelinePosition getPeriod(int i, TimelinePosition timelinePosition, boolean setIds) {
        // Ids are filled in only when the caller asks for them, and otherwise stay null.
        timelinePosition.setState(setIds ? Integer.valueOf(0) : null, setIds ? MaskingTimeline.placeholderUid : null, 0,
                -9223372036854775807L, 0L, TimeUtils.EMPTY, true);
        return timelinePosition;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        return MaskingTimeline.placeholderUid;
    }

    @Override
    public final WindowInfo getWindow(int i, WindowInfo windowInfo, long j) {
        windowInfo.set(WindowInfo.DEFAULT_UID, this.mediaItem, null, -9223372036854775807L, -9223372036854775807L,
                -9223372036854775807L, false, true, null, 0L, -9223372036854775807L, 0, 0, 0L);
        // Marked as a placeholder so code reading the window can tell it is not yet real media
        // information.
        windowInfo.isPlaceholder = true;
        return windowInfo;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
