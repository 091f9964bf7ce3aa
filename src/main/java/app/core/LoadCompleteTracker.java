package app.core;

import com.tordevio.larkplayer.gui.audio.SongsFragment;

/**
 * Fills the songs list's load-complete report with the number of songs and the list's sort.
 */
public final class LoadCompleteTracker implements UnaryFunction {
    public final int count;
    public final SongsFragment fragment;

    public LoadCompleteTracker(int count, SongsFragment fragment) {
        this.count = count;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object event) {
        AnalyticsEvent reportEvent = (AnalyticsEvent) event;
        reportEvent.setProperty(this.count, "song_count");
        reportEvent.setProperty(StatHelper.getSortTypeName(this.fragment.getSortBy()), "sort_type");
        return null;
    }
}
