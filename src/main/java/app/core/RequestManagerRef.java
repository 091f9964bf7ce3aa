package app.core;

/**
 * Restarts a request manager's unfinished requests when the device gets connected again.
 */
public final class RequestManagerRef implements BooleanListener {
    public final RequestTracker2 requestTracker;

    public RequestManagerRef(RequestTracker2 requestTracker) {
        this.requestTracker = requestTracker;
    }

    @Override
    public final void onChanged(boolean connected) {
        if (connected) {
            synchronized (this.requestTracker) {
                this.requestTracker.clearRequests();
            }
        }
    }
}
