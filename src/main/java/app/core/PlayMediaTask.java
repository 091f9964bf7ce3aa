/*
 * Runnable that hands a media item to the playback service's delegate when the bridge currently
 * holds a service. Mode 0 passes a playlist task and a deferred task to
 * PlaybackEventRelay.runIfAllowed and then notifies a playlist change; any other mode plays the
 * item directly with the autoPlay flag.
 */
package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;
import com.tordevio.larkplayer.media.MediaWrapper;

public final class PlayMediaTask implements Runnable {

    public final int mode;
    public final PlaybackServiceBridge host;
    public final MediaWrapper media;
    public final boolean autoPlay;

    public PlayMediaTask(PlaybackServiceBridge bridge, MediaWrapper media, boolean autoPlay, int mode) {
        this.mode = mode;
        this.host = bridge;
        this.media = media;
        this.autoPlay = autoPlay;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                AbstractPlaybackService service = host.playbackService;
                // With a null service nothing happens and the task is dropped.
                if (service != null) {
                    PlaybackManager mgr = service.getPlaybackDelegate();
                    PlaybackController2 controller = mgr.controller;
                    DeferredTask3 deferred = new DeferredTask3(1,
                        mgr, media, autoPlay);
                    PlaylistTask task = new PlaylistTask(controller, media, 2);
                    // Both the playlist task and the deferred task are handed to runIfAllowed,
                    // which decides how they run.
                    PlaybackEventRelay.runIfAllowed(null, task, deferred);
                    // The playlist change notice goes out after runIfAllowed returns and before
                    // the main-thread assertion.
                    mgr.notifyPlaylistChanged();
                    SystemUtils.assertMainThread();
                }
                return;
            }
            default: {
                AbstractPlaybackService service = host.playbackService;
                if (service != null) {
                    service.getPlaybackDelegate().playMediaWrapper(media, autoPlay);
                }
                return;
            }
        }
    }
}
