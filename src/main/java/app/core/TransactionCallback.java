package app.core;

/**
 * One store transaction for a transport context: mode 0 asks whether events wait for it, any other
 * mode loads the waiting events.
 */
public final class TransactionCallback {
    public final EventStore store;
    public final TransportContext transportContext;
    public final int mode;

    public TransactionCallback(EventStore store, TransportContext transportContext, int mode) {
        this.store = store;
        this.transportContext = transportContext;
        this.mode = mode;
    }

    public Object run() {
        if (mode == 0) {
            return Boolean.valueOf(store.hasPendingEventsFor(transportContext));
        }
        return store.loadBatch(transportContext);
    }
}
