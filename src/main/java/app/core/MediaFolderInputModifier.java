package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.List;

/** The playlist-name input opened for the media of one folder. */
public final class MediaFolderInputModifier extends BasePlaylistInputModifier {
    public MediaFolderInputModifier(List<MediaWrapper> medias) {
        super(medias);
    }
}
