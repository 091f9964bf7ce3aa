package app.core;

import com.alvatix.exoplayer.impl.BasePlayerView;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

/**
 * The app's player: plays a VideoPlayInfo and reports its state. States follow the player's
 * numbering (1 idle, 2 buffering, 3 ready, 4 ended); times are in milliseconds.
 */
public interface Player {
    boolean play(VideoPlayInfo info);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void stop(String reason);

    void seekTo(long positionMs);

    void setRepeatMode(int repeatMode);

    int getPlaybackState();

    long getCurrentPosition();

    long getDuration();

    long getBufferedPosition();

    androidx.media3.common.PlaybackParameters getPlaybackParameters();

    float getPlaybackSpeed();

    void setPlaybackSpeed(float speed);

    /** Frees the player; it is not used again after this. */
    void release();

    /** A short description of the player, for playback reports. */
    String getPlayerName();

    void addListener(PlayerListener2 listener);

    void removeListener(PlayerListener2 listener);

    /** The receiver of subtitle cues, if any. */
    Object getTextOutput();

    void setTextOutput(Object output);

    /** Shows the video in the view's container. */
    void attachView(BasePlayerView view);

    void detachView(BasePlayerView view);

    /** Listeners told of the video size and first frame, such as a view's ListenerSetter. */
    void addVideoListener(Object listener);

    void removeVideoListener(Object listener);

    /** The kinds of track that this player lets the user pick; null when it tells none. */
    java.util.Set<TrackKind> getSupportedTrackKinds();
}
