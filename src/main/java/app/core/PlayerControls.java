/*
 * Contract for a media player as the rest of the code sees it. It covers queries for position,
 * duration, buffering, timeline, tracks and errors, and item navigation and seeking. It also
 * covers play, pause, prepare, stop and release, speed, repeat, shuffle and volume, attaching
 * video surfaces and texture views, track selection, and adding or removing PlayerEventListener
 * instances. It declares types only and holds no behavior, so the meaning of each value comes from
 * the implementing class.
 */
package app.core;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.TrackSelectionParameters;

public interface PlayerControls {
    long getContentPosition();

    int getCurrentMediaItemIndex();

    void setVideoTextureView(TextureView textureView);

    androidx.media3.common.VideoSize getVideoSize();

    void seekToPrevious();

    boolean isPlayingAd();

    int getPlaybackSuppressionReason();

    void clearVideoSurfaceView(SurfaceView surfaceView);

    void seekToNext();

    void setShuffleModeEnabled(boolean shuffleModeEnabled);

    long getSeekBackIncrement();

    long getSeekForwardIncrement();

    boolean isCurrentMediaItemSeekable();

    TimelineHolder getCurrentTracks();

    boolean isLoading();

    ListHolder getCurrentCues();

    int getMediaItemCount();

    void setVolumeScale(float volume);

    int getBufferedPercentage();

    long getDuration();

    boolean isCommandAvailable(int command);

    void setTrackSelectionParameters(TrackSelectionParameters parameters);

    void setVideoSurfaceView(SurfaceView surfaceView);

    boolean isCurrentMediaItemDynamic();

    PlaybackException getPlayerError();

    int getNextMediaItemIndex();

    long getContentBufferedPosition();

    Timeline getCurrentTimeline();

    PlaybackParameters getPlaybackParameters();

    int getPlaybackState();

    int getRepeatMode();

    float getVolume();

    /**
     * Listeners use this code's PlayerEventListener type, so callers register through this
     * interface rather than through a media3 Player.Listener.
     */
    void addListener(PlayerEventListener listener);

    Looper getApplicationLooper();

    boolean hasNextMediaItem();

    boolean getShuffleModeEnabled();

    TrackSelectionParameters getTrackSelectionParameters();

    long getCurrentPosition();

    long getTotalBufferedDuration();

    boolean isPlaying();

    void seekForward();

    androidx.media3.common.Player.Commands getAvailableCommands();

    void seekBack();

    void clearVideoTextureView(TextureView textureView);

    void pause();

    void play();

    void prepare();

    void seekToDefaultPosition();

    void release();

    boolean getPlayWhenReady();

    /**
     * The position comes before the index in this signature, so callers must pass them in that
     * order.
     */
    void seekToIndex(long positionMs, int index);

    void seekTo(long positionMs);

    void setPlaybackParameters(PlaybackParameters params);

    void setRepeatMode(int repeatMode);

    void stop();

    void setPlayWhenReady(boolean playWhenReady);

    void removeListener(PlayerEventListener listener);

    MediaMetadata getMediaMetadata();

    long getMaxSeekToPreviousPosition();

    long getContentDuration();

    boolean hasPreviousMediaItem();
}
