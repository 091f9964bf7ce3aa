package app.core;

/**
 * The current network as a request header names it.
 */
public final class NetworkState {
    public final String type;

    public NetworkState(String type) {
        this.type = type;
    }
}
