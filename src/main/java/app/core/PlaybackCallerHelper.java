package app.core;

import android.os.IInterface;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * Binder interface through which the playback service tells a client process about the current
 * media, the playback state and the video-player flags (see PlaybackCallerStub2 and
 * PlaybackCallerProxy for the transaction codes).
 */
public interface PlaybackCallerHelper extends IInterface {
    void setCurrentMedia(MediaWrapper media);

    void updatePlaybackState(int state, long time, boolean prepared);

    void setPlaybackFlags(boolean enabled, boolean notify);
}
