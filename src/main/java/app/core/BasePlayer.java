/*
 * Shared base for player implementations: it holds the current VideoPlayInfo, a set of listeners
 * and a PlayEventReporter, and turns player callbacks into listener calls and playback statistics.
 * Each notify or on method passes the event to every listener in the copy-on-write set, so
 * listeners may be added or removed while a notification runs. seekTo and stop keep
 * playInfo.playedTime current by adding the span since decodeDuration. seekTo starts a shared
 * five-second progress Timer, and stop cancels it. handlePlayerError reports the failure, logs
 * whether the media file exists and is readable, stops playback and then tells the listeners.
 */
package app.core;

import androidx.documentfile.provider.DocumentFile;
import android.content.Context;
import android.media.audiofx.LoudnessEnhancer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.video.MediaCodecVideoDecoderException;

import com.alvatix.exoplayer.impl.TrackInfo;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.io.File;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class BasePlayer implements Player {
    /**
     * Static, so every player shares it. handlePlayerError marks an AudioSink initialization
     * failure as a retry only while this is below 1, and nothing in this class changes it.
     */
    public static int retryCount = 0;

    /**
     * The media being played and its counters. It may be null, and in this class it is replaced
     * only through resetPlayInfo.
     */
    public VideoPlayInfo playInfo;
    /**
     * Raw set, but every notify method casts its elements to BooleanTarget, so only such objects
     * may be added.
     */
    public final CopyOnWriteArraySet listeners;

    public LoudnessEnhancer loudnessEnhancer;
    public int targetGain;
    /**
     * Last state stored by setPlaybackStateValue and returned by getPlaybackState. It is 0 until a
     * subclass sets it; other code here reads 3 as ready and 4 as ended.
     */
    public int playbackState = 0;
    public int mode;
    public final PlayerConfig playerConfig;
    public final PlayEventReporter playbackTracker;

    public BasePlayer(Context ctx, PlayerConfig config) {
        ((AppComponent2) (ServiceContext) ctx.getApplicationContext()
                .getSystemService("DaggerService")).component().getClass();

        playbackTracker = new PlaybackReporter();
        listeners = new CopyOnWriteArraySet<>();
        // seekTo reads tracker.reporter before starting the progress timer, so this back-reference
        // must be set here.
        playbackTracker.reporter = this;
        playerConfig = config;
    }

    public final void notifyIsPlayingChanged(boolean isPlaying) {
        Log.isLoggable("BasePlayer", Log.VERBOSE);

        for (final BooleanTarget listener : (CopyOnWriteArraySet<BooleanTarget>) listeners) {
            listener.onIsPlayingChanged(isPlaying);
        }
    }

    /**
     * play_start is reported only on the ready state with a position past 0 and play-when-ready
     * set, and retryTime then goes back to 0. play-when-ready is read again for each listener, not
     * once.
     */
    public void onPlaybackStateChanged(int state) {
        if (Log.isLoggable("BasePlayer", Log.VERBOSE)) {
            getPlayWhenReady();
        }

        // 3: ready
        if (state == 3 && getCurrentPosition() > 0 && getPlayWhenReady()) {
            playbackTracker.report("play_start", playInfo);
            if (playInfo != null) {
                playInfo.retryTime = 0;
            }
        }

        for (final BooleanTarget listener : (CopyOnWriteArraySet<BooleanTarget>) listeners) {
            listener.onPlayerStateChanged(getPlayWhenReady(), state);
        }
    }

    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        Log.isLoggable("BasePlayer", Log.VERBOSE);

        for (final BooleanTarget listener : (CopyOnWriteArraySet<BooleanTarget>) listeners) {
            listener.onPlayWhenReadyChanged(playWhenReady, reason);
        }
    }

    public final void notifyPlaybackParams(PlaybackParameters param) {
        if (Log.isLoggable("BasePlayer", Log.VERBOSE)) {
            Objects.toString(param);
        }

        for (final BooleanTarget listener : (CopyOnWriteArraySet<BooleanTarget>) listeners) {
            listener.onPlaybackParametersChanged(param);
        }
    }

    /**
     * The event starts as play_fail and becomes play_fail_retry on any of three causes: an
     * AudioSink initialization failure while retryCount is below 1, a MediaCodec decoder or
     * decoder-init failure, or a downloaded item whose cause class is named
     * FfmpegDecoderException. Example: an ExoPlaybackException of type 1 caused by
     * DecoderInitializationException gives mediaError 1 and play_fail_retry.
     */
    public final void handlePlayerError(PlaybackException error) {
        VideoPlayInfo playInfo = this.playInfo;
        // Cause class and message, such as "IllegalStateException : bad state". It is empty when
        // the error has no cause.
        String errorMessageCode = error.getCause() == null ? ""
                : error.getCause().getClass().getSimpleName() + " : " + error.getCause()
                .getMessage();
        // -1000 stays only when the error is not an ExoPlaybackException; otherwise the
        // exception's type is used.
        int mediaError = -1000;
        String event = "play_fail";
        if (error instanceof ExoPlaybackException) {
            ExoPlaybackException e = (ExoPlaybackException) error;
            mediaError = e.type;
        }
        if (error.getCause() instanceof AudioSink.InitializationException && playInfo != null) {
            if (retryCount < 1) {
                event = "play_fail_retry";
            }
        }
        if (error.getCause() instanceof MediaCodecDecoderException || error.getCause()
                instanceof MediaCodecRenderer.DecoderInitializationException) {
            event = "play_fail_retry";
        }
        // ffmpeg异常发生后，重试
        if (this.playInfo != null && this.playInfo.isDownloaded && error.getCause() != null
                && error.getCause().getClass().getSimpleName()
                .equals("FfmpegDecoderException")) {
            event = "play_fail_retry";
        }
        if (error.getCause() instanceof MediaCodecVideoDecoderException) {
            errorMessageCode += " " + error.getMessage();
        }

        // No failure event is sent once hasLogStop is set. Otherwise hasLogError is marked, the
        // play info is reported, and the event is sent with the mediaError and message.
        if (playInfo != null && !playInfo.hasLogStop) {
            playInfo.hasLogError = true;
            PlayEventReporter.reportPlayInfo(playInfo);
            playbackTracker.sendEvent(event, playInfo, true, mediaError, errorMessageCode,
                    null, null, null);
        }

        boolean exists = false;
        boolean canRead = false;
        // Content URIs are probed through DocumentFile and other items through the fileUrl path.
        // canRead is only probed when something exists to read. An exception here is logged with
        // the play info, and the flags keep whatever value they had reached.
        try {
            if (UriValidator.isContentUri(playInfo.contentUri)) {
                DocumentFile documentFile = DocumentFile.fromSingleUri(AppGlobals.appContext,
                        playInfo.contentUri);
                exists = documentFile.exists();
                if (exists) {
                    canRead = documentFile.canRead();
                }
            } else {
                exists = AppHelper2.fileExists(playInfo.fileUrl);
                String path = playInfo.fileUrl;
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    canRead = file.canRead();
                }
            }
        } catch (Exception e) {
            SystemUtils.logException(
                    null,
                    "play",
                    new RuntimeException(String.valueOf(playInfo), e));
        }
        // String concatenation turns a null playInfo into "null" here.
        final String description =
                "" + playInfo + " exists: " + exists + " canRead: " + canRead;

        SystemUtils.logException(
                null, "play", new RuntimeException(description, error));
        // stop runs before listeners hear of the error, so playedTime is already updated and the
        // progress timer cancelled when they are called.
        stop("stop_on_player_error");

        for (final BooleanTarget listener : (CopyOnWriteArraySet<BooleanTarget>) listeners) {
            // PlayerErrorListener instances also get the play info captured at entry; other
            // listeners get only the error.
            if (listener instanceof PlayerErrorListener) {
                ((PlayerErrorListener) listener).onPlayerError(error,
                        playInfo);
            } else {
                listener.onPlayerErrorSimple(error);
            }
        }
    }

    public final void notifyRepeatMode(int mode) {
        for (final BooleanTarget listener : (CopyOnWriteArraySet<BooleanTarget>) listeners) {
            listener.onRepeatModeChanged(mode);
        }
    }

    public final void notifyTimelineChanged(Timeline timeline, int reason) {
        for (final BooleanTarget listener : (CopyOnWriteArraySet<BooleanTarget>) listeners) {
            listener.onTimelineChanged(timeline, reason);
        }
    }

    public final void notifyTracksChanged(TimelineHolder tracks) {
        for (final BooleanTarget listener : (CopyOnWriteArraySet<BooleanTarget>) listeners) {
            listener.onTrackChanged(tracks);
        }
    }

    public final void notifyLoadingChanged(boolean isLoading) {
        for (final BooleanTarget listener : (CopyOnWriteArraySet<BooleanTarget>) listeners) {
            listener.onLoadingChanged(isLoading);
        }
    }

    /**
     * Adds the span since decodeDuration to playedTime and then moves decodeDuration to the
     * current position, so a second stop at the same position adds 0. The timer lives on the
     * shared default settings object, not on this player, so a stop from any player cancels it.
     */
    @Override
    public void stop(String event) {
        if (playInfo != null) {
            long position = getCurrentPosition();
            // decodeDuration is the position playback resumed from after the last seek or stop.
            // Seeking to 10000 and stopping at 25000 adds 15000.
            playInfo.playedTime += position - playInfo.decodeDuration;
            playInfo.decodeDuration = position;
        }

        VideoPlayReporter reporter = ServiceProvider2.getDefaultSettings();
        Timer timer = reporter.timer;
        if (timer != null) {
            timer.cancel();
        }
        reporter.timer = null;
    }

    /**
     * When resetPlayer is set, the incoming info's timing, seek, buffer, size and log flags are
     * zeroed, and startPlayTime is set to the elapsed-realtime clock. Otherwise the info is kept
     * as given. Either way it becomes the current play info, and null is accepted.
     */
    public final void resetPlayInfo(VideoPlayInfo playInfo) {
        if (playInfo != null
                && playInfo.resetPlayer) {
            playInfo.startPlayTime = SystemClock.elapsedRealtime();
            playInfo.hasLogStart = false;
            playInfo.hasLogError = false;
            playInfo.hasLogStop = false;
            playInfo.seekTimes = 0;
            playInfo.bufferDuration = 0;
            playInfo.loadStartTime = 0;
            playInfo.loadEndTime = 0;
            playInfo.firstFrameTime = 0;
            playInfo.pauseDuration = 0;
            playInfo.stallDuration = 0;
            playInfo.isBuffering = false;
            playInfo.errorCode = 0;
            playInfo.videoWidth = 0;
            playInfo.videoHeight = 0;
            playInfo.isHdr = false;
            playInfo.isSeeking = false;
            playInfo.rotationDegrees = 0;
            playInfo.frameRate = 0;
            playInfo.startOffset = 0L;
            playInfo.endOffset = 0L;
            playInfo.priority = 0;
        }

        this.playInfo = playInfo;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        // The change is posted to the main thread as task kind 6, not applied here, so it is not
        // yet in effect when this returns.
        MainThreadExecutor.post(
                new TaskRunnable(repeatMode, 6, this));
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    public void setPlaybackStateValue(int state) {
        playbackState = state;
    }

    public abstract int getAudioSessionId();

    /**
     * The player's volume, from 0 (silent) to 1 (full). A player that is also a media3 Player takes
     * it as its volume; other players override this.
     */
    public void setVolumeScale(float volume) {
        if (this instanceof androidx.media3.common.Player) {
            ((androidx.media3.common.Player) this).setVolume(volume);
        }
    }

    /** The video tracks of the current media. */
    public abstract TrackInfo[] getVideoTracks();

    public abstract int getVideoTrackCount();

    /** Shows the video track of that id; null turns the video track off. */
    public abstract void selectVideoTrack(String trackId);

    /** The size of the video frames, VideoSize.UNKNOWN until known. */
    public abstract VideoSize getVideoSize();

    /** The display mode that the player's owner sets: 0 for the normal player. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Sets the subtitle to show with the media: its URI (null for none) and MIME type. */
    public abstract void setSubtitle(String text, String mimeType);

    /** A pending seek has completed: the play info no longer counts as seeking. */
    public void onSeekProcessed(Object event) {
        if (this.playInfo != null) {
            this.playInfo.isSeeking = false;
        }
    }

    /**
     * Ignored without play info. Playing time up to the seek is counted, and the seek target
     * becomes the new start: resuming at 0 and seeking at 8000 to 30000 adds 8000 and sets
     * decodeDuration to 30000.
     */
    @Override
    public void seekTo(long position) {
        if (this.playInfo == null) {
            return;
        }

        long current = getCurrentPosition();
        playInfo.playedTime += current - playInfo.decodeDuration;
        playInfo.decodeDuration = position;
        SystemUtils.checkThread();

        PlayEventReporter tracker = playbackTracker;
        VideoPlayInfo info = this.playInfo;
        VideoPlayReporter reporter = ServiceProvider2.getDefaultSettings();
        Player player = tracker.reporter;
        // report progress every 5 seconds until stopped
        if (player != null && info != null && reporter.timer == null) {
            Timer timer = new Timer(false);
            timer.schedule(new ProgressReportTask(reporter, player, info), 0L, 5000L);
            reporter.timer = timer;
        }

        // Counted after the timer setup. resetPlayInfo sets it back to 0.
        playInfo.seekTimes++;
    }
}
