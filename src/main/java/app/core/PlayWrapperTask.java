/*
 * Prepares and starts playback of one queue item when getValue is called, and returns a
 * ToggleState describing how far it got. It moves the MediaQueueManager's current index and reads
 * the current MediaWrapper. It then either pauses a playing player for an auto-skipped item or
 * fills a VideoPlayInfo from the media and the optional playlist event and restarts the
 * PlayerManager with it. The state stays disabled with pending null when the queue is empty or no
 * current item or path exists. Otherwise it is enabled and pending holds the skip decision.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.eventbus.PlayingUpdateEvent;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.gui.dialogs.BatteryOptimizationsDialog;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.io.File;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PlayWrapperTask implements ValueProvider5 {
    public final PlaybackController2 session;
    public final int startIndex;
    public final boolean resetPlayer;
    public final boolean noAutoSkip;
    public final boolean fromQueue;
    public final CurrentPlayListUpdateEvent playListEvent;
    /**
     * Set to false by the constructor; while false, every non-skipped item goes through the
     * playback branch.
     */
    public final boolean cancelled;

    public PlayWrapperTask(PlaybackController2 session, int startIndex, boolean resetPlayer, boolean unusedFlag, boolean noAutoSkip, boolean fromQueue, CurrentPlayListUpdateEvent event) {
        this.session = session;
        this.startIndex = startIndex;
        this.resetPlayer = resetPlayer;
        this.noAutoSkip = noAutoSkip;
        this.fromQueue = fromQueue;
        this.playListEvent = event;
        this.cancelled = false;
    }

    @Override
    public final Object getValue() {
        PlaybackController2 controller = session;
        controller.getClass();
        ToggleState state = new ToggleState();
        state.enabled = false;
        state.pending = null;
        MediaQueueManager queue = controller.mediaQueueManager;
        // An empty queue returns the state untouched: enabled false, pending null.
        if (queue.getSize() == 0) {
            return state;
        }
        int size = queue.getSize();
        Object holder = queue.holder;
        int index = startIndex;
        // Out-of-range start indexes fall back to 0. For example, with size 3, index 5 and index
        // -1 both select item 0, while index 2 is kept.
        if (size > index && index >= 0) {
            ((PlayQueueShuffler) holder).setCurrentIndex(index);
        } else {
            ((PlayQueueShuffler) holder).setCurrentIndex(0);
        }
        MediaListController playlist = (MediaListController) queue.playlist;
        // A missing path or current item also returns the disabled state, but only after the index
        // has already moved.
        if (playlist.getMediaPath(queue.getCurrentIndex()) == null) {
            return state;
        }
        MediaWrapper current = queue.getCurrent();
        if (current == null) {
            return state;
        }
        // With skipSuperclasses set on a mobile network, a short toast is shown, and playback
        // still continues below.
        if (queue.skipSuperclasses) {
            if (AppVersionUtils.isMobileNetwork()) {
                ToastUtils.showShortToast(R.string.auto_skip_without_wifi);
            }
        }
        HeadphoneAlert alert = (HeadphoneAlert) controller.config;
        PlaybackHandlerManager handlers = alert.handlers;
        // Flag 1 is added to a media-type-0 item only while the video handler has not handled it
        // and the manager's video state is active. The handler's pending flag is cleared in every
        // case.
        if (!handlers.videoPlayHandler.handled && current.getMediaType() == 0 && handlers.playbackManager.videoState.active) {
            current.addFlag(1);
        }
        handlers.videoPlayHandler.pending = false;
        PlaybackController3 playback = controller.playerController;
        if (playback.seekPending) {
            current.addFlag(4);
        }
        playback.prepared = true;
        // Adding flag 4 just above means a pending seek rules out skipping twice over. For
        // example, a type-0 item with no seek pending, no flag 4 and noAutoSkip false is skipped,
        // while the same item with noAutoSkip true is played.
        boolean skip = current.getMediaType() == 0 && !playback.seekPending && !current.hasFlag(4) && !noAutoSkip;
        if (skip) {
            // When skipping, a player that is already playing is paused through the alert's
            // listener and the alert is told. No new item is prepared.
            if (playback.isPlaying()) {
                SystemUtils.debugLog();
                AppUtils2.sendWatchEvent("debug", "pause", "playIndex", "pause", 0L);
                alert.getListener().pause();
                alert.onPaused();
            }
        } else {
            if (!cancelled) {
                boolean reset = resetPlayer;
                // With resetPlayer, the volume scale returns to 1.0, and the monitor, notification
                // art and assist handler are reset before the new item loads.
                if (reset) {
                    handlers.playbackManager.controller.playerController.session.playerHolder.getPlayer().setVolumeScale(1.0f);
                    handlers.facade.monitor.reset();
                    handlers.playbackManager.updateNotificationArt(true, false);
                    handlers.assistHandler.reset();
                }
                // The trigger start time is stamped only when DebugLog.operationTime is nonzero.
                if (DebugLog.operationTime != 0) {
                    DebugLog.triggerStartTime = System.currentTimeMillis();
                }
                Uri uri = current.getPlayableUri();
                String path = current.getOrLoadUri().getPath();
                int accessLevel = current.getAccessLevel();
                // Every field is reset one by one here; the media-specific values below then
                // overwrite the ones that matter.
                VideoPlayInfo info = new VideoPlayInfo();
                info.videoUrl = null;
                info.position = 0L;
                info.resetPlayer = true;
                info.playWhenReady = true;
                info.pos = "";
                info.startPlayTime = 0L;
                info.retryTime = 0;
                info.shouldAutoStart = true;
                info.isMuted = false;
                info.allowFullScreen = true;
                info.isPaused = false;
                info.screenMode = 0;
                info.hasFirstFrame = false;
                info.hasLogStart = false;
                info.hasLogStop = false;
                info.hasLogError = false;
                info.seekTimes = 0;
                info.pauseDuration = 0L;
                info.stallDuration = 0L;
                info.decodeDuration = 0L;
                info.playedTime = 0L;
                info.isDownloaded = false;
                info.isRetrying = false;
                info.errorMessage = "";
                info.errorCode = 0;
                info.videoWidth = 0;
                info.videoHeight = 0;
                info.isHdr = false;
                info.isSeeking = false;
                info.rotationDegrees = 0;
                info.frameRate = 0;
                info.startOffset = 0L;
                info.endOffset = 0L;
                info.priority = 0;
                info.contentUri = uri;
                info.fileType = accessLevel;
                info.fileUrl = path;
                if (accessLevel != 3) {
                    String fileUrl = info.fileUrl;
                    File file = new File(fileUrl);
                    if (file.exists() && file.canRead()) {
                        if (TextUtils.isEmpty(Uri.parse(info.fileUrl).getScheme())) {
                            info.videoUrl = Uri.fromFile(file).toString();
                        } else {
                            info.videoUrl = info.fileUrl;
                        }
                    }
                    if (info.videoUrl == null && info.contentUri != null) {
                        info.videoUrl = info.contentUri.toString();
                    }
                } else {
                    info.videoUrl = uri.toString();
                }
                if (info.videoUrl == null) {
                    info.videoUrl = info.fileUrl;
                }
                // Level-3 items also get the storage folder as their cover resolver.
                if (current.getAccessLevel() == 3) {
                    // reading the field makes sure the class is initialised first
                    String privacyDir = PrivacyFolder.PRIVACY_DIR;
                    info.coverResolver = PrivacyFolder.getStorageFolder();
                }
                // An empty path is recorded as a non-fatal IllegalArgumentException, and building
                // the info continues.
                if (TextUtils.isEmpty(info.fileUrl)) {
                    String message = "info.fileUrl is empty. " + current.getOrLoadUri().toString();
                    Checks.recordCrashlyticsException(new IllegalArgumentException(message));
                }
                info.lyricsPath = current.getLyricsPath();
                // This replaces the default of true set above, so playWhenReady follows the reset
                // flag.
                info.playWhenReady = reset;
                playback.host.getClass();
                if (current.getMediaType() == 1) {
                    info.mediaType = "music";
                } else {
                    info.mediaType = "video";
                }
                info.format = FileUtils.getFileExtension(current.getOrLoadUri().getPath());
                info.videoFileShareName = current.getPreferredName();
                info.trackName = current.getTitle();
                info.channelName = current.getJoinedArtistNames();
                info.videoSingerName = current.getAlbumDisplay();
                info.videoCategory = current.getFormattedCategory();
                info.thumbnailUrl = current.getCoverPath();
                // fromServer takes the fromQueue flag, and isPaused is true only when the item's
                // playErrorStatus is 1.
                info.fromServer = fromQueue;
                info.coverUrl = current.getDisplayCover();
                info.isPaused = current.playErrorStatus == 1;
                LazyHolder preferences = MediaWrapperUtils.preferencesLazy;
                SubtitleTrack subtitle = MediaWrapperUtils.findSubtitleTrack(current);
                // A subtitle track, when found, sets the pending content URI from its language
                // field (null stays null) and the pending source from its MIME type.
                if (subtitle != null) {
                    String language = subtitle.language;
                    info.pendingContentUri = language == null ? null : Uri.parse(language);
                    info.pendingSourceUrl = subtitle.getMimeType();
                }
                CurrentPlayListUpdateEvent event = playListEvent;
                // The event's fields are copied first, so a non-empty source name on the media
                // overrides the event's source.
                if (event != null) {
                    info.playlistId = event.playlistId;
                    info.currentPlaylistName = event.playlistName;
                    info.playlistCurrentSource = event.updateType;
                    info.source = event.playlistSource;
                }
                if (!TextUtils.isEmpty(current.getSourceName())) {
                    info.source = current.getSourceName();
                }
                // The media's playlistSource is used once: it is copied to operationSource and
                // then cleared on the MediaWrapper.
                if (!TextUtils.isEmpty(current.playlistSource)) {
                    String tag = current.playlistSource;
                    info.operationSource = tag;
                    current.playlistSource = null;
                }
                if (!TextUtils.isEmpty(current.getGenre())) {
                    info.videoType = current.getGenre();
                }
                String sourceType = current.sourceType;
                // Any other sourceType, including null, marks the info as coming from social
                // media.
                if (!"not_social_media".equals(sourceType) && !"unknown".equals(sourceType)) {
                    info.markFromSocialMedia();
                }
                // The info is stored on the player controller before the permission check, so it
                // is set even when nothing plays.
                playback.playInfo = info;
                // The first pass copies the last-song-played preference (0 if absent) into the
                // battery dialog and sets its flag, so later passes skip this.
                if (!BatteryOptimizationsDialog.Companion.getShownFlag()) {
                    BatteryOptimizationsDialog.Companion.setLastShownTime(((PrefsEditor) AppPrefs.getPrefs()).prefs.getLong("last_song_played_time", 0L));
                    BatteryOptimizationsDialog.Companion.setShownFlag(true);
                }
                // Playback starts only when the permission needed for audio or video is held, or
                // when either URI is a document URI. Otherwise nothing plays, yet the state is still
                // enabled.
                if ((!current.isAudio() || Checks.hasAudioPermission()) && (!current.isVideo() || Checks.checkAndRunPermissionCallback()) || UriValidator.isDocumentUri(current.getOrLoadUri()) || UriValidator.isDocumentUri(current.getPlayableUri())) {
                    // For type-1 media, a real play is logged and the controller is stopped with
                    // this reason before the restart.
                    if (current.getMediaType() == 1) {
                        FeedbackLogger.logRealPlay();
                        controller.stopWithReason("stop_on_real_play");
                    }
                    PlayerManager playerManager = playback.session;
                    playerManager.restartPlayback(info);
                    // Playback resumes from the saved position when flag 2 is set, or when the
                    // item is eligible, not protected and has one of the two non-social source
                    // types. Flag 2 is then cleared. Otherwise the player seeks to 0.
                    if (current.hasFlag(2) || (VideoUtils.isEligibleForResume(current) && !VideoUtils.isProtected(current) && ("not_social_media".equals(current.sourceType) || "unknown".equals(current.sourceType)))) {
                        playback.seekQuietly(current.getPlaybackPosition());
                        current.removeFlag(2);
                    } else {
                        playerManager.playerHolder.getPlayer().seekTo(0L);
                    }
                    PlaybackService playbackService = handlers.playbackManager.playbackService;
                    // The follow-up task (the volume prompt) is posted to the main thread unless
                    // that prompt was already shown.
                    if (!Checks.volumePromptShown) {
                        MainThreadExecutor.post(new AppTaskRunner(info, playbackService, 5));
                    }
                    SystemUtils.postParcelableEvent(new PlayingUpdateEvent());
                }
            }
        }
        // This is reached after either branch, including when the permission check stopped
        // playback: enabled becomes true and pending is the boxed skip value.
        state.enabled = true;
        state.pending = skip;
        return state;
    }
}
