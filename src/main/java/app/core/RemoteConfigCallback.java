package app.core;

import android.os.Looper;

/**
 * Takes the requests for a remote config fetch: each is posted, after its delay, to a handler on
 * the main thread that starts the fetch (MessageDispatchHandler, kind 1).
 */
public final class RemoteConfigCallback {
    public final MessageDispatchHandler handler = new MessageDispatchHandler(this, Looper.getMainLooper(), 1);
    public final RemoteConfigUpdater updater = new RemoteConfigUpdater();

    public final void onConfigRequest(long delayMillis, SyncConfig config) {
        this.handler.sendMessageDelayed(this.handler.obtainMessage(1, config), delayMillis);
    }
}
