package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * A playlist entry read into a media wrapper.
 */
public final class PlaylistParseSuccess extends PlaylistParseResult {
    public final MediaWrapper wrapper;

    public PlaylistParseSuccess(MediaWrapper wrapper, String uriString) {
        super(uriString);
        this.wrapper = wrapper;
    }
}
