/*
 * Base class for timelines that forward every query to a wrapped Timeline. The index-navigation
 * and count methods are final. Subclasses can therefore change only getIndexOfPeriod, getPeriod,
 * getUidOfPeriod and getWindow, which stay overridable.
 */
package app.core;

public abstract class DelegatingTimeline extends Timeline {
    /**
     * The wrapped timeline. It is fixed at construction, and every method here reads from it.
     */
    public final Timeline delegate;

    public DelegatingTimeline(Timeline timeline) {
        this.delegate = timeline;
    }

    @Override
    public final int getFirstIndex(boolean shuffle) {
        return this.delegate.getFirstIndex(shuffle);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return this.delegate.getIndexOfPeriod(uid);
    }

    @Override
    public final int getLastIndex(boolean shuffle) {
        return this.delegate.getLastIndex(shuffle);
    }

    @Override
    public final int getNextIndex(int index, int repeatMode, boolean shuffle) {
        // Final, so subclasses cannot change how repeat mode and shuffle move between windows; the
        // delegate alone decides.
        return this.delegate.getNextIndex(index, repeatMode, shuffle);
    }

    @Override
    public TimelinePosition getPeriod(int periodIndex, TimelinePosition timelinePosition, boolean setIds) {
        // Left overridable so a subclass can change the period data the delegate fills in.
        return this.delegate.getPeriod(periodIndex, timelinePosition, setIds);
    }

    @Override
    public final int getWindowCount() {
        return this.delegate.getWindowCount();
    }

    @Override
    public final int getPreviousIndex(int index, int repeatMode, boolean shuffle) {
        return this.delegate.getPreviousIndex(index, repeatMode, shuffle);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return this.delegate.getUidOfPeriod(periodIndex);
    }

    @Override
    public WindowInfo getWindow(int windowIndex, WindowInfo windowInfo, long positionProjection) {
        return this.delegate.getWindow(windowIndex, windowInfo, positionProjection);
    }

    @Override
    public final int getPeriodCount() {
        return this.delegate.getPeriodCount();
    }
}
