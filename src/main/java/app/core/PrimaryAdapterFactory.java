package app.core;

/**
 * The factory of socket adapters for the Play Services copy of Conscrypt.
 */
public final class PrimaryAdapterFactory {
    public static final SocketAdapterFactory FACTORY = new ConscryptPlatform2();

    private PrimaryAdapterFactory() {
    }
}
