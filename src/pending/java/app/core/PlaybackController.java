package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * Playback control: flag toggles, the current media, position queries and seeking.
 */
public interface PlaybackController {
    void setPlaybackFlag(int flags, boolean enable);

    void setItemFlag(int flags, boolean enable);

    MediaWrapper getCurrentMedia();

    long getPosition();

    void seekTo(int pos, long length, boolean fromUser);
}
