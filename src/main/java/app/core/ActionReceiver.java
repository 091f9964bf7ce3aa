package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the remote-control actions that PlaybackRemoteControlHandler registers for and hands
 * each to its handleRemoteIntent.
 */
public final class ActionReceiver extends BroadcastReceiver {
    public final PlaybackRemoteControlHandler handler;

    public ActionReceiver(PlaybackRemoteControlHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.handler.handleRemoteIntent(context, intent);
    }
}
