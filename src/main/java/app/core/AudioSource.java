package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.List;

/**
 * Cover model for a list of media: the cover is taken from the first of them that yields one.
 */
public final class AudioSource {
    public List<MediaWrapper> mediaList;
}
