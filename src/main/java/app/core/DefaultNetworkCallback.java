package app.core;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * The default-network callback of a connectivity monitor: each change is posted to the main thread,
 * where the monitor's state is updated and its listener told when the state changed.
 */
public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final MediaListController monitor;

    public DefaultNetworkCallback(MediaListController monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onAvailable(Network network) {
        postChange(true);
    }

    @Override
    public final void onLost(Network network) {
        postChange(false);
    }

    private void postChange(final boolean connected) {
        com.bumptech.glide.util.Util.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean wasConnected = monitor.connected;
                monitor.connected = connected;
                if (wasConnected != connected) {
                    ((ListenerBroadcaster) monitor.items).onChanged(connected);
                }
            }
        });
    }
}
