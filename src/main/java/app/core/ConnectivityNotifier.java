package app.core;

/**
 * Tells the monitor's listener the connection state it was made with.
 */
public final class ConnectivityNotifier implements Runnable {
    public final ConnectivityMonitor monitor;
    public final boolean connected;
    public final int kind;

    public ConnectivityNotifier(ConnectivityMonitor monitor, boolean connected, int kind) {
        this.monitor = monitor;
        this.connected = connected;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.monitor.listener.onChanged(this.connected);
    }
}
