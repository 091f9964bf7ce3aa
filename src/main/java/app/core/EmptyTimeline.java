/*
 * A Timeline with no windows and no periods. Both counts are zero, any period uid maps to -1, and
 * since no index is valid, every lookup by index throws IndexOutOfBoundsException.
 */
package app.core;

public final class EmptyTimeline extends Timeline {
    @Override // app.core.Timeline
    public final int getIndexOfPeriod(Object uid) {
        return -1;
    }

    @Override // app.core.Timeline
    public final TimelinePosition getPeriod(int index, TimelinePosition timelinePosition, boolean withIds) {
        throw new IndexOutOfBoundsException();
    }

    @Override // app.core.Timeline
    public final int getPeriodCount() {
        return 0;
    }

    @Override // app.core.Timeline
    public final Object getUidOfPeriod(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // app.core.Timeline
    public final WindowInfo getWindow(int index, WindowInfo windowInfo, long positionUs) {
        throw new IndexOutOfBoundsException();
    }

    @Override // app.core.Timeline
    public final int getWindowCount() {
        return 0;
    }
}
