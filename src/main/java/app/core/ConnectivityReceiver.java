package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Hears that audio is about to become noisy (headphones unplugged) and, while its tracker is
 * registered, tells the player's host to pause, on the player's handler.
 */
public final class ConnectivityReceiver extends BroadcastReceiver implements Runnable {
    public final RequestTracker2 owner;
    public final Handler handler;
    public final VideoSurfaceCallbacks listener;

    public ConnectivityReceiver(RequestTracker2 owner, Handler handler, VideoSurfaceCallbacks listener) {
        this.owner = owner;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            this.handler.post(this);
        }
    }

    @Override
    public final void run() {
        if (this.owner.isPaused) {
            this.listener.onHostPause();
        }
    }
}
