package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * Playback control: flag toggles, the current media, position queries and seeking.
 */
public interface PlaybackController {
    /** Loads asked for while the playback service was not bound; the client runs them once it connects. */
    java.util.concurrent.CopyOnWriteArrayList pendingLoads = new java.util.concurrent.CopyOnWriteArrayList();

    PlaybackServiceClient client = new PlaybackServiceClient();

    void setPlaybackFlag(int flags, boolean enable);

    void setItemFlag(int flags, boolean enable);

    MediaWrapper getCurrentMedia();

    long getPosition();

    void seekTo(int pos, long length, boolean fromUser);
}
