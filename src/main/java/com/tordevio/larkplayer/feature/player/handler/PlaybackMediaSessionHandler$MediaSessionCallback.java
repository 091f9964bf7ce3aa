/*
 * Turns media-session callbacks and raw media-button intents into commands on the PlaybackManager
 * held by the MediaSessionManager2. Play, pause and play/pause keys all pass through
 * onMediaKeyPlayPause, which records a press state and posts one delayed task on the main handler
 * 600 ms later, so quick repeated presses inside that window only update pressState.
 * onMediaButtonEvent first lets the base class try the key. When playback is empty it starts the
 * sorted song list; otherwise it maps the key code to next, previous, stop or the delayed
 * play/pause path. Most entry points first clear the notification-cancel state on
 * PlaybackReporter2 and tag the play position as "notification_bar".
 */
package com.tordevio.larkplayer.feature.player.handler;

import com.tordevio.larkplayer.gui.helpers.MediaComparators;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.Collections;

import app.core.ActivityHelper;
import app.core.AppHelper2;
import app.core.AppPrefs;
import app.core.AppUtils2;
import app.core.AppUtils4;
import app.core.AtomicHelper;
import app.core.CommonUtils;
import app.core.HashUtils;
import app.core.MediaSessionManager2;
import app.core.NoStoragePermissionNotifier;
import app.core.PlaybackUtils;
import app.core.PlaybackManager;
import app.core.PlaybackReporter2;
import app.core.PlaybackRemoteControlHandler;
import app.core.PlaybackWatchDog;
import app.core.PlaylistManager;
import app.core.SystemUtils;
import app.core.TaskRunner2;

import app.core.CollectionFunctions;
import app.core.e16;
import app.core.PlayPositionHolder;

public final class PlaybackMediaSessionHandler$MediaSessionCallback extends MediaSessionCompat.Callback {
    /**
     * Non-null while a delayed play/pause task is posted; it decides whether a new press starts a
     * task or only updates pressState.
     */
    public TaskRunner2 pendingRunnable;
    /**
     * Set to 1 or 2 by the first press (play or pause asked for), then alternates between 3 and 4
     * on each further press before the task runs; e.g. pause followed by two more presses gives 2,
     * then 3, then 4.
     */
    public int pressState;
    public final MediaSessionManager2 handler;

    public PlaybackMediaSessionHandler$MediaSessionCallback(MediaSessionManager2 handler) {
        super();
        this.handler = handler;
    }

    // Presses arriving while a delayed task is pending only toggle the pending state.
    public final void onMediaKeyPlayPause(boolean isPlay) {
        if (this.pendingRunnable != null) {
            int state = this.pressState;
            if (state == 3) {
                state = 4;
            }
            else {
                state = 3;
            }
            this.pressState = state;
        }
        else {
            // A first press opens the window: 1 asks to play, 2 to pause, and a TaskRunner2 bound
            // to this callback is posted to run 600 ms later.
            int state = 1;
            if (!isPlay) {
                state = 2;
            }
            this.pressState = state;
            TaskRunner2 runnable = new TaskRunner2(18, this);
            this.pendingRunnable = runnable;
            this.handler.getMainHandler().postDelayed(runnable, 600L);
        }
    }

    @Override public void onCustomAction(String action, Bundle extras) {
        super.onCustomAction(action, extras);
        SystemUtils.isDebugLoggerEnabled();
        PlaybackReporter2.getInstance().getClass();
        PlaybackReporter2.clearNotificationCancel();
        PlayPositionHolder.getInstance().currentPlayPosition = "notification_bar";

        // Only the two actions defined on PlaybackRemoteControlHandler lead to a call: actionLike
        // to stopFromRemote, actionStop to handleRemoteIntent2 with the close-button source; any
        // other action ends after the reporting and position updates above.
        boolean isLikeAction = PlaybackRemoteControlHandler.actionLike.equals(action);
        MediaSessionManager2 sessionHandler = this.handler;
        if (isLikeAction) {
            ((PlaybackManager)sessionHandler.playbackManager).stopFromRemote();
        }
        else if (PlaybackRemoteControlHandler.actionStop.equals(action)) {
            ((PlaybackManager)sessionHandler.playbackManager).handleRemoteIntent2("click_notification_bar_x_close");
        }

    }


    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        // A released handler refuses the event with false; every other path below returns true, so
        // the button counts as consumed even when no command is issued.
        if(this.handler.released) {
            return false;
        }
        if ("android.intent.action.MEDIA_BUTTON".equalsIgnoreCase(mediaButtonEvent.getAction())) {
            PlaybackReporter2.getInstance().getClass();
            PlaybackReporter2.clearNotificationCancel();
            KeyEvent keyEvent = (KeyEvent)mediaButtonEvent.getParcelableExtra("android.intent.extra.KEY_EVENT");
            // The base class gets the intent first; only a key-up (action 1, KeyEvent.ACTION_UP)
            // that it left unhandled and that carries a KeyEvent extra is processed here.
            if (!super.onMediaButtonEvent(mediaButtonEvent) && (keyEvent != null) && (keyEvent.getAction() == 1)) {
                AppUtils4.hasAudioPermission();
                SystemUtils.isDebugLoggerEnabled();
                // Without audio permission and with an activity in the foreground a notifier is
                // shown, and execution still goes on to the key switch below; with permission and
                // no loaded playback the PlaylistManager song list is started instead and the
                // method returns.
                if (!AppUtils4.hasAudioPermission() && ActivityHelper.isForeground()) {
                    NoStoragePermissionNotifier.showSafely(this.handler.context);
                }
                else if (AppUtils4.hasAudioPermission() && PlaybackUtils.isPlaybackEmpty(this.handler.context)) {
                    ((PlaybackManager)this.handler.playbackManager).markResumeOnFocus();
                    int mediaKeyCode = keyEvent.getKeyCode();
                    PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                    // An empty media list starts nothing, but the method still returns true below.
                    if (playlistManager.getMediaList(true).size() > 0) {
                        SystemUtils.isDebugLoggerEnabled();
                        ArrayList songs = CollectionFunctions.toMutableList(playlistManager.getMediaList(true));
                        // The order follows the comparator for the absolute value of the saved
                        // music sort setting, reversed when the setting is negative.
                        int sortBy = AppPrefs.getMusicSortBy();
                        AtomicHelper.sortList(songs, sortBy < 0 ? Collections.reverseOrder(MediaComparators.create(Math.abs(sortBy))) : MediaComparators.create(Math.abs(sortBy)));
                        CurrentPlayListUpdateEvent updateEvent = new CurrentPlayListUpdateEvent();
                        updateEvent.playlistSource = "songs";
                        // updateType carries the song count, e.g. 42 for a 42-song list.
                        updateEvent.updateType = songs.size();
                        // Keys 79 (HEADSETHOOK) and 85 (MEDIA_PLAY_PAUSE) start the first song; 87
                        // (MEDIA_NEXT) starts the second, or the first when only one song exists;
                        // other keys, 126 and 127 included, start the first.
                        if (mediaKeyCode != 79 && mediaKeyCode != 85) {
                            if (mediaKeyCode == 87) {
                                CommonUtils.playMedia(
                                        (MediaWrapper) (songs.size() > 1 ? songs.get(1) : songs.get(0)),
                                        songs, 1, updateEvent);
                            }
                            else {
                                if (mediaKeyCode != 88) {
                                    if ((mediaKeyCode == 126) || (mediaKeyCode == 127)) {
                                        MediaWrapper media = (MediaWrapper) songs.get(0);
                                        CommonUtils.playMedia(media, songs, 1, updateEvent);
                                    }
                                    else {
                                        MediaWrapper media = (MediaWrapper) songs.get(0);
                                        CommonUtils.playMedia(media, songs, 1, updateEvent);
                                    }
                                }
                                else {
                                    // Previous (88) takes the last song when there is more than
                                    // one song. With one song it takes the first.
                                    MediaWrapper media = (MediaWrapper) (songs.size() > 1 ? songs.get(songs.size() - 1) : songs.get(0));
                                    CommonUtils.playMedia(media, songs, 1, updateEvent);
                                }
                            }
                        }
                        else {
                            CommonUtils.playMedia(
                                    (MediaWrapper) songs.get(0),
                                    songs,
                                    1,
                                    updateEvent);
                        }
                    }

                    return true;
                }
                ((PlaybackManager)this.handler.playbackManager).markResumeOnFocus();
                keyEvent.getKeyCode();
                SystemUtils.isDebugLoggerEnabled();
                int keyCode = keyEvent.getKeyCode();
                // Key codes follow android.view.KeyEvent: 79 (headset hook) toggles against
                // isPlaying, 86 stops, 87 and 90 (next, fast-forward) both skip forward, 88 and 89
                // (previous, rewind) both skip back, 126 and 127 request play or pause, and
                // unknown keys are swallowed.
                switch (keyCode) {
                    case 79: {
                        this.onMediaKeyPlayPause(!((PlaybackManager)this.handler.playbackManager).isPlaying());
                        return true;
                    }
                    case 85: {
                        break;
                    }
                    case 86: {
                        ((PlaybackWatchDog)((PlaybackManager)this.handler.playbackManager).playerDelegate).stopPlayback(2, "PlaybackMediaSessionHandler#onMediaButtonEvent()->KEYCODE_MEDIA_STOP", false);
                        ((PlaybackManager)this.handler.playbackManager).updateSource("stop_media_session");
                        return true;
                    }
                    case 87:
                    case 90:{
                        SystemUtils.isDebugLoggerEnabled();
                        PlaybackManager manager = (PlaybackManager) this.handler.playbackManager;
                        // With nothing loaded and the manager not started, the key goes to
                        // PlaybackUtils.handleMediaKeyEvent as a plain 87 instead of a playNext
                        // call; 89 and 90 are rewritten to 88 and 87 in the same way.
                        if (PlaybackUtils.isPlaybackEmpty(manager.playbackService)
                                && !manager.isStarted()) {
                            PlaybackUtils.handleMediaKeyEvent(manager, 87);
                            return true;
                        }

                        manager.playNext("notification_click", true);
                        return true;
                    }
                    case 88:
                    case 89:{
                        SystemUtils.isDebugLoggerEnabled();
                        PlaybackManager manager = (PlaybackManager) this.handler.playbackManager;
                        if (PlaybackUtils.isPlaybackEmpty(manager.playbackService)
                                && !manager.isStarted()) {
                            PlaybackUtils.handleMediaKeyEvent(manager, 88);
                            return true;
                        }

                        manager.playPrevious("notification_click", true);
                        return true;
                    }
                    case 126: {
                        this.onMediaKeyPlayPause(true);
                        return true;
                    }
                    case 127: {
                        this.onMediaKeyPlayPause(false);
                        return true;
                    }
                    default: return true;
                }
                // Only case 85 breaks out of the switch, so this is its play/pause toggle, delayed
                // the same way as 79.
                this.onMediaKeyPlayPause(!((PlaybackManager)this.handler.playbackManager).isPlaying());
            }
        }
        return true;
    }

    /**
     * Session play and pause go through the same 600 ms window as hardware keys, so a pause right
     * after a play only updates pressState.
     */
    @Override public void onPause() {
        PlaybackReporter2.getInstance().getClass();
        PlaybackReporter2.clearNotificationCancel();
        SystemUtils.isDebugLoggerEnabled();
        PlayPositionHolder.getInstance().currentPlayPosition = "notification_bar";
        this.onMediaKeyPlayPause(false);
    }

    @Override public void onPlay() {
        PlaybackReporter2.getInstance().getClass();
        PlaybackReporter2.clearNotificationCancel();
        SystemUtils.isDebugLoggerEnabled();
        PlayPositionHolder.getInstance().currentPlayPosition = "notification_bar";
        this.onMediaKeyPlayPause(true);
    }


    @Override public void onSeekTo(long pos) {
        PlaybackReporter2.getInstance().getClass();
        PlaybackReporter2.clearNotificationCancel();
        SystemUtils.isDebugLoggerEnabled();
        SystemUtils.isDebugLoggerEnabled();
        // Progress is reported only when there is a current media, but the seek below runs either
        // way.
        MediaWrapper media = ((PlaybackManager)this.handler.playbackManager).getCurrentMedia();
        if (media != null) {
            PlayPositionHolder.getInstance().currentPlayPosition = "notification_bar";

            final long position = ((PlaybackManager)this.handler.playbackManager).getTimeMillis();
            // The reported delta is target minus current position; e.g. dragging from 30000 ms to
            // 45000 ms reports 15000, and dragging back gives a negative value.
            PlaybackReporter2.reportPlaybackProgress("drag_media_adjustment", media.getSourceName(), null, media, position, pos - position, null);
        }
        ((PlaybackManager)this.handler.playbackManager).seekTo(pos);
    }

    @Override public void onSkipToNext() {
        PlaybackReporter2.getInstance().getClass();
        PlaybackReporter2.clearNotificationCancel();
        SystemUtils.isDebugLoggerEnabled();
        PlayPositionHolder.getInstance().currentPlayPosition = "notification_bar";

        SystemUtils.isDebugLoggerEnabled();
        PlaybackManager manager = (PlaybackManager) this.handler.playbackManager;
        // Same rule as the 87/90 branch of onMediaButtonEvent: an empty, unstarted player gets a
        // synthesized 87 key, otherwise playNext runs with the notification_click source.
        if (PlaybackUtils.isPlaybackEmpty(manager.playbackService) && !manager.isStarted()) {
            PlaybackUtils.handleMediaKeyEvent(manager, 87);
        }
        else {
            manager.playNext("notification_click", true);
        }
    }

    @Override public void onSkipToPrevious() {
        PlaybackReporter2.getInstance().getClass();
        PlaybackReporter2.clearNotificationCancel();
        SystemUtils.isDebugLoggerEnabled();
        PlayPositionHolder.getInstance().currentPlayPosition = "notification_bar";
        SystemUtils.isDebugLoggerEnabled();
        PlaybackManager manager = (PlaybackManager) this.handler.playbackManager;
        // Same rule as onSkipToNext, using key 88 and playPrevious.
        if (PlaybackUtils.isPlaybackEmpty(manager.playbackService) && !manager.isStarted()) {
            PlaybackUtils.handleMediaKeyEvent(manager, 88);
        }
        else {
            manager.playPrevious("notification_click", true);
        }
    }

    @Override public void onStop() {
        // Unlike the other callbacks there is no reporting or position tagging; the stop is passed
        // to the base class and logged as a watch event with source MediaSession.
        super.onStop();
        AppUtils2.sendWatchEvent("watch", "stop_playback", "", "MediaSession", 0);
    }
}
