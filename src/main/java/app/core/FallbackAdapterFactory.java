package app.core;

/**
 * The factory of socket adapters for Bouncy Castle sockets, tried last.
 */
public final class FallbackAdapterFactory {
    public static final SocketAdapterFactory FACTORY = new BcSocketProvider();

    private FallbackAdapterFactory() {
    }
}
