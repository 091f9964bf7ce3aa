/*
 * Runnable that performs one follow-up playback action on a PlaybackManager, selected by the type
 * given at construction. Types 0, 4 and 6 do the same work: notify a playlist change and reset the
 * media flag. Type 1 refreshes the session, the notification and listeners after a favorite toggle
 * and then reports it. Type 2 seeks and publishes progress. Type 3 only resets the flag. Type 5
 * also refreshes system state and cancels a pending task, and any other type refreshes listeners
 * and broadcasts a widget update.
 */
package app.core;

import android.content.Intent;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;

public final class PlaybackActionRunnable2 implements Runnable2 {
    public final int type;
    public final PlaybackManager playbackController;

    public PlaybackActionRunnable2(PlaybackManager playbackController, int type) {
        this.type = type;
        this.playbackController = playbackController;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.playbackController.notifyPlaylistChanged();
                this.playbackController.resetMediaFlag();
                break;
            case 1: {
                PlaybackController2 facade = this.playbackController.controller;
                MediaWrapper media = facade.getCurrentMedia();
                // With no current media, the favorite flag counts as false, so the event reported
                // later is "remove_favorite".
                boolean favorite;
                if (media == null) {
                    favorite = false;
                } else {
                    favorite = media.isFavorite;
                }

                // Only on Android 13 and above is the session playback state pushed, with the last
                // position and speed. The code passes 2 while playing and 3 otherwise.
                if (SystemUtils.isAtLeastAndroid13()) {
                    MediaSessionManager2 sessionHandler = this.playbackController.mediaSessionHandler;
                    int state;
                    if (this.playbackController.isPlaying()) {
                        state = 2;
                    } else {
                        state = 3;
                    }

                    sessionHandler.updatePlaybackState(state, this.playbackController.controller.playerController.lastPositionMs, this.playbackController.getPlaybackSpeed());
                }

                // The notification is rebuilt on every favorite toggle. Observers are notified
                // only when an event hub is present.
                this.playbackController.serviceNotifier.updateNotification(true);
                GlobalEventHub eventHub = this.playbackController.sessionHelper.eventHub;
                if (eventHub != null) {
                    eventHub.notifyChanged();
                }

                String event;
                if (favorite) {
                    event = "click_favorite";
                } else {
                    event = "remove_favorite";
                }

                this.playbackController.controller.reportEvent(event, this.playbackController.getPlayInfo());
                break;
            }
            case 2: {
                // The time is read once, so the seek and the progress notification use the same
                // value. The seek runs only when a session exists and it holds a player.
                long time = this.playbackController.getTimeMillis();
                PlayerManager player = this.playbackController.controller.playerController.session;
                if (player != null && player.playerHolder.getPlayer() != null) {
                    AppVersionUtils.seekPlayer(time);
                }

                this.playbackController.sessionHelper.notifyProgress(time);
                break;
            }
            case 3:
                this.playbackController.resetMediaFlag();
                break;
            case 4:
                this.playbackController.notifyPlaylistChanged();
                this.playbackController.resetMediaFlag();
                break;
            case 5:
                // getClass() here only forces a NullPointerException when the controller is null.
                this.playbackController.getClass();
                SystemUtils.refreshState();
                this.playbackController.notifyPlaylistChanged();
                this.playbackController.resetMediaFlag();
                this.playbackController.cancelPendingTask();
                break;
            case 6:
                this.playbackController.notifyPlaylistChanged();
                this.playbackController.resetMediaFlag();
                break;
            default: {
                this.playbackController.notifyPlaylistChanged();
                GlobalEventHub eventHub = this.playbackController.sessionHelper.eventHub;
                if (eventHub != null) {
                    eventHub.notifyChanged();
                }

                this.playbackController.remoteHandler.getClass();
                // setPackage limits the widget-update broadcast to receivers in this app's own
                // package.
                Intent intent = new Intent(WidgetAction.actionWidgetUpdate);
                intent.setPackage(LarkPlayerApplication.appContext.getPackageName());
                LarkPlayerApplication.appContext.sendBroadcast(intent);
                break;
            }
        }

    }
}
