package app.core;

/**
 * The measurement client's connection to the measurement service: whether a connection is being
 * made. The connected proxy reaches the client through AppTaskRunner kind 15.
 */
public final class ServiceConnectionState {
    public final MeasurementEvents client;
    public boolean connecting;

    public ServiceConnectionState(MeasurementEvents client) {
        this.client = client;
    }
}
