/*
 * Turns remote-control, notification and widget broadcasts into actions on the host
 * PlaybackManager, and sends current song info to the widget. registerReceivers attaches two
 * receivers to the playback service: an ActionReceiver for this class's own actions and a
 * RemoteControlClientReceiver for media-button actions. unregisterReceivers detaches each one only
 * if it was recorded as registered, so the two calls are meant to be made as a pair.
 * handleRemoteIntent dispatches an intent on its action string, and broadcastSongInfoIfAvailable
 * and broadcastSongInfo build the widget intent and post it to the main thread.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.eventbus.VideoStopEvent;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.receiver.RemoteControlClientReceiver;

import java.io.File;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Handles remote control actions and widget updates.
 */
public final class PlaybackRemoteControlHandler extends BaseController {

    /**
     * Every remote action shares this package-scoped prefix; handleRemoteIntent uses it to decide
     * whether the app must be woken first.
     */
    public static final String actionPrefix = SystemUtils.withAppPackagePrefix("remote.");
    /**
     * The filter built in registerReceivers holds Play, Pause, the two playlist actions,
     * switch-to-video, widget update and sleep; the backward, play/pause, forward and stop actions
     * are handled by handleRemoteIntent but are not in that filter.
     */
    public static final String actionBackward = HashUtils.concat(actionPrefix, "Backward");
    public static final String actionPlay = HashUtils.concat(actionPrefix, "Play");
    public static final String actionPlayPause = HashUtils.concat(actionPrefix, "PlayPause");
    public static final String actionPause = HashUtils.concat(actionPrefix, "Pause");
    public static final String actionStop = HashUtils.concat(actionPrefix, "Stop");
    public static final String actionForward = HashUtils.concat(actionPrefix, "Forward");
    public static final String actionLike = HashUtils.concat(actionPrefix, "LIKE");
    public static final String actionDislike = HashUtils.concat(actionPrefix, "Dislike");
    public static final String actionLastPlaylist = HashUtils.concat(actionPrefix, "LastPlaylist");
    public static final String actionLastVideoPlaylist = HashUtils.concat(actionPrefix, "LastVideoPlaylist");
    public static final String actionSwitchToVideo = HashUtils.concat(actionPrefix, "SwitchToVideo");
    /**
     * Set in registerReceivers and cleared in unregisterReceivers; receiverRegistered stops a
     * second unregister, or an unregister of a receiver that was never attached.
     */
    public ActionReceiver remoteReceiver;
    public boolean receiverRegistered;

    public PlaybackRemoteControlHandler(PlaybackManager target, PlaybackManager playerDelegate) {
        super(target, playerDelegate);
    }

    @Override
    public final void registerReceivers() {
        remoteReceiver = new ActionReceiver(this);
        final IntentFilter receiverFilter = new IntentFilter();
        // Maximum priority, so for ordered broadcasts these receivers run before lower-priority
        // receivers of the same actions.
        receiverFilter.setPriority(Integer.MAX_VALUE);
        receiverFilter.addAction(actionPlay);
        receiverFilter.addAction(actionPause);
        receiverFilter.addAction(actionLastPlaylist);
        receiverFilter.addAction(actionLastVideoPlaylist);
        receiverFilter.addAction(actionSwitchToVideo);
        receiverFilter.addAction(WidgetAction.actionWidgetUpdate);
        receiverFilter.addAction(LarkPlayerApplication.SLEEP_INTENT);

        final PlaybackService playbackService = host.playbackService;
        // With no playback service nothing is registered and both flags stay false, so a later
        // unregisterReceivers call does nothing.
        if (playbackService != null) {
            ContextCompat.registerReceiver(playbackService, remoteReceiver, receiverFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            receiverRegistered = true;
        }
        // unregisterReceivers reads the client receiver back from this holder, so it must stay
        // stored there between the two calls.
        RemoteControlHolder holder = RemoteControlHolder.getInstance();
        if (playbackService != null) {
            RemoteControlClientReceiver clientReceiver = new RemoteControlClientReceiver();
            clientReceiver.playbackCallback = host;
            holder.receiver = clientReceiver;
            IntentFilter clientFilter = new IntentFilter();
            clientFilter.setPriority(Integer.MAX_VALUE);
            clientFilter.addAction(RemoteClientActions.mediaButtonAction);
            clientFilter.addAction(RemoteClientActions.playAction);
            clientFilter.addAction(RemoteClientActions.pauseAction);
            clientFilter.addAction(RemoteClientActions.nextAction);
            clientFilter.addAction(RemoteClientActions.previousAction);
            ContextCompat.registerReceiver(playbackService, holder.receiver, clientFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            holder.registered = true;
        }
    }

    @Override
    public final void unregisterReceivers() {
        final PlaybackService playbackService = host.playbackService;
        // receiverRegistered can only be true if a service existed at registration; the service is
        // read again here and not cached.
        if (remoteReceiver != null && receiverRegistered) {
            playbackService.unregisterReceiver(remoteReceiver);
            remoteReceiver = null;
            receiverRegistered = false;
        }
        RemoteControlHolder holder = RemoteControlHolder.getInstance();
        if (playbackService != null) {
            RemoteControlClientReceiver clientReceiver = holder.receiver;
            if (clientReceiver != null && holder.registered) {
                playbackService.unregisterReceiver(clientReceiver);
                holder.receiver = null;
                holder.registered = false;
            }
        }
    }


    /**
     * Handles a remote control or widget intent.
     */
    public final void handleRemoteIntent(Context context, Intent intent) {
        if (intent != null) {
            intent.toUri(Intent.URI_INTENT_SCHEME);
        }

        String action = intent.getAction();

        intent.getIntExtra("state", 0);

        final PlaybackManager a = host;
        // Without a player session every action is dropped, widget updates included.
        if (a.getPlayerSession() == null) {
            SystemUtils.isDebugLoggerEnabled();
            return;
        }

        // A blocked app version ignores every remote action.
        if (AppVersionUtils.isBlocked(LarkPlayerApplication.instance)) {
            return;
        }

        // A prefixed action that arrives while playback is neither playing nor started first sends
        // the package launch intent, then still goes on to handle the action.
        if (action.startsWith(actionPrefix) && !a.isPlaying() && !a.isStarted()) {
            // Wake application
            final Intent wakeAppIntent = NavigationUtils.getLaunchIntentForPackage(context,
                    host.playbackService.getPackageName());
            NavigationUtils.startIntentSafely(context, wakeAppIntent);
        }

        // Actions are matched ignoring case, tried in order, and at most one branch runs.
        if (action.equalsIgnoreCase(actionPlayPause)) {
            SystemUtils.isDebugLoggerEnabled();

            // Play/pause does nothing until playback has started.
            if (!a.isStarted()) {
                return;
            }

            // A tap from the widget on the current media becomes a VideoStopEvent instead of a
            // toggle, posted with true and no action, whereas backward and forward post false with
            // their own action name.
            if (CommonUtils.isFromAppWidget(a.getCurrentMedia(), intent)) {
                SystemUtils.postParcelableEvent(new VideoStopEvent(true, null));
            } else if (a.isPlaying()) {
                SystemUtils.isDebugLoggerEnabled();
                AppUtils2.sendWatchEvent("debug", "pause", "ACTION_REMOTE_PLAYPAUSE", "pause", 0L);
                ((PlaybackWatchDog) a.playerDelegate).stopPlayback(1, "PlaybackRemoteControlHandler#handleRemoteIntent()->ACTION_REMOTE_PLAYPAUSE", true);
                a.stop(true, false);
            } else {
                if (a.getCurrentMedia() != null && a.getCurrentMedia().getMediaType() == 0) {
                    a.videoState.getClass();
                }

                SystemUtils.isDebugLoggerEnabled();
                SystemUtils.isDebugLoggerEnabled();
                a.playCurrent(true);
            }
        } else if (action.equalsIgnoreCase(actionPlay)) {
            // Play acts only when playback has started but is not playing, so repeated Play
            // intents change nothing.
            if (!a.isPlaying() && a.isStarted()) {
                SystemUtils.isDebugLoggerEnabled();
                SystemUtils.isDebugLoggerEnabled();
                a.playCurrent(true);
            }
        } else if (action.equalsIgnoreCase(actionPause)) {
            // Pause needs only a started state, unlike play/pause, which also checks the widget
            // source.
            if (a.isStarted()) {
                SystemUtils.isDebugLoggerEnabled();
                AppUtils2.sendWatchEvent("debug", "pause", "ACTION_REMOTE_PAUSE", "pause", 0L);
                ((PlaybackWatchDog) a.playerDelegate).stopPlayback(1, "PlaybackRemoteControlHandler#handleRemoteIntent()->ACTION_REMOTE_PAUSE", true);
                a.pause();
            }
        } else if (action.equalsIgnoreCase(actionBackward)) {
            if (CommonUtils.isFromAppWidget(a.getCurrentMedia(), intent)) {
                SystemUtils.postParcelableEvent(new VideoStopEvent(false, actionBackward));
            } else {
                // With nothing loaded and playback not started, the step is sent as a
                // previous-track media key instead of calling playPrevious; forward mirrors this
                // with the next key.
                if (PlaybackUtils.isPlaybackEmpty(a.playbackService) && !a.isStarted()) {
                    PlaybackUtils.handleMediaKeyEvent(a, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                } else {
                    a.playPrevious("notification_click", true);
                }
            }
        } else if (action.equalsIgnoreCase(actionForward)) {
            if (CommonUtils.isFromAppWidget(a.getCurrentMedia(), intent)) {
                SystemUtils.postParcelableEvent(new VideoStopEvent(false, actionForward));
            } else {
                if (PlaybackUtils.isPlaybackEmpty(a.playbackService) && !a.isStarted()) {
                    PlaybackUtils.handleMediaKeyEvent(a, KeyEvent.KEYCODE_MEDIA_NEXT);
                } else {
                    a.playNext("notification_click", true);
                }
            }
        } else if (action.equalsIgnoreCase(actionStop)) {
            // action_type 1 selects the X-button source; any other value, including a missing
            // extra (which reads as -1), reports notification_bar_close.
            String source = (1 == intent.getIntExtra("action_type", -1))
                    ? "click_notification_bar_x_close" : "notification_bar_close";
            a.handleRemoteIntent2(source);
        } else if (action.equalsIgnoreCase(LarkPlayerApplication.SLEEP_INTENT)) {
            SystemUtils.isDebugLoggerEnabled();
            AppUtils2.sendWatchEvent("debug", "stop", action, "stop", 0L);
            ((PlaybackWatchDog) a.playerDelegate).stopPlayback(2, "PlaybackRemoteControlHandler#handleRemoteIntent()->SLEEP_INTENT", false);
            a.updateSource("stop_sleep");
        } else if (action.equalsIgnoreCase(actionLastPlaylist)) {
            // Reloads the last music playlist; the video branch below differs only in type and
            // source tag.
            a.loadLastPlayList("music", "RemoteControlHandler_REMOTE_LAST_PLAYLIST", true);
        } else if (action.equalsIgnoreCase(actionLastVideoPlaylist)) {
            a.loadLastPlayList("video", "RemoteControlHandler_REMOTE_LAST_VIDEO_PLAYLIST", true);
        } else if (action.equalsIgnoreCase(actionSwitchToVideo)) {
            // Video is released before the check, even when the current media does not qualify for
            // switching.
            a.releaseVideo(true);
            final MediaWrapper mediaWrapper = a.getCurrentMedia();
            // Applies only when the media carries flag 4 or shouldPlayAsVideo is true; flag 4 and
            // forcePlayAsAudio are both cleared before videoState is set and tryPlayVideo runs.
            if (mediaWrapper != null && (mediaWrapper.hasFlag(4) || a.shouldPlayAsVideo())) {
                mediaWrapper.removeFlag(4);
                a.controller.forcePlayAsAudio = false;
                a.setVideoMode(false);
                SystemUtils.isDebugLoggerEnabled();
                a.videoState.setValue(true);
                a.tryPlayVideo();
            }
        } else if (action.equalsIgnoreCase(WidgetAction.actionWidgetUpdate)) {
            SystemUtils.isDebugLoggerEnabled();
            // A widget update request is answered with the current song info, if any.
            broadcastSongInfoIfAvailable();
        }
    }

    /**
     * Returns early when there is no host, no current media, or media that cannot appear in the
     * widget, so broadcastSongInfo is reached only with a current media.
     */
    public final void broadcastSongInfoIfAvailable() {
        final PlaybackManager a = host;
        if (a == null || ((PlaybackManager) a).getCurrentMedia() == null) {
            return;
        }

        if (!((PlaybackManager) a).getCurrentMedia().canShowInWidget()) {
            return;
        }

        broadcastSongInfo();
    }

    public final void broadcastSongInfo() {
        final PlaybackManager a = host;
        // Any Throwable raised while building or posting the intent is reported here and never
        // reaches the caller.
        try {
            final Intent songInfoIntent = new Intent(WidgetAction.actionWidgetInfo);
            final PlaybackService playbackService = host.playbackService;

            final String pkgName = playbackService.getPackageName();
            // Limiting the intent to this package keeps the widget info broadcast inside the app.
            songInfoIntent.setPackage(pkgName);

            MediaWrapper mediaWrapper = ((PlaybackManager) a).getCurrentMedia();

            String songName = mediaWrapper != null ?
                    mediaWrapper.getTitle() : playbackService.getString(R.string.app_name);
            songInfoIntent.putExtra("key_song_name", songName);
            songInfoIntent.putExtra("key_is_favorite",
                    (mediaWrapper != null && mediaWrapper.isFavorite));
            songInfoIntent.putExtra("key_is_playing", ((PlaybackManager) a).isPlaying());
            // A current index of -1 is reported as stopped.
            songInfoIntent.putExtra("key_has_stopped",
                    ((PlaybackManager) a).getCurrentIndex() == -1);
            songInfoIntent.putExtra("key_is_played_personalfm", Checks.hasPersonalRadio(a));
            boolean dislikeEnb = false;

            if (a != null) {
                final MediaWrapper media = ((PlaybackManager) a).getCurrentMedia();
                // Dislike is enabled only for media whose source name contains personal_radio.
                if (media != null && media.getSourceName() != null && media.getSourceName().contains("personal_radio")) {
                    dislikeEnb = true;
                }
            }

            songInfoIntent.putExtra("key_isdislike_enable", dislikeEnb);

            Object coverObject;

            String filePath = null;

            // Cover choice: a non-empty display cover string wins; otherwise a path from the media
            // uri is needed, media type 1 then uses its cover model, and any other type uses a
            // file uri built from that path.
            if (!TextUtils.isEmpty(mediaWrapper.getDisplayCover())) {
                coverObject = mediaWrapper.getDisplayCover();
            } else {
                if (mediaWrapper.getOrLoadUri() != null) {
                    filePath = mediaWrapper.getOrLoadUri().getPath();
                }

                // With no cover and no path the method returns before posting, so the widget
                // receives no update at all.
                if (filePath == null || TextUtils.isEmpty(filePath)) {
                    return;
                } else {
                    if (mediaWrapper.getMediaType() == 1) {
                        coverObject = MediaWrapperUtils.getCoverModel(mediaWrapper);
                    } else {
                        coverObject = Uri.fromFile(new File(filePath));
                    }
                }
            }

            // A string cover is sent as a URL extra and anything else as a Parcelable extra, so
            // the cover model has to be Parcelable.
            if (coverObject instanceof String) {
                final String path = (String) coverObject;
                songInfoIntent.putExtra("key_song_cover_url", path);
            } else {
                songInfoIntent.putExtra("key_song_cover_obj", (Parcelable) coverObject);
            }

            // The intent is sent from the main thread through a posted task.
            MainThreadExecutor.post(new DispatchRunnable2(10, this, songInfoIntent));
        } catch (Throwable throwable) {
            SystemUtils.reportCaughtException(throwable);
        }
    }
}
