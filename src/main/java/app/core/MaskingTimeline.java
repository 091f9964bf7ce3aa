/*
 * Wraps a timeline and hides two placeholder identifiers: a period uid equal to
 * placeholderPeriodId is reported as the shared placeholderUid, and a window uid equal to
 * placeholderWindowId as WindowInfo.DEFAULT_UID. getIndexOfPeriod maps placeholderUid back, so
 * uids handed out by getUidOfPeriod or getPeriod still resolve through the delegate.
 */
package app.core;

import androidx.media3.common.util.Util;

public final class MaskingTimeline extends DelegatingTimeline {
    public static final Object placeholderUid = new Object();

    public final Object placeholderWindowId;
    public final Object placeholderPeriodId;

    public MaskingTimeline(Timeline timeline, Object placeholderWindowId, Object placeholderPeriodId) {
        super(timeline);
        this.placeholderWindowId = placeholderWindowId;
        this.placeholderPeriodId = placeholderPeriodId;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // The reverse mapping applies only when a placeholder period id was supplied; otherwise
        // the shared uid goes to the delegate unchanged.
        if (placeholderUid.equals(uid) && (this.placeholderPeriodId != null)) {
            uid = placeholderPeriodId;
        }

        return delegate.getIndexOfPeriod(uid);
    }

    @Override
    public final TimelinePosition getPeriod(int periodIndex, TimelinePosition period, boolean setIds) {
        delegate.getPeriod(periodIndex, period, setIds);
        // Substitutes only when ids were requested; Util.areEqual treats two nulls as equal.
        if (Util.areEqual(period.periodId, placeholderPeriodId) && setIds) {
            period.periodId = placeholderUid;
        }

        return period;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        Object periodUid = delegate.getUidOfPeriod(periodIndex);
        if (Util.areEqual(periodUid, placeholderPeriodId)) {
            return placeholderUid;
        } else {
            return periodUid;
        }
    }

    @Override
    public final WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionUs) {
        delegate.getWindow(windowIndex, window, defaultPositionUs);
        if (Util.areEqual(window.uid, placeholderWindowId)) {
            window.uid = WindowInfo.DEFAULT_UID;
        }

        return window;
    }
}
