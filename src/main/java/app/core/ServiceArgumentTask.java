package app.core;

import android.content.Intent;
import android.os.RemoteCallbackList;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;

/**
 * A binder command with one argument, run on the main thread: kind 16 hands an intent to the
 * playback delegate as a start command, 17 drops an update listener, 18 drops a caller helper
 * (the counterparts of MainTaskRunner kinds 7 and 8). Nothing runs while no service is bound.
 */
public final class ServiceArgumentTask implements Runnable {
    public final int kind;
    public final PlaybackServiceBridge bridge;
    public final Object argument;

    public ServiceArgumentTask(int kind, PlaybackServiceBridge bridge, Object argument) {
        this.kind = kind;
        this.bridge = bridge;
        this.argument = argument;
    }

    @Override
    public final void run() {
        AbstractPlaybackService service = this.bridge.playbackService;
        if (service == null || this.argument == null) {
            return;
        }
        switch (this.kind) {
            case 16:
                service.getPlaybackDelegate().onStartCommand((Intent) this.argument);
                return;
            case 17:
                service.getPlaybackDelegate().sessionHelper.remoteCallbacks.unregister((PlaybackCallback2) this.argument);
                return;
            default:
                ((RemoteCallbackList) service.getPlaybackDelegate().uiHandler.callbacks).unregister((PlaybackCallerHelper) this.argument);
                return;
        }
    }
}
