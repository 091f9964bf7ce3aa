/*
 * Card view holder for a scan-folders card. bindCard reads a song count from the card and
 * refreshes the optional exposureTracker. While that tracker is loading, reportExposure sends a
 * custom analytics event carrying the count. bindCard must run before reportExposure for the count
 * to be current.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.tordevio.larkplayer.proto.Card;
import com.trello.rxlifecycle.components.RxFragment;

public final class ScanFoldersCardHolder extends BaseCardHolder {
    public EmptyFolderHolder exposureTracker;
    public int songCount;

    public final void reportExposure() {
        EmptyFolderHolder emptyFolderHolder = this.exposureTracker;
        // With no tracker, or a tracker that is not loading, the base exposure report is used
        // instead of the custom event.
        if (emptyFolderHolder == null || !emptyFolderHolder.isLoading) {
            super.reportExposure();
            return;
        }
        int i = this.songCount;
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.category = "Exposure";
        analyticsEvent.setAction("scan_folders_exposure");
        analyticsEvent.setProperty(i, "songs_count");
        analyticsEvent.report();
    }

    public final void bindCard(Card card) {
        super.bindCard(card);
        // The value stored under 10001 goes into songCount, with 0 given as the fallback.
        this.songCount = CardUtils.getInt(card, 10001, 0);
        EmptyFolderHolder emptyFolderHolder = this.exposureTracker;
        if (emptyFolderHolder != null) {
            // The context is checked for null before the tracker uses it.
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "<get-context>(...)");
            emptyFolderHolder.bindState(context);
        }
    }

    public ScanFoldersCardHolder(RxFragment rxFragment, View view, CardClickListener cardClickListener) {
        super(rxFragment, view, cardClickListener);
    }
}
