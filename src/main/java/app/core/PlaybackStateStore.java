package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * Reads the state of what plays now from the playback facade.
 */
public final class PlaybackStateStore {
    private PlaybackStateStore() {
    }

    /** Whether the media that plays now is a locked one (kept in the safe box). */
    public static boolean isLocked() {
        MediaWrapper media = PlaybackManager2.getCurrentMedia();
        return media != null && media.isLocked();
    }

    /** The media of the play queue, in queue order. */
    public static java.util.List getPlayInfo() {
        return PlaybackManager2.getPlaylist();
    }
}
