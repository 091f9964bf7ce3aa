/*
 * Wraps one android.media.MediaPlayer behind a media3-style player API. Work on the MediaPlayer is
 * posted to its own HandlerThread, while state, error, size and caption changes are posted back to
 * eventHandler on the creating thread and fanned out to eventListeners. The flags prepared,
 * loading and released are shared by both threads and gate the calls that reach MediaPlayer.
 * Queries about items, ads, shuffle and timelines give fixed answers: one item at index 0, with no
 * neighbours and no ads.
 */
package app.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.VideoSize;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function0;

/**
 * A player on android.media.MediaPlayer. Calls that touch the MediaPlayer run on a playback thread;
 * events reach eventListeners on the thread that created the player.
 */
public class MainPlayer {
    public static ConfigWrapper config;

    public final Context context;
    public final MediaPlayer mediaPlayer;
    public final Looper looper;
    public final Handler eventHandler;
    /**
     * All MediaPlayer calls run on this thread's looper; the constructor starts it and only
     * release quits it.
     */
    public final HandlerThread playbackThread;
    public final Handler playbackHandler;
    /**
     * CopyOnWriteArraySet lets listeners be added or removed from any thread while a post iterates
     * them; adding a listener twice keeps one entry.
     */
    public final CopyOnWriteArraySet<BooleanTarget> eventListeners = new CopyOnWriteArraySet<>();
    public final List playlist = new ArrayList();
    public final SurfaceListener surfaceListener;

    public Object pendingSubtitle;
    public TextureView textureView;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public VideoSize videoSize = VideoSize.UNKNOWN;
    public ListHolder captions = ListHolder.EMPTY;
    public PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    public PlaybackException playerError;
    public androidx.media3.common.TrackSelectionParameters trackSelectionParameters = androidx.media3.common.TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT;

    /**
     * Uses the media3 state codes: 1 idle, 2 buffering, 3 ready, 4 ended; setPlaybackState writes
     * it only from eventHandler posts.
     */
    public int playbackState = 1;
    public boolean playWhenReady;
    public boolean prepared;
    public boolean released;
    public boolean loading;
    public int repeatMode;
    /**
     * Last percent, 0 to 100, from MediaPlayer's buffering callback.
     */
    public int bufferedPercentage;
    /**
     * Kept apart from the muted state, so setMuted(false) can restore it.
     */
    public float volume = 1.0f;

    public MainPlayer(Context context) {
        this.context = context;
        Looper myLooper = Looper.myLooper();
        // A thread without a looper falls back to the main looper for events.
        this.looper = myLooper != null ? myLooper : Looper.getMainLooper();
        this.eventHandler = new Handler(this.looper);
        this.playbackThread = new HandlerThread("MainPlayer:Playback");
        this.playbackThread.start();
        this.playbackHandler = new Handler(this.playbackThread.getLooper());
        this.surfaceListener = new SurfaceListener(this);
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
        this.mediaPlayer.setOnTimedTextListener(new TimedTextHandler(this));
        // Starts at once if play was requested while preparing, then reports ready (3).
        this.mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            loading = false;
            if (playWhenReady) {
                mp.start();
            }
            setPlaybackState(3);
        });
        this.mediaPlayer.setOnCompletionListener(mp -> setPlaybackState(4));
        this.mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferedPercentage = percent);
        // Clears prepared so that position and duration queries fall back to defaults, then hands
        // listeners a PlaybackException on the event thread; for example, what 1 and extra -1004
        // give the message "MediaPlayer error 1/-1004".
        this.mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            loading = false;
            PlaybackException error = new PlaybackException("MediaPlayer error " + what + "/" + extra, null, PlaybackException.ERROR_CODE_UNSPECIFIED);
            eventHandler.post(() -> {
                playerError = error;
                for (BooleanTarget listener : eventListeners) {
                    listener.onPlayerErrorSimple(error);
                }
            });
            setPlaybackState(1);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
    }

    /**
     * This overload and the two below drop any task once released is set, so no new work reaches
     * the MediaPlayer after release.
     */
    public final void runOnPlaybackThread(Function0 task) {
        if (!released) {
            playbackHandler.post(task::invoke);
        }
    }

    public final void runOnPlaybackThread(NoArgFunction task) {
        if (!released) {
            playbackHandler.post(task::invoke);
        }
    }

    public final void onPlaybackThread(Runnable task) {
        if (!released) {
            playbackHandler.post(task);
        }
    }

    /** Runs the command on the playback thread. */
    public final void enqueue(PlayerCommand command) {
        onPlaybackThread(command::execute);
    }

    public final void postTask(Runnable task) {
        eventHandler.post(task);
    }

    /**
     * Storing and broadcasting on the event thread keeps playbackState single-writer;
     * onIsPlayingChanged is computed when the post runs, not when it is queued.
     */
    public final void setPlaybackState(int state) {
        eventHandler.post(() -> {
            playbackState = state;
            for (BooleanTarget listener : eventListeners) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
            for (BooleanTarget listener : eventListeners) {
                listener.onIsPlayingChanged(isPlaying());
            }
        });
    }

    /** Back to MediaPlayer's Idle state, the only one that accepts a new data source. */
    public final void resetPlayer() {
        // The flags are cleared before the reset, so queries made meanwhile return defaults
        // instead of asking the MediaPlayer.
        prepared = false;
        loading = false;
        mediaPlayer.reset();
        playlist.clear();
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        setPlaybackState(1);
    }

    public final void updateVideoSize() {
        // Snapshots the size before posting, so listeners get the value as it was at this call.
        VideoSize size = this.videoSize;
        eventHandler.post(() -> {
            for (BooleanTarget listener : eventListeners) {
                listener.update(size.width, size.height);
            }
        });
    }

    public final void refreshCaptions() {
        // Snapshots the holder before posting; listeners get its items, then the holder itself.
        ListHolder cues = this.captions;
        eventHandler.post(() -> {
            for (BooleanTarget listener : eventListeners) {
                listener.setItems(cues.items);
                listener.onListChanged(cues);
            }
        });
    }

    public final void setMediaItems(List items) {
        // TaskAction kind 15 applies the items on the playback thread.
        runOnPlaybackThread(new TaskAction(15, items, this));
    }

    public final void prepare() {
        onPlaybackThread(() -> {
            // Skips a second prepareAsync while loading or already prepared, and does nothing with
            // an empty playlist; buffering (2) is reported before the async call.
            if (!prepared && !loading && !playlist.isEmpty()) {
                loading = true;
                setPlaybackState(2);
                try {
                    mediaPlayer.prepareAsync();
                } catch (IllegalStateException e) {
                    loading = false;
                    setPlaybackState(1);
                }
            }
        });
    }

    /** Starts or pauses playback: true plays once prepared, false pauses. */
    public final void setShuffleEnabled(boolean play) {
        // Set at once on the caller's thread, so a prepare that finishes later still honours the
        // request.
        playWhenReady = play;
        onPlaybackThread(() -> {
            // Before prepare completes, nothing is called on the MediaPlayer and the prepared
            // callback starts it instead; pause is called only while playing.
            if (prepared) {
                if (play) {
                    mediaPlayer.start();
                } else if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }
            eventHandler.post(() -> {
                for (BooleanTarget listener : eventListeners) {
                    listener.onPlayWhenReadyChanged(play, 1);
                }
                for (BooleanTarget listener : eventListeners) {
                    listener.onIsPlayingChanged(isPlaying());
                }
            });
        });
    }

    public final boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * The index and command are ignored; with a single item, every seek stays within it.
     */
    public final void seekInternal(int mediaItemIndex, int command, long positionMs, boolean isRepeatingCurrentItem) {
        seekTo(positionMs);
    }

    public final void seekToMediaItem(long positionMs, int mediaItemIndex) {
        seekTo(positionMs);
    }

    public final void seekTo(long positionMs) {
        // Negative targets clamp to 0; for example, seekBack at 3000 ms with the 5000 ms back
        // increment seeks to 0.
        runOnPlaybackThread(new SeekTask(this, Math.max(0L, positionMs)));
    }

    public final void seekBack() {
        seekTo(getCurrentPositionMs() - getSeekBackIncrement());
    }

    public final void seekForward() {
        // For example, at 50000 ms with a 60000 ms duration, 50000 + 15000 is cut to 60000; with
        // an unknown duration no clamp applies.
        long position = getCurrentPositionMs() + C.DEFAULT_SEEK_FORWARD_INCREMENT_MS;
        long duration = getDuration();
        seekTo(duration != C.TIME_UNSET ? Math.min(position, duration) : position);
    }

    /**
     * With no next item, next jumps to the end; with an unknown duration it does nothing.
     */
    public final void seekToNext() {
        long duration = getDuration();
        if (duration != C.TIME_UNSET) {
            seekTo(duration);
        }
    }

    public final void seekToPrevious() {
        seekTo(0L);
    }

    public final long getSeekBackIncrement() {
        return C.DEFAULT_SEEK_BACK_INCREMENT_MS;
    }

    public final int getCurrentMediaItemIndex() {
        return 0;
    }

    public final int getCurrentPeriodIndex() {
        return 0;
    }

    public final int getCurrentAdGroupIndex() {
        return C.INDEX_UNSET;
    }

    public final int getCurrentAdIndexInAdGroup() {
        return C.INDEX_UNSET;
    }

    public final boolean isPlayingAd() {
        return false;
    }

    public final boolean hasNextMediaItem() {
        return false;
    }

    public final boolean hasPreviousMediaItem() {
        return false;
    }

    public final boolean getShuffleModeEnabled() {
        return false;
    }

    /**
     * Seekable only once prepared and with a reported duration above 0.
     */
    public final boolean isCurrentMediaItemSeekable() {
        return prepared && mediaPlayer.getDuration() > 0;
    }

    /**
     * Every command counts as available until release.
     */
    public final boolean isCommandAvailable() {
        return !released;
    }

    public final boolean hasCommand(int command) {
        return !released;
    }

    /**
     * The MediaPlayer is not asked before prepare, and a negative duration means none is known;
     * both cases map to TIME_UNSET.
     */
    public final long getDuration() {
        if (!prepared) {
            return C.TIME_UNSET;
        }
        int duration = mediaPlayer.getDuration();
        return duration < 0 ? C.TIME_UNSET : duration;
    }

    public final long getMaxSeekToPreviousPosition() {
        return getDuration();
    }

    /**
     * Returns 0 before prepare instead of asking the MediaPlayer.
     */
    public final long getCurrentPositionMs() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0L;
    }

    public final long getContentPosition() {
        return getCurrentPositionMs();
    }

    public final int getBufferedPercentage() {
        return bufferedPercentage;
    }

    public final long getBufferedPosition() {
        long duration = getDuration();
        if (duration == C.TIME_UNSET) {
            return getCurrentPositionMs();
        }
        // Estimates from the percentage: a 200000 ms duration at 25% gives 50000 ms, raised to the
        // current position if playback is ahead. The product is computed in long.
        return Math.max(getCurrentPositionMs(), duration * bufferedPercentage / 100);
    }

    public final long getContentBufferedPosition() {
        return getBufferedPosition();
    }

    public final long getTotalBufferedDuration() {
        // The max keeps this from going negative when the estimate trails the position.
        return Math.max(0L, getBufferedPosition() - getCurrentPositionMs());
    }

    public final PlaybackException getPlayerError() {
        return playerError;
    }

    public final int getPlaybackState() {
        return playbackState;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isPlaying() {
        // The flags are checked first, so the MediaPlayer is not asked before prepare or after
        // release.
        return prepared && !released && mediaPlayer.isPlaying();
    }

    public final boolean isReleased() {
        return released;
    }

    /**
     * Any mode other than 0 loops the single item; listeners are called on the caller's thread,
     * not through eventHandler.
     */
    public final void setRepeatMode(int mode) {
        repeatMode = mode;
        onPlaybackThread(() -> {
            mediaPlayer.setLooping(mode != 0);
        });
        for (BooleanTarget listener : eventListeners) {
            listener.onRepeatModeChanged(mode);
        }
    }

    public final int getRepeatMode() {
        return repeatMode;
    }

    public final void setVolumeScale(float level) {
        // The level is kept for setMuted(false); listeners are called on the caller's thread.
        volume = level;
        runOnPlaybackThread(new SetVolumeAction(level, this));
        for (BooleanTarget listener : eventListeners) {
            listener.onValueChanged(level);
        }
    }

    public final void setMuted(boolean muted) {
        // The stored volume is left alone: true sends 0 and false sends the stored volume again.
        runOnPlaybackThread(new SetVolumeAction(muted ? 0.0f : volume, this));
    }

    public final float getVolume() {
        return volume;
    }

    public final PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public final void setPlaybackParameters(PlaybackParameters parameters) {
        // The field changes at once, while TaskAction kind 16 applies the parameters on the
        // playback thread.
        playbackParameters = parameters;
        runOnPlaybackThread(new TaskAction(16, parameters, this));
        for (BooleanTarget listener : eventListeners) {
            listener.onPlaybackParametersChanged(parameters);
        }
    }

    /**
     * Returns the captions holder, the same one refreshCaptions sends.
     */
    public final ListHolder getAudioAttributes() {
        return captions;
    }

    /** MediaPlayer reports no track groups here, so the list stays empty. */
    public final TimelineHolder getCurrentTracks2() {
        return TimelineHolder.EMPTY;
    }

    public final androidx.media3.common.TrackSelectionParameters getTrackSelectionParameters() {
        return trackSelectionParameters;
    }

    public final void setTrackSelectionParameters(androidx.media3.common.TrackSelectionParameters parameters) {
        trackSelectionParameters = parameters;
    }

    /** MediaPlayer gives no timeline of windows and periods. */
    public final Timeline getCurrentTimeline() {
        return Timeline.EMPTY;
    }

    public final MediaMetadata getMediaMetadata() {
        return MediaMetadata.EMPTY;
    }

    public final void setVideoSurfaceView(SurfaceView surfaceView) {
        // Both view types go through TaskAction kind 17 on the playback thread.
        runOnPlaybackThread(new TaskAction(17, surfaceView, this));
    }

    public final void setVideoTextureView(TextureView view) {
        runOnPlaybackThread(new TaskAction(17, view, this));
    }

    public final void clearVideoSurface() {
        onPlaybackThread(() -> {
            // Detaches the output first, so the Surface is not released while the player still
            // holds it.
            mediaPlayer.setSurface(null);
            releaseSurface();
        });
    }

    public final void clearVideoTextureView(TextureView view) {
        // Only the texture view set earlier is cleared; null or any other view is ignored.
        if (view != null && view == textureView) {
            view.setSurfaceTextureListener(null);
            textureView = null;
            clearVideoSurface();
        }
    }

    public final void releaseSurface() {
        // Runs on the playback thread from clearVideoSurface and release, and nulls both fields
        // even when no surface exists.
        if (surface != null) {
            surface.release();
        }
        surface = null;
        surfaceTexture = null;
    }

    public final void addListener(BooleanTarget listener) {
        eventListeners.add(listener);
    }

    public final void removeListener(BooleanTarget listener) {
        eventListeners.remove(listener);
    }

    public final void stop() {
        // playWhenReady is cleared at once; stop is called only on a prepared MediaPlayer, and the
        // player reports idle (1) either way, so playing again needs a new prepare.
        playWhenReady = false;
        onPlaybackThread(() -> {
            if (prepared) {
                mediaPlayer.stop();
            }
            prepared = false;
            loading = false;
            setPlaybackState(1);
        });
    }

    public final void release() {
        if (released) {
            return;
        }
        // released is set before posting, so the guarded post methods drop any later task; this
        // task is posted straight to playbackHandler to get past that guard.
        released = true;
        prepared = false;
        // Cleared at once, so events already queued on eventHandler reach nobody.
        eventListeners.clear();
        playbackHandler.post(() -> {
            mediaPlayer.release();
            releaseSurface();
            // Quitting last, in the same task, lets the MediaPlayer release on its own thread
            // before the looper stops.
            playbackThread.quitSafely();
        });
    }
}
