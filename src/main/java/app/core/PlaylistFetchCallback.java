package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.model.RemoteContent;

/**
 * Hears a click on a song of a chart: the song starts at once, and the chart is kept as the
 * pending update, so that the component holder of the source puts the chart's songs around it in
 * the queue once playback has started.
 */
public final class PlaylistFetchCallback implements MediaClickListener {
    public final String source;
    public final RemoteContent content;
    public final int kind;

    public PlaylistFetchCallback(String source, RemoteContent content, int kind) {
        this.source = source;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public void onMediaClick(MediaWrapper media) {
        PendingUpdate update = new PendingUpdate();
        update.source = source;
        update.content = content;
        update.media = media;
        PendingUpdateHolder.pendingUpdate = update;
        PlaybackManager2.playMedia(media, true);
    }
}
