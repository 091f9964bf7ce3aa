package app.core;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue of media periods being played, as its updates see it: owner is the analytics
 * collector that is told each new queue and the period being read.
 */
public final class PeriodUpdater {
    public final AnalyticsCollector owner;

    public PeriodUpdater(AnalyticsCollector owner) {
        this.owner = owner;
    }

    /** The player's form of a period id; positionUs holds the window sequence number. */
    public static MediaSource.MediaPeriodId toMediaPeriodId(PeriodId id) {
        if (id == null) {
            return null;
        }
        return id.isAd()
                ? new MediaSource.MediaPeriodId(id.periodUid, id.adGroupIndex, id.adIndexInAdGroup, id.positionUs)
                : new MediaSource.MediaPeriodId(id.periodUid, id.positionUs, id.nextAdGroupIndex);
    }

    public static List toMediaPeriodIds(List ids) {
        ArrayList list = new ArrayList(ids.size());
        for (Object id : ids) {
            list.add(toMediaPeriodId((PeriodId) id));
        }
        return list;
    }
}
