package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;

/**
 * A playback command that a client sent through the service binder, run on the main thread:
 * 0 stop, 1 announce the queue, 3 clear the queue, 4 reload the last play list, 5 refresh the
 * queue state, 6 save the progress, 7 previous, 8 play, 9 forget the last play-list update. Nothing runs while no service is bound.
 */
public final class ServiceCommandTask implements Runnable {
    public final PlaybackServiceBridge bridge;
    public final int kind;

    public ServiceCommandTask(PlaybackServiceBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AbstractPlaybackService service = this.bridge.playbackService;
        if (service == null) {
            return;
        }
        PlaybackManager manager = service.getPlaybackDelegate();
        switch (this.kind) {
            case 0:
                manager.stopPlayback(true, false);
                return;
            case 1:
                manager.notifyPlaylistChanged();
                return;
            case 3:
                manager.clear();
                return;
            case 4:
                manager.loadLastPlayList("music", "reload_queue", false);
                return;
            case 5:
                manager.refreshQueueState();
                return;
            case 6:
                manager.saveProgress();
                return;
            case 9:
                manager.playerHandler.lastPlayListEvent = null;
                return;
            case 7:
                manager.playPrevious("not_player_click", false);
                return;
            case 8:
                manager.playCurrent(true);
                return;
            default:
                return;
        }
    }
}
