package app.core;

/**
 * The process-wide client that ViewUtils.getNetworkClient builds once: kind picks its setup and
 * source supplies the application context.
 */
public final class NetworkClient {
    public final int kind;
    public final Object source;

    public NetworkClient(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
