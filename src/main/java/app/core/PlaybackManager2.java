package app.core;

import android.content.Context;
import android.content.Intent;

import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Client side of the playback service, for any process: binds the service through connector, keeps
 * the last state the service pushed (dataHelper) and forwards commands to the service binder.
 * Each binder call names its caller (the tag) so that a missing binder can be logged.
 */
public final class PlaybackManager2 {
    public static final MultiPlaybackServiceConnector connector = new MultiPlaybackServiceConnector();
    /** Current media, position and observers, updated by the service callbacks. */
    public static final PlaybackDataHelper dataHelper = new PlaybackDataHelper();
    /** Told once each time the service connection comes up. */
    public static final ArrayList<OnServiceConnectedListener> connectionListeners = new ArrayList<>();
    /** Screens that redraw their player state each time the service connection comes up. */
    public static final CopyOnWriteArrayList<RefreshListener> serviceListeners = new CopyOnWriteArrayList<>();
    /** Commands sent while no service was bound; delivered on connection. */
    public static final CopyOnWriteArrayList<Intent> pendingIntents = new CopyOnWriteArrayList<>();
    /** 1 while the audio carousel switches the track itself; reset when its transition completes. */
    public static int switchMode;

    private PlaybackManager2() {
    }

    /** The last file found missing at playback, and how many of its dialogs were closed. */
    public static String missingFileUrl;
    public static int missingFileCount;

    public static void setMissingFileUrl(String url) {
        missingFileUrl = url;
    }

    public static int getMissingFileCount() {
        return missingFileCount;
    }

    public static void setMissingFileCount(int count) {
        missingFileCount = count;
    }

    public static int getSwitchMode() {
        return switchMode;
    }

    public static void setSwitchMode(int mode) {
        switchMode = mode;
    }

    /** Never null: an empty binder stands in while the service is not bound. */
    public static MediaRecord getService(String tag) {
        return connector.getBinder(tag);
    }

    public static void start(Context context, String from) {
        if (context == null) return;
        connector.attachContext(context.getApplicationContext(), PlaybackManager2::onServiceConnected, false);
    }

    public static void initialize(Context context, String from) {
        start(context, from);
    }

    private static void onServiceConnected() {
        MediaRecord service = getService("onServiceConnected");
        service.addUpdateListener(dataHelper.positionCallback);
        service.addCallerHelper(dataHelper.stateCallback);
        dataHelper.currentMedia = service.getCurrentMedia();
        // Entries are intents, or runnables (IntentDispatcher) that send their intent themselves.
        while (!pendingIntents.isEmpty()) {
            Object pending = pendingIntents.remove(0);
            if (pending instanceof Runnable) {
                ((Runnable) pending).run();
            } else {
                service.handleIntent((Intent) pending);
            }
        }
        for (OnServiceConnectedListener listener : new ArrayList<>(connectionListeners)) {
            listener.onConnected();
        }
        for (RefreshListener listener : serviceListeners) {
            listener.refreshPlayerState();
        }
    }

    public static boolean isConnected() {
        return connector.isConnected();
    }

    public static boolean isServiceConnected() {
        return isConnected();
    }

    /** Sends the command now when bound, else keeps it for the connection. */
    public static void sendIntent(Intent intent) {
        if (isConnected()) {
            getService("sendServiceCommand").handleIntent(intent);
        } else {
            pendingIntents.add(intent);
        }
    }

    public static void reportError(Throwable e) {
        SystemUtils.reportCatchError("playback service call", e);
    }

    /** Reports an error met around playback: a throwable, or the text of a player error. */
    public static void handleError(Object error) {
        if (error instanceof Throwable) {
            reportError((Throwable) error);
        } else if (error != null) {
            reportError(new IllegalStateException(String.valueOf(error)));
        }
    }

    // --- observers

    public static void addListener(ListObserverBase observer) {
        if (observer != null && !dataHelper.listeners.contains(observer)) {
            dataHelper.listeners.add(observer);
        }
    }

    public static void removeListener(ListObserverBase observer) {
        dataHelper.listeners.remove(observer);
    }

    public static void registerCallback(ListObserverBase observer) {
        addListener(observer);
    }

    public static void unregisterCallback(ListObserverBase observer) {
        removeListener(observer);
    }

    public static void addModeChangeListener(ModeChangeListener listener) {
        dataHelper.playbackSession = listener;
    }

    public static void clearModeChangeListener() {
        dataHelper.playbackSession = null;
    }

    // --- state

    /** The media the service last pushed, or asks the service when none has arrived yet. */
    public static MediaWrapper getCurrentMedia() {
        MediaWrapper media = dataHelper.currentMedia;
        if (media == null && isConnected()) {
            media = getService("getCurrentMedia").getCurrentMedia();
            dataHelper.currentMedia = media;
        }
        return media;
    }

    public static boolean isPlaying() {
        return getService("isPlaying").isPlaying();
    }

    /** A current media is set but the player has not reported it prepared yet. */
    public static boolean isLoadingMedia() {
        return dataHelper.currentMedia != null && !dataHelper.isPrepared;
    }

    /** The audio player's cover shade is hidden while nothing plays, as its paused detail page shows. */
    public static boolean shouldHideShadow() {
        return !isPlaying();
    }

    /** The mini bar may show the current media: anything but a video playing as video. */
    public static boolean canShowMiniBar() {
        return !getService("isVideoPlaying").isVideoPlaying();
    }

    public static boolean isPrepared() {
        return getService("isPrepared").isPrepared();
    }

    public static long getPosition() {
        return getService("getTime").getTime();
    }

    public static long getDuration() {
        return getService("getLength").getLength();
    }

    public static float getPlaybackSpeed() {
        return getService("getRate").getRate();
    }

    public static float getSpeed() {
        return getPlaybackSpeed();
    }

    public static int getPlayMode(boolean isAudio) {
        return getService("getPlayMode").getPlayMode(isAudio);
    }

    public static int getCurrentIndex() {
        return getService("getCurrentIndex").getCurrentIndex();
    }

    public static int getQueueSize() {
        return getService("getPlaylistSize").getPlaylistSize();
    }

    public static boolean hasQueue() {
        return getService("hasPlaylist").hasPlaylist();
    }

    public static boolean isPlayQueueEmpty() {
        return getQueueSize() == 0;
    }

    /** The whole queue, page by page as the service hands it out. */
    public static List<MediaWrapper> getPlaylist() {
        ArrayList<MediaWrapper> result = new ArrayList<>();
        MediaRecord service = getService("getPlaylist");
        int size = service.getPlaylistSize();
        for (int i = 0; i < size; i++) {
            MediaWrapper media = service.getMediaAt(i);
            if (media != null) result.add(media);
        }
        return result;
    }

    // --- commands

    public static void play() {
        getService("play").play();
    }

    /** Starts or resumes playback; from names the clicked control for the service's report. */
    public static void play(String from, boolean fromUser) {
        MediaRecord service = getService("play");
        service.setPlaySource(from);
        service.resumeFrom(from, fromUser);
    }

    public static void resume() {
        getService("resume").resumeFrom("", true);
    }

    public static void pause() {
        getService("pause").pauseFrom("", true);
    }

    public static void pauseWithSource(String from) {
        getService("pause").pauseFrom(from, true);
    }

    public static void stopPlayback() {
        getService("stopPlayback").stopPlayback();
    }

    public static void release() {
        stopPlayback();
    }

    public static void seekTo(long position) {
        getService("seekTo").setTime(position);
    }

    public static void setSpeed(float speed) {
        getService("setRate").setRate(speed);
    }

    /** Hands the subtitle uri and its mime type to the player in the service. */
    public static void setSubtitleTrack(String uri, String mimeType) {
        getService("setSubtitle").updateSource(uri, mimeType);
    }

    public static void setPlayMode(int mode) {
        getService("setPlayMode").setPlayMode(mode);
    }

    public static void setShuffle(boolean enabled) {
        getService("setShuffle").setShuffle(enabled);
    }

    /** Loops the media that plays (the local player repeats it) or stops looping it. */
    public static void setLoop(boolean loop) {
        LocalExoPlayer player = localPlayer();
        if (player != null) {
            player.setRepeatMode(loop ? androidx.media3.common.Player.REPEAT_MODE_ONE : androidx.media3.common.Player.REPEAT_MODE_OFF);
        }
    }

    public static void next(String from, boolean fromUser) {
        MediaRecord service = getService("playNext");
        service.setPlaySource(from);
        service.playNext(fromUser);
    }

    public static void previous(String from) {
        MediaRecord service = getService("previous");
        service.setPlaySource(from);
        service.previous();
    }

    /** Whether the service plays the current video as audio only. */
    public static void setPlayAsAudio(boolean audioOnly) {
        getService("setForcePlayAsAudio").setAudioOnly(audioOnly);
    }

    public static void playMedia(MediaWrapper media, boolean fromUser) {
        getService("playMedia").playMedia(media, fromUser);
    }

    /** Replaces the queue with the medias and plays the first one. */
    public static void playMedias(java.util.List<MediaWrapper> medias) {
        if (medias == null || medias.isEmpty()) return;
        MediaRecord service = getService("playMedias");
        service.loadMediaList(new ArrayList<>(medias), false);
        service.playIndex(0);
    }

    /**
     * Replaces the queue with list and plays media within it; the event tells the screens where the
     * new queue came from. False, with nothing played, when media is not in the list.
     */
    public static boolean playFromList(MediaWrapper media, List<MediaWrapper> list, int from, CurrentPlayListUpdateEvent event) {
        int index = list == null ? -1 : list.indexOf(media);
        if (index < 0) return false;
        MediaRecord service = getService("playFromList");
        service.loadMediaList(new ArrayList<>(list), false);
        service.playIndex(index);
        if (event != null) {
            PlaybackHelper.postPlaylistUpdate(event);
        }
        return true;
    }

    public static void playAt(int index) {
        getService("playIndex").playIndex(index);
    }

    /**
     * Replaces the queue with the media at the locations and plays the one at index; source names
     * where they came from.
     */
    public static void playLocations(List<String> locations, int index, boolean trackCast, String source, boolean fromRemote) {
        getService("loadLocations").loadLocations(locations, index, trackCast, false, source, fromRemote);
    }

    /** Adds the medias at the end of the queue, playing the first one when play is set. */
    public static void enqueue(List<MediaWrapper> medias, boolean play) {
        if (medias == null || medias.isEmpty()) return;
        MediaRecord service = getService("enqueue");
        int start = service.getPlaylistSize();
        service.appendMediaList(new ArrayList<>(medias));
        if (play) service.playIndex(start);
    }

    /** Brings the queue in line with medias whose files are gone: they leave the queue. */
    public static void enqueueAll(List<MediaWrapper> medias) {
        if (medias == null || medias.isEmpty() || !isConnected()) return;
        ArrayList<String> locations = new ArrayList<>();
        for (MediaWrapper media : medias) {
            locations.add(media.getLocation());
        }
        getService("removeByLocations").removeByLocations(locations);
    }

    public static void refreshState() {
        getService("refresh").refresh();
    }

    public static void updateNotification() {
        getService("notifyPlaylistChanged").notifyPlaylistChanged();
    }

    /** Gives the service the edited info of a media, so the queue and the player show it. */
    public static void notifyMediaUpdated(MediaWrapper media) {
        getService("updateMedia").updateMedia(media);
    }

    public static void onMediasUpdated(List<MediaWrapper> medias) {
        for (MediaWrapper media : medias) {
            notifyMediaUpdated(media);
        }
    }

    // --- video screen: the video state of the running service (it runs in this process)

    private static PlaybackManager delegate() {
        PlaybackService service = PlaybackService.instance;
        return service == null ? null : service.getPlaybackDelegate();
    }

    /** Named calls on the service's local player. */
    public static final PlayerProxy playerProxy = new PlayerProxy();

    public static final PlaybackManager2 instance = new PlaybackManager2();

    /** The player calls, under the action name the caller traces them by. */
    public final PlayerProxy withAction(String action) {
        return playerProxy;
    }

    /** The service's local player, or null while none has been made. */
    public static LocalExoPlayer localPlayer() {
        PlayerManager manager = playerManager();
        BasePlayer player = manager == null ? null : manager.playerHolder.player;
        return player instanceof LocalExoPlayer ? (LocalExoPlayer) player : null;
    }

    /** The id of the audio track that plays, or null without a local player or a selection. */
    public static String getAudioTrackId() {
        LocalExoPlayer player = localPlayer();
        return player == null ? null : player.getSelectedAudioTrackId();
    }

    /** The service's player handle, or null while no service instance is alive. */
    public static PlayerAdapter getPlayer() {
        PlaybackManager delegate = delegate();
        return delegate == null ? null : (PlayerAdapter) delegate.controller.primaryAdapter;
    }

    /** The service's player, or null while no service instance is alive. */
    public static PlayerManager playerManager() {
        PlaybackManager delegate = delegate();
        return delegate == null ? null : delegate.controller.playerController.session;
    }

    /** The state of the service's player (1 idle, 2 buffering, 3 ready, 4 ended); 1 while there is none. */
    public static int getPlayerState(boolean video) {
        PlayerManager manager = playerManager();
        BasePlayer player = manager == null ? null : manager.playerHolder.player;
        return player == null ? 1 : player.getPlaybackState();
    }

    /** The service plays on its local player. */
    public static boolean isPlayingLocal() {
        return localPlayer() != null;
    }

    /**
     * The player does not play (or no service is alive): nothing to keep on screen. The manager's flag `stopped` holds
     * the player's play-when-ready (PlayerStateListener3 sets it so).
     */
    public static boolean isStopped() {
        PlayerManager manager = playerManager();
        return manager == null || !manager.stopped;
    }

    /** Video plays in the popup window right now (PopupVideoController sets it). */
    public static boolean isActive() {
        PlaybackManager delegate = delegate();
        return delegate != null && delegate.videoState.active;
    }

    public static void setActive(boolean active) {
        PlaybackManager delegate = delegate();
        if (delegate != null) delegate.videoState.setValue(active);
    }

    /** Playback shows video rather than audio only. */
    public static void setVideoMode(boolean videoMode) {
        PlaybackManager delegate = delegate();
        if (delegate != null) delegate.setVideoMode(videoMode);
    }

    /**
     * Whether the video player stands launched for the playing video; cleared when the screen
     * closes, so that the next switch to video may launch it again.
     */
    public static void setBackgroundPlay(boolean launched) {
        PlaybackManager delegate = delegate();
        if (delegate != null) delegate.videoState.launched = launched;
    }

    /** Keeps the playback service in the foreground, or lets it leave. */
    public static void setPersistent(boolean foreground) {
        getService("setForeground").setForeground(foreground);
    }

    /** Hands the playing video to the floating window. */
    public static void showVideoPlayPopup() {
        PlaybackManager delegate = delegate();
        if (delegate == null) return;
        TrackSelectionHelper videoState = delegate.videoState;
        if (videoState.listener == null) {
            videoState.listener = new PopupVideoController(delegate);
        }
        videoState.listener.showPopup();
    }

    /** Stops the video and goes on with the last music list, playing it when play is set. */
    public static void switchToMusic(String from, boolean play) {
        PlaybackManager delegate = delegate();
        if (delegate != null) delegate.stopVideo(true, play);
    }

    /** Stops the video and frees its player. */
    public static void releasePlayer() {
        PlaybackManager delegate = delegate();
        if (delegate != null) delegate.releaseVideo(false);
    }

    /**
     * Sets the video play mode when video is set, else the audio one; skipPersist keeps it from
     * being saved (shorts set a mode only while they show). The binder has no room for
     * skipPersist, so it is honoured while the service runs in this process.
     */
    public static void setPlayMode(int mode, boolean video, boolean skipPersist) {
        PlaybackManager delegate = delegate();
        if (delegate == null) {
            getService("changePlayMode").changePlayMode(mode, null, !video);
            return;
        }
        PlaybackEventRelay.runIfEnabled(new VideoPlayModeTask(delegate.controller, video, mode, skipPersist), null);
    }

    /** Flips the favourite flag of the current media in the running playback service. */
    public static void toggleFavorite() {
        PlaybackService service = PlaybackService.instance;
        if (service != null) {
            service.getPlaybackDelegate().stopFromRemote();
        }
    }

    /** The loudness boost in millibels (0 for none) that the volume control set last. */
    public static int loudnessGain;

    public static int getLoudnessGain() {
        return loudnessGain;
    }

    /** Sets the loudness boost and hands it to the running player, if any. */
    public static void setLoudnessGain(int gain) {
        loudnessGain = gain;
        PlayerManager manager = playerManager();
        BasePlayer player = manager == null ? null : manager.playerHolder.getPlayer();
        // The local player's setRepeatMode is ExoPlayer's repeat mode; its loudness goes through postCommand.
        if (player instanceof LocalExoPlayer) {
            ((LocalExoPlayer) player).postCommand(gain);
        } else if (player != null) {
            player.setRepeatMode(gain);
        }
    }
}
