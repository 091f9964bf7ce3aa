package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * The media that a playlist-name input was opened for. savePlaylist stores them under the name the
 * user chose; source and type tell where the input was opened.
 */
public class BasePlaylistInputModifier {
    public final List<MediaWrapper> medias;

    public BasePlaylistInputModifier(List<MediaWrapper> medias) {
        this.medias = medias;
    }

    /** A null or blank name saves nothing. */
    public void savePlaylist(String playlistName, String source, String type) {
        if (playlistName == null || StringUtils.isBlank(playlistName) || this.medias == null) {
            return;
        }
        if (PlaylistManager.addToPlaylist(playlistName, 0, this.medias, false)) {
            ToastUtils.showShortToast(R.string.added_to_your_playlist);
        }
    }
}
