package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.Collections;
import java.util.List;

/** Adds media to a playlist by name. */
public final class PlaylistUtils {
    private PlaylistUtils() {
    }

    /**
     * Adds medias, or when they are null the media stored at path, to the playlist named
     * playlistName, and tells reporter whether anything was added. source, count and type tell
     * where the add came from; mask marks the arguments left at their defaults.
     */
    public static boolean addToPlaylist(String playlistName, String source, List<MediaWrapper> medias, String path, Integer count,
                                        String type, OneArgFunction reporter, int mask) {
        List<MediaWrapper> items = medias;
        if (items == null) {
            MediaWrapper media = PlaylistManager.getMediaByPath(path);
            items = media != null ? Collections.singletonList(media) : null;
        }
        boolean added = items != null && playlistName != null && !StringUtils.isBlank(playlistName)
                && PlaylistManager.addToPlaylist(playlistName, 0, items, false);
        if (reporter != null) {
            reporter.invoke(Boolean.valueOf(added));
        }
        return added;
    }
}
