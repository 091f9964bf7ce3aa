package app.core;

/**
 * Work on the playback service's binder, run on the main thread. Kind 2, after the service is
 * destroyed: the binder lets go of the service, so clients that still hold it get the empty
 * answers of an unbound bridge.
 */
public final class BridgeRunnable implements Runnable {
    public final PlaybackServiceBridge bridge;
    public final int kind;

    public BridgeRunnable(PlaybackServiceBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 2) {
            this.bridge.playbackService = null;
        }
    }
}
