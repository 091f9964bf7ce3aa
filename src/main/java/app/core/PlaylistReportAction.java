package app.core;

import com.tordevio.v4.gui.fragment.MainPlaylistFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the exposure report of a loaded playlist page: the number of playlists, the songs that
 * they hold, the media type and the page that shows them.
 */
public final class PlaylistReportAction extends Lambda implements UnaryFunction {
    public final int playlistCount;
    public final int songCount;
    public final String type;
    public final MainPlaylistFragment fragment;

    public PlaylistReportAction(int playlistCount, int songCount, String type, MainPlaylistFragment fragment) {
        super(1);
        this.playlistCount = playlistCount;
        this.songCount = songCount;
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        AnalyticsEvent event = (AnalyticsEvent) value;
        event.setProperty(this.playlistCount, "playlist_count");
        event.setProperty(this.songCount, "song_count");
        event.setProperty(this.type, "type");
        event.setProperty(this.fragment.getSourceName(), "position_source");
        return Unit.INSTANCE;
    }
}
