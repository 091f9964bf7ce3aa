/*
 * Wraps a MainPlayer behind the PlayerControls interface: most queries and commands are forwarded,
 * while this class keeps one TextureView, one PlayerEventListener, a text output and the playInfo
 * held by BasePlayer. The constructor registers two PlayerEventAdapters, and release() removes the
 * one kept in playerListener before releasing the player. play(VideoPlayInfo) chooses a URI from
 * the info, makes it the sole media item, prepares the player, then reapplies a pause and a saved
 * start position. setSubtitle stores a URI and mime type in playInfo, and buildSubtitleSource
 * reads them back. Audio tracks are listed and chosen through track-selection overrides filtered
 * by audioFormatFilter.
 */
package app.core;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

import androidx.media3.common.PlaybackParameters;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;

import com.alvatix.exoplayer.R;
import com.alvatix.exoplayer.impl.BasePlayerView;
import com.alvatix.exoplayer.impl.TrackInfo;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Adapter from PlayerControls to a MainPlayer player. Nearly every call is forwarded; the extra
 * state is one TextureView moved between containers and the playInfo held by BasePlayer.
 */
public final class AndroidMediaPlayer extends BasePlayer implements PlayerControls {
    public static final Set<TrackKind> audioTrackTypes;
    public final Context appContext;
    /**
     * Decides which formats count as audio tracks, both when getTrackInfos lists them and when
     * getSelectedAudioTrack reads the current override.
     */
    public final PlayPrefs audioFormatFilter;
    public final MainPlayer player;
    public final PlayerEventAdapter playerListener;
    /**
     * Created lazily by attachView from appContext and then moved between containers; stop(String)
     * drops the reference, so the next attachView builds a new one.
     */
    public TextureView textureView;
    /**
     * A single slot set by addVideoListener or setPlayerListener, so a second listener replaces
     * the first; removeVideoListener clears it only for the same object.
     */
    public PlayerEventListener listener;
    /**
     * Only stored by setTextOutput and returned by getTextOutput.
     */
    public Object textOutput;
    /**
     * Read by getDeviceInfo, which falls back when this is null; nothing in this class assigns it.
     */
    public VideoDimensions playbackParameters;

    static {
        // Built once and shared by all instances: an insertion-ordered set holding only
        // AUDIO_TRACK, returned as-is by getSupportedTrackKinds.
        TrackKind[] kinds = {TrackKind.AUDIO_TRACK};
        LinkedHashSet<TrackKind> set = new LinkedHashSet<>(AppVersions.expandCapacity(1));
        ArrayUtils.addAll(set, kinds);
        audioTrackTypes = set;
    }

    /** A player for the config, on a new MainPlayer of the config's context. */
    public static AndroidMediaPlayer create(ExoDefaultPlayerConfig config) {
        return new AndroidMediaPlayer(config, new MainPlayer(config.context));
    }

    public AndroidMediaPlayer(ExoDefaultPlayerConfig playerParams, MainPlayer player) {
        // BasePlayer receives the caller's context together with the whole config.
        super(playerParams.context, playerParams);
        final MainPlayer ref = player;
        this.player = ref;
        // Two event adapters are registered, with modes 1 and 0; only the first is kept in a
        // field, and that is the one release() detaches.
        this.playerListener = new PlayerEventAdapter(this, 1);
        // The application context is kept rather than the passed one; it later builds the
        // TextureView and formats the track labels.
        Context applicationContext = playerParams.context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;
        // Registration order matters for removal: the mode-1 adapter added here is the one
        // release() removes, and the mode-0 adapter added next stays registered.
        this.player.eventListeners.add(playerListener);
        this.player.eventListeners.add(new PlayerEventAdapter(this, 0));
        this.audioFormatFilter = new PlayPrefs();
    }

    /**
     * Builds a MediaItem from the pendingContentUri and pendingSourceUrl that setSubtitle stored
     * in playInfo. It returns null when there is no playInfo or when either value is null, so
     * setSubtitle only replaces the playlist when both are set.
     */
    public final MediaItem buildSubtitleSource() {
        VideoPlayInfo videoPlayInfo = this.playInfo;
        if (videoPlayInfo == null) {
            return null;
        }
        Uri uri = videoPlayInfo.pendingContentUri;
        String str = videoPlayInfo.pendingSourceUrl;
        if (uri == null || str == null) {
            return null;
        }
        
        TimestampHolder factory = new TimestampHolder();
        new ConfigBuilder();
        List list = Collections.emptyList();
        ImmutableList x = ImmutableList.of();
        MetadataBuilder mediaMetadata = new MetadataBuilder();
        UriMetadata uriMetadata = UriMetadata.EMPTY;
        // The pending URI and the string stored from setSubtitle's mimeType argument go into the
        // local configuration; the other slots are empty lists or null, and the last is
        // C.TIME_UNSET.
        LocalConfiguration localConfig = new LocalConfiguration(uri,str,
                null, list, null,
                x, null, C.TIME_UNSET);

        return new MediaItem("",
                new ConfigBootstrap(factory), localConfig,
                new PlaybackTimingConfig(mediaMetadata),
                MediaMetadata.EMPTY, uriMetadata);

    }

    /**
     * Looks up the last path segment of fileUrl inside playInfo.coverResolver. Returns null when
     * there is no resolver, no match, or the lookup throws; exceptions are reported, never
     * rethrown.
     */
    public static Uri resolveMediaUri(VideoPlayInfo playInfo) {
        CoverResolver coverResolver = playInfo.coverResolver;
        if (coverResolver != null) {
            try {
                CoverResolver fastDocumentFile = coverResolver.findFile(AppHelper2.getLastPathSegment(playInfo.fileUrl));
                if (fastDocumentFile != null) {
                    return fastDocumentFile.getUri();
                }
            } catch (Exception e) {
                SystemUtils.reportCaughtException(e);
            }
        }
        return null;
    }

    public final void log(String message) {

    }

    public final boolean isReleased() {
        return this.player.isReleased();
    }

    /**
     * Goes straight to the player, not through this class's setPlayWhenReady, so no report is
     * sent and keep-screen-on and playInfo.playWhenReady stay unchanged.
     */
    @Override
    public final void pause() {
        this.player.setShuffleEnabled(false);
    }

    @Override
    public final void play() {
        this.player.setShuffleEnabled(true);
    }

    @Override
    public final void prepare() {
        this.player.prepare();
    }

    @Override
    public final void seekTo(long j) {
        // BasePlayer's seekTo runs first, and only then does the player seek. A failure is
        // reported with the requested position and getMaxSeekToPreviousPosition in the message,
        // and is never rethrown.
        super.seekTo(j);
        try {
            MainPlayer player = this.player;
            // Seeks inside the current media item index, so this call never moves to another item.
            player.seekInternal(this.player.getCurrentMediaItemIndex(), 5, j, false);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("seek fail windowPositionMs=");
            sb.append(j);
            sb.append(" duration=");
            sb.append(this.player.getMaxSeekToPreviousPosition());
            SystemUtils.reportCaughtException(new IllegalStateException(sb.toString(), e));
        }
    }

    @Override
    public final void seekToIndex(long j, int i) {
        this.player.seekToMediaItem(j, i);
    }

    @Override
    public final long getDuration() {
        // This class's getMaxSeekToPreviousPosition, which maps unset to 0, caps the player's
        // duration when it is at least 1 ms and below it. Example: 90000 and 120000 give 90000; 0
        // and 120000 give 120000; 150000 and 120000 give 120000.
        long maxSeekToPreviousPosition = getMaxSeekToPreviousPosition();
        long currentDuration = this.player.getDuration();
        if (1L <= maxSeekToPreviousPosition && maxSeekToPreviousPosition < currentDuration) {
            return maxSeekToPreviousPosition;
        }
        return currentDuration;
    }

    @Override
    public final long getCurrentPosition() {
        return this.player.getCurrentPositionMs();
    }

    @Override
    public final long getContentPosition() {
        return this.player.getContentPosition();
    }

    @Override
    public final long getContentBufferedPosition() {
        return this.player.getContentBufferedPosition();
    }

    @Override
    public final PlaybackException getPlayerError() {
        return this.player.getPlayerError();
    }

    @Override
    public final long getBufferedPosition() {
        return this.player.getBufferedPosition();
    }

    @Override
    public final int getBufferedPercentage() {
        return this.player.getBufferedPercentage();
    }

    @Override
    public final long getTotalBufferedDuration() {
        return this.player.getTotalBufferedDuration();
    }

    @Override
    public final long getMaxSeekToPreviousPosition() {
        long duration = this.player.getMaxSeekToPreviousPosition();
        // Mapping C.TIME_UNSET to 0 lets getDuration's lower bound of 1 reject it.
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public final void setRepeatMode(int i) {
        this.player.setRepeatMode(i);
    }

    @Override
    public final int getRepeatMode() {
        return this.player.getRepeatMode();
    }

    @Override
    public final void setPlayWhenReady(boolean z) {
        LazyHolder lazyHolder =  VideoPlayReporter.lazyInstance;
        // The report is launched first on the reporter's scope and dispatcher, with the current
        // playInfo, which may be null. After that the value is forwarded to the player.
        VideoPlayReporter defaultSettings = ServiceProvider2.getDefaultSettings();
        VideoPlayInfo videoPlayInfo = this.playInfo;
        Checks.launchCoroutine(defaultSettings.scope, defaultSettings.dispatcher, 0, new VideoPlayEventUpdater(videoPlayInfo,z, defaultSettings, null), 2);
        try {
            // The same call that pause() and play() make; a failure here is reported, and the
            // screen flag and playInfo below are still updated.
            this.player.setShuffleEnabled(z);
        } catch (Exception e) {
            SystemUtils.reportCaughtException(e);
        }
        View view = this.textureView;
        if (view != null) {
            // Keeps the screen on only while playback is wanted.
            view.setKeepScreenOn(z);
        }
        VideoPlayInfo videoPlayInfo2 = this.playInfo;
        if (videoPlayInfo2 != null) {
            // Stored so that play(VideoPlayInfo) can reapply a pause right after preparing.
            videoPlayInfo2.playWhenReady = z;
        }

    }

    @Override
    public final void setVolumeScale(float f) {
        this.player.setVolumeScale(f);
    }

    @Override
    public final long getSeekBackIncrement() {
        return this.player.getSeekBackIncrement();
    }

    public final boolean isCommandAvailable() {
        return this.player.isCommandAvailable();
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        return this.player.getPlaybackParameters();
    }

    @Override
    public final Looper getApplicationLooper() {
        return this.player.looper;
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.player.setPlaybackParameters(playbackParameters);
    }

    @Override
    public final void setTrackSelectionParameters(TrackSelectionParameters baseParameters) {
        // A null argument throws a NullPointerException that names p0, so the player never
        // receives null.
        if (baseParameters != null) {
            this.player.setTrackSelectionParameters(baseParameters);
            return;
        }
        Intrinsics.throwParameterIsNullNPE("p0");
        throw null;
    }

    @Override
    public final boolean isCurrentMediaItemSeekable() {
        return this.player.isCurrentMediaItemSeekable();
    }

    @Override
    public final int getAudioSessionId() {
        return this.player.mediaPlayer.getAudioSessionId();
    }

    public final int getCurrentPeriodIndex() {
        return this.player.getCurrentPeriodIndex();
    }

    public final int getCurrentAdGroupIndex() {
        return this.player.getCurrentAdGroupIndex();
    }

    @Override
    public final float getPlaybackSpeed() {
        // Returns only the speed part of the parameters, not the pitch.
        return this.player.getPlaybackParameters().speed;
    }

    public final int getCurrentAdIndexInAdGroup() {
        return this.player.getCurrentAdIndexInAdGroup();
    }

    @Override
    public final void seekToNext() {
        this.player.seekToNext();
    }

    @Override
    public final void seekBack() {
        this.player.seekBack();
    }

    @Override
    public final void seekForward() {
        this.player.seekForward();
    }

    @Override
    public final boolean getShuffleModeEnabled() {
        return this.player.getShuffleModeEnabled();
    }

    @Override
    public final float getVolume() {
        return this.player.getVolume();
    }

    public final void setMuted(boolean z) {
        this.player.setMuted(z);
    }

    @Override
    public final boolean isPlaying() {
        return this.player.isPlaying();
    }

    @Override
    public final boolean isPlayingAd() {
        return this.player.isPlayingAd();
    }

    @Override
    public final int getCurrentMediaItemIndex() {
        return this.player.getCurrentMediaItemIndex();
    }

    @Override
    public final TimelineHolder getCurrentTracks() {
        return this.player.getCurrentTracks2();
    }

    @Override
    public final ListHolder getCurrentCues() {
        return this.player.getAudioAttributes();
    }

    @Override
    public final TrackSelectionParameters getTrackSelectionParameters() {
        return this.player.getTrackSelectionParameters();
    }

    @Override
    public final Timeline getCurrentTimeline() {
        return this.player.getCurrentTimeline();
    }

    @Override
    public final androidx.media3.common.VideoSize getVideoSize() {
        return this.player.videoSize;
    }

    /** MediaPlayer cannot switch video tracks, so none are offered and a selection changes nothing. */
    @Override
    public final TrackInfo[] getVideoTracks() {
        return new TrackInfo[0];
    }

    @Override
    public final int getVideoTrackCount() {
        // Always 0, because getVideoTracks returns an empty array.
        return getVideoTracks().length;
    }

    @Override
    public final void selectVideoTrack(String trackId) {
    }

    /**
     * Counts only the tracks that audioFormatFilter accepts, since it sizes the full list that
     * getTrackInfos builds.
     */
    public final int getTrackCount() {
        return getTrackInfos().length;
    }

    @Override
    public final int getPlaybackSuppressionReason() {
        // No suppression reason is ever reported.
        return 0;
    }

    @Override
    public final MediaMetadata getMediaMetadata() {
        return this.player.getMediaMetadata();
    }

    @Override
    public final void release() {
        // The tracker's reporter is cleared before the player is released. Only the mode-1 adapter
        // is detached, so the mode-0 adapter stays in the player's eventListeners.
        this.playbackTracker.reporter = null;
        this.player.removeListener(this.playerListener);
        this.player.release();
    }

    @Override
    public final void addListener(PlayerListener2 viewer) {
        // A null listener throws, and a listener that is already present is not added again, so
        // each listener is held once.
        if (viewer == null) {
            Intrinsics.throwParameterIsNullNPE("listener");
            throw null;
        }
        if (!listeners.contains(viewer)) {
            listeners.add(viewer);
        }
    }

    @Override
    public final String getPlayerName() {
        return "AndroidMediaPlayer:0.1";
    }

    /**
     * Places the single TextureView at index 0 of the view's video container, sized to fill it. It
     * returns early when the view or the container is missing, or when the TextureView is already
     * in that container.
     */
    @Override
    public void attachView(BasePlayerView view) {
        ViewGroup videoContainer;
        if (view == null || (videoContainer = view.getVideoContainer()) == null) {
            return;
        }
        View view2 = this.textureView;
        if ((view2 != null ? view2.getParent() : null) == videoContainer) {
            return;
        }
        TextureView textureView = this.textureView;
        if (textureView == null) {
            textureView = new TextureView(this.appContext);
            this.textureView = textureView;
        }
        // The player is pointed at the texture view before the view is placed.
        this.player.setVideoTextureView(textureView);
        // Removes every TextureView or SurfaceView in the container. After a removal the index
        // stays put, because later children shift down, and childCount shrinks to match. Example:
        // [Surface, Image, Texture] removes index 0, keeps Image at i=0, then removes Texture at
        // i=1, leaving [Image].
        int childCount = videoContainer.getChildCount();
        int i = 0;
        while (i < childCount) {
            View childAt = videoContainer.getChildAt(i);
            if (childAt instanceof TextureView || (childAt instanceof SurfaceView)) {
                videoContainer.removeView(childAt);
                childCount--;
                continue;
            }
            i++;
        }
        // If the TextureView still sits in another container, all of that container's children are
        // removed, because addView rejects a child that already has a parent.
        ViewParent parent = textureView.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        // -1 is MATCH_PARENT for both width and height.
        textureView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // Index 0 draws the video beneath the container's other children.
        videoContainer.addView(textureView, 0);
    }

    @Override
    public void detachView(BasePlayerView view) {
        if (view == null) {
            return;
        }
        ViewGroup videoContainer = view.getVideoContainer();
        if (videoContainer == null) {
            return;
        }
        TextureView textureView = this.textureView;
        if ((textureView != null ? textureView.getParent() : null) == videoContainer) {
            try {
                videoContainer.removeView(this.textureView);
            } catch (Exception e) {
                e.toString();
                SystemUtils.isDebugLoggerEnabled();
            }
        }
    }

    @Override
    public void clearVideoTextureView(TextureView textureView) {
        this.player.clearVideoTextureView(textureView);
    }

    @Override
    public final void seekToPrevious() {
        this.player.seekToPrevious();
    }

    @Override
    public final boolean isCommandAvailable(int i) {
        return this.player.hasCommand(i);
    }

    @Override
    public final boolean hasNextMediaItem() {
        return this.player.hasNextMediaItem();
    }

    @Override
    public final boolean hasPreviousMediaItem() {
        return this.player.hasPreviousMediaItem();
    }

    @Override
    public final int getPlaybackState() {
        return this.player.getPlaybackState();
    }

    @Override
    public boolean isLoading() {
        return this.player.isLoading();
    }

    @Override
    public void setVideoSurfaceView(SurfaceView surfaceView) {
        this.player.setVideoSurfaceView(surfaceView);
    }

    @Override
    public void clearVideoSurfaceView(SurfaceView surfaceView) {
        this.player.clearVideoSurface();
    }

    @Override
    public void setVideoTextureView(TextureView textureView) {
        this.player.setVideoTextureView(textureView);
    }

    @Override
    public void removeListener(PlayerListener2 viewer) {
        if (viewer == null) {
            Intrinsics.throwParameterIsNullNPE("listener");
            throw null;
        }
        listeners.remove(viewer);
    }

    public final BooleanTarget getPlayerListener() {
        return this.listener;
    }

    public final void setPlayerListener(PlayerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void addListener(PlayerEventListener listener) {
        // Casts and forwards to the PlayerListener2 overload, so the null check and duplicate
        // check there apply here too.
        addListener((PlayerListener2) listener);
    }

    @Override
    public final void removeListener(PlayerEventListener listener) {
        removeListener((PlayerListener2) listener);
    }

    @Override
    public final boolean getPlayWhenReady() {
        return this.player.getPlayWhenReady();
    }

    @Override
    public final Object getTextOutput() {
        return this.textOutput;
    }

    @Override
    public final void setTextOutput(Object output) {
        this.textOutput = output;
    }

    /** Only a PlayerEventListener hears of cues, the first frame and video sizes here. */
    @Override
    public final void addVideoListener(Object listener) {
        if (listener instanceof PlayerEventListener) {
            setPlayerListener((PlayerEventListener) listener);
        }
    }

    @Override
    public final void removeVideoListener(Object listener) {
        // Compares by identity, so an equal but distinct object leaves the slot as it is.
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    /** MediaPlayer plays one item, so there is nothing to shuffle. */
    @Override
    public final void setShuffleModeEnabled(boolean shuffleModeEnabled) {
    }

    @Override
    public final long getSeekForwardIncrement() {
        // A fixed default, whereas getSeekBackIncrement asks the player.
        return C.DEFAULT_SEEK_FORWARD_INCREMENT_MS;
    }

    @Override
    public final int getMediaItemCount() {
        // Read from the player's playlist, which play() and setSubtitle replace with a one-item
        // list.
        return this.player.playlist.size();
    }

    @Override
    public final boolean isCurrentMediaItemDynamic() {
        return false;
    }

    @Override
    public final int getNextMediaItemIndex() {
        return C.INDEX_UNSET;
    }

    @Override
    public final androidx.media3.common.Player.Commands getAvailableCommands() {
        // Always the empty command set, whereas isCommandAvailable(int) asks the player.
        return androidx.media3.common.Player.Commands.EMPTY;
    }

    @Override
    public final void seekToDefaultPosition() {
        // Goes through this class's seekTo, so BasePlayer's seekTo also runs and failures are
        // reported.
        seekTo(0L);
    }

    @Override
    public final long getContentDuration() {
        // The same capped value as getDuration.
        return getDuration();
    }

    @Override
    public final boolean play(VideoPlayInfo videoPlayInfo) {
        Uri uri;
        // Returns false, before any state changes, for null and for an info with no fileUrl, no
        // videoUrl and no non-empty contentUri.
        if (videoPlayInfo == null) {
            return false;
        }
        if ((TextUtils.isEmpty(videoPlayInfo.fileUrl) && TextUtils.isEmpty(videoPlayInfo.videoUrl)) && ((uri = videoPlayInfo.contentUri) == null || TextUtils.isEmpty(uri.toString()))) {
            return false;
        }
        // Read before resetPlayInfo runs: an earlier logged error or stop marks this call as a
        // retry.
        boolean isRetrying = videoPlayInfo.hasLogError || videoPlayInfo.hasLogStop;
        resetPlayInfo(videoPlayInfo);
        // The first call for an info whose resetPlayer is false only sets the flag and returns
        // true without loading; a later call with the flag set does the loading.
        if (!videoPlayInfo.resetPlayer) {
            videoPlayInfo.resetPlayer = true;
            return true;
        }
        // load_start is reported on the first attempt (retryTime 0) or after a logged error or
        // stop.
        if (videoPlayInfo.retryTime == 0 || isRetrying) {
            this.playbackTracker.reportEvent("load_start", videoPlayInfo, null);
        }
        // State 10001 is signalled before the source is chosen, and 10003 after the media item is
        // set, just before prepare.
        onPlaybackStateChanged(10001);
        // videoUrl takes precedence over fileUrl; contentUri is used only when both are empty.
        String playUrl = !TextUtils.isEmpty(videoPlayInfo.videoUrl) ? videoPlayInfo.videoUrl : videoPlayInfo.fileUrl;
        Uri uri2 = !TextUtils.isEmpty(playUrl) ? Uri.parse(playUrl) : videoPlayInfo.contentUri;
        // For fileType 3, the resolver's match replaces the URI when it is a document URI that is
        // missing or unreadable, or when it is not a document URI at all; without a match the URI
        // stays.
        if (videoPlayInfo.fileType == 3) {
            if (UriValidator.isDocumentUri(uri2)) {
                CoverResolver h = CoverResolver.fromUri(uri2, AppGlobals.appContext);
                boolean documentFileExists = h.exists();
                boolean accessible = documentFileExists ? h.canRead() : false;
                if (!documentFileExists || !accessible) {
                    Uri uri3 = resolveMediaUri(videoPlayInfo);
                    if (uri3 != null) {
                        uri2 = uri3;
                    }
                }
            } else {
                Uri uri4 = resolveMediaUri(videoPlayInfo);
                if (uri4 != null) {
                    uri2 = uri4;
                }
            }
        } else if (TextUtils.isEmpty(uri2.getScheme())) {
            // A URI with no scheme is taken as a local path and turned into a file URI.
            uri2 = Uri.fromFile(new File(playUrl));
        }
        MediaItem fromUri = MediaItem.fromUri(uri2);

        // Replaces the whole playlist with this one item.
        this.player.setMediaItems(ImmutableList.of(fromUri));
        buildSubtitleSource();
        onPlaybackStateChanged(10003);
        this.player.prepare();
        if (!this.playInfo.playWhenReady) {
            // Uses this class's setPlayWhenReady, so the pause is reported and keep-screen-on
            // cleared.
            setPlayWhenReady(false);
        }
        // A saved position above 0 is applied once after prepare and then zeroed, so it is not
        // applied again. A failed seek leaves the position in place.
        long j = this.playInfo.position;
        if (j > 0) {
            try {
                MainPlayer playPrefs5 = this.player;
                int mediaItemIndex = playPrefs5.getCurrentMediaItemIndex();
                playPrefs5.seekInternal(mediaItemIndex, 5, j, false);
                this.playInfo.position = 0L;
            } catch (Exception e) {
                e.toString();
                SystemUtils.isDebugLoggerEnabled();
            }
        }
        return true;
    }

    public final TrackInfo[] getTextTrackInfos() {
        return new TrackInfo[0];
    }

    /**
     * Walks every group and track of the player's current tracks and keeps the formats
     * audioFormatFilter accepts. Each is labelled from R.string.track with its 1-based place in
     * the result, plus the language in brackets when known. Example: two accepted tracks, the
     * second in en, get labels built from 1 and 2, and the second ends in " - [en]".
     */
    public final TrackInfo[] getTrackInfos() {
        ArrayList arrayList = new ArrayList();
        TimelineHolder tracks = this.player.getCurrentTracks2();
        Intrinsics.checkNotNullExpressionValue(tracks, "getCurrentTracks(...)");
        int i = 0;
        for (Object obj : tracks.groups) {
            int groupIndex = i + 1;
            // Guards the group counter against int overflow.
            if (i < 0) {
                AppHelper2.throwIndexOverflow();
                throw null;
            }
            TrackGroupEntry group = (TrackGroupEntry) obj;
            int length = group.length;
            int trackIndex = 0;
            while (trackIndex < length) {
                androidx.media3.common.Format format = group.getTrackFormat(trackIndex);
                Intrinsics.checkNotNullExpressionValue(format, "getTrackFormat(...)");
                if (this.audioFormatFilter.canPlayFormat(format)) {
                    // A format without an id gets an empty string as its TrackInfo id.
                    String str = format.id != null ? format.id : "";
                    String string = this.appContext.getString(R.string.track, arrayList.size() + 1);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String label = format.language;
                    if (!TextUtils.isEmpty(label)) {
                        string = string + " - [" + label + "]";
                    }
                    // The label numbering counts accepted tracks, not raw track indices;
                    // trackIndex is passed twice alongside the group index i.
                    arrayList.add(new TrackInfo(trackIndex, i, trackIndex, str, string));
                }
                trackIndex++;
            }
            i = groupIndex;
        }
        Object[] array = arrayList.toArray(new TrackInfo[0]);
        return (TrackInfo[]) array;
    }

    /**
     * Returns the format id of the first override whose first track index is in range and passes
     * audioFormatFilter; it returns null when none qualifies. Only index 0 of each override's
     * trackIndices is examined.
     */
    public String getSelectedAudioTrack() {
        ImmutableMap<TrackGroup, TrackSelectionOverride> trackSelectionParameters = this.player.getTrackSelectionParameters().overrides;
        for (TrackSelectionOverride override : (Iterable<TrackSelectionOverride>) ((Map) trackSelectionParameters).values()) {
            if (!override.trackIndices.isEmpty()) {
                int index = ((Integer) override.trackIndices.get(0)).intValue();
                TrackGroup group = override.mediaTrackGroup;
                int length = group.length;
                Intrinsics.checkNotNull(index);
                if (index >= 0 && index < length) {
                    androidx.media3.common.Format format = group.getFormat(((Integer) override.trackIndices.get(0)).intValue());
                    Intrinsics.checkNotNullExpressionValue(format, "getFormat(...)");
                    if (this.audioFormatFilter.canPlayFormat(format)) {
                        return format.id;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Stores text as a parsed URI and mimeType as pendingSourceUrl. Only when the URI string
     * differs from the stored one is the media item rebuilt and given to the player. Without
     * playInfo nothing happens, and a null mimeType throws.
     */
    @Override
    public void setSubtitle(String text, String mimeType) {
        Uri uri;
        if (mimeType == null) {
            Intrinsics.throwParameterIsNullNPE("mimeType");
            throw null;
        }
        VideoPlayInfo videoPlayInfo = this.playInfo;
        if (videoPlayInfo != null) {
            Uri uri2 = videoPlayInfo.pendingContentUri;
            // Unchanged when both are null or both strings match. Example: stored null and text
            // set gives true; stored and text with the same string gives false.
            boolean changed = uri2 != null ? !TextUtils.equals(uri2.toString(), text) : text != null;
            VideoPlayInfo videoPlayInfo2 = this.playInfo;
            if (text != null) {
                uri = Uri.parse(text);
            } else {
                uri = null;
            }
            videoPlayInfo2.pendingContentUri = uri;
            // Both values are stored before the rebuild, because buildSubtitleSource reads them
            // from playInfo.
            this.playInfo.pendingSourceUrl = mimeType;
            if (changed) {
                try {
                    MediaItem mediaSource = buildSubtitleSource();
                    if (mediaSource != null) {
                        this.player.setMediaItems(ImmutableList.of(mediaSource));
                    }
                } catch (Exception e) {
                    // A failed rebuild is reported under updateSubtitle, and the new values stay
                    // stored.
                    SystemUtils.reportCatchError("updateSubtitle", e);
                }
            }
        }
    }


    @Override
    public void setPlaybackSpeed(float speed) {
        // Pitch stays at 1.0; only the speed changes.
        PlaybackParameters playbackParameters = new PlaybackParameters(speed, 1.0f);
        this.player.setPlaybackParameters(playbackParameters);

    }

    public VideoDimensions getDeviceInfo() {
        // Falls back to VideoDimensions.UNKNOWN while no value is set.
        VideoDimensions videoSize = this.playbackParameters;
        if (videoSize == null) {
            videoSize = VideoDimensions.UNKNOWN;
        }

        return videoSize;
    }

    @Override
    public Set<TrackKind> getSupportedTrackKinds() {
        // Every caller receives the same static set shared by all instances.
        return audioTrackTypes;
    }

    @Override
    public void stop() {
        // Stops only the player, unlike stop(String), which also reports and clears state.
        this.player.stop();
    }

    @Override
    public final void stop(String reason) {
        // Order: BasePlayer's stop, then a play_stop report with the current playInfo and reason,
        // then the player's stop with failures swallowed, then the view is released and playInfo
        // reset. The report comes before resetPlayInfo(null), so it still sees the info.
        super.stop(reason);
        this.playbackTracker.reportEvent("play_stop", this.playInfo, reason);
        try {
            this.player.stop();
        } catch (Exception e) {
            e.toString();
            SystemUtils.isDebugLoggerEnabled();
        }
        View view = this.textureView;
        if (view != null) {
            view.setKeepScreenOn(false);
        }
        // The old TextureView stays in whatever container holds it; the next attachView creates a
        // new one.
        this.textureView = null;
        resetPlayInfo(null);
    }

    public void setAudioTrack(String assetId) {
        // Returns early when getSelectedAudioTrack already gives assetId.
        if (Intrinsics.areEqual(getSelectedAudioTrack(), assetId)) {
            return;
        }
        MainPlayer container = this.player;
        TimelineHolder tracks = container.getCurrentTracks2();
        Intrinsics.checkNotNullExpressionValue(tracks, "getCurrentTracks(...)");
        // First track group of type 1 (audio).
        Object firstOrNull = null;
        for (Object candidate : tracks.groups) {
            if (((TrackGroupEntry) candidate).group.type == 1) {
                firstOrNull = candidate;
                break;
            }
        }
        // With no audio group this throws instead of returning.
        if (firstOrNull == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        Intrinsics.checkNotNullExpressionValue(firstOrNull, "first(...)");
        TrackGroupEntry group = (TrackGroupEntry) firstOrNull;
        TrackSelectionParameters.Builder replacer = container.getTrackSelectionParameters().buildUpon();
        // A non-null id is searched by format id in the first audio group only; when found, it
        // becomes the override and audio is re-enabled. An unknown id is reported and leaves the
        // builder unchanged, so the current parameters are set again. A null id clears audio
        // overrides and disables audio.
        if (assetId != null) {
            Integer trackIndex = null;
            int trackIndexLoop = 0;
            while (true) {
                if (trackIndexLoop >= group.length) {
                    break;
                }
                androidx.media3.common.Format format = group.getTrackFormat(trackIndexLoop);
                Intrinsics.checkNotNullExpressionValue(format, "getTrackFormat(...)");
                if (Intrinsics.areEqual(format.id, assetId)) {
                    trackIndex = Integer.valueOf(trackIndexLoop);
                    break;
                }
                trackIndexLoop++;
            }
            if (trackIndex == null) {
                SystemUtils.reportCaughtException(new RuntimeException("setAudioTrack " + assetId + ", track not found"));
            } else {
                replacer.setOverrideForType(new TrackSelectionOverride(group.group, trackIndex.intValue()));
                replacer.setTrackTypeDisabled(1, false);
            }
        } else {
            replacer.clearOverridesOfType(1);
            replacer.setTrackTypeDisabled(1, true);
        }
        // The new parameters reach the player through setTrackSelectionParameters.
        container.setTrackSelectionParameters(replacer.build());
    }
}
