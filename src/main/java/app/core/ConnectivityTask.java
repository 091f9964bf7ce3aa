package app.core;

import android.content.IntentFilter;
import android.util.Log;

/**
 * Runs one of three jobs on the monitor, picked by mode; the same monitor instance is shared by
 * every task.
 */
public final class ConnectivityTask implements Runnable
{
    public final int mode;
    public final ConnectivityMonitor monitor;

    public ConnectivityTask(final ConnectivityMonitor monitor, final int mode) {
        super();
        this.mode = mode;
        this.monitor = monitor;
    }

    // Mode 0 registers the connectivity receiver, mode 1 unregisters it, any other mode re-checks the connection.
    @Override
    public final void run() {
        switch (this.mode) {
            case 1: {
                // Unregistering a receiver that is not registered throws, so the flag keeps a
                // repeated or early unregister harmless.
                if (!this.monitor.registered) {
                    return;
                }
                this.monitor.registered = false;
                this.monitor.context.unregisterReceiver(this.monitor.receiver);
                return;
            }
            case 0: {
                // Seeds the current state before listening, so the first broadcast is compared
                // against a real value.
                this.monitor.connected = this.monitor.checkConnected();
                try {
                    this.monitor.context.registerReceiver(this.monitor.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                    this.monitor.registered = true;
                    return;
                }
                catch (SecurityException ex) {
                    if (Log.isLoggable("ConnectivityMonitor", 5)) {}
                    this.monitor.registered = false;
                    return;
                }
            }
            default: {
                final boolean connected = this.monitor.connected;
                this.monitor.connected = this.monitor.checkConnected();
                final boolean nowConnected = this.monitor.connected;
                // Listeners hear only real transitions, and always on the main thread.
                if (connected != nowConnected) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {}
                    com.bumptech.glide.util.Util.postOnUiThread(new ConnectivityNotifier(this.monitor, this.monitor.connected, 0));
                    return;
                }
                return;
            }
        }
    }
}
