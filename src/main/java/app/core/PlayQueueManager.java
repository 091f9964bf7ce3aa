package app.core;

import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.media.PlaylistWrapper;

import java.util.ArrayList;
import java.util.List;

/** Builds a play queue again from the playlist that a play list event names. */
public final class PlayQueueManager {
    private PlayQueueManager() {
    }

    /**
     * The playable media of the playlist named by the event, in playlist order; empty when the
     * event names no known playlist.
     */
    public static List buildPlayList(CurrentPlayListUpdateEvent event, String sourceTag) {
        if (event != null && event.playlistName != null) {
            for (PlaylistWrapper playlist : PlaylistManager.getPlaylists(-1)) {
                if (event.playlistName.equals(playlist.getName())) {
                    return playlist.getPlayableMediaList();
                }
            }
        }
        return new ArrayList();
    }
}
